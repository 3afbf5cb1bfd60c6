/*
 * Scrolls the list so the given position sits at the start edge with zero offset, after enabling
 * smooth scrollbar sizing.
 */
package cn.dorretix.android.module.mine.scene

import androidx.recyclerview.widget.LinearLayoutManager

class AlbumSceneInitViewScroller(private val lm: LinearLayoutManager) : (Int) -> Unit {

    override fun invoke(position: Int) {
        lm.isSmoothScrollbarEnabled = true
        lm.scrollToPositionWithOffset(position, 0)
    }

}
