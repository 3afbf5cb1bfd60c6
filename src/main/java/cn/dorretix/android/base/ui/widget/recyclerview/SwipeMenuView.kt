package cn.dorretix.android.base.ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of menu buttons on one side of a SwipeMenuLayout.
 */
class SwipeMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
