/*
 * View helpers that install a ShadowDrawable background, attach page-selection and
 * after-text-changed callbacks that forward only the parts callers use, and enlarge a view's touch
 * area through its parent's TouchDelegate.
 */
package cn.dorretix.android.base.ui.ext

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.TouchDelegate
import android.view.View
import android.widget.EditText

import androidx.annotation.ColorInt
import androidx.viewpager2.widget.ViewPager2

import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.ui.widget.ShadowDrawable

fun View.shadowed(
    @ColorInt bgColor: Int,
    @ColorInt shadowColor: Int,
    radius: Float,
    dx: Float,
    dy: Float,
    corner: Float
) {
    // The view is switched to a software layer before the shadow background is set, so the
    // drawable is drawn with software rendering.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    background = ShadowDrawable(
        bgColor,
        shadowColor,
        radius,
        dx,
        dy,
        corner
    )
}

fun ViewPager2.onPagerSelected(block: (position: Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            block(position)
        }
    })
}

fun EditText.afterTextChanged(afterTextChanged: (text: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only this callback forwards anything. The editable text is turned into a String
            // before it reaches the caller.
            afterTextChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun View.expandTouch(expandDp: Float = 10f) {
    val parentView: View? = this.parent as? View
    // The hit rect is only correct after layout, so the work is posted to the parent's queue. A
    // view without a View parent gets no expansion.
    parentView?.post {
        // For example, the default 10 dp at density 3 gives 30 px added on each of the four sides.
        val expandPx = this.context.dp2px(expandDp)
        val deviationRect = Rect()
        getHitRect(deviationRect)
        deviationRect.top -= expandPx
        deviationRect.bottom += expandPx
        deviationRect.left -= expandPx
        deviationRect.right += expandPx
        // A parent holds only one touchDelegate, so calling this on a second child of the same
        // parent replaces the first child's enlarged area.
        parentView.touchDelegate =
            TouchDelegate(deviationRect, this@expandTouch)
    }
}
