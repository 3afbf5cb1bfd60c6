/*
 * Only the paste menu action is taken over; every other action, and paste with no listener, goes
 * to the normal EditText handling.
 */
package cn.dorretix.android.module.login.widget

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input box that hands a paste to its OnClipListener (the code view spreads a pasted code over
 * its boxes); with no listener a paste works as usual.
 */
class PasteEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface OnClipListener {
        fun onClipText(text: String?)
    }

    var onClipListener: OnClipListener? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        val listener = onClipListener
        if (id == android.R.id.paste && listener != null) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The listener gets null when there is no primary clip; coerceToText turns a URI or
            // intent item into text. The box's own text is left as is, and true marks the action
            // handled.
            listener.onClipText(clipboard.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString())
            return true
        }
        return super.onTextContextMenuItem(id)
    }
}
