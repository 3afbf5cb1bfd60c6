// Stand-in for the studio backend: the web pages the app opens (one page app whose script talks to the app's JS
// bridge "android"), the invoices that page lists and issues, the older app's CDN global config (update and
// maintenance lock) and the APK download of a version record.
package backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Pages are the records of state.list("webPages"): "path" is the part of the URL's hash route before "?" ("*" matches
 * one segment), with "title", "text", "links" ([{"text","route"}]: the bridge's navigate), "share" (the bridge's share
 * data, "link" defaulting to the page), "invoices" (true: the invoice tabs) and "deleteAccount" (true: the account
 * cancel button). state.obj("maintenance") is {"on", "notes"}; state.list("invoices") holds the issued invoices.
 */
object WebApi : Domain {
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override val routes = listOf(
        get("index.html") { page() },
        get("{dir}/index.html") { page() },
        get("crm-v2") { page() },
        // An agreement's own page (its userProtocolUrl).
        get("agreement/{key}") {
            val agreement = state.list("agreements").firstOrNull { it["userProtocolUrl"].toString().endsWith("/agreement/" + params["key"]) }
                ?: return@get fail("A0404", "no such agreement", 404)
            raw(null).setHeader("Content-Type", "text/html; charset=utf-8").setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" +
                "${agreement["userProtocolName"]}</title></head><body><h1>${agreement["userProtocolName"]}</h1><p>第 ${agreement["latestVersion"]} 版</p></body></html>")
        },
        // Paid orders not yet invoiced, and the user's invoices.
        get("web/invoices") {
            val userId = requireUser()["userId"].toString()
            ok(mapOf("orders" to state.list("orders").filter { it["userId"].toString() == userId && invoiceable(it) }
                .map { mapOf("orderNo" to it["orderNo"], "money" to money(it), "createdAt" to it["createdAt"]) },
                "invoices" to state.list("invoices").filter { it["userId"].toString() == userId }.map { it - "userId" }))
        },
        post("web/invoices") {
            val userId = requireUser()["userId"].toString()
            val order = state.list("orders").firstOrNull { it["userId"].toString() == userId && it["orderNo"] == json["orderNo"] }
                ?.takeIf(::invoiceable) ?: return@post fail("A0404", "订单不可开票")
            val title = json["title"]?.toString().orEmpty().ifBlank { return@post fail("A0400", "请填写发票抬头") }
            val invoice = mutableMapOf<String, Any?>("invoiceId" to state.nextId(), "userId" to order["userId"], "orderNo" to order["orderNo"],
                "title" to title, "money" to money(order), "createdAt" to LocalDateTime.now().format(TIME))
            state.list("invoices") += invoice
            order["invoiceId"] = invoice["invoiceId"]
            ok(invoice - "userId")
        },
        // AppUpdater (older app): the product's version record, the lock and the user agreement's version.
        get("mainto_app/global_config_android.json") {
            val version = state.list("appVersions").first()
            val lock = state.obj("maintenance")
            raw(mapOf("currentVersion" to version["softwareVersion"], "minVersion" to version["minSoftwareVersion"],
                "versionDesc" to version["versionInfo"].toString().split("\n"), "downloadLink" to version["downloadUrl"],
                "currentProtocol" to (state.find("agreements", "userProtocolKey", "blue_user_protocol")?.get("latestVersion") ?: 0),
                "isSystemMaintenanceing" to (lock["on"] == true), "systemMaintenance" to (lock["notes"] ?: emptyList<String>())))
        },
        // The APK of the version record whose downloadUrl this is.
        get("app/{file}") {
            val version = state.list("appVersions").firstOrNull { it["downloadUrl"].toString().endsWith("/app/" + params["file"]) }
                ?: return@get fail("A0404", "no such file", 404)
            raw(null).setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody("${version["name"]} ${version["softwareVersion"]}\n${version["versionInfo"]}\n")
        },
    )

    private fun invoiceable(order: Map<String, Any?>) =
        order["invoiceId"] == null && order["status"] !in listOf("submitted", "canceled", "closed") && money(order) > 0

    private fun money(order: Map<String, Any?>) = ((order["paymentInfo"] as? Map<*, *>)?.get("realMoney") as? Number)?.toDouble() ?: 0.0

    private fun page() = raw(null).setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody(HTML.replace("PAGES", Json.write(Backend.state.list("webPages")).replace("</", "<\\/")))

    private val HTML = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1"><title></title></head>
<body><h1 id="title"></h1><p id="user"></p><p id="text"></p><div id="content"></div>
<script>
var app = {
  pages: PAGES,
  // A bridge call: the argument goes as a postcard {data, checkSum, version, platform}; the answer's data comes back.
  call: function (name, data) {
    var bridge = window.android;
    if (!bridge) return null;
    var answer = arguments.length > 1 ? bridge[name](JSON.stringify({data: data, checkSum: '', version: 1, platform: 'mainto_app'})) : bridge[name]();
    return answer ? JSON.parse(answer).data : null;
  },
  user: function () { var u = app.call('getUserInfo'); return u ? JSON.parse(u) : null; },
  go: function (route) { app.call('navigate', route); },
  path: function () { return location.hash.replace(/^#\/?/, '').split('?')[0]; },
  page: function () {
    var parts = app.path().split('/');
    for (var i = 0; i < app.pages.length; i++) {
      var p = app.pages[i].path.split('/');
      if (p.length == parts.length && p.every(function (s, j) { return s == '*' || s == parts[j]; })) return app.pages[i];
    }
    return {title: app.path(), text: ''};
  },
  share: function (platform) {
    var s = app.page().share;
    app.call('share', {platform: platform, type: 'url', title: s.title, desc: s.desc, link: s.link || location.href, imgUrl: s.imgUrl || ''});
  },
  api: function (method, path, body) {
    var xhr = new XMLHttpRequest();
    xhr.open(method, '/' + path, false);
    xhr.setRequestHeader('x-stream-id', app.call('xStreamId') || '');
    xhr.setRequestHeader('Content-Type', 'application/json');
    xhr.send(body ? JSON.stringify(body) : null);
    return JSON.parse(xhr.responseText);
  },
  invoice: function (orderNo, title) {
    var answer = app.api('POST', 'web/invoices', {orderNo: orderNo, title: title});
    if (answer.success) app.call('updateOrder', orderNo);
    app.render();
    return answer;
  },
  button: function (text, onclick) {
    var b = document.createElement('button');
    b.textContent = text;
    b.onclick = onclick;
    document.getElementById('content').appendChild(b);
  },
  render: function () {
    var page = app.page(), user = app.user();
    document.title = page.title;
    document.getElementById('title').textContent = page.title;
    document.getElementById('user').textContent = user ? user.name : '';
    document.getElementById('text').textContent = page.text || '';
    document.getElementById('content').innerHTML = '';
    document.body.style.paddingTop = (app.call('statusHeight') || 0) + 'px';
    (page.links || []).forEach(function (l) { app.button(l.text, function () { app.go(l.route); }); });
    if (page.share) app.button('分享', function () { app.share('wx'); });
    if (page.deleteAccount) app.button('注销账号', function () { app.call('deleteAccount'); });
    if (page.invoices && user) {
      var list = app.api('GET', 'web/invoices').msg;
      list.orders.forEach(function (o) { app.button('开票 ' + o.orderNo + ' ¥' + o.money, function () { app.invoice(o.orderNo, user.name); }); });
      list.invoices.forEach(function (v) { app.button('已开票 ' + v.orderNo + ' ' + v.title, function () {}); });
    }
    app.button('关闭', function () { app.call('close'); });
  }
};
window.onload = app.render;
</script></body></html>
"""
}
