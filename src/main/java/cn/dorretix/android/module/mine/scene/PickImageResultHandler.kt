/*
 * Handles an image-pick result: a null intent is ignored, and only an OK result with a data URI
 * goes to cropping.
 */
package cn.dorretix.android.module.mine.scene

import android.app.Activity
import android.content.Intent

internal class PickImageResultHandler(
	private val scene: ProfileScene
) : (Int, Intent?) -> Unit {

	override fun invoke(resultCode: Int, intent: Intent?) {
		intent ?: return
		if (resultCode == Activity.RESULT_OK) {
			intent.data?.also(scene::cropImage)
		}
	}

}
