package cn.dorretix.base.ui.itemdecor

import android.graphics.Color

/**
 * LinearDividerItemDecor
 * @param dividerHeight 分割线高度
 * @param dividerColor 分割线颜色
 * @param dividerMarginStart 分割线前边距
 * @param dividerMarginEnd 分割线后边距
 * @param marginEnds 列表头部和尾部的边距
 * @param marginCross 交叉轴两侧边距
 * @param orientation RecyclerView的orientation ([LinearBaseItemDecor.HORIZONTAL]、[LinearBaseItemDecor.VERTICAL])
 */
class LinearDividerItemDecor(
        dividerHeight: Int = 0,
        dividerColor: Int = Color.TRANSPARENT,
        dividerMarginStart: Int = 0,
        dividerMarginEnd: Int = 0,
        marginEnds: Int = 0,
        marginCross: Int = 0,
        @Orientation orientation: Int = VERTICAL
) : LinearBaseItemDecor(dividerHeight, marginEnds, marginCross,
        dividerHeight, dividerColor, dividerMarginEnd, dividerMarginStart, orientation)
