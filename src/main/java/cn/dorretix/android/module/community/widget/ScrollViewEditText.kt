/*
 * Keeps a drag inside the text box by stopping the parent from intercepting touches whenever the
 * text can scroll up or down.
 */
package cn.dorretix.android.module.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Text box inside a scrolling page: while its own text can scroll, a drag scrolls the text, not the
 * page.
 */
class ScrollViewEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // The flag is true on down and move and false on up or cancel, so the parent may
            // intercept again once the gesture ends; text that fits its box never sets it.
            parent?.requestDisallowInterceptTouchEvent(
                event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL
            )
        }
        return super.onTouchEvent(event)
    }
}
