/*
 * Shows a non-cancelable full-screen warning whose text and service URL come from show(content,
 * url). Tapping the link at the end of the description dismisses the dialog, opens the account and
 * usage agreement page, and shows the dialog again when that page returns. The ask-service button
 * opens jumpUrl through the web route, and the OK button calls onOkBtnClick. Both buttons dismiss
 * the dialog first and log a Statist event.
 */
package cn.dorretix.android.service.riskmanagement.dialog

import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.collection.arrayMapOf
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.service.agreement.cask.UserAgreementCask
import cn.dorretix.android.service.riskmanagement.R
import cn.dorretix.android.service.riskmanagement.databinding.RiskDialogRiskManagementBinding
import cn.dorretix.android.third.statistic.Statist
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.interfaces.PushResultCallback

/**
 * scene.sceneContext must be non-null when the dialog is built, or the !! throws.
 */
class RiskManagementDialog(scene: BaseScene) :
    FullScreenDialog(scene.sceneContext!!) {

    private val binding = RiskDialogRiskManagementBinding.inflate(layoutInflater, container, false)
    /**
     * Set only by show(content, url), so it stays empty until then and keeps its last value when
     * the agreement callback shows the dialog again.
     */
    private var jumpUrl = ""
    var onOkBtnClick: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        var str = scene.resString(R.string.risk_detail_desc)
        binding.tvDetailDesc.run {
            text = SpannableStringBuilder(str).apply {
                // The span runs from index 4 to the end, so the first four characters stay plain;
                // the string must have at least four characters or setSpan throws.
                val start = 4
                val end = str.length
                val color = scene.resColor(R.color.base_theme_green)
                setSpan(object : ClickableSpan() {

                    private var lastClickTime: Long = 0

                    override fun updateDrawState(ds: TextPaint) {
                        // If resColor gives null, the paint's default link color is used.
                        ds.color = color ?: ds.linkColor
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val currentClickTime: Long = SystemClock.elapsedRealtime()
                        // Taps less than 1000 ms after the previous one are ignored, and every tap
                        // resets lastClickTime, so taps at 5000, 5600 and 6300 ms open the page
                        // only once, at 5000.
                        if (currentClickTime - lastClickTime > 1000) {
                            dismiss()
                            val url = "mainto://app/web?url=" + UserAgreementCask.accountAndUsageProtocolUrl.urlEncode()
                            val builder = PushOptions.Builder()
                            // show this dialog again once the agreement page returns
                            builder.setPushResultCallback(object : PushResultCallback {
                                override fun onResult(result: Any?) {
                                    show()
                                }
                            })
                            scene.route(url, builder.build())
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.btnAskService.debounceClick {
            dismiss()
            trackClickAskService()
            scene.route("mainto://app/web?url=" + jumpUrl.urlEncode())
        }
        binding.btnOk.debounceClick {
            dismiss()
            trackClickIKnown()
            // This runs after dismiss, so the caller's action happens with the dialog already
            // closed; if no callback is set, the tap only closes and logs.
            onOkBtnClick?.invoke()
        }
    }

    fun show(content: String, url: String) {
        // jumpUrl is set before trackShowDialog because that event reports it as page_url.
        jumpUrl = url
        binding.tvContent.text = content
        trackShowDialog()
        // Calls the inherited no-argument show, which the agreement callback also uses, so showing
        // the dialog again neither logs an event nor changes the content.
        this@RiskManagementDialog.show()
    }

    private fun trackShowDialog() {
        Statist.onEvent(
            "popupView",
            arrayMapOf(
                "page_type" to "提交订单",
                "popup_title" to "账号异常提醒",
                "page_url" to jumpUrl
            )
        )
    }

    private fun trackClickAskService() {
        Statist.onEvent(
            "popupClick",
            arrayMapOf(
                "page_type" to "提交订单",
                "popup_title" to "账号异常提醒",
                "page_url" to jumpUrl
            )
        )
    }

    /**
     * Unlike the other two events, this one carries no page_url.
     */
    private fun trackClickIKnown() {
        Statist.onEvent(
            "popup_cancel_click",
            arrayMapOf(
                "page_type" to "提交订单",
                "popup_title" to "账号异常提醒"
            )
        )
    }
}
