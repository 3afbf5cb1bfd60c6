/*
 * Shows a privacy consent dialog inside a scene that cannot be cancelled. The outer SceneDialog
 * holds the host scene and the confirm and cancel callbacks. Its inner PrivacyDialog builds the
 * view and turns three fixed character ranges of the consent text into links that open agreement
 * pages through the scene router. Either button runs its callback and then dismisses. Create it
 * with newInstance so hostScene is set before onCreateDialog runs, register callbacks, then call
 * show(alertFraud) to also toggle the fraud tip.
 */
package cn.dorretix.android.service.agreement.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.dialog.SceneDialog
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.service.agreement.R
import cn.dorretix.android.service.agreement.cask.UserAgreementCask
import cn.dorretix.android.service.agreement.databinding.AgreementDialogPrivacyBinding

class PrivacySceneDialog : SceneDialog() {
    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Throws if hostScene was never set, which newInstance prevents; the host scene also
        // supplies the context the inner dialog is built on.
        return PrivacyDialog(hostScene!!)
    }

    fun show(alertFraud: Boolean) {
        // The base show sets up the dialog; if dialog is still null afterwards, the cast yields
        // null and the fraud tip keeps its layout default.
        super<SceneDialog>.show()
        (dialog as PrivacyDialog?)?.alertFraud(alertFraud)
    }

    /**
     * These are read when a button is tapped, not when the dialog is built, so setting them after
     * show still takes effect; null means the button only dismisses.
     */
    private var onConfirmClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    fun setOnConfirmClick(block: () -> Unit) { onConfirmClick = block }
    fun setOnCancelClick(block: () -> Unit) { onCancelClick = block }

    inner class PrivacyDialog(val scene: BaseScene) :
        Dialog(scene.sceneContext!!) {
        private val binding = AgreementDialogPrivacyBinding.inflate(layoutInflater)

        init {
            setContentView(binding.root)
            // Back press and outside touch cannot close it, so the two buttons are the only way
            // out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            binding.tvContent.text = SpannableStringBuilder(
                context.resString(R.string.agreement_content_dialog_privacy)
            ).apply {
                val primaryColor = context.resColor(R.color.base_theme_green)

                // The offsets 26 to 35, 36 to 45 and 46 to 55 are hard-coded against the string
                // resource; editing that text means moving these ranges too.
                setSpan(object : ClickableSpan() {
                    private var lastClickTime: Long = 0L
                    override fun onClick(widget: View) {
                        // Taps within 1000 ms of the previous tap are dropped, and the time is
                        // stamped on every tap, dropped or not: taps at 5000, 5600 and 6500 ms
                        // route only once, since each gap (600, 900) is under the limit.
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            // The URL is encoded so it travels as a single query value of the web
                            // route.
                            scene.route("mainto://app/web?url=" + UserAgreementCask.privacyAgreementUrl.urlEncode())
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Falls back to the paint's link color when the theme color lookup gives
                        // null; the underline is turned off so the link shows only by color.
                        ds.color = primaryColor ?: ds.linkColor
                        ds.isUnderlineText = false
                    }
                }, 26, 35, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                setSpan(object : ClickableSpan() {
                    private var lastClickTime: Long = 0L
                    override fun onClick(widget: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            scene.route("mainto://app/web?url=" + UserAgreementCask.serviceAgreementUrl.urlEncode())
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = primaryColor ?: ds.linkColor
                        ds.isUnderlineText = false
                    }
                }, 36, 45, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                setSpan(object : ClickableSpan() {
                    private var lastClickTime: Long = 0L
                    override fun onClick(widget: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            scene.route("mainto://app/web?url=" + UserAgreementCask.contentProtocolUrl.urlEncode())
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = primaryColor ?: ds.linkColor
                        ds.isUnderlineText = false
                    }
                }, 46, 55, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // Without this movement method the ClickableSpans never receive taps.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.btnCancel.setOnClickListener {
                // The callback runs before dismiss is called.
                onCancelClick?.invoke()
                dismiss()
            }
            binding.btnConfirm.setOnClickListener {
                onConfirmClick?.invoke()
                dismiss()
            }
        }

        fun alertFraud(alert: Boolean = false) {
            // GONE rather than INVISIBLE, so the hidden tip takes no space in the layout.
            binding.llTipAlertFraud.visibility = if (alert) View.VISIBLE else View.GONE
        }
    }

    companion object {

        fun newInstance(hostScene: BaseScene): PrivacySceneDialog {
            return PrivacySceneDialog().apply {
                this.hostScene = hostScene
            }
        }
    }
}
