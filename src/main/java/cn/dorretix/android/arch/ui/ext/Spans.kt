/*
 * Extension functions that attach Android text spans to a SpannableStringBuilder and give back
 * that same builder, so calls chain on one shared object: buildSpan wraps the text, then bold,
 * color, click and the rest each call setSpan on it. The default length is worked out from the
 * builder's length at the moment of each call, so a helper called before more text is appended
 * covers only the text present then.
 */
package cn.dorretix.android.arch.ui.ext

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The builder copies the text, and any spans already on a Spanned input carry over.
 */
fun buildSpan(text: CharSequence) = SpannableStringBuilder(text)

/**
 * Every span helper covers start until start + length. By default that runs to the end of the text.
 * INCLUSIVE_EXCLUSIVE means text typed at the span's start gets the style, and text typed at its
 * end does not.
 */
fun SpannableStringBuilder.bold(start: Int = 0, length: Int = this.length - start) = also {
    // Example: on "abcdef", bold(2) gives length 6 - 2 = 4, so the span covers 2 until 6; a range
    // outside the text makes setSpan throw IndexOutOfBoundsException.
    setSpan(StyleSpan(Typeface.BOLD), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.italic(start: Int = 0, length: Int = this.length - start) = also {
    setSpan(StyleSpan(Typeface.ITALIC), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.underline(start: Int = 0, length: Int = this.length - start) = also {
    setSpan(UnderlineSpan(), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.strikeThrough(start: Int = 0, length: Int = this.length - start) = also {
    setSpan(StrikethroughSpan(), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.scale(proportion: Float, start: Int = 0, length: Int = this.length - start) =
    also {
        // The proportion multiplies the text size, so 0.5f halves it and 2f doubles it.
        setSpan(RelativeSizeSpan(proportion), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

fun SpannableStringBuilder.superscript(start: Int = 0, length: Int = this.length - start) = also {
    setSpan(SuperscriptSpan(), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.subscript(start: Int = 0, length: Int = this.length - start) = also {
    setSpan(SubscriptSpan(), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.color(color: Int, start: Int = 0, length: Int = this.length - start) = also {
    // The color is a packed ARGB int, not a resource id.
    setSpan(ForegroundColorSpan(color), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.bg(color: Int, start: Int = 0, length: Int = this.length - start) = also {
    setSpan(BackgroundColorSpan(color), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.click(
    start: Int = 0,
    length: Int = this.length - start,
    @ColorInt linkColor: Int? = null,
    underline: Boolean = true,
    click: (View) -> Unit,
) = also {
    // Taps only reach onClick when the TextView has a movement method such as LinkMovementMethod.
    setSpan(
        object : ClickableSpan() {

            override fun onClick(widget: View) {
                // 忽略 1 秒内的重复点击
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    click(widget)
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // Tracking is reported for every tap, whether or not the callback ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // A null linkColor falls back to the paint's link color, which comes from the
                // TextView's theme.
                ds.color = linkColor ?: ds.linkColor
                ds.isUnderlineText = underline
            }

            // Each span object keeps its own time, so two click ranges do not block each other.
            private var lastClickTime = 0L
        },
        start,
        start + length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.imageSpan(
    context: Context,
    @DrawableRes resId: Int,
    start: Int = 0,
    length: Int = this.length - start,
    verticalAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE,
) = also {
    // The image is drawn in place of the characters in the range, and those characters are not
    // drawn.
    setSpan(
        ImageSpan(context, resId, verticalAlignment),
        start,
        start + length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.imageSpan(
    drawable: Drawable, start: Int = 0,
    length: Int = this.length - start,
    verticalAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE,
) = also {
    // The drawable's own bounds set its size, so they must be set before it is drawn.
    setSpan(
        ImageSpan(drawable, verticalAlignment),
        start,
        start + length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.spanned(span: Any, start: Int = 0, length: Int = this.length - start) = also {
    // Any span object can be passed; setting a span object that is already attached moves it to
    // the new range.
    setSpan(span, start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
