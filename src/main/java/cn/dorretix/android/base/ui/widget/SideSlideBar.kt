/*
 * Draws a vertical column of letter strings, one row per entry, and reports which row a finger is
 * over. Row height comes from the text paint's font metrics. The measured height is the padding
 * plus the row count times that height, and the width is whatever the parent offers. Touch
 * handling maps the finger's y position to an index stored in choosePoi, and onDraw uses that
 * index to pick the bold highlight paint. Callers register callbacks for letter changes and for
 * release, and updateLetters swaps the list and asks for a new measure.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cn.dorretix.android.base.ui.R

class SideSlideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private var letters: List<String> = arrayListOf()
    private var sideTextColor: Int = 0
    private var sideTextSelectColor: Int = 0
    private var sideTextSize: Float = 0f
    private var sideBackground: Drawable? = null

    /**
     * Index of the highlighted row; -1 means none. Only touch handling changes it.
     */
    private var choosePoi = -1
    private var letterHeight: Float = 0f

    private val sideTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sideSelectTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)


    private var onTouchLetterChanged: ((letter: CharSequence) -> Unit)? = null
    private var onTouchUp: ((letter: CharSequence) -> Unit)? = null

    fun setOnTouchLetterChanged(block: (letter: CharSequence) -> Unit) {
        onTouchLetterChanged = block
    }

    fun setOnTouchUp(block: (letter: CharSequence) -> Unit) {
        onTouchUp = block
    }

    init {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.SideSlideBar)
        // Each entry of the attribute's text array becomes a String; if the attribute is absent,
        // letters stays empty until updateLetters is called.
        typeArray.getTextArray(R.styleable.SideSlideBar_sideTextArray)?.also { letters = it.map { it.toString() } }
        sideTextColor = typeArray.getColor(
            R.styleable.SideSlideBar_sideTextColor,
            0
        )
        sideTextSelectColor = typeArray.getColor(
            R.styleable.SideSlideBar_sideTextSelectColor,
            0
        )
        sideTextSize =
            typeArray.getDimension(R.styleable.SideSlideBar_sideTextSize, 0f)
        typeArray.getDrawable(R.styleable.SideSlideBar_sideBackground)?.also { sideBackground = it }

        // The drawable from the attribute becomes the view background, or null when that attribute
        // is missing.
        background = sideBackground
        typeArray.recycle()

        sideTextPaint.color = sideTextColor
        sideTextPaint.textSize = sideTextSize
        sideTextPaint.typeface = Typeface.DEFAULT

        sideSelectTextPaint.color = sideTextSelectColor
        sideSelectTextPaint.textSize = sideTextSize
        sideSelectTextPaint.typeface = Typeface.DEFAULT
        sideSelectTextPaint.isFakeBoldText = true

        // each letter row is 1.5x the font height
        letterHeight = (sideTextPaint.fontMetrics.bottom - sideTextPaint.fontMetrics.top) * 1.5f

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Example: 26 letters, a letterHeight of 30 and 10px of padding top and bottom give 20 +
        // 780 = 800. The width spec's mode is ignored.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            (paddingTop + paddingBottom + letterHeight * letters.size).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        letters.forEachIndexed { index, s ->
            if (index == choosePoi) {
                // x centres the string horizontally, and the baseline sits at letterHeight *
                // (index + 1), the bottom edge of that row's slot.
                canvas.drawText(
                    s,
                    width.toFloat() / 2 - sideSelectTextPaint.measureText(s)
                        .toFloat() / 2,
                    letterHeight * index + letterHeight,
                    sideSelectTextPaint
                )
            } else {

                canvas.drawText(
                    s,
                    width.toFloat() / 2 - sideTextPaint.measureText(s)
                        .toFloat() / 2,
                    letterHeight * index + letterHeight,
                    sideTextPaint
                )
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        // The index comes from the share of the whole view height, not from letterHeight. Example:
        // y = 400 in an 800-tall view with 26 letters gives 13. Only the upper end is clamped to
        // the last index. A touch well above the view gives a negative index, and an empty list
        // gives -1.
        val curPoi = (event.y / height * letters.size).toInt().let {
            if (it >= letters.size) letters.size - 1 else it
        }
        val lastChoose = choosePoi

        when (event.action) {

            // The callback and redraw fire only when the row changes, so dragging within one row
            // reports it once.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> if (lastChoose != curPoi) {
                // Negative indices are ignored, so the previous highlight stays.
                if (curPoi >= 0) {
                    onTouchLetterChanged?.invoke(letters[curPoi])
                    choosePoi = curPoi
                    invalidate()
                }

            }
            // Release clears the highlight and reports the letter under the finger, treating a
            // negative index as the first letter.
            MotionEvent.ACTION_UP -> {
                choosePoi = -1
                invalidate()
                if (letters.isNotEmpty()) {
                    onTouchUp?.invoke(letters[(if (curPoi < 0) 0 else curPoi)])
                }
            }
        }
        // Every event is consumed, so the view keeps getting the move and up events of a gesture
        // it started.
        return true

    }

    fun updateLetters(data: List<String>) {
        letters = data
        // Layout is requested because the measured height depends on the number of letters.
        requestLayout()
    }
}
