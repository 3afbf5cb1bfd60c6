/*
 * Watches keys before the input method sees them and drops focus on the back key.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that gives up its focus when the keyboard is closed with the back key.
 */
class CanLostFocusEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Acts on the key release only, so once per press; super still runs, so the back key keeps
        // its usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) clearFocus()
        return super.onKeyPreIme(keyCode, event)
    }
}
