/*
 * Shows album photos in a list: each item loads its image from a full or host-prefixed path, and a
 * tap on any item opens AlbumScene.
 */
package cn.dorretix.android.module.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.PhotoHost
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.module.mine.databinding.MineItemMineAlbumPhotoBinding
import cn.dorretix.android.module.mine.scene.AlbumScene

class MinePhotoAdapter(private val scene: BaseScene): BriefAdapter<Album.Photo>() {
    override fun bind(binding: ViewBinding, item: Album.Photo, position: Int) {
        (binding as MineItemMineAlbumPhotoBinding).apply {
            // Paths starting with "http" (which includes "https") are used unchanged, and anything
            // else is appended to the compressed photo host, e.g. "a/b.jpg" becomes
            // PHOTO_HOST_COMPRESS + "a/b.jpg".
            val path = if (item.path.startsWith("http")) item.path else PhotoHost.PHOTO_HOST_COMPRESS + item.path
            ivPhoto.setImageURI(path)
            // Every item pushes the same scene and passes no photo.
            root.setOnClickListener { scene.push(AlbumScene::class.java) }
        }
    }

    override fun createBind(viewType: Int): ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding) {
        return { inflater, parent, attachToParent ->
            MineItemMineAlbumPhotoBinding.inflate(inflater, parent, attachToParent)
        }
    }

}
