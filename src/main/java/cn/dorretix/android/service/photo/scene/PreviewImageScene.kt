/*
 * Shows a full-screen, swipeable pager of images passed in through the scene arguments, opening at
 * a given position with a "current/total" indicator. initView attaches the adapter and a page
 * callback that tracks the shown position. onViewCreated then reads the list, the source tag and
 * the start position, and fills the pager. For the "from_community" source, string items are
 * wrapped as PreviewImage and a delete button is shown. Deleted positions are collected and
 * returned as the scene result in onDestroyView.
 */
package cn.dorretix.android.service.photo.scene

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.service.photo.R
import cn.dorretix.android.service.photo.adapter.PreviewImageAdapter
import cn.dorretix.android.service.photo.databinding.PhotoScenePreviewImageBinding
import cn.dorretix.android.service.photo.model.PreviewImage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PreviewImageScene : BaseScene() {

    override val isFullScreen: Boolean = true

    private val binding by viewBind { inflater, container, _ ->
        PhotoScenePreviewImageBinding.inflate(inflater, container, false)
    }

    override fun initView(): PhotoScenePreviewImageBinding {
        val binding = binding
        setHomeUpEnable(false)
        // Tapping an image closes the scene, the same as the back button.
        adapter.onImgPreviewClick = { pop() }
        binding.vpImgPreview.adapter = adapter
        binding.vpImgPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps currentShowPosition in step with swipes, because the delete confirmation
                // removes the item at this position.
                currentShowPosition = position
            }
        })
        binding.ivBack.debounceClick {
            pop()
        }
        return binding
    }

    private var fromSource: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = arguments?.getSerializable("img_list")
        fromSource = arguments?.getString("from_source")
        // Falls back to 0 when there are no arguments.
        defaultPosition = arguments?.getInt("position") ?: 0
        currentShowPosition = defaultPosition
        if (list is List<*>) {
            imgUrlData.clear()
            // Community lists carry plain strings, so each one is wrapped. Lists from other
            // sources are cast as if they already hold PreviewImage items.
            if (fromSource == "from_community") {
                imgUrlData.addAll(list.map {
                    PreviewImage(it as String)
                })
                binding.tvDelete.isVisible = true
            } else {
                imgUrlData.addAll(list as MutableList<PreviewImage>)
                binding.tvDelete.isGone = true
            }
        }
        // An empty list returns early, so the indicator is never rendered and the delete listener
        // is never attached.
        imgUrlData.takeIf {
            it.isNotEmpty()
        }?.apply {
            adapter.replace(imgUrlData, defaultPosition)
            binding.vpImgPreview.setCurrentItem(defaultPosition, false)
            renderIndicator(defaultPosition)
            renderView()
        } ?: return
        binding.tvDelete.setOnClickListener {
            Alert.Builder(binding.context).setTitle(R.string.base_tip)
                .setContent(R.string.photo_dialog_content_delete)
                .setCancelText(R.string.base_cancel)
                .setConfirmText(R.string.base_confirm)
                .setOnCancelClick { dialog ->
                    dialog.dismiss()
                }
                .setOnConfirmClick { dialog ->
                    dialog.dismiss()
                    // Positions are recorded against the list as it stands after earlier
                    // deletions. For example, deleting at position 2 twice records [2, 2].
                    deletedPhotoPoiList.add(currentShowPosition)
                    adapter.remove(currentShowPosition, true)
                    // The total is read from adapter.itemCount after the removal, so the same
                    // position is redrawn against the smaller count.
                    renderIndicator(currentShowPosition)
                    // Closes the scene once the last image has been deleted.
                    if (adapter.itemCount == 0) {
                        pop()
                    }
                }.create().show()
            // 神策统计插桩
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private var defaultPosition = 0
    private val imgUrlData = mutableListOf<PreviewImage>()

    private fun renderView() {
        // The indicator callback is registered only for two or more images, as a second callback
        // alongside the one from initView.
        if (imgUrlData.size > 1) {
            binding.tvImgPosition.isVisible = true
            binding.vpImgPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    renderIndicator(position)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (fromSource == "from_community") {
            // Only the community source hands back the list of deleted positions.
            navigator.setResult(this, deletedPhotoPoiList)
        }
    }

    /** 当前展示的图片位置 */
    private var currentShowPosition = 0

    /** 删除ITEM下标 */
    private val deletedPhotoPoiList = mutableListOf<Int>()
    private val adapter by lazy { PreviewImageAdapter() }

    private fun renderIndicator(position: Int) {
        // Positions are zero-based, so position 0 of 4 items shows "1/4".
        binding.tvImgPosition.text = "${position + 1}/${adapter.itemCount}"
    }
}
