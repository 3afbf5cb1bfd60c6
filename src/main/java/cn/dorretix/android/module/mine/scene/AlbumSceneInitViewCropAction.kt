/*
 * Looks up the photo type of the image chosen for cropping, using its order number and photo
 * version. If the call succeeds with data, it stores that type and the three image paths in
 * Constant, then pushes SelectCropSizeScene. A failed call toasts the server message or a fixed
 * fallback text. A successful but empty call only logs.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.state.AlbumStore
import cn.dorretix.android.module.mine.utils.Constant
import kotlinx.coroutines.CoroutineScope

class AlbumSceneInitViewCropAction(
    private val scene: AlbumScene, private val imagePath: String, private val imageThumbPath: String, private val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Constant.selectedCropImageOrderNO and Constant.selectedCropImage must both be set before
        // this runs, or the !! operators throw.
        val resp = AlbumStore.getPhotoType(Constant.selectedCropImageOrderNO!!, Constant.selectedCropImage!!.photoVersionId)
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
        } else if (resp.notEmpty()) {
            val pictureType: String = resp.data()!!
            // All four Constant fields are written before the push, so they already hold this
            // image's values when the new scene starts.
            Constant.pictureType = pictureType
            Constant.cropImageUrl = imagePath
            Constant.cropImageThumbUrl = imageThumbPath
            Constant.cropImagePath = path
            scene.push(SelectCropSizeScene::class.java)
        } else {
            Logger.d("resp of ${String::class.java} is empty!")
        }
    }

}
