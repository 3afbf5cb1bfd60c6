/*
 * Shows a second, stricter privacy confirmation inside a scene. It is built like the first consent
 * dialog but has two links in its text and no fraud tip. The outer SceneDialog keeps the host
 * scene and callbacks; the inner PrivacyDialog builds the view and links characters 3 up to 12 and
 * 13 up to 22 of the string resource to agreement pages via the scene router. Only the confirm
 * button closes it: cancel just runs its callback, and back press and outside touch are disabled,
 * so the caller decides what cancel leads to. Build it with newInstance so hostScene is set before
 * onCreateDialog runs.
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
import cn.dorretix.android.service.agreement.databinding.AgreementDialogPrivacySecondConfirmBinding

class PrivacySecondConfirmSceneDialog : SceneDialog() {
    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Needs hostScene from newInstance; a missing host or scene context throws here.
        return PrivacyDialog(hostScene!!)
    }

    /**
     * These are looked up at tap time, so they may be set after show.
     */
    private var onConfirmClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    fun setOnConfirmClick(block: () -> Unit) { onConfirmClick = block }
    fun setOnCancelClick(block: () -> Unit) { onCancelClick = block }

    inner class PrivacyDialog(val scene: BaseScene) :
        Dialog(scene.sceneContext!!) {
        private val binding = AgreementDialogPrivacySecondConfirmBinding.inflate(layoutInflater)

        init {
            setContentView(binding.root)
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            binding.tvContent.text = SpannableStringBuilder(
                context.resString(R.string.agreement_content_dialog_privacy_second_confirm)
            ).apply {
                val primaryColor = context.resColor(R.color.base_theme_green)

                setSpan(object : ClickableSpan() {
                    private var lastClickTime: Long = 0L
                    override fun onClick(widget: View) {
                        // This uses the same 1000 ms tap debounce as the first dialog: the stamp
                        // updates on every tap, so a burst of taps each under a second apart
                        // routes at most once.
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            scene.route("mainto://app/web?url=" + UserAgreementCask.privacyAgreementUrl.urlEncode())
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Uses the theme color when it resolves, otherwise the default link color,
                        // with no underline.
                        ds.color = primaryColor ?: ds.linkColor
                        ds.isUnderlineText = false
                    }
                }, 3, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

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
                }, 13, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            // Cancel does not dismiss, so the dialog stays up until confirm is tapped or the
            // owner's own code closes it.
            binding.btnCancel.setOnClickListener {
                onCancelClick?.invoke()
            }
            binding.btnConfirm.setOnClickListener {
                onConfirmClick?.invoke()
                dismiss()
            }
        }

        /**
         * The empty override swallows the back key, matching setCancelable(false), so nothing but
         * confirm closes the dialog from inside.
         */
        override fun onBackPressed() {}
    }

    companion object {

        fun newInstance(hostScene: BaseScene): PrivacySecondConfirmSceneDialog {
            return PrivacySecondConfirmSceneDialog().apply {
                this.hostScene = hostScene
            }
        }
    }
}
