package cn.dorretix.base.ui.itemdecor

import cn.dorretix.android.base.ui.itemdecorator.GridItemDecorator

/**
 * Gaps of a GridLayoutManager list: spaceX between columns, spaceY between rows and h at the left
 * and right ends (the program's GridItemDecorator).
 */
class GridItemDecor(spaceX: Int = 0, spaceY: Int = 0, h: Int = 0) : GridItemDecorator(spaceX, spaceY, h, h)
