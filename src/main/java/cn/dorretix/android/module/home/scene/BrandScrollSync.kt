/*
 * Handles a brand selection at a given position by keeping the brand strip moving forward and
 * jumping the recommendation list to that brand's first entry.
 */
package cn.dorretix.android.module.home.scene

import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.bu.home.model.Brand

class BrandScrollSync(
    private val brandLM: LinearLayoutManager,
    private val scene: HomeScene,
    private val recommendLM: LinearLayoutManager,
): (Brand, Int) -> Unit {
    override fun invoke(brand: Brand, position: Int) {
        if (brandLM.findLastCompletelyVisibleItemPosition() == position) {
            brandLM.scrollToPosition(position + 1)
        }
        val brandPosition = scene.recommendAdapter.getBrandPosition(brand)
        // A result of -1 means the brand has no entry, so the recommendation list stays where it
        // is.
        if (brandPosition != -1) {
            recommendLM.scrollToPositionWithOffset(brandPosition, 0)
        }
    }
}
