/*
 * Pairs the latest user state with the latest edit-profile state so that the collector gets both
 * in a single emission.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.EditProfileState
import cn.dorretix.android.bu.user.state.UserState

class ProfileStateCombiner {

	private suspend fun onCombine(
		userState: UserState,
		editProfileState: EditProfileState
	) = userState to editProfileState

	suspend operator fun invoke(
		userState: UserState,
		editProfileState: EditProfileState
	) = onCombine(userState, editProfileState)

}
