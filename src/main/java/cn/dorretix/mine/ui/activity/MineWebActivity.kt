/*
 * Hosts a web page from the intent's URL and lets its scripts call native features through
 * WebInterface: sharing to WeChat, scanning a QR code, launching payment, and opening the profile,
 * milestone and invoice screens. Results go back to the page through window.scanCallback and
 * window.payCallback. launchPay sets isPaying, isGetPayResult and payFailedOrderNo. Then either
 * onActivityResult or, on resume without a result, a server order query settles the payment. RxBus
 * string events reload the page, and closing the coupon page broadcasts refresh events.
 */
package cn.dorretix.mine.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import cn.dorretix.base.utils.GsonInstance
import cn.dorretix.base.utils.Logger
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.navActivity
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.api.requestBody.GiftCardOrderBody
import cn.dorretix.mine.model.GiftCardOrder
import cn.dorretix.pay.api.requestbody.PayCodeBody
import cn.dorretix.pay.ui.dialog.PayDialog
import cn.dorretix.photo.ui.activity.ScanCodeActivity
import cn.dorretix.ushare.ShareActor
import cn.dorretix.x5webkit.BaseWebActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class MineWebActivity : BaseWebActivity() {

    private lateinit var shareActor: ShareActor
    lateinit var payDialog: PayDialog
    lateinit var rxPermissions: RxPermissions

    /**
     * Set once in parseIntent and compared with MY_COUPON_URL, both to skip account-update reloads
     * and to decide whether onDestroy broadcasts.
     */
    private var url: String = ""

    // 未收到支付结果时
    var isPaying = false // 是否还在调起支付页面
    var isGetPayResult = false // 是否已获得支付结果
    /**
     * Order number of the latest launched payment. A non-empty value is required for the check in
     * onResume, and checkOrderPaySuccess clears it.
     */
    var payFailedOrderNo = ""

    /**
     * Set by launchPay; while true, both RxBus subscriptions ignore their events, so the page is
     * not reloaded during payment.
     */
    private var isInPayPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shareActor = ShareActor(this, object : UMShareListener {
            override fun onResult(share_media: SHARE_MEDIA?) {
                Toaster.toast("分享成功")
            }

            override fun onCancel(share_media: SHARE_MEDIA?) {
                Logger.d("result: $share_media")
            }

            override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                Logger.d("result: $share_media, $throwable")
                Toaster.toast("分享失败")
            }

            override fun onStart(share_media: SHARE_MEDIA?) {

            }

        })

        payDialog = PayDialog(this)
        rxPermissions = RxPermissions(this)

        // Registered before parseIntent issues the first loadUrl.
        addDefaultJSInterface(WebInterface())

        initEvent()

        parseIntent()
    }

    private fun parseIntent() {
        // With no extra_bundle or an empty extra_url, nothing is loaded and the pay flags keep
        // their defaults.
        intent.getBundleExtra("extra_bundle")?.run {
            url = getString("extra_url", "")

            if (url.isEmpty()) return

            web.run {
                loadUrl(this@MineWebActivity.url)
                SensorsDataAutoTrackHelper.loadUrl2(this, this@MineWebActivity.url)
            }

            isPaying = false
            isGetPayResult = false
            payFailedOrderNo = ""
        }
    }

    private fun initEvent() {
        // Both subscriptions reload on the main thread. The second also skips the coupon page,
        // e.g. event_account_updated while url equals MY_COUPON_URL causes no reload.
        compose(
                RxBus.Instance().toFlowable(String::class.java)
                        .filter { it == "event_refresh_web" && !isInPayPage }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { web.reload() }
                        .subscribe(),
                RxBus.Instance().toFlowable(String::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter { it == "event_account_updated" && url != MineConstants.MY_COUPON_URL && !isInPayPage }
                        .doOnNext {
                            web.reload()
                        }
                        .subscribe()
        )
    }

    override fun onResume() {
        super.onResume()

        // After launchPay, isPaying is true and isGetPayResult is false. Resuming with a pending
        // order number and no delivered result therefore asks the server for the order's status.
        if (isPaying && !isGetPayResult && payFailedOrderNo.isNotEmpty()) {
            checkOrderPaySuccess()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        shareActor.release()
        payDialog.dismiss()

        // Only the coupon page notifies listeners on exit, so coupon lists and account data are
        // refreshed.
        if (url == MineConstants.MY_COUPON_URL) {
            RxBus.Instance().send("event_refresh_coupon") // 通知更新优惠券列表
            RxBus.Instance().send("event_update_account")
        }
    }

    private fun checkOrderPaySuccess() {
        compose {
            rxProgress(UserService.INSTANCE.getGiftCardOrderDetail(GiftCardOrderBody(payFailedOrderNo)), "", false)
                    .map { it.msg!! }
                    .doOnNext {
                        // Any status other than PAID is reported to the page as failure.
                        if (it.status == GiftCardOrder.Status.PAID) {
                            Toaster.toast("支付成功")
                            returnPayResult(true)
                        } else {
                            Toaster.toast("未支付成功")
                            returnPayResult(false)
                        }

                        // Clearing the flags keeps the next onResume from querying the same order
                        // again.
                        payFailedOrderNo = ""
                        isGetPayResult = false
                        isPaying = false
                    }
                    .subscribe()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results without data, stop here and reach neither the scan
        // callback nor the share SDK.
        if (resultCode != Activity.RESULT_OK || data == null) return

        when (requestCode) {
            // REQUEST_CODE_SCAN_CODE is the QR scan started by scanQRCode.
            MineConstants.REQUEST_CODE_SCAN_CODE -> {
                val result = data.getStringExtra("extra_qr_code")
                // Quote the scanned text so it is passed to the page as a plain JS string
                web.evaluateJavascript("javascript:window.scanCallback(${JSONObject.quote(result.toString())})", null)
            }
            11000 -> {
                // A missing extra defaults to 1 and counts as failure. Values other than 0 and 1
                // update the flags but send no callback to the page.
                val result = data.getIntExtra("extra_pay_result", 1)

                isPaying = false
                // Marking the result as received keeps onResume from starting the server check for
                // this payment.
                isGetPayResult = true

                when (result) {
                    0 -> {
                        Toaster.toast("支付成功")
                        returnPayResult(true)
                    }
                    1 -> {
                        Toaster.toast("支付失败")
                        returnPayResult(false)
                    }
                }
            }
            else -> UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Shape of the JSON given to launchPay; Gson fills money and orderNum by field name.
     */
    class PayModel(
            val money: Float,
            val orderNum: String
    )

    /**
     * Shape of the JSON given to giveGiftCard; its fields are passed to shareActor.setShareMini.
     */
    private class ShareCard(
            val title: String,
            val desc: String,
            val imgUrl: String,
            val link: String
    )

    /**
     * Sends the literal success or failure to the page's window.payCallback, then asks listeners
     * to update account data.
     */
    internal fun returnPayResult(success: Boolean) {
        web.evaluateJavascript("javascript:" +
                "window.payCallback(\"" + (if (success) "success" else "failure") + "\")", null)
        RxBus.Instance().send("event_update_account")
    }

    /**
     * Page scripts call these methods on a WebView background thread. Those that show dialogs or
     * start activities therefore post their work to the web view.
     */
    inner class WebInterface : BaseWebInterface() {

        @JavascriptInterface
        fun giveGiftCard(card: String?) {
            // Null or empty input is ignored; otherwise the parsed card is shared to WeChat.
            if (card.isNullOrEmpty()) return

            GsonInstance.instance().fromJson(card, ShareCard::class.java)?.run {
                shareActor.setShareMini(title, desc, imgUrl, link)
                shareActor.share(SHARE_MEDIA.WEIXIN)
            }
        }

        @JavascriptInterface
        fun scanQRCode() {
            web.post {
                // The scanner starts only if camera permission is granted. A denial emits false,
                // which is filtered out, so the page gets no callback.
                rxPermissions.request(Manifest.permission.CAMERA)
                        .filter { it }
                        .doOnNext {
                            startActivityForResult(
                                    Intent(this@MineWebActivity, ScanCodeActivity::class.java),
                                    MineConstants.REQUEST_CODE_SCAN_CODE
                            )
                        }
                        .subscribe()
            }
        }

        @JavascriptInterface
        fun launchPay(info: String?) {
            // Gson returns null for an empty string, so that case is skipped by let just like
            // null.
            if (info == null) return

            GsonInstance.instance().fromJson(info, PayModel::class.java)?.let {
                web.post {
                    payDialog.setPayContext(this@MineWebActivity,
                            PayCodeBody(it.orderNum, it.money, null, null))
                    payDialog.show()

                    // Recording the order lets onResume verify it with the server if
                    // onActivityResult never delivers a result.
                    payFailedOrderNo = it.orderNum
                    isPaying = true
                    isGetPayResult = false

                    isInPayPage = true
                }
            }
        }

        @JavascriptInterface
        fun getInvoiceUrl(url: String?) {
            // The page-supplied URL is passed on under the key extra_url.
            if (url.isNullOrEmpty()) return

            web.post {
                navActivity(
                        this@MineWebActivity,
                        InvoiceDetailActivity::class.java,
                        bundleOf("extra_url" to url)
                )
            }
        }

        @JavascriptInterface
        fun gotoProfile() {
            // Posted to the main thread like the other navigation calls.
            web.post {
                navActivity(this@MineWebActivity, ProfileActivity::class.java)
            }
        }

        @JavascriptInterface
        fun gotoMilestone() {
            web.post {
                navActivity(this@MineWebActivity, MemberMilestoneActivity::class.java)
            }
        }
    }
}
