/*
 * Thickens its glyphs by painting them with a fill plus a thin outline.
 */
package cn.dorretix.android.service.album.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text drawn a little bolder than normal (a thin stroke around the glyphs). */
class MediumBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        // 0.6 is in pixels, so the extra weight does not scale with screen density.
        paint.strokeWidth = 0.6f
    }
}
