package cn.dorretix.base.ui.itemdecor

/**
 * LinearMarginItemDecor
 * @param marginBetween item之间的间隔
 * @param marginHead 前边距
 * @param marginTail 后边距
 * @param marginCross 交叉轴两侧边距
 * @param orientation RecyclerView的orientation ([LinearBaseItemDecor.HORIZONTAL]、[LinearBaseItemDecor.VERTICAL])
 */
class LinearMarginItemDecor(
        marginBetween: Int = 0,
        marginHead: Int = 0,
        marginTail: Int = 0,
        marginCross: Int = 0,
        @Orientation orientation: Int = VERTICAL
) : LinearBaseItemDecor(marginBetween, marginHead, marginTail, marginCross, orientation = orientation) {

    /**
     * LinearMarginItemDecor
     * @param marginBetween item之间的间隔
     * @param marginEnds 前后边距
     * @param marginCross 交叉轴两侧边距
     * @param orientation RecyclerView的orientation ([LinearBaseItemDecor.HORIZONTAL]、[LinearBaseItemDecor.VERTICAL])
     */
    constructor(
            marginBetween: Int = 0,
            marginEnds: Int = 0,
            marginCross: Int = 0,
            @Orientation orientation: Int = VERTICAL
    ) : this(marginBetween, marginEnds, marginEnds, marginCross, orientation)

    /**
     * LinearMarginItemDecor
     * @param margin 边距
     * @param marginCross 交叉轴两侧边距
     * @param orientation RecyclerView的orientation ([LinearBaseItemDecor.HORIZONTAL]、[LinearBaseItemDecor.VERTICAL])
     */
    constructor(
            margin: Int,
            marginCross: Int = 0,
            @Orientation orientation: Int = VERTICAL
    ) : this(margin, margin, margin, marginCross, orientation)
}
