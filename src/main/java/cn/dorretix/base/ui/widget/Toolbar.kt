/*
 * Inflates a fixed layout holding a home-up icon and a title, then configures both from styled
 * attributes. The public setters pass their values straight to those child views. After the first
 * layout pass, a posted task widens the icon's touch area with a TouchDelegate on this toolbar.
 */
package cn.dorretix.base.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.dorretix.base.R
import cn.dorretix.base.utils.dp2px

/**
 * 工具条
 */
class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onHomeUpClick: OnClickListener? = null
        set(value) {
            field = value
            ivHomeUp.setOnClickListener(value)
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            tvToolbarTitle.text = value
        }

    /**
     * Extra touch margin in pixels added on each side of the icon; with 10dp at density 3, a 48px
     * icon becomes 108px across.
     */
    private var homeUpTouchExtend: Int = context.dp2px(10f)

    val ivHomeUp: ImageView
    val tvToolbarTitle: TextView

    init {
        inflate(context, R.layout.base_widget_toolbar, this)
        ivHomeUp = findViewById(R.id.ivHomeUp)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)

        val array = context.obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyleAttr, 0)
        if (array.hasValue(R.styleable.Toolbar_homeUp)) {
            val resId = array.getResourceId(R.styleable.Toolbar_homeUp, 0)
            ivHomeUp.setImageResource(resId)
        }

        // The icon stays visible unless showHomeUp is explicitly false.
        if (array.getBoolean(R.styleable.Toolbar_showHomeUp, true)) {
            ivHomeUp.visibility = View.VISIBLE
        } else {
            ivHomeUp.visibility = View.GONE
        }

        if (array.hasValue(R.styleable.Toolbar_title)) {
            title = array.getString(R.styleable.Toolbar_title)
            tvToolbarTitle.text = title
        }

        if (array.hasValue(R.styleable.Toolbar_titleTextAppearance)) {
            val resId = array.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0)
            tvToolbarTitle.setTextAppearance(context, resId)
        }
        // Only left and right padding come from toolbarPadding, falling back to base_padding; top
        // and bottom keep their current values.
        val paddingLeftRight = array.getDimensionPixelSize(R.styleable.Toolbar_toolbarPadding,
            resources.getDimensionPixelSize(R.dimen.base_padding))
        array.recycle()

        setPadding(paddingLeftRight, this.paddingTop, paddingLeftRight, this.paddingBottom)

        // 扩大返回按钮的点击区域
        post {
            val rect = Rect()
            ivHomeUp.getHitRect(rect)
            rect.run {
                left -= homeUpTouchExtend
                right += homeUpTouchExtend
                top -= homeUpTouchExtend
                bottom += homeUpTouchExtend
            }
            touchDelegate = TouchDelegate(rect, ivHomeUp)
        }
    }
}
