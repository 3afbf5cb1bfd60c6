/*
 * Draws a vertical column of letters, one row per entry, and turns touches on it into letter
 * callbacks. Styled attributes read in init set the paints and the row height. onMeasure uses that
 * row height to size the view, and onDraw uses it to place each baseline. dispatchTouchEvent maps
 * the finger's y to a row index and stores it in choosePoi so onDraw paints that row in bold, then
 * clears the index on release.
 */
package cn.dorretix.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cn.dorretix.base.R

/**
 * 侧边列表滑动条
 *
 * @property letters List<String> 滑动条字符
 * @property sideTextSize Float 滑动条字符大小
 * @property sideTextColor Int 滑动条字符颜色
 * @property sideTextSelectColor Int 滑动条选中字符颜色
 * @property sideBackground Drawable 滑动条背景
 * @property onTouchLetterChanged Function1<CharSequence, Unit> 触摸字符改变时的处理
 * @property onTouchUp Function1<CharSequence, Unit> 触摸抬起时的处理
 * @property choosePoi Int 选中的字符位置
 * @property sideTextPaint Paint 滑动条字符画笔
 * @property sideSelectTextPaint Paint 滑动条选中字符画笔
 */
class SideSlideBar @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    var onTouchLetterChanged: ((CharSequence) -> Unit)? = null
    var onTouchUp: ((CharSequence) -> Unit)? = null

    /**
     * Index of the highlighted row; -1 means none.
     */
    private var choosePoi = -1

    private val sideTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sideSelectTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var letters = listOf<String>()
    private var sideTextColor = 0
    private var sideTextSelectColor = 0
    private var sideTextSize = 0f
    private var sideBackground: Drawable? = null
    private var letterHeight = 0f

    init {
        with(context!!.obtainStyledAttributes(attrs, R.styleable.SideSlideBar)) {
            getTextArray(R.styleable.SideSlideBar_sideTextArray)?.let {
                letters = it.map { str -> str.toString() }
            }
            sideTextColor = getColor(R.styleable.SideSlideBar_sideTextColor, 0)
            sideTextSelectColor = getColor(R.styleable.SideSlideBar_sideTextSelectColor, 0)
            sideTextSize = getDimension(R.styleable.SideSlideBar_sideTextSize, 0f)
            getDrawable(R.styleable.SideSlideBar_sideBackground)?.apply { sideBackground = this }
            background = sideBackground
            recycle()
        }
        with(sideTextPaint) {
            color = sideTextColor
            textSize = sideTextSize
            typeface = Typeface.DEFAULT
        }
        with(sideSelectTextPaint) {
            color = sideTextSelectColor
            textSize = sideTextSize
            typeface = Typeface.DEFAULT
            isFakeBoldText = true
        }
        // Row height is one and a half times the font's top-to-bottom extent, so it must be
        // computed after textSize is set; measuring, drawing and hit testing all depend on it.
        letterHeight = (sideTextPaint.fontMetrics.bottom - sideTextPaint.fontMetrics.top) * 1.5f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width takes the spec's size whatever its mode; height is padding plus one row per
        // letter, e.g. 10 letters with 30px rows and no padding give 300px.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            (paddingTop + paddingBottom + letterHeight * letters.size).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制文字
        if (letters.isEmpty()) return
        for (i in 0 until letters.size) {
            val str = letters[i]
            // Row i's baseline is the bottom of its row, (i + 1) * letterHeight, and x is shifted
            // left by half the text width to centre it.
            if (i == choosePoi) {
                //当前选中的字符画笔
                canvas.drawText(
                    str, width / 2f - sideSelectTextPaint.measureText(str) / 2,
                    i * letterHeight + letterHeight, sideSelectTextPaint
                )
            } else {
                canvas.drawText(
                    str, width / 2f - sideTextPaint.measureText(str) / 2,
                    i * letterHeight + letterHeight, sideTextPaint
                )
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        //判断选中的位置
        val choose: Int = choosePoi
        // Scales y over the whole view height and truncates toward zero: with height 300 and 10
        // letters, y = 145 gives 4, y = -20 still gives 0, and only y at or below -30 gives a
        // negative index.
        val poi: Int = ((event.y / height.toFloat()) * letters.size).toInt()
        // Touches below the last row clamp to it; with an empty list this yields -1, so no
        // callback fires.
        val realPoi = if (poi >= letters.size) letters.size - 1 else poi

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                choosePoi = -1
                invalidate()
                // 抬起位置在所有字符之外时不回调
                if (realPoi >= 0) {
                    onTouchUp?.invoke(letters[realPoi])
                }
            }
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Fires only when the row changes, so moving within one row reports nothing.
                if (choose != realPoi && realPoi >= 0) {
                    onTouchLetterChanged?.invoke(letters[realPoi])
                    choosePoi = realPoi
                    invalidate()
                }
            }
        }
        return true
    }

    fun updateLetters(data: List<String>) {
        letters = data
        // The measured height depends on the letter count, so a new layout is needed.
        requestLayout()
    }
}
