/*
 * Handles an image picker result: only an OK result that carries a data Uri is passed to the scene
 * for cropping.
 */
package cn.dorretix.android.module.mine.scene

import android.app.Activity
import android.content.Intent

/** 拿到图片的 uri 后回调 */
private class PickImageResult(private val scene: MineScene) : (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK && intent?.data != null) {
            scene.cropImage(intent.data!!)
        }
    }

}
