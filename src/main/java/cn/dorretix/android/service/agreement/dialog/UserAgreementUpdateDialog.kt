/*
 * Shows the agreement-update dialog that cannot be cancelled. Its sentence names every agreement
 * twice, as styled links, between three resource strings. A host calls newInstance with a scene
 * and sets callbacks. onCreateDialog builds the inner AgreementDialog and stores it in
 * agreementDialog, through which setUpdateAgreementInfo must then be called. Both buttons run
 * their callback first and then dismiss. For one configured channel value, the cancel button gets
 * a different label.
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
import cn.dorretix.android.bu.agreement.model.AgreementResp
import cn.dorretix.android.service.agreement.R
import cn.dorretix.android.service.agreement.databinding.AgreementDialogUserAgreementUpdateBinding

class UserAgreementUpdateDialog : SceneDialog() {
    private var onConfirmClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    fun setOnConfirmClick(block: () -> Unit) { onConfirmClick = block }
    fun setOnCancelClick(block: () -> Unit) { onCancelClick = block }
    /**
     * This is null until onCreateDialog has run, and it is reassigned on each call.
     */
    var agreementDialog: AgreementDialog? = null

    /**
     * This relies on hostScene, which newInstance sets; if hostScene is missing, the !! throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AgreementDialog(hostScene!!).also {
            agreementDialog = it
        }

    companion object {
        fun newInstance(hostScene: BaseScene): UserAgreementUpdateDialog =
            UserAgreementUpdateDialog().also {
                it.hostScene = hostScene
            }
    }

    /**
     * This is an inner class so the click listeners can read the outer dialog's callbacks when a
     * button is tapped. It needs the scene's sceneContext to be non-null.
     */
    inner class AgreementDialog(private val scene: BaseScene) : Dialog(scene.sceneContext!!) {
        private val binding: AgreementDialogUserAgreementUpdateBinding =
            AgreementDialogUserAgreementUpdateBinding.inflate(layoutInflater)

        init {
            setContentView(binding.root)
            // Back presses, outside touches and cancel calls cannot close this dialog; only the
            // two buttons can.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The label is replaced only when ConfigCask.channel equals this exact string. Any
            // other channel keeps the label from the layout.
            if (ConfigCask.channel == "huawei") {
                binding.btnCancel.text =
                    binding.context.resString(R.string.agreement_not_agree_kill_app)
            }
            binding.btnCancel.setOnClickListener {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                onCancelClick?.invoke()
                dismiss()
            }
            binding.btnConfirm.setOnClickListener {
                onConfirmClick?.invoke()
                dismiss()
            }
        }

        override fun onBackPressed() {
            //拦截返回事件
        }

        /**
         * Builds strOne, the names, strTwo, the same names again, and then strThree. For example,
         * [A, B] gives strOne《A》and《B》strTwo《A》and《B》strThree, where "and" is strAnd. An empty
         * list skips strTwo entirely and gives strOne followed by strThree.
         */
        fun setUpdateAgreementInfo(list: List<AgreementResp>) {
            val strOne = getString(R.string.agreement_agreement_content_one)
            val strTwo = getString(R.string.agreement_agreement_content_two)
            val strThree = getString(R.string.agreement_agreement_content_three)
            val strAnd = getString(R.string.agreement_agreement_content_and)
            binding.tvAgreementContent.text =
                SpannableStringBuilder(strOne).apply {
                    if (list.isNotEmpty()) {
                        list.forEachIndexed { index, resp ->
                            val tagText = "《${resp.userProtocolName}》"
                            // The start index is the builder length after the append minus the tag
                            // length. For example, with a 12-char strOne and the tag 《Terms》, the
                            // span covers 12 to 19.
                            val startIndex = append(tagText).length - tagText.length
                            val linkColor = binding.context.resColor(R.color.base_theme_green)
                            setSpan(object : ClickableSpan() {
                                private var lastClickTime = 0L
                                override fun onClick(widget: View) {
                                    // lastClickTime is updated on every tap, including skipped
                                    // ones. So a tap at 5000 ms routes, while taps at 5600 ms and
                                    // then 6400 ms are both ignored. Each span debounces on its
                                    // own.
                                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                                        scene.route("mainto://app/web?url=${resp.userProtocolUrl.urlEncode()}")
                                    }
                                    lastClickTime = SystemClock.elapsedRealtime()
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    // The paint falls back to its own link colour when resColor
                                    // yields null, and underlining is removed.
                                    ds.color = linkColor ?: ds.linkColor
                                    ds.isUnderlineText = false
                                }
                            }, startIndex, startIndex + tagText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The bold span covers the same range as the link, because the length
                            // is read immediately after the append.
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                length - tagText.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // strAnd is placed between neighbouring names and is never added after
                            // the last name.
                            if (index < list.size - 1) {
                                append(strAnd)
                            }
                        }
                        // strTwo is inside the non-empty check, so it appears only when there are
                        // agreements to list.
                        append(strTwo)
                        // This second pass repeats the first one with new span objects. Each
                        // repeated link has its own tap timer and routes to the same URL.
                        list.forEachIndexed { index, resp ->
                            val tagText = "《${resp.userProtocolName}》"
                            val startIndex = append(tagText).length - tagText.length
                            val linkColor = binding.context.resColor(R.color.base_theme_green)
                            setSpan(object : ClickableSpan() {
                                private var lastClickTime = 0L
                                override fun onClick(widget: View) {
                                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                                        scene.route("mainto://app/web?url=${resp.userProtocolUrl.urlEncode()}")
                                    }
                                    lastClickTime = SystemClock.elapsedRealtime()
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = linkColor ?: ds.linkColor
                                    ds.isUnderlineText = false
                                }
                            }, startIndex, startIndex + tagText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                length - tagText.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            if (index < list.size - 1) {
                                append(strAnd)
                            }
                        }
                    }
                    // strThree is appended even when the list is empty.
                    append(strThree)
                }
            // This movement method lets taps on the text reach the ClickableSpans.
            binding.tvAgreementContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
