/*
 * Pages through image URLs full-screen in a ViewPager2 and shows a "current/total" counter.
 * replace passes the list to the adapter, jumps to the requested page and updates the counter
 * itself. The page-change callback keeps the counter in step as the user swipes. The data field
 * keeps the list so the counter's total matches what the adapter holds.
 */
package cn.dorretix.android.module.order.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.order.adapter.PreviewImgAdapter
import cn.dorretix.android.module.order.databinding.OrderDialogPreviewImgBinding

/**
 * des：图片预览 dialog
 */
class PhotoPreviewDialog(context: Context) : FullScreenDialog(context) {

    private val binding = OrderDialogPreviewImgBinding.inflate(LayoutInflater.from(context), container, false)

    private var data: List<String> = listOf()

    private val adapter = PreviewImgAdapter()

    init {
        setContentView(binding.root)

        // Tapping a previewed image closes the dialog.
        adapter.onImgPreviewClick = {
            dismiss()
        }
        binding.vpImgPreview.adapter = adapter
        binding.vpImgPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changePositionState(position)
            }
        })
    }

    /**
     * host is passed to the adapter unchanged. defaultSelectPosition is zero-based.
     */
    fun replace(host: String? = null, imgList: List<String>, defaultSelectPosition: Int) {
        data = imgList
        adapter.replace(host, data, defaultSelectPosition)
        binding.vpImgPreview.setCurrentItem(defaultSelectPosition, false)
        // Set directly because setCurrentItem does not call onPageSelected when the page is
        // already current, for example position 0 on first load.
        changePositionState(defaultSelectPosition)
    }

    private fun changePositionState(currentPosition: Int) {
        // Shows the zero-based position as one-based, so position 2 of a 5-item list reads "3/5".
        binding.tvImgPosition.text = "${currentPosition + 1}/${data.size}"
    }
}
