/*
 * Tracks which combination the order list is scrolled to and shows it in the scene's index label
 * on every scroll callback.
 */
package cn.dorretix.android.module.product.scene

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.module.product.R

class CombinationScrollListener(private val lm: LinearLayoutManager, private val scene: SubmitOrderScene) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = lm.findFirstVisibleItemPosition()
        if (scene.adapter.isCombinationItem(first)) {
            scene.currentCombinationPosition = first
        } else if (first < 2) {
            scene.currentCombinationPosition = 2
        } else if (first >= scene.adapter.itemCount - 2) {
            scene.currentCombinationPosition = scene.combinations.size + 1
        }

        scene.binding.tvIndex.text = scene.resString(R.string.product_format_submit_order_index, scene.currentCombinationPosition - 1, scene.cartStore.state.selectedCombinations.size)
    }
}
