/*
 * Binds a selection to a scene: create wraps the scene, and each openGallery call returns a new
 * PictureSelectionModel with its own config.
 */
package cn.dorretix.android.service.album.basic

import com.bytedance.scene.Scene

/**
 * Entry of the picture selector: `PictureSelector.create(scene).openGallery(type)...forSceneResult(listener)`.
 */
class PictureSelector private constructor(private val scene: Scene) {

    fun openGallery(chooseMode: Int) = PictureSelectionModel(scene, chooseMode)

    companion object {
        @JvmStatic
        fun create(scene: Scene) = PictureSelector(scene)
    }
}
