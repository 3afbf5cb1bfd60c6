/*
 * Shows a modal personal-information protection guide whose text links to the service agreement,
 * privacy policy and third-party list. newInstance sets the host scene, and onCreateDialog later
 * builds the inner PrivacyDialog from it. Spans at fixed character offsets make parts of the text
 * bold, colored or clickable. Each link tap routes to the in-app web page with the encoded address
 * from UserAgreementCask. The confirm and cancel buttons run the registered callbacks and then
 * dismiss, and back presses and outside touches do not close it.
 */
package cn.dorretix.android.service.agreement.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.base.ui.dialog.SceneDialog
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.service.agreement.R
import cn.dorretix.android.service.agreement.cask.UserAgreementCask
import cn.dorretix.android.service.agreement.databinding.AgreementDialogPersonalProtectionGuideBinding

class PersonalProtectionGuideDialog : SceneDialog() {

    /**
     * Optional callbacks that are read at tap time; if none is set, a button tap only dismisses.
     */
    private var onConfirmClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    fun setOnConfirmClick(block: () -> Unit) { onConfirmClick = block }
    fun setOnCancelClick(block: () -> Unit) { onCancelClick = block }

    companion object {
        /**
         * Create through this method: onCreateDialog dereferences hostScene with !! and throws if
         * it is null.
         */
        fun newInstance(hostScene: BaseScene) : PersonalProtectionGuideDialog {
            val dialog = PersonalProtectionGuideDialog()
            dialog.hostScene = hostScene
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PrivacyDialog(hostScene!!)
    }

    /**
     * Inner so the button listeners can reach the outer callbacks; the scene's sceneContext must
     * also be non-null or construction throws.
     */
    inner class PrivacyDialog(scene: BaseScene) :
        Dialog(scene.sceneContext!!) {
        private val binding: AgreementDialogPersonalProtectionGuideBinding =
            AgreementDialogPersonalProtectionGuideBinding.inflate(
                layoutInflater
            )

        init {
            setContentView(binding.root)
            // With cancelling disabled and the empty onBackPressed, only the two buttons can close
            // the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // On the "huawei" channel only the cancel label changes; the click behaviour stays the
            // same.
            if (ConfigCask.channel == "huawei"){
                binding.btnCancel.text = binding.context.resString(R.string.agreement_not_agree_kill_app)
            }
            // Span offsets follow the text of agreement_content_dialog_privacy_first
            val content = SpannableStringBuilder(binding.context.resString(R.string.agreement_content_dialog_privacy_first))
            // End offsets are exclusive, so 16 to 25 covers 9 characters. If the string resource
            // changes, these offsets must move with it, and setSpan throws
            // IndexOutOfBoundsException for offsets past its length.
            content.setSpan(linkSpan(binding.context.resColor(R.color.base_theme_green)) {
                // The address is URL-encoded so that its own ?, # or & characters stay inside the
                // url parameter of the route.
                scene.route("mainto://app/web?url=${UserAgreementCask.serviceAgreementUrl.urlEncode()}")
            }, 16, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content.setSpan(StyleSpan(Typeface.BOLD), 16, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content.setSpan(linkSpan(binding.context.resColor(R.color.base_theme_green)) {
                scene.route("mainto://app/web?url=${UserAgreementCask.privacyAgreementUrl.urlEncode()}")
            }, 26, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content.setSpan(StyleSpan(Typeface.BOLD), 26, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The ranges 80 to 113 and 158 to 215 are emphasized with bold and the third-level
            // text color, with no link.
            content.setSpan(StyleSpan(Typeface.BOLD), 80, 113, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content.setSpan(ForegroundColorSpan(binding.context.resColor(R.color.base_text_third)), 80, 113, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content.setSpan(StyleSpan(Typeface.BOLD), 158, 215, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content.setSpan(ForegroundColorSpan(binding.context.resColor(R.color.base_text_third)), 158, 215, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The third-party list link starts at 215, exactly where the preceding emphasized
            // range ends.
            content.setSpan(linkSpan(binding.context.resColor(R.color.base_theme_green)) {
                scene.route("mainto://app/web?url=${UserAgreementCask.thirdAgreementUrl.urlEncode()}")
            }, 215, 226, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content.setSpan(StyleSpan(Typeface.BOLD), 215, 226, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvContent.text = content
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.btnCancel.setOnClickListener {
                // The callback runs before dismiss, while the dialog is still showing.
                onCancelClick?.invoke()
                dismiss()
            }
            binding.btnConfirm.setOnClickListener {
                onConfirmClick?.invoke()
                dismiss()
            }
        }

        /** Link span that ignores taps repeated within one second. */
        private fun linkSpan(linkColor: Int?, underline: Boolean = false, action: () -> Unit): ClickableSpan =
            object : ClickableSpan() {
                // Each span gets its own timestamp, so the links are debounced independently.
                private var lastClickTime = 0L

                override fun onClick(widget: View) {
                    // Example: taps at 5000 ms and 5600 ms differ by 600, which is not over 1000,
                    // so the second is ignored. The time is recorded even for ignored taps, so
                    // taps every 600 ms stay ignored after the first.
                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000L) {
                        action()
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // A null color keeps the paint's default link color; underline is off unless
                    // requested.
                    ds.color = linkColor ?: ds.linkColor
                    ds.isUnderlineText = underline
                }
            }

        /**
         * Empty override swallows the back key so the dialog stays open.
         */
        override fun onBackPressed() {
        }
    }
}
