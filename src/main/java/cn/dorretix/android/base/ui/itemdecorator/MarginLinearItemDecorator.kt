/*
 * Spacing-only LinearItemDecorator: no divider arguments are passed, so dividerHeight stays 0 and
 * nothing is drawn.
 */
package cn.dorretix.android.base.ui.itemdecorator

class MarginLinearItemDecorator(
    marginBetween: Int = 0,
    marginStart: Int = 0,
    marginEnd: Int = 0,
    marginCross: Int = 0,
    @Orientation orientation: Int = VERTICAL
) : LinearItemDecorator(
    marginBetween,
    marginStart,
    marginEnd,
    marginCross,
    orientation = orientation
)
