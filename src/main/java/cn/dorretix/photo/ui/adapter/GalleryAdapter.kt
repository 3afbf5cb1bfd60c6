/*
 * Shows the gallery as a RecyclerView of pages, one photo per page, loaded from the photo's URL
 * string.
 */
package cn.dorretix.photo.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.photo.databinding.PhotoItemGalleryBinding

/**
 * The gallery's pages: one photo, by its URL, per page.
 */
class GalleryAdapter(private val photos: Array<String>) : RecyclerView.Adapter<ViewBindingVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewBindingVH(PhotoItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = photos.size

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        (holder.binding as PhotoItemGalleryBinding).ivPhoto.setImageURI(photos[position])
    }
}
