/*
 * Suspending action that shows the loading state on the given profile scene's modal.
 */
package cn.dorretix.android.module.mine.scene

class EditUserTagLoading(private val scene: ProfileScene) {

	suspend operator fun invoke() {
		scene.modal.loading()
	}

}
