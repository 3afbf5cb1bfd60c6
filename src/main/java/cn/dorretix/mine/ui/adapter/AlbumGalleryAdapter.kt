/*
 * Shows every photo of one album as a list, loading each one from the compress domain joined with
 * the photo's path.
 */
package cn.dorretix.mine.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.databinding.MineItemAlbumGalleryBinding
import cn.dorretix.mine.model.Album

class AlbumGalleryAdapter(private val album: Album) : RecyclerView.Adapter<ViewBindingVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH = ViewBindingVH(MineItemAlbumGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * A null photo list gives zero items, so onBindViewHolder is never called. That is what keeps
     * the non-null assertion below from failing.
     */
    override fun getItemCount(): Int = album.photos?.size ?: 0

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        (holder.binding as MineItemAlbumGalleryBinding).apply {
            val photo = album.photos!![position]
            ivPhoto.setImageURI(MineConstants.albumPhotoCompressDomain + photo.path)
        }
    }
}
