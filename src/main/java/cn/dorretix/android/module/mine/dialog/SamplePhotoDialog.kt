/*
 * Full-screen dialog that pages horizontally through two sample images, one page at a time.
 * show(type) loads the adapter with the URL pair for that type, resets the indicators to the first
 * page and shows the dialog. After each swipe settles, the scroll listener finds the fully visible
 * page and lights the matching indicator.
 */
package cn.dorretix.android.module.mine.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.module.mine.adapter.AppealSamplePhotoAdapter
import cn.dorretix.android.module.mine.databinding.MineDialogSamplePhotoBinding
import cn.dorretix.android.module.mine.utils.Constant

/**
 * Sample photos for the appeal: type 1 the photos of the user holding an ID, type 2 the order pages.
 * The two indicators show which of the two samples is in view.
 */
class SamplePhotoDialog(scene: BaseScene) : FullScreenDialog(scene.requireSceneContext()) {
    private val binding = MineDialogSamplePhotoBinding.inflate(layoutInflater, container, false)
    private val adapter = AppealSamplePhotoAdapter()

    init {
        setContentView(binding.root)
        binding.btn.setOnClickListener { dismiss() }
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        // The snap helper stops each fling on a single page, so once scrolling is idle one item is
        // fully visible.
        PagerSnapHelper().attachToRecyclerView(binding.recycler)
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                    // shown. The value is clamped so -1 becomes 0 and the left indicator is
                    // chosen.
                    indicate(lm.findFirstCompletelyVisibleItemPosition().coerceAtLeast(0))
                }
            }
        })
    }

    private fun indicate(position: Int) {
        // A position above 1 would select neither indicator, but with two URLs per type only 0 and
        // 1 occur.
        binding.leftIndicator.isSelected = position == 0
        binding.rightIndicator.isSelected = position == 1
    }

    fun show(type: Int) {
        // Any type other than 1, such as 2 or 0, gets the order pair.
        adapter.replace(
            type,
            if (type == 1) listOf(Constant.SAMPLE_PHOTO_HAND1_URL, Constant.SAMPLE_PHOTO_HAND2_URL)
            else listOf(Constant.SAMPLE_PHOTO_ORDER_PAY_URL, Constant.SAMPLE_PHOTO_ORDER_URL)
        )
        // The idle callback fires only after a scroll, so without this reset the indicators would
        // keep their state from the last time the dialog was shown.
        indicate(0)
        show()
    }
}
