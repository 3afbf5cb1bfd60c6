/*
 * Builds and shows a fixed-width message dialog with an optional title, a content text, and
 * confirm and cancel buttons. The Builder creates the Alert and inflates its layout at once.
 * Setters only record values in AlertParams, and create() copies them onto the views. So setters
 * called after create() take effect only if create() runs again. customContent can replace the
 * content area directly through the shared binding. show() calls create() only when it has not run
 * yet.
 */
package cn.dorretix.android.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.ui.databinding.BaseAlertBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The constructor is private, so instances come only from Builder, which owns exactly one.
 */
class Alert private constructor(context: Context) : Dialog(context) {

    @PublishedApi
    internal val binding = BaseAlertBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // The window is 280dp wide and as tall as its content.
        window?.setLayout(context.dp2px(280f), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvContent.highlightColor = Color.TRANSPARENT
        // Link spans in the content can be tapped, and the transparent highlight hides the press
        // colour.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private class AlertParams {
        var title: CharSequence = ""
        var content: CharSequence = ""
        var cancellable = true
        var confirmText = ""
        var cancelText = ""
        /**
         * -1 marks "not set", so create() leaves the layout's own colour on the button.
         */
        var confirmTextColor = -1
        var cancelTextColor = -1
        var isSingleButton = false
        var contentGravity = Gravity.CENTER
        var onConfirmClick: ((Dialog) -> Unit)? = null
        var onCancelClick: ((Dialog) -> Unit)? = null
        /**
         * 0 keeps the layout's width for the content frame; only positive values are applied.
         */
        var width: Int = 0
    }

    class Builder(val ctx: Context) {
        private val alertParams = AlertParams()

        @PublishedApi
        internal val alert = Alert(ctx)
        private var isBuild = false

        fun setTitle(title: Int): Builder {
            alertParams.title = ctx.resources.getString(title)
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            alertParams.title = title
            return this
        }

        fun setContent(content: Int): Builder {
            alertParams.content = ctx.resources.getString(content)
            return this
        }

        fun setContent(content: CharSequence): Builder {
            alertParams.content = content
            return this
        }

        fun setConfirmText(text: String): Builder {
            alertParams.confirmText = text
            return this
        }

        fun setConfirmText(textRes: Int): Builder {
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

        fun setCancelText(textRes: Int): Builder {
            alertParams.cancelText = ctx.getString(textRes)
            return this
        }

        fun setOnConfirmClick(block: ((Dialog) -> Unit)?): Builder {
            alertParams.onConfirmClick = block
            return this
        }

        fun setOnCancelClick(block: ((Dialog) -> Unit)?): Builder {
            alertParams.onCancelClick = block
            return this
        }

        fun setCancellable(cancellable: Boolean): Builder {
            alertParams.cancellable = cancellable
            return this
        }

        fun setSingleButton(isSingleButton: Boolean): Builder {
            alertParams.isSingleButton = isSingleButton
            return this
        }

        fun setContentGravity(gravity: Int): Builder {
            alertParams.contentGravity = gravity
            return this
        }

        fun setWidth(width: Int): Builder {
            alertParams.width = width
            return this
        }


        fun create(): Alert {
            val binding = alert.binding
            binding.tvTitle.text = alertParams.title
            // Only a truly empty title hides the title; content is hidden when it is blank, so "
            // " hides the content but not the title.
            binding.tvTitle.visibility = if (alertParams.title.isNotEmpty()) View.VISIBLE else View.GONE
            if (alertParams.width > 0) {
                val layoutParams = binding.flContent.layoutParams
                layoutParams.width = alertParams.width
                binding.flContent.layoutParams = layoutParams
            }
            if (alertParams.content.isBlank()) {
                binding.tvContent.visibility = View.GONE
            } else {
                binding.tvContent.visibility = View.VISIBLE
                binding.tvContent.text = alertParams.content
            }
            if (alertParams.confirmTextColor != -1) {
                binding.btnConfirm.setTextColor(alertParams.confirmTextColor)
            }
            if (alertParams.cancelTextColor != -1) {
                binding.btnCancel.setTextColor(alertParams.cancelTextColor)
            }
            // Empty button texts keep whatever label the layout defines.
            if (alertParams.confirmText.isNotEmpty()) {
                binding.btnConfirm.text = alertParams.confirmText
            }
            if (alertParams.cancelText.isNotEmpty()) {
                binding.btnCancel.text = alertParams.cancelText
            }
            binding.tvContent.gravity = alertParams.contentGravity
            // The confirm click does not dismiss by itself; the handler receives the dialog and
            // must dismiss it if that is wanted.
            binding.btnConfirm.setOnClickListener {
                alertParams.onConfirmClick?.invoke(alert)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            binding.btnCancel.setOnClickListener {
                // With no cancel handler, a cancellable alert dismisses. When a handler is set,
                // only the handler runs. If the alert is not cancellable and has no handler, the
                // cancel tap does nothing.
                if (alertParams.cancellable && alertParams.onCancelClick == null) {
                    alert.dismiss()
                } else {
                    alertParams.onCancelClick?.invoke(alert)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            alert.setCancelable(alertParams.cancellable)
            alert.setCanceledOnTouchOutside(alertParams.cancellable)
            // Single-button mode hides the cancel button and the divider, leaving only confirm.
            if (alertParams.isSingleButton) {
                binding.btnCancel.visibility = View.GONE
                binding.dividerVertical.visibility = View.GONE
            }
            isBuild = true
            return alert
        }

        /**
         * Clears the content frame and inflates the given binding attached to it, then calls bind
         * on the new binding. It works on the live dialog, so it may be called before or after
         * create().
         */
        inline fun <T : ViewBinding> customContent(
            crossinline bindView: (LayoutInflater, ViewGroup, Boolean) -> T,
            noinline bind: ((T) -> Unit)? = null,
        ) {
            with(alert.binding.flContent) {
                removeAllViews()
                val customBinding = bindView(LayoutInflater.from(context), this, true)
                bind?.invoke(customBinding)
            }
        }

        fun show() {
            // Ensures create() runs exactly once if the caller skipped it; an explicit earlier
            // create() is not repeated.
            if (!isBuild) {
                create()
            }
            alert.show()
        }
    }

}
