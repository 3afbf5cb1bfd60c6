/*
 * Shows each album photo in a list, loading it straight from its path when that path already
 * starts with "http" and otherwise from the path appended to PhotoHost.PHOTO_HOST_COMPRESS.
 */
package cn.dorretix.android.module.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.utils.PhotoHost
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.module.mine.databinding.MineItemAlbumGalleryBinding

class AlbumGalleryAdapter : BriefAdapter<Album.Photo>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = MineItemAlbumGalleryBinding::inflate

    override fun bind(binding: ViewBinding, item: Album.Photo, position: Int) {
        with(binding as MineItemAlbumGalleryBinding) {
            // The check also matches "https" paths, since they start with "http".
            if (item.path.startsWith("http")) {
                ivPhoto.setImageURI(item.path)
            } else {
                ivPhoto.setImageURI(PhotoHost.PHOTO_HOST_COMPRESS + item.path)
            }
        }
    }

}
