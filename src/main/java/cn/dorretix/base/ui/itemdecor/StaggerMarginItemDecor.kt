package cn.dorretix.base.ui.itemdecor

/**
 * StaggerMarginItemDecor
 * @param marginBetween item之间的间隔
 * @param marginHead 前边距
 * @param marginTail 后边距
 * @param marginCross 交叉轴两侧边距
 * @param orientation RecyclerView的orientation ([StaggerBaseItemDecor.HORIZONTAL]、[StaggerBaseItemDecor.VERTICAL])
 */
class StaggerMarginItemDecor(
        marginBetween: Int = 0,
        marginHead: Int = 0,
        marginTail: Int = 0,
        marginCross: Int = 0,
        @Orientation orientation: Int = VERTICAL
) : StaggerBaseItemDecor(marginBetween, marginHead = marginHead, marginTail = marginTail, marginCross = marginCross, orientation = orientation) {

    /**
     * StaggerMarginItemDecor
     * @param marginBetween item之间的间隔
     * @param marginEnds 前后边距
     * @param marginCross 交叉轴两侧边距
     * @param orientation RecyclerView的orientation ([StaggerBaseItemDecor.HORIZONTAL]、[StaggerBaseItemDecor.VERTICAL])
     */
    constructor(
            marginBetween: Int = 0,
            marginEnds: Int = 0,
            marginCross: Int = 0,
            @Orientation orientation: Int = VERTICAL
    ) : this(marginBetween, marginEnds, marginEnds, marginCross, orientation)

    /**
     * StaggerMarginItemDecor
     * @param margin 边距
     * @param marginCross 交叉轴两侧边距
     * @param orientation RecyclerView的orientation ([StaggerBaseItemDecor.HORIZONTAL]、[StaggerBaseItemDecor.VERTICAL])
     */
    constructor(
            margin: Int,
            marginCross: Int = 0,
            @Orientation orientation: Int = VERTICAL
    ) : this(margin, margin, margin, marginCross, orientation)
}
