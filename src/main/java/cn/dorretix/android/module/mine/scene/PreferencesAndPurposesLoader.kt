/*
 * Suspending trigger that asks the edit-profile store's action to fetch preferences and purposes.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.EditProfileStore

class PreferencesAndPurposesLoader(
	private val scene: ProfileScene
) {

	suspend operator fun invoke() {
		with(EditProfileStore) { scene.editProfileStore.action.getPreferencesAndPurposes() }
	}

}
