/*
 * Handles the NPS survey submit. It closes the dialog first, then sends recommending users to the
 * SKU service check and all others straight to the gallery.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.service.nps.dialog.NPSDialog

class AlbumSceneNpsSubmit(private val scene: AlbumScene, private val poi: Int, private val item: Album) : (NPSDialog, Boolean) -> Unit {

    override fun invoke(dialog: NPSDialog, isRecommend: Boolean) {
        dialog.dismiss()
        if (isRecommend) scene.handlerSkuService(poi, item) else scene.gotoAlbumGalleryScene(poi, item)
    }

}
