/*
 * Shows a grid of photos the user can tick and tracks each photo's selection by photoId in
 * imgStateMap, which is kept when the data is replaced. replace(list, host) marks every incoming
 * photo as selected. Each checkbox tap flips one entry, redraws the whole grid and reports the
 * selected paths. Tapping a cell opens a preview of all photos, starting at that cell's position.
 */
package cn.dorretix.android.module.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.order.model.ShareOrderPhoto
import cn.dorretix.android.module.order.databinding.OrderItemShareOrderChildBinding
import cn.dorretix.android.module.order.dialog.PhotoPreviewDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ShareOrderChildAdapter : BriefAdapter<ShareOrderPhoto>() {

    private var host: String = ""

    private val imgStateMap = mutableMapOf<Long, Boolean>()

    var onPhotoSelected: ((List<String>) -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return OrderItemShareOrderChildBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: ShareOrderPhoto, position: Int) {

        val vb = (binding as OrderItemShareOrderChildBinding)

        vb.ivProduct.setImageURI(host + item.path)
        // 当前图片是否选择
        if (imgStateMap[item.photoId] == true) {
            imgStateMap[item.photoId] = true
            vb.selectedView.visibility = View.VISIBLE
            vb.cbPhoto.isChecked = true
        } else { //未选择
            imgStateMap[item.photoId] = false
            vb.selectedView.visibility = View.GONE
            vb.cbPhoto.isChecked = false
        }

        // 点击勾选
        vb.cbPhoto.setOnClickListener { view ->
            imgStateMap[item.photoId] = imgStateMap[item.photoId] != true
            notifyDataSetChanged()
            val keyList = imgStateMap.filter { it.value }.keys.toList()
            // Filtering data drops map entries for photos no longer shown and keeps the data
            // order: with ids 1, 2, 3 where 3 and then 1 were ticked, the result is the paths of 1
            // then 3.
            val selectedPhotos = data.filter { keyList.contains(it.photoId) }
            val selectedPaths = selectedPhotos.map { it.path }
            onPhotoSelected?.invoke(selectedPaths)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 大图预览
        vb.root.setOnClickListener { view ->
            // 图片集合
            val imageList = arrayListOf<String>().apply {
                data.forEach { add("$host${it.path}") }
            }
            PhotoPreviewDialog(vb.context).apply {
                replace(null, imageList, position)
                show()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun replace(list: List<ShareOrderPhoto>, host: String) {
        this.host = host
        list.forEach {
            // Every new photo starts selected, and this overwrites any earlier false entry for the
            // same id.
            imgStateMap[it.photoId] = true
        }
        replace(list)
    }
}
