/*
 * Binds album photos into a list with an optional crop mode in which one photo can be picked. The
 * pick lives in the shared Constant.selectedCropImage and Constant.selectedCropImageOrderNO, so
 * only one photo is selected across every adapter that uses them, tagged with the orderNO of the
 * adapter it came from.
 */
package cn.dorretix.android.module.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.utils.PhotoHost
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.module.mine.databinding.MineItemAlbumPhotoBinding
import cn.dorretix.android.module.mine.utils.Constant

class AlbumPhotoAdapter(private val orderNO: String) : BriefAdapter<Album.Photo>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = MineItemAlbumPhotoBinding::inflate
    var onPhotoClick: ((Int) -> Unit)? = null

    /**
     * When true, each row shows a checkbox and masks every photo except the selected one; rows
     * already bound keep their old look until bound again.
     */
    var isCrop = false

    override fun bind(binding: ViewBinding, item: Album.Photo, position: Int) {
        with(binding as MineItemAlbumPhotoBinding) {
            val imgUrl = if (item.path.startsWith("http")) {
                item.path
            } else {
                PhotoHost.PHOTO_HOST_COMPRESS + item.path
            }

            if (isCrop) {
                ivMask.isVisible = Constant.selectedCropImage != item
                cbUsage.isChecked = Constant.selectedCropImage == item
                cbUsage.isVisible = true
            } else {
                ivMask.isVisible = false
                cbUsage.isVisible = false
            }

            ivPhoto.setImageURI(imgUrl)
            // A null or blank sizeData hides the size label.
            tvPhotoSize.isVisible = !item.sizeData.isNullOrBlank()
            tvPhotoSize.text = item.sizeData
            // In crop mode a tap toggles the selection: tapping another photo replaces the shared
            // pick, and tapping the picked one clears both fields. No row is rebound here, so
            // onPhotoClick gets the bound position, and other rows show the change only when bound
            // again.
            root.setOnClickListener {
                if (isCrop) {
                    if (Constant.selectedCropImage != item) {
                        Constant.selectedCropImage = item
                        Constant.selectedCropImageOrderNO = orderNO
                    } else {
                        Constant.selectedCropImage = null
                        Constant.selectedCropImageOrderNO = null
                    }

                }
                onPhotoClick?.invoke(position)
            }
        }
    }

}
