/*
 * Routes a tap on an album in the list. Albums whose orderFrom is "own" get an NPS survey dialog
 * bound to the scene's lifecycle, and its submit callback picks the next step. All other albums
 * open the gallery directly.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.module.mine.databinding.MineSceneAlbumBinding
import cn.dorretix.android.service.nps.dialog.NPSDialog

class AlbumSceneInitViewItemClick(private val binding: MineSceneAlbumBinding, private val scene: AlbumScene) : (Int, Album) -> Unit {

    override fun invoke(position: Int, item: Album) {
        // Own orders go through the NPS survey before opening the gallery
        if (item.orderFrom == "own") {
            NPSDialog(binding.context, item.orderNum, scene.lifecycle).apply {
                // The callback carries the tapped position and album, so the step after the survey
                // acts on the same item.
                onSubmitCallback = AlbumSceneNpsSubmit(scene, position, item)
            }
        } else {
            scene.gotoAlbumGalleryScene(position, item)
        }
    }

}
