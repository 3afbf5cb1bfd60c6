/*
 * Hosts a web page and gives it a JavaScript bridge for returning a coupon choice, reading order
 * coupon data and starting payment. Payment state lives in three fields. launchPay stores the
 * order number and sets isPaying. onActivityResult records a result delivered for request code
 * 11000. onResume queries the order status when a payment is pending and no result has arrived.
 * Both paths report the outcome to the page through returnPayResult.
 */
package cn.dorretix.booking.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import cn.dorretix.base.utils.GsonInstance
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.booking.api.UserService
import cn.dorretix.booking.api.requestbody.GiftCardOrderBody
import cn.dorretix.booking.model.GiftCardOrder
import cn.dorretix.booking.model.OrderCouponInfo
import cn.dorretix.pay.api.requestbody.PayCodeBody
import cn.dorretix.pay.ui.dialog.PayDialog
import cn.dorretix.ushare.ShareActor
import cn.dorretix.x5webkit.BaseWebActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BookingWebActivity : BaseWebActivity() {

    private var couponId: Long = 0L
    private var notUserCoupon: Boolean = false // 是否不使用优惠券

    private var orderCouponInfo: OrderCouponInfo? = null

    /**
     * Order number of the payment in progress; it is emptied after its status check, and an empty
     * value stops onResume from querying again.
     */
    var payFailedOrderNo = ""
    var isPaying = false
    var isGetPayResult = false
    lateinit var payDialog: PayDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payDialog = PayDialog(this)

        addDefaultJSInterface(WebInterface())
        parseIntent()
    }

    private fun parseIntent() {
        val url = intent.getStringExtra("extra_url")
        if (url != null) {
            val orderCouponInfo = intent.getSerializableExtra("extra_order_coupon_info")
            this.orderCouponInfo = orderCouponInfo as OrderCouponInfo?
            web.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(web, url)
            // Loading a new URL resets the payment state, so an old pending order is not checked
            // on the next resume.
            isPaying = false
            isGetPayResult = false
            payFailedOrderNo = ""
        }
    }

    override fun onResume() {
        super.onResume()
        // For example, after launchPay sets isPaying and stores the order number, coming back here
        // with no delivered result triggers exactly one status query.
        if (isPaying && !isGetPayResult && payFailedOrderNo.isNotEmpty()) {
            checkOrderPaySuccess()
        }
    }

    private fun checkOrderPaySuccess() {
        compose {
            val disposable = rxProgress(UserService.INSTANCE.getGiftCardOrderDetail(GiftCardOrderBody(payFailedOrderNo)), "", false)
                .doOnNext { response ->
                    val order = response.msg as GiftCardOrder?
                    if (order?.status === GiftCardOrder.Status.PAID) {
                        // Only a PAID status counts as success; a null message or any other status
                        // reports failure to the page.
                        Toaster.toast("支付成功")
                        returnPayResult(true)
                    } else {
                        Toaster.toast("未支付成功")
                        returnPayResult(false)
                    }
                    payFailedOrderNo = ""
                    isGetPayResult = false
                    isPaying = false
                }
                .subscribe()
            return@compose disposable
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        payDialog.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 11000) {
            // A missing extra defaults to 1, which is treated as failure; any value other than 0
            // or 1 calls no callback, but the flags are still updated.
            val result = data.getIntExtra("extra_pay_result", 1)
            isPaying = false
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
    }

    inner class WebInterface : BaseWebInterface() {
        @JavascriptInterface
        fun sendCouponId(couponId: String) {
            try {
                val data = Intent()
                // A non-numeric id throws NumberFormatException, which is caught to show a toast
                // and keep the page open instead of returning a result.
                data.putExtra("extra_coupon_id", couponId.toLong())
                setResult(Activity.RESULT_OK, data)
                finish()
            } catch (e: NumberFormatException) {
                Toaster.toast("获取优惠券信息失败")
            }
        }

        @JavascriptInterface
        fun getConfirmOrderInfo(): String {
            // Returns an empty string when no coupon info came with the intent.
            if (orderCouponInfo == null) {
                return ""
            }
            return GsonInstance.instance().toJson(orderCouponInfo)
        }

        @JavascriptInterface
        fun notUseDiscountCoupon() {
            // 不使用优惠券
            val data = Intent()
            // The result carries this flag in place of extra_coupon_id.
            data.putExtra("extra_not_use_coupon", true)
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        @JavascriptInterface
        fun agree() {

        }

        @JavascriptInterface
        fun launchPay(info: String?) {
            if (info == null) return
            // Null input, or JSON that parses to null, leaves the payment unstarted.
            val obj = GsonInstance.instance().fromJson(info, PayModel::class.java)
            if (obj != null) {
                // JavaScript interface methods are not called on the main thread, so the dialog
                // work is posted to the WebView's UI thread; the order number saved here is the
                // one checkOrderPaySuccess later queries.
                web.post {
                    payDialog.setPayContext(this@BookingWebActivity, PayCodeBody(obj.orderNum, obj.money, null, null))
                    payDialog.show()
                    payFailedOrderNo = obj.orderNum
                    isPaying = true
                    isGetPayResult = false
                }
            }
        }

        @JavascriptInterface
        fun gotoWxMini(params: String) {
            val actor = ShareActor(this@BookingWebActivity)
            val obj = GsonInstance.instance().fromJson(params, ShareActor.WXMiniInfo::class.java)
            actor.gotoWxMini(obj)
        }
    }

    fun returnPayResult(success: Boolean) {
        // Passes success or failure to window.payCallback, for example payCallback("failure") when
        // the order check finds no PAID status; the account-update event is sent for both
        // outcomes.
        web.evaluateJavascript(
            "javascript:window.payCallback(\"" + (if (success) "success" else "failure") + "\")",
            null
        )
        RxBus.Instance().send("event_update_account")
    }

    /**
     * Gson fills these fields from the JSON keys money and orderNum that the page sends to
     * launchPay.
     */
    class PayModel(val money: Float, val orderNum: String)
}
