/*
 * Lays out items in a two-column vertical staggered grid while reporting that neither axis can
 * scroll.
 */
package cn.dorretix.android.module.mine.scene

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class NonScrollStaggeredGridLayoutManager :
    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false
}
