/*
 * Receives album picker results, turns each picked media into a Photo, appends them to the scene's
 * allPhotoList, then refreshes the adapter and the tip view. Cancelling changes nothing.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.model.Photo
import cn.dorretix.android.module.community.adapter.CommunitySelectPicAdapter
import cn.dorretix.android.service.album.entity.LocalMedia
import cn.dorretix.android.service.album.interfaces.OnResultCallbackListener

class CommunityPublishSceneSelectPicCallback(
    private val scene: CommunityPublishScene,
    private val adapter: CommunitySelectPicAdapter
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia?>?) {
        // A null result leaves everything unchanged.
        result?.let {
            it.map { localMedia ->
                localMedia?.run {
                    // Uses the first non-null path, starting with the compressed one; a null
                    // entry, or one whose paths are all null, gives an empty path.
                    compressPath ?: availablePath ?: sandboxPath ?: path ?: ""
                } ?: ""
            }.map { path ->
                Photo(
                    path = path,
                    photoId = -1L
                )
            }.let { photos ->
                scene.allPhotoList.addAll(photos)
                adapter.refreshData()
                scene.changeTipPopViewState()
            }
        }
    }

    override fun onCancel() {

    }


}
