/*
 * Shows a dialog that cannot be cancelled and that lists updated user agreements as tappable,
 * bold, coloured links inside a sentence built from string resources. A host calls newInstance
 * with a scene and registers callbacks. onCreateDialog then builds the inner UpdateDialog and
 * stores it in updateDialog, so setUpdateAgreementInfo can be called through that field only after
 * creation. Confirm runs its callback and dismisses the dialog. Cancel only runs its callback.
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
import cn.dorretix.android.base.ui.dialog.SceneDialog
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.agreement.model.AgreementResp
import cn.dorretix.android.service.agreement.R
import cn.dorretix.android.service.agreement.databinding.AgreementDialogUserAgreementConfirmBinding

class UserAgreementConfirmDialog : SceneDialog() {
    /**
     * Both callbacks are read when a button is clicked, so they may be set before or after the
     * dialog is created. If a callback is unset, the ?. call skips it.
     */
    private var onConfirmClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    fun setOnConfirmClick(block: () -> Unit) { onConfirmClick = block }
    fun setOnCancelClick(block: () -> Unit) { onCancelClick = block }
    /**
     * This stays null until onCreateDialog runs, and each call replaces it.
     */
    var updateDialog: UpdateDialog? = null

    /**
     * hostScene must already be set, which newInstance does; otherwise the !! throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        UpdateDialog(hostScene!!).also {
            updateDialog = it
        }

    companion object {
        fun newInstance(hostScene: BaseScene): UserAgreementConfirmDialog =
            UserAgreementConfirmDialog().also {
                it.hostScene = hostScene
            }
    }

    /**
     * This is an inner class so its listeners can reach the outer dialog's callbacks. The scene's
     * sceneContext must be non-null when it is built.
     */
    inner class UpdateDialog(private val scene: BaseScene) : Dialog(scene.sceneContext!!) {
        private val binding: AgreementDialogUserAgreementConfirmBinding =
            AgreementDialogUserAgreementConfirmBinding.inflate(layoutInflater)

        init {
            setContentView(binding.root)
            // Together with the empty onBackPressed, this means the user can leave only through
            // the buttons.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            binding.btnCancel.setOnClickListener {
                // The dialog stays open after cancel unless the callback closes it.
                onCancelClick?.invoke()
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
         * Builds strOne, then the quoted names joined by strAnd, then strTwo. For example, [A, B]
         * gives strOne《A》strAnd《B》strTwo, and an empty list gives just strOne followed by strTwo.
         */
        fun setUpdateAgreementInfo(list: List<AgreementResp>) {
            val strOne = getString(R.string.agreement_agreement_update_one)
            val strTwo = getString(R.string.agreement_agreement_update_two)
            val strAnd = getString(R.string.agreement_agreement_content_and)
            binding.tvAgreementUpdateContent.text =
                SpannableStringBuilder(strOne).apply {
                    if (list.isNotEmpty()) {
                        list.forEachIndexed { index, resp ->
                            val tagText = "《${resp.userProtocolName}》"
                            // append returns the builder, so its new length minus the tag length
                            // is where the tag starts. For example, if strOne has 10 chars, the
                            // tag 《Terms》 (7 chars) spans 10 to 17.
                            val startIndex = append(tagText).length - tagText.length
                            val linkColor = binding.context.resColor(R.color.base_theme_green)
                            setSpan(object : ClickableSpan() {
                                // Each link keeps its own last tap time.
                                private var lastClickTime = 0L
                                override fun onClick(widget: View) {
                                    // Every tap updates lastClickTime, even an ignored one, so
                                    // repeated fast taps stay blocked. For example, a tap at 5000
                                    // ms routes, a tap at 5600 ms is skipped (600 ≤ 1000), and a
                                    // tap at 6400 ms is also skipped (800).
                                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                                        scene.route("mainto://app/web?url=${resp.userProtocolUrl.urlEncode()}")
                                    }
                                    lastClickTime = SystemClock.elapsedRealtime()
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    // If resColor gives null, the paint keeps its default link
                                    // colour.
                                    ds.color = linkColor ?: ds.linkColor
                                    ds.isUnderlineText = false
                                }
                            }, startIndex, startIndex + tagText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The length is read right after the append, so this bold range is the
                            // same as the clickable range.
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                length - tagText.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The separator goes only between items, never after the last one.
                            if (index < list.size - 1) {
                                append(strAnd)
                            }
                        }
                    }
                    append(strTwo)
                }
            // Without this movement method, the ClickableSpans would not get taps.
            binding.tvAgreementUpdateContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
