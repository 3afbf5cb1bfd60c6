/*
 * Shows photo thumbnails, each with a delete button, and reports taps through two optional
 * callbacks. Tapping a thumbnail passes the adapter's whole data list and the tapped index, so a
 * viewer can page through all photos. Tapping delete only reports the photo and its position; this
 * class removes nothing itself.
 */
package cn.dorretix.android.module.community.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.community.model.Photo
import cn.dorretix.android.module.community.databinding.CommunityItemOrderPhotoPreviewBinding

class OrderPhotoPreviewAdapter : BriefAdapter<Photo>() {
    var onDeletePhoto: ((Photo, Int) -> Unit)? = null
    var onPreviewPhoto: ((List<Photo>, Int) -> Unit)? = null
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = CommunityItemOrderPhotoPreviewBinding::inflate

    override fun bind(binding: ViewBinding, item: Photo, position: Int) {
        binding as CommunityItemOrderPhotoPreviewBinding
        val path = if (item.path.contains("http")) {
            item.path
        } else {
            item.host + item.path
        }
        binding.ivPhoto.setImageURI(path)
        binding.ivPhoto.debounceClick { onPreviewPhoto?.invoke(this@OrderPhotoPreviewAdapter.data, position) }
        // The position passed on is the one given to bind for this row.
        binding.ivDelete.debounceClick { onDeletePhoto?.invoke(item, position) }
    }
}
