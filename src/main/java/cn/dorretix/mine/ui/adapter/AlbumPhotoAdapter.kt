/*
 * Shows one order's photos and supports crop mode. Crop mode and the single selected photo live in
 * the shared MineConstants, not in this adapter, so every instance sees the same selection. Each
 * click toggles that global selection and then reports the position through onPhotoClick.
 */
package cn.dorretix.mine.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.databinding.MineItemAlbumPhotoBinding
import cn.dorretix.mine.model.Album

class AlbumPhotoAdapter(val orderNO: String?, var photos: List<Album.Photo>) : RecyclerView.Adapter<ViewBindingVH>() {
    /**
     * This callback receives the bound position of the clicked photo.
     */
    var onPhotoClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH = ViewBindingVH(MineItemAlbumPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        (holder.binding as MineItemAlbumPhotoBinding).apply {
            val photo = photos[position]
            // A path starting with http is used unchanged. Any other path, such as a/b.jpg, is
            // prefixed with the compress domain; a null path is joined as text.
            val path = if (photo.path?.startsWith("http") == true) photo.path else MineConstants.albumPhotoCompressDomain + photo.path
            if (MineConstants.isCrop) {
                // In crop mode every photo except the selected one is masked, and its checkbox
                // mirrors the selection.
                ivMask.isVisible = MineConstants.selectedCropImage != photo
                cbUsage.isChecked = MineConstants.selectedCropImage == photo
                cbUsage.isVisible = true
            } else {
                ivMask.isVisible = false
                cbUsage.isVisible = false
            }
            ivPhoto.setImageURI(path)
            // The size label is shown only when sizeData is exactly two characters long.
            tvPhotoSize.isVisible = (photo.sizeData?.length ?: 0) == 2
            tvPhotoSize.text = photo.sizeData
            root.setOnClickListener {
                if (MineConstants.isCrop) {
                    // Clicking the already selected photo clears both the image and its order
                    // number. This adapter calls no notify method itself after changing the
                    // selection.
                    if (MineConstants.selectedCropImage != photo) {
                        MineConstants.selectedCropImage = photo
                        MineConstants.selectedCropImageOrderNO = this@AlbumPhotoAdapter.orderNO
                    } else {
                        MineConstants.selectedCropImage = null
                        MineConstants.selectedCropImageOrderNO = null
                    }
                }
                onPhotoClick?.invoke(position)
            }
        }
    }
}
