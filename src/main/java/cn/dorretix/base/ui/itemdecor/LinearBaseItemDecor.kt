/*
 * Passes margins, divider settings and orientation straight to LinearItemDecorator. With no
 * arguments all values are zero and the orientation is VERTICAL. The secondary constructor fills
 * head and tail from one value.
 */
package cn.dorretix.base.ui.itemdecor

import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator

/**
 * Margins and dividers of a LinearLayoutManager list: the program's LinearItemDecorator, with the
 * head/tail-in-one constructor the divider decor calls.
 */
open class LinearBaseItemDecor(
    marginBetween: Int = 0,
    marginHead: Int = 0,
    marginTail: Int = 0,
    marginCross: Int = 0,
    dividerHeight: Int = 0,
    dividerColor: Int = 0,
    dividerMarginStart: Int = 0,
    dividerMarginEnd: Int = 0,
    @Orientation orientation: Int = VERTICAL
) : LinearItemDecorator(
    marginBetween, marginHead, marginTail, marginCross,
    dividerHeight, dividerColor, dividerMarginStart, dividerMarginEnd, orientation
) {
    /**
     * This constructor has no defaults, so all eight values must be given; marginEnds 16 means 16
     * at the head and 16 at the tail.
     */
    constructor(
        marginBetween: Int,
        marginEnds: Int,
        marginCross: Int,
        dividerHeight: Int,
        dividerColor: Int,
        dividerMarginStart: Int,
        dividerMarginEnd: Int,
        @Orientation orientation: Int
    ) : this(
        marginBetween, marginEnds, marginEnds, marginCross,
        dividerHeight, dividerColor, dividerMarginStart, dividerMarginEnd, orientation
    )
}
