/*
 * Suspending action that dismisses the given profile scene's modal once it is invoked.
 */
package cn.dorretix.android.module.mine.scene

class EditUserTagDismiss(private val scene: ProfileScene) {

	suspend operator fun invoke() {
		scene.modal.dismiss()
	}

}
