/*
 * Decides where an album tap leads once the SKU service lookup returns. If the returned ID list is
 * null or empty, it opens the album gallery; otherwise it shows the SKU service dialog. Both use
 * the same position and album.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.bu.user.model.Album
import retrofit2.Response

class AlbumSceneHandlerSkuServiceResult(private val scene: AlbumScene, private val poi: Int, private val item: Album) : suspend (Response<Msg<List<Long>>>) -> Unit {

    override suspend operator fun invoke(response: Response<Msg<List<Long>>>) {
        response.data<List<Long>>().let {
            if (it.isNullOrEmpty()) scene.gotoAlbumGalleryScene(poi, item) else scene.showSkuServiceDialog(poi, item)
        }
    }

}
