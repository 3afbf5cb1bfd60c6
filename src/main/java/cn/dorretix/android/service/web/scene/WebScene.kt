/*
 * Shows a web page in a WebView, loading the "url" argument either straight away or only after a
 * satisfaction survey for orders opened from the photo-download entry. onViewCreated configures
 * the JsBridge and picks the path: render at once, or handlerNPS, which can lead to a SKU-service
 * check and a confirmation dialog that ends in render or pop. Network calls run on asyncScope
 * through the local process extension, which drives the RespProcessor callbacks. The WebView
 * clients switch the loading animation and toolbar and hand non-web schemes to other apps, and a
 * back press asks the page through the bridge before the scene is left.
 */
package cn.dorretix.android.service.web.scene

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.ui.utils.SoftInputResizer
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.service.nps.dialog.NPSDialog
import cn.dorretix.android.service.web.R
import cn.dorretix.android.service.web.bridge.JsBridge
import cn.dorretix.android.service.web.bridge.Postcard
import cn.dorretix.android.service.web.databinding.WebSceneWebBinding
import cn.dorretix.android.service.web.utils.release
import cn.dorretix.android.service.web.utils.setup
import cn.dorretix.android.third.share.Sharer
import com.facebook.common.util.UriUtil
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.squareup.moshi.Types
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.Response

class WebScene : BaseScene() {

    private val binding by viewBind(WebSceneWebBinding::inflate)
    private val orderStore by StoreViewModel(this, OrderDetailStore())
    /**
     * jsBridge and sharer refer to each other, which works only because both are lazy: the
     * sharer's callbacks read jsBridge when a share finishes, not when they are built. Sharer
     * needs activity!!, so the first use must come after the scene is attached.
     */
    internal val jsBridge: JsBridge by lazy { JsBridge(this, sharer) }
    private val sharer: Sharer by lazy {
        Sharer(activity!!, this).apply {
            onFail { _, _ ->
                Toaster.toast(R.string.web_share_fail)
                jsBridge.onShareResult(false)
            }
            onSuccess {
                Toaster.toast(R.string.web_share_success)
                jsBridge.onShareResult(true)
            }
        }
    }
    /**
     * Stays empty when the "url" argument is missing; onViewCreated then returns early, so
     * initEvent and render never run.
     */
    private var url: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SoftInputResizer.observe(this)
        // The seed is the first 7 characters of a random UUID, for example "3f2a9c1". It and the
        // WebView are set before the url check, so the bridge is configured even when no page
        // loads.
        val seed = UUID.randomUUID().toString().substring(0, 7)
        jsBridge.setSeed(seed)
        jsBridge.setWeb(binding.web)
        url = arguments?.getString("url") ?: return
        val appInsideSource = arguments?.getString("app_inside_source") ?: ""
        val orderNo = arguments?.getString("order_no") ?: ""
        initEvent()
        // The survey path needs both the exact source "order_list_download_photo" and a non-empty
        // order number; any other combination renders the page at once.
        if (appInsideSource == "order_list_download_photo" && orderNo.isNotEmpty()) {
            handlerNPS(orderNo)
        } else {
            render()
        }
    }

    private fun handlerNPS(orderNum: String) {
        val dialog =
            NPSDialog(binding.context, orderNum, lifecycle)
        // After a submit, the index order list is told to refresh whichever branch runs; a cancel
        // pops the scene without loading the page.
        dialog.onSubmitCallback = { npsDialog, isSkuService ->
            npsDialog.dismiss()
            if (isSkuService) {
                handlerSkuService(orderNum)
            } else {
                render()
            }
            BUS.send(Event<Any?>("event_refresh_index_order"))
        }
        dialog.onCancelCallback = { pop() }
    }

    private fun handlerSkuService(orderNum: String) {
        asyncScope.launch {
            RespProcessor<List<Long>>().apply {
                onResp {
                    // checkSkuService yields a list of ids: a null or empty list means there is
                    // nothing to confirm, so the page loads, while any id leads to the
                    // confirmation dialog.
                    if (it.data().isNullOrEmpty()) {
                        render()
                    } else {
                        showSkuServiceDialog(orderNum)
                    }
                }
            }.process { OrderDetailStore.checkSkuService(orderNum) }
        }
    }

    internal fun showSkuServiceDialog(orderNum: String) {
        // The dialog cannot be dismissed from outside, so the user must choose: cancel leaves the
        // scene, confirm marks the service complete.
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.web_dialog_sku_service_title)
            .setContent(R.string.web_dialog_sku_service_content)
            .setCancellable(false)
            .setOnCancelClick { it.dismiss();pop() }
            .setOnConfirmClick { it.dismiss();setSkuServiceComplete(orderNum) }
            .create()
            .show()
    }

    private fun setSkuServiceComplete(orderNum: String) {
        asyncScope.launch {
            RespProcessor<Boolean>().apply {
                onError { Toaster.toast(it.message.toString()) }
                // A true result from the server loads the page, false leaves the scene, and an
                // error only shows a toast and stays.
                onData { if (it) render() else pop() }
            }.process { OrderDetailStore.setSkuCompleteService(orderNum) }
        }
    }

    fun requestOrderDetail(orderNO: String) {
        asyncScope.launch {
            RespProcessor<Order>().apply {
                onData {
                    // Broadcasts the fetched order on "event_order_update"; nothing is sent when
                    // the call fails or carries no data.
                    BUS.send(Event("event_order_update", it))
                }
            }.process { OrderDetailStore.getOrderDetail(orderNO) }
        }
    }

    // Runs the request through the processor's start, error, response, data and end callbacks.
    private suspend fun <T> RespProcessor<T>.process(request: suspend () -> Response<Msg<T>>) {
        onStart?.invoke()
        val response = try {
            request()
        } catch (e: IOException) {
            Logger.e(e)
            onError?.invoke(API_ERROR_NET)
            onEnd?.invoke()
            return
        }
        // apiError is set from every response, including successful ones, before the branches run.
        apiError = parseError(response)
        if (!response.success()) {
            onError?.invoke(apiError)
        } else {
            // onResp gets the raw response even when it carries no data; onData runs only for
            // non-null data.
            onResp?.invoke(response)
            response.data()?.let { onData?.invoke(it) }
        }
        onEnd?.invoke()
    }

    override fun initView(): WebSceneWebBinding {
        return binding.apply {
            web.setup()
            web.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    title?.let { this@WebScene.setTitle(it) }
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Progress up to 20 shows the animation and hides the page, and above 70
                    // reverses that. Between the two nothing changes, so 50 reached after 10 still
                    // shows the animation.
                    if (newProgress <= 20) {
                        binding.flLottie.visibility = View.VISIBLE
                        binding.web.visibility = View.GONE
                    } else if (newProgress > 70) {
                        binding.flLottie.visibility = View.GONE
                        binding.web.visibility = View.VISIBLE
                    }
                }
            }
            web.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    // Only http and https pages decide the toolbar; it is hidden when the URL
                    // contains "hide_toolbar=true". Other schemes leave it as it was.
                    if (url?.startsWith("http") == true) {
                        toolbar.root.visibility =
                            if (url.contains("hide_toolbar=true")) View.GONE else View.VISIBLE
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning false lets the WebView load http, https and wss itself. Any other
                    // scheme goes to an ACTION_VIEW intent, and true is returned even when no app
                    // can handle it, so the WebView never tries to load it.
                    return if (url.startsWith("http") || url.startsWith("wss")) {
                        UriUtil.parseUriOrNull(url)?.run {
                            toolbar.root.visibility =
                                if (toString().contains("hide_toolbar=true")) View.GONE else View.VISIBLE
                        }
                        false
                    } else {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            ContextCompat.startActivity(sceneContext!!, intent, null)

                        } catch (e: ActivityNotFoundException) {
                            Logger.e(e)
                        }
                        true
                    }
                }
            }
        }
    }

    private fun initEvent() {
        asyncScope.launch {
            // collectLatest cancels a pending delay when a new event arrives, so only the last
            // "login" within 500 ms reaches the page.
            BUS.match<Any?>("event_user_update").collectLatest {
                if (it == "login") {
                    // wait briefly before notifying the page
                    delay(500)
                    jsBridge.onLoginResult()
                }
            }
        }

    }

    internal fun render(): WebSceneWebBinding {
        return binding.apply {
            // The bridge is registered as "android" before loadUrl, so page scripts can reach it
            // while the page loads.
            web.addJavascriptInterface(jsBridge, "android")
            web.loadUrl(url)
            // Passes the same URL to the analytics SDK's JSHookAop hook.
            JSHookAop.loadUrl(web, url)
        }
    }


    override fun onBackPressed(): Boolean {
        // WebView history is used first; only at its start is the page asked whether it handles
        // the back press.
        if (binding.web.canGoBack()) {
            binding.web.goBack()
        } else {
            jsBridge.jsFunctionExist("android.onBackResult") {
                if (it) {
                    jsBridge.onBackEvent { json ->
                        val type = Types.newParameterizedType(
                            Postcard::class.java,
                            String::class.java,
                        )
                        val result: Postcard<String>? =
                            MoshiUtils.SINGLETON.adapter<Postcard<String>>(type).fromJson(json)
                        // The page keeps the scene only by replying with data "true"; null,
                        // "false" or unparseable JSON all leave it.
                        if (result?.data?.toBoolean() != true) {
                            super.onBackPressed()
                        }
                    }
                } else {
                    super.onBackPressed()
                }
            }
        }
        // Always reports the press as handled, because leaving happens inside the callbacks
        // through super.onBackPressed.
        return true
    }

    override fun onDestroyView() {
        // The WebView is released before the base class tears the view down.
        binding.web.release()
        super.onDestroyView()
    }
}
