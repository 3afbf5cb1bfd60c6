/*
 * Moves a progress view along its track as a horizontal RecyclerView scrolls, using a running
 * offset kept on the scene.
 */
package cn.dorretix.android.module.product.scene

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView

import cn.dorretix.android.arch.ui.ext.dp2px

class BrandExpandScrollListener(
    private val view: RecyclerView,
    private val scene: AllProductPagerScene
) : RecyclerView.OnScrollListener() {
    // Moves the bottom indicator in proportion to the horizontal scroll progress.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val hScrollRange = recyclerView.computeHorizontalScrollRange()
        val size = Point()
        val wm = view.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getSize(size)
        val x = size.x
        // The scrollable width is content width minus screen width plus 8dp; e.g. 1500px content
        // on a 1080px screen, with 8dp as 24px, gives 444px.
        val scrollRange = hScrollRange - x + view.dp2px(8f)
        scene.indicatorScrollX += dx
        // The offset is a running sum of every dx, and clamping keeps the indicator inside its
        // track.
        val progress = (scene.indicatorScrollX.toFloat() / scrollRange).coerceIn(0f, 1f)
        val limit =
            scene.binding.rlayoutBottomIndicator.width - scene.binding.viewIndicatorProgress.width
        scene.binding.viewIndicatorProgress.translationX = (progress * limit)
    }
}
