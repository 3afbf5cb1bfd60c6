/*
 * A layout whose height always equals its width.
 */
package cn.dorretix.android.service.album.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** A grid cell as tall as it is wide. */
class SquareRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height spec makes the measured height equal the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
