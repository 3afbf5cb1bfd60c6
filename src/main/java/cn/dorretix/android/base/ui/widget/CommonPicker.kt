/*
 * Configures NumberPicker once, at construction, and changes nothing else.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The app's wheel picker: a NumberPicker whose values are chosen by scrolling only, not typed.
 */
class CommonPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {
    init {
        // Keeps the inner text field from taking focus, so no keyboard opens.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }
}
