/*
 * Opens the album gallery for the item at poi only when success is true.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.model.Album

internal fun AlbumScene.onSkuServiceComplete(success: Boolean, poi: Int, item: Album) {
    if (success) gotoAlbumGalleryScene(poi, item)
}
