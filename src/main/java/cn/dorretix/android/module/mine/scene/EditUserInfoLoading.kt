/*
 * Suspending action that puts the given profile scene's modal into its loading state.
 */
package cn.dorretix.android.module.mine.scene

class EditUserInfoLoading(private val scene: ProfileScene) {

	suspend operator fun invoke() {
		scene.modal.loading()
	}

}
