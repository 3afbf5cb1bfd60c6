/*
 * Binds album photos into selectable grid cells. Each cell shows the image, an optional size
 * label, and either a checkbox or the 1-based order in which the photo was picked. replace must
 * supply the photos, the preselected list, the selection limit and the mask flag, because bind
 * reads that state for every cell. Clicks go out through onPhotoClick and onPhotoCheckClick. The
 * adapter never edits selectedList itself, so the caller must pass the updated selection back
 * through replace before the cells change.
 */
package cn.dorretix.android.module.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.community.model.Photo
import cn.dorretix.android.module.community.databinding.CommunityItemAlbumPhotoBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AlbumPhotoAdapter : BriefAdapter<Photo>() {

    /**
     * When true, every cell is masked and its checkbox is disabled, whatever the selection.
     */
    private var mIsShowMask = false
    private var mAllowSelectCount = 1
    var onPhotoClick: ((position: Int, item: Photo) -> Unit?)? = null
    var onPhotoCheckClick: ((check: Boolean, item: Photo) -> Unit?)? = null

    /**
     * Order matters: a photo's index plus one is the number shown on its cell.
     */
    private val selectedList: MutableList<Photo> = ArrayList()

    override fun bind(binding: ViewBinding, item: Photo, position: Int) {
        binding as CommunityItemAlbumPhotoBinding
        val path = item.run {
            // Paths that start with "http" are used as they are; any other path gets host
            // prepended.
            if (path.startsWith("http")) item.path else "${item.host}${item.path}"
        }
        if (!mIsShowMask) {
            // 判断当前图片是否被选中
            val selectedItem = selectedList.firstOrNull { it.photoId == item.photoId }
            if (selectedItem != null) {
                binding.cbUsage.isChecked = true
                val selectedIndex = selectedList.indexOf(selectedItem)
                if (selectedIndex > -1) {
                    binding.tvSelected.text = (selectedIndex + 1).toString()
                    binding.tvSelected.visibility = View.VISIBLE
                    binding.cbUsage.visibility = View.GONE
                } else {
                    binding.tvSelected.visibility = View.GONE
                    binding.cbUsage.visibility = View.VISIBLE
                }
            } else {
                binding.tvSelected.visibility = View.GONE
                binding.cbUsage.visibility = View.VISIBLE
                binding.cbUsage.isChecked = false
            }
            // 是否显示遮挡图标
            if (selectedList.size >= mAllowSelectCount) {
                if (selectedItem == null) {
                    binding.ivMask.visibility = View.VISIBLE
                    // 不能选择
                    binding.cbUsage.isEnabled = false
                } else {
                    // 隐藏遮挡层
                    binding.ivMask.visibility = View.GONE
                    binding.cbUsage.isEnabled = true
                }
            } else {
                binding.ivMask.visibility = View.GONE
                binding.cbUsage.isEnabled = true
            }
        } else {
            binding.ivMask.visibility = View.VISIBLE
            // 不能选择
            binding.cbUsage.isEnabled = false
            binding.tvSelected.visibility = View.GONE
        }
        binding.ivPhoto.setImageURI(path)
        binding.tvPhotoSize.visibility = when {
            item.sizeData.isBlank() -> View.GONE
            else -> View.VISIBLE
        }
        binding.tvPhotoSize.text = item.sizeData
        binding.root.setOnClickListener {
            // Taps on a disabled cell, whether masked or over the limit, are not forwarded.
            if (binding.cbUsage.isEnabled) {
                onPhotoClick?.invoke(position, item)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.cbUsage.setOnClickListener {
            // Only clicks made while the checkbox reports being pressed, such as a real touch, are
            // handled.
            if (binding.cbUsage.isPressed) {
                // A new check made when the limit is already full is undone before the callback
                // fires, so the caller receives false.
                if (binding.cbUsage.isChecked && selectedList.size >= mAllowSelectCount){
                    binding.cbUsage.isChecked = false
                }
                // 是否选中图片
                onPhotoCheckClick?.invoke(binding.cbUsage.isChecked, item)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvSelected.setOnClickListener {
            // Tapping the order number counts as unchecking the photo.
            binding.cbUsage.isChecked = false
            onPhotoCheckClick?.invoke(binding.cbUsage.isChecked, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        CommunityItemAlbumPhotoBinding::inflate

    /**
     * @param data 页面数据
     * @param selectedData 已选中的数据
     * @param allowSelectCount 允许选择的数量
     * @param isShowMask 是否显示遮罩
     */
    fun replace(data: Collection<Photo>, selectedData: Collection<Photo>, allowSelectCount: Int, isShowMask: Boolean) {
        mIsShowMask = isShowMask
        mAllowSelectCount = allowSelectCount
        selectedList.clear()
        selectedList.addAll(selectedData)
        super.replace(data)
    }
}
