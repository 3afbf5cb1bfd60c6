/*
 * Helpers for community views: two functions draw tag labels into bitmaps and put them as
 * ImageSpans after a TextView's text, one sizes and attaches compound drawables, one shortens
 * counts by 10000 with a "w" suffix, and one plays a Lottie animation while tying visibility to
 * its lifecycle. The tag functions build a detached view, measure and lay it out by hand, draw it
 * on a canvas, then cover placeholder characters in the text with that image.
 */
package cn.dorretix.android.module.community.utils

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import cn.dorretix.android.arch.ui.ext.dp2px

import com.airbnb.lottie.LottieAnimationView

import java.math.BigDecimal

/**
 * Replaces the text with content, a space and a placeholder (the tag, or one space when the tag is
 * empty), then covers the placeholder with an image of the tag; an empty tag draws only the
 * tagBgId drawable instead of a text label.
 */
fun TextView.addTag(
    content: String = " ",
    tag: String = " ",
    tagBgId: Int = android.R.drawable.ic_secure,
    tagColor: Int = android.R.color.holo_red_dark,
    tagTextSize: Float = 12f,
    bottomPadding: Int = 2
) {
    // Example: content "Hi" and tag "New" give "Hi New", and the span below covers indices 3 to 6,
    // the "New" part.
    val result = "$content ${tag.ifEmpty { " " }}"


    val tagView = if (tag.isEmpty()) { //空字符串, 通常显示tag图片
        ImageView(context).apply {
            setImageResource(tagBgId)
            setPadding(0, 0, 0, context.dp2px(bottomPadding.toFloat()))
        }
    } else {
        TextView(context).apply {
            text = tag
            background =
                ResourcesCompat.getDrawable(resources, tagBgId, null)
            textSize = tagTextSize
            setTextColor(ResourcesCompat.getColor(resources, tagColor, null))
            includeFontPadding = false
            setPadding(context.dp2px(10f), 0, context.dp2px(10f), context.dp2px(bottomPadding.toFloat()))
            gravity = Gravity.CENTER
        }
    }

    // The view has no window, so it is measured with UNSPECIFIED specs to get its natural size and
    // laid out by hand; otherwise its width and height stay zero and createBitmap would throw.
    val container = LinearLayout(context)
    container.addView(tagView, LinearLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT))
    container.measure(
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    )
    container.layout(0, 0, tagView.measuredWidth, tagView.measuredHeight)
    container.setPadding(context.dp2px(20f), 0, 0, 0)
    val bitmap = tagView.run {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }
    bitmap.run {
        Canvas(this).apply {
            tagView.draw(this)
        }
    }
    // The span starts after content and its separating space and runs to the end, so only the
    // placeholder is drawn as the image.
    ImageSpan(context, bitmap).apply {
        val ssb = SpannableStringBuilder(result)
        ssb.setSpan(this, content.length + 1, result.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        text = ssb
    }
}

/**
 * List form of addTag: each tag gets its own placeholder, one space apart, and its own ImageSpan;
 * a non-zero tagDrawLeftId adds a left drawable to text tags, and padding is applied top and
 * bottom.
 */
fun TextView.addTags(
    content: String = " ",
    tags: List<String> = arrayListOf(),
    tagBgId: Int = android.R.drawable.ic_secure,
    tagDrawLeftId: Int = 0,
    tagColor: Int = android.R.color.holo_red_dark,
    tagTextSize: Float = 12f,
    topAndBottomPadding: Float = 2f
) {
    // An empty tag (shown as the tag image) takes one space in the text.
    val shownTags = tags.map { it.ifEmpty { " " } }
    // With no tags the text becomes content followed by two spaces and no span is set.
    val result = "$content ${if (tags.isNotEmpty()) shownTags.joinToString(" ") else " "}"
    val ssb = SpannableStringBuilder(result)

    tags.forEachIndexed { index, tag ->
        val tagView = if (tag.isEmpty()) { //空字符串, 通常显示tag图片
            ImageView(context).apply {
                setImageResource(tagBgId)
                setPadding(
                    0, context.dp2px(topAndBottomPadding), 0, context.dp2px(topAndBottomPadding)
                )
            }
        } else {
            TextView(context).apply {
                text = tag
                background = ResourcesCompat.getDrawable(resources, tagBgId, null)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, tagTextSize)
                setTextColor(ResourcesCompat.getColor(resources, tagColor, null))
                includeFontPadding = false
                setPadding(
                    context.dp2px(10f),
                    context.dp2px(topAndBottomPadding),
                    context.dp2px(10f),
                    context.dp2px(topAndBottomPadding)
                )
                gravity = Gravity.CENTER_VERTICAL
                setCompoundDrawablesWithIntrinsicBounds(
                    if (tagDrawLeftId != 0) ContextCompat.getDrawable(context, tagDrawLeftId) else null,
                    null, null, null
                )
            }
        }
        val container = LinearLayout(context)

        container.addView(tagView, LinearLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT))

        container.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        container.layout(0, 0, tagView.measuredWidth, tagView.measuredHeight)
        container.setPadding(context.dp2px(20f), 0, 0, 0)
        val bitmap = tagView.run {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        bitmap.run {
            Canvas(this).apply {
                tagView.draw(this)
            }
        }
        ImageSpan(context, bitmap).apply {
            // The start skips content, the space after it, the earlier placeholders and one
            // separator per earlier tag. Example: content "Hi" with tags "A" and "BC" gives "Hi A
            // BC"; tag 1 starts at 2 + 1 + 1 + 1 = 5 and ends at 7.
            ssb.setSpan(this, content.length + shownTags.take(index).sumOf { it.length } + index + 1,
                content.length + shownTags.take(index).sumOf { it.length } + index + 1 + shownTags[index].length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }
    // The text is set once, after every span is placed on the shared builder.
    text = ssb
}

/**
 * Sets the four compound drawables, the text color and the text size (via the textSize property,
 * so in sp). A resource id of 0 or less leaves that side empty; a size of 0 or less keeps the
 * drawable's minimum width and height, otherwise it becomes a square of that many pixels.
 */
fun TextView.withDrawable(
    @DrawableRes leftDrawable: Int = 0,
    @DrawableRes topDrawable: Int = 0,
    @DrawableRes rightDrawable: Int = 0,
    @DrawableRes bottomDrawable: Int = 0,
    leftDrawableSize: Int = 0,
    topDrawableSize: Int = 0,
    rightDrawableSize: Int = 0,
    bottomDrawableSize: Int = 0,
    textSize: Float,
    textColor: Int,
) {
    // setCompoundDrawables draws with each drawable's current bounds, so the bounds must be set
    // here or the drawable has no size.
    val left = if (leftDrawable > 0) {
        val drawable = ContextCompat.getDrawable(context, leftDrawable)
        drawable?.setBounds(
            0,
            0,
            if (leftDrawableSize > 0) leftDrawableSize else drawable.minimumWidth,
            if (leftDrawableSize > 0) leftDrawableSize else drawable.minimumHeight
        )
        drawable
    } else {
        null
    }
    val right = if (rightDrawable > 0) {
        val drawable = ContextCompat.getDrawable(context, rightDrawable)
        drawable?.setBounds(
            0,
            0,
            if (rightDrawableSize > 0) rightDrawableSize else drawable.minimumWidth,
            if (rightDrawableSize > 0) rightDrawableSize else drawable.minimumHeight
        )
        drawable
    } else {
        null
    }
    val top = if (topDrawable > 0) {
        val drawable = ContextCompat.getDrawable(context, topDrawable)
        drawable?.setBounds(
            0,
            0,
            if (topDrawableSize > 0) topDrawableSize else drawable.minimumWidth,
            if (topDrawableSize > 0) topDrawableSize else drawable.minimumHeight
        )
        drawable
    } else {
        null
    }

    val bottom = if (bottomDrawable > 0) {
        val drawable = ContextCompat.getDrawable(context, bottomDrawable)
        drawable?.setBounds(
            0,
            0,
            if (bottomDrawableSize > 0) bottomDrawableSize else drawable.minimumWidth,
            if (bottomDrawableSize > 0) bottomDrawableSize else drawable.minimumHeight
        )
        drawable
    } else {
        null
    }
    setCompoundDrawables(left, top, right, bottom)
    setTextColor(textColor)
    this.textSize = textSize
}

/**
 * Formats a count: 0 to 9999 stay as digits; exact multiples of 10000 become the quotient plus
 * ".0w" (20000 gives "2.0w"); anything else is divided by 10000, rounded half up to one decimal
 * and suffixed "w+" (12345 gives "1.2w+", 19999 gives "2.0w+").
 */
fun Long.formatCount(): String {
    return when {
        this in 0..9999 -> {
            this.toString()
        }
        this % 10000 == 0L -> {
            "${(this / 10000)}.0w"
        }
        else -> {
            "${(BigDecimal(this).divide(BigDecimal(10000))).setScale(1, BigDecimal.ROUND_HALF_UP)}w+"
        }
    }
}

/**
 * 开始播放动画, 同时控制显示/隐藏
 * @param onStart 动画开始后回调
 */
fun LottieAnimationView.startPlayAnimation(onStart: (()->Unit)? = null, onEnd: (()->Unit)? = null) {
    this.visibility = View.VISIBLE
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            this@startPlayAnimation.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            this@startPlayAnimation.visibility = View.GONE
            onEnd?.invoke()
            // Removing the listener stops it from firing again on a later playback of the same
            // view.
            removeAnimatorListener(this)
        }

        override fun onAnimationCancel(animation: Animator) {
            this@startPlayAnimation.visibility = View.GONE
            removeAnimatorListener(this)
        }

        override fun onAnimationStart(animation: Animator) {
            this@startPlayAnimation.visibility = View.VISIBLE
            onStart?.invoke()
        }

    })
    this.playAnimation()
}
