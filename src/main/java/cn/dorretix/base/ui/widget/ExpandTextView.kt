/*
 * Shows text cut to expandMaxLines lines with an ellipsis and a clickable expand suffix, and
 * switches to the full text followed by a clickable collapse suffix. Setting originText posts a
 * pass, handleOriginText, that uses StaticLayout to build both texts and measures the view once
 * for each to record collapsedHeight and expandedHeight. The suffix spans call expand or collapse,
 * which set layoutParams.height to one of those heights, either at once through handleSetExpand or
 * step by step through ExpandCollapseAnimation. Until both heights are recorded, handleSetExpand
 * does nothing, so the expand property only takes effect when handleOriginText finishes.
 */
package cn.dorretix.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.appcompat.widget.AppCompatTextView

import cn.dorretix.base.BaseApp
import cn.dorretix.base.R

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Source-only marker on state; it checks nothing, and the values used are EXPANDED and
     * COLLAPSED.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    /** 展开状态时调用 */
    private fun expand() {
        // The animated path sets state at once, so onStateChange sees EXPANDED before the height
        // change has finished.
        if (useAnimation) {
            clearAnimation()
            startAnimation(expandAnimation)
            state = EXPANDED
            onStateChange?.invoke(state)
        } else {
            // handleSetExpand leaves state unchanged while the heights are still 0, so the
            // callback can then report the old state.
            handleSetExpand(true)
            onStateChange?.invoke(state)
        }
    }

    /** 收缩状态时调用 */
    private fun collapse() {
        if (useAnimation) {
            clearAnimation()
            startAnimation(collapseAnimation)
            state = COLLAPSED
            onStateChange?.invoke(state)
        } else {
            handleSetExpand(false)
            onStateChange?.invoke(state)
        }
    }

    /** 展开状态改变时的回调，参数为当前的展开状态 */
    var onStateChange: ((Int) -> Unit)? = null

    /** 文本内容 */
    var originText: CharSequence? = null
        set(value) {
            // Zeroing both heights makes handleSetExpand ignore calls until the posted pass has
            // measured the new text.
            field = value
            expandedHeight = 0
            collapsedHeight = 0
            // Posted so it runs after layout, when measuredWidth is known; initWidth is taken once
            // and is retried only while it is still 0.
            post {
                if (initWidth == 0) initWidth = measuredWidth
                handleOriginText()
            }
        }

    /** 默认是否展开 */
    var expand = false
        set(value) {
            field = value
            handleSetExpand(value)
        }

    /** 当前状态 */
    @State
    var state: Int = COLLAPSED
        private set

    /**
     * Built on each access, so it uses the heights measured for the current originText.
     */
    private val expandAnimation: ExpandCollapseAnimation get() = run {
        ExpandCollapseAnimation(this, collapsedHeight, expandedHeight, lineHeight).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // The full text is set at the start, so more of it shows as the height grows.
                    setText(expandedText)
                }

                override fun onAnimationEnd(animation: Animation) {
                    state = EXPANDED
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }
    private val collapseAnimation: ExpandCollapseAnimation get() = run {
        ExpandCollapseAnimation(this, expandedHeight, collapsedHeight, lineHeight).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                // The collapsed text is set only at the end, so the full text stays visible while
                // the height shrinks.
                override fun onAnimationEnd(animation: Animation) {
                    state = COLLAPSED
                    setText(collapsedText)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    private var expandable: Boolean = true
    /**
     * Width used for the StaticLayout line breaks, before padding is taken off.
     */
    private var initWidth: Int = 0
    private var expandMaxLines: Int = 0
    /**
     * The suffix spans are built before this is read in init, which works because updateDrawState
     * reads it at draw time.
     */
    private var suffixColor = 0
    private var useAnimation = false

    private lateinit var expandSuffixSpan: Spannable
    private lateinit var collapseSuffixSpan: Spannable

    private lateinit var expandedText: SpannableStringBuilder
    private lateinit var collapsedText: SpannableStringBuilder
    private var collapsedHeight: Int = 0
    private var expandedHeight: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView).apply {
            expandMaxLines = getInt(R.styleable.ExpandTextView_expandMaxLines, DEFAULT_EXPAND_MAX_LINES)
            expandSuffixSpan = createExpandSuffixSpan(getString(R.styleable.ExpandTextView_expandSuffix) ?: DEFAULT_EXPAND_SUFFIX)
            collapseSuffixSpan = createCollapseSuffixSpan(getString(R.styleable.ExpandTextView_collapseSuffix) ?: DEFAULT__COLLAPSE_SUFFIX)
            suffixColor = getColor(R.styleable.ExpandTextView_suffixColor, Color.BLACK)
            useAnimation = getBoolean(R.styleable.ExpandTextView_useAnimation, true)
            recycle()
        }
        // Throws IllegalArgumentException at construction when the attribute is 1 or less.
        require(expandMaxLines > 1) { "expandMaxLines must be larger than 1" }
        // Without a LinkMovementMethod, touches never reach the suffix ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Uses the view's own paint, padding and line spacing so the line count matches what the
     * TextView will show.
     */
    private fun createStaticLayout(text: SpannableStringBuilder): StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        StaticLayout.Builder.obtain(text, 0, text.length, paint, initWidth - paddingLeft - paddingRight)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(includeFontPadding)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
    } else {
        StaticLayout(
            text,
            paint,
            initWidth - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            includeFontPadding
        )
    }

    /**
     * 创建全文后面的展开收缩按钮文本．添加可点击响应区域
     */
    private fun createExpandSuffixSpan(expandSuffix: String): Spannable {
        return SpannableString(expandSuffix).apply {
            // An empty suffix gets no span, and handleOriginText then does not append it.
            if (isNotEmpty()) {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        expand()
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.linkColor = suffixColor
                    }
                }, 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * 创建全文后面的展开收缩按钮文本．添加可点击响应区域
     */
    private fun createCollapseSuffixSpan(collapseSuffix: String): Spannable {
        return SpannableString(collapseSuffix).apply {
            if (isNotEmpty()) {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        collapse()
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.linkColor = suffixColor
                    }
                }, 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * 获取原始文本后. 动态计算文本高度. 以此确定收缩展开状态下的文本高度
     */
    private fun handleOriginText() {
        // Null or blank text is shown as it is, with wrap-content height and no suffix.
        if (originText.isNullOrBlank()) {
            expandable = false
            text = originText
            layoutParams.height = WRAP_CONTENT
            requestLayout()
            return
        }

        originText?.let {
            val originTextLayout = createStaticLayout(SpannableStringBuilder(originText))
            // With expandMaxLines 5, text of exactly 5 lines is not expandable and is shown
            // unchanged.
            expandable = originTextLayout.lineCount > expandMaxLines

            if (!expandable) {
                text = it
                layoutParams.height = WRAP_CONTENT
                requestLayout()
                return
            }

            expandedText = SpannableStringBuilder(it).apply {
                if (collapseSuffixSpan.isNotEmpty()) {
                    append(collapseSuffixSpan)
                }
            }
            text = expandedText
            // Exact current width and an UNSPECIFIED height (spec 0) give the full height of the
            // expanded text.
            measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), 0)
            expandedHeight = measuredHeight

            // getLineEnd gives the offset just past the last visible line; the inclusive range
            // keeps one character beyond it, which the loop below trims if needed.
            val lastCharIndex = originTextLayout.getLineEnd(expandMaxLines - 1)
            collapsedText = SpannableStringBuilder(it.subSequence(0..lastCharIndex))
            val collapsedContent = SpannableStringBuilder(collapsedText).append(ELLIPSIS_STRING)
            if (expandSuffixSpan.isNotEmpty()) collapsedContent.append(expandSuffixSpan)
            // Length of the ellipsis plus the expand suffix; the trimming deletes only before this
            // tail.
            val suffixLength = collapsedContent.length - collapsedText.length
            var collapsedTextLayout = createStaticLayout(collapsedContent)
            // Each pass deletes the one character just before the tail. For example, with
            // "abc...more" the tail length is 7 and delete(2, 3) removes "c", until the text fits
            // in expandMaxLines lines.
            while (collapsedTextLayout.lineCount > expandMaxLines) {
                collapsedContent.delete(collapsedContent.length - suffixLength - 1, collapsedContent.length - suffixLength)
                collapsedTextLayout = createStaticLayout(collapsedContent)
            }

            collapsedText = collapsedContent
            text = collapsedContent
            // Marks the view for a fresh measure so the same specs still run onMeasure for the
            // collapsed text.
            forceLayout()
            measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), 0)
            collapsedHeight = measuredHeight

            // Applies the expand property now that both heights are known.
            if (expand) {
                text = expandedText
                layoutParams.height = expandedHeight
                state = EXPANDED
            } else {
                text = collapsedText
                layoutParams.height = collapsedHeight
                state = COLLAPSED
            }

            requestLayout()
        }
    }

    /**
     * 处理expand属性的值变化
     */
    private fun handleSetExpand(expand: Boolean) {
        // A height of 0 means the text has not been measured yet, so the call is dropped.
        if (expandedHeight == 0 || collapsedHeight == 0) return
        if (expand) {
            text = expandedText
            layoutParams.height = expandedHeight
            state = EXPANDED
        } else {
            text = collapsedText
            layoutParams.height = collapsedHeight
            state = COLLAPSED
        }
        requestLayout()
    }

    /**
     * Animates layoutParams.height from startHeight to endHeight and requests a layout on each
     * frame.
     */
    private class ExpandCollapseAnimation(
        private val target: View,
        private val startHeight: Int,
        private val endHeight: Int,
        lineHeight: Int
    ) : Animation() {

        init {
            //根据高度变化量设置动画的时长. 保证动画展开或关闭速度一致
            duration = (Math.abs(endHeight - startHeight) * 30 / lineHeight).toLong()
            if (duration > 300) {
                duration = 300
            }
            // Keeps the end state after the animation; the final height is already in
            // layoutParams.
            fillAfter = true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Pins the scroll to the top so the first lines stay in view while the height changes.
            target.scrollY = 0
            // Linear blend of the two heights. For example, 100 to 500 at interpolatedTime 0.5
            // gives 300.
            target.layoutParams.height = (endHeight - startHeight).times(interpolatedTime).plus(startHeight).toInt()
            target.requestLayout()
        }
    }

    companion object {

        /**
         * Read when the companion is first used, so BaseApp.sAppContext must be set by then.
         */
        private val DEFAULT_EXPAND_SUFFIX = BaseApp.sAppContext.getString(R.string.base_expand_suffix)

        private val DEFAULT__COLLAPSE_SUFFIX = BaseApp.sAppContext.getString(R.string.base_collapse_suffix)

        private const val DEFAULT_EXPAND_MAX_LINES = 5

        private const val ELLIPSIS_STRING = "..."

        const val EXPANDED = 0

        const val COLLAPSED = 1
    }
}
