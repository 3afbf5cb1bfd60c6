/*
 * Builds a generic alert with a title, content and up to two buttons. The Builder gathers text,
 * colours, listeners and flags into a private AlertParams, and create() copies them onto an
 * inflated BaseDialogAlertBinding. The constructor is private, so the Builder is the only way to
 * make the dialog. show() reuses the dialog saved by the first create(), so setters called after
 * that point do not change what show() displays.
 */
package cn.dorretix.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import cn.dorretix.base.R
import cn.dorretix.base.databinding.BaseDialogAlertBinding

/**
 * 通用弹框
 */
class BaseAlertDialog private constructor(context: Context) : Dialog(context, R.style.base_Dialog) {

    /**
     * Inflated during construction and set as content in init, so create() can fill the views
     * right after constructing the dialog.
     */
    private val binding = BaseDialogAlertBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    class Builder(val ctx: Context) {
        /**
         * One params object per Builder; each create() reads it again and produces a new dialog
         * from the current values.
         */
        private val alertParams = AlertParams()

        fun setTitle(@StringRes title: Int): Builder {
            // The resource is resolved at once with the builder's context, so the stored value is
            // a plain string.
            alertParams.title = ctx.resources.getString(title)
            return this
        }

        fun setTitle(title: String): Builder {
            alertParams.title = title
            return this
        }

        fun setContent(@StringRes content: Int): Builder {
            alertParams.content = ctx.resources.getString(content)
            return this
        }


        fun setContent(content: String): Builder {
            alertParams.content = content
            return this
        }

        fun setConfirmText(text: String): Builder {
            alertParams.confirmText = text
            return this
        }

        fun setConfirmText(@StringRes textRes: Int): Builder {
            alertParams.confirmText = ctx.getString(textRes)
            return this
        }

        fun setCancelText(text: String): Builder {
            alertParams.cancelText = text
            return this
        }


        fun setConfirmTextColor(color: Int): Builder {
            alertParams.confirmTextColor = color
            return this
        }

        fun setCancelTextColor(color: Int): Builder {
            alertParams.cancelTextColor = color
            return this
        }

        fun setCancelText(@StringRes textRes: Int): Builder {
            alertParams.cancelText = ctx.getString(textRes)
            return this
        }

        fun setOnConfirmClick(block: View.OnClickListener?): Builder {
            alertParams.onConfirmClick = block
            return this
        }

        fun setOnCancelClick(block: View.OnClickListener?): Builder {
            alertParams.onCancelClick = block
            return this
        }

        /**
         * 能否点击空白处取消
         */
        fun setCancellable(cancellable: Boolean): Builder {
            alertParams.cancellable = cancellable
            return this
        }

        /**
         * 设置是否只有单个按钮
         */
        fun setSingleButton(isSingleButton: Boolean): Builder {
            alertParams.isSingleButton = isSingleButton
            return this
        }

        /**
         * Values still at their defaults leave the layout's own settings untouched: an empty
         * button text or a colour of -1 is skipped. For example, setConfirmTextColor with a real
         * colour is applied, while the default -1 keeps the layout's colour.
         */
        fun create(): BaseAlertDialog {
            val dialog = BaseAlertDialog(ctx)
            val dialogBinding = dialog.binding
            dialogBinding.tvTitle.text = alertParams.title

            //如果没填写刚设置view缺席
            if (alertParams.content.isBlank()) {
                // Uses isBlank, so content made only of whitespace hides the view as well.
                dialogBinding.tvContent.visibility = View.GONE
            } else {
                dialogBinding.tvContent.visibility = View.VISIBLE
                dialogBinding.tvContent.text = alertParams.content
            }

            //设置confirm字体颜色
            if (alertParams.confirmTextColor != -1) {
                dialogBinding.btnConfirm.setTextColor(alertParams.confirmTextColor)
            }

            //设置cancel字体颜色
            if (alertParams.cancelTextColor != -1) {
                dialogBinding.btnCancel.setTextColor(alertParams.cancelTextColor)
            }

            //设置确认文本
            if (alertParams.confirmText.isNotEmpty()) {
                dialogBinding.btnConfirm.text = alertParams.confirmText
            }

            //设置取消文本
            if (alertParams.cancelText.isNotEmpty()) {
                dialogBinding.btnCancel.text = alertParams.cancelText
            }

            // A null listener leaves the button without a handler, and nothing here dismisses the
            // dialog on a click, so the listener has to close it itself.
            dialogBinding.btnConfirm.setOnClickListener(alertParams.onConfirmClick)
            dialogBinding.btnCancel.setOnClickListener(alertParams.onCancelClick)

            //设置点击其他部分关不关闭对话框
            dialog.setCancelable(alertParams.cancellable)
            // Saved for show(); each later create() replaces it.
            baseAlertDialog = dialog
            //设置单个按钮时候隐藏cancel和divider
            if (alertParams.isSingleButton) {
                dialogBinding.btnCancel.visibility = View.GONE
                dialogBinding.dividerVertical.visibility = View.GONE
            }
            return dialog
        }

        /**
         * Assigned only in create(); show() tests isInitialized to decide whether to build the
         * dialog first.
         */
        private lateinit var baseAlertDialog: BaseAlertDialog

        fun show() {
            if (::baseAlertDialog.isInitialized.not()) create()
            baseAlertDialog.show()
        }
    }

    /**
     * Holds the Builder's settings until create(); an empty text or a colour of -1 means keep the
     * layout's value.
     */
    private class AlertParams {

        var title: String = ""
        var content: String = ""
        var cancellable: Boolean = true

        //确认按钮的文字
        var confirmText: String = ""

        //取消按钮的文字
        var cancelText: String = ""

        //确认按钮部分点击事件
        var onConfirmClick: View.OnClickListener? = null

        //取消按钮部分点击事件
        var onCancelClick: View.OnClickListener? = null

        //是否单个按钮
        var isSingleButton: Boolean = false

        //确认按钮的字体颜色
        var confirmTextColor: Int = -1

        //取消按钮的字体颜色
        var cancelTextColor: Int = -1
    }

}
