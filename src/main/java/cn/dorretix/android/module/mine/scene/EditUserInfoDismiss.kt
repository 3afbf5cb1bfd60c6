/*
 * Suspending action that dismisses the modal held by the given profile scene.
 */
package cn.dorretix.android.module.mine.scene

class EditUserInfoDismiss(private val scene: ProfileScene) {

	suspend operator fun invoke() {
		scene.modal.dismiss()
	}

}
