/*
 * Unpacks a combined state pair and hands both states to the scene's render method, once for each
 * emission.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.EditProfileState
import cn.dorretix.android.bu.user.state.UserState

class RenderProfileState(
	private val scene: ProfileScene
) {

	private suspend fun onRender(userState: UserState, editProfileState: EditProfileState) {
		scene.render(userState, editProfileState)
	}

	/**
	 * The first element is the user state and the second the edit-profile state, in the combiner's
	 * order.
	 */
	suspend operator fun invoke(pair: Pair<UserState, EditProfileState>) = onRender(pair.first, pair.second)

}
