/*
 * Combines the user and edit-profile state flows into pairs and renders each pair on the scene.
 */
package cn.dorretix.android.module.mine.scene

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ProfileStateCollector(
	private val scene: ProfileScene
) {

	/**
	 * collectLatest cancels a render that is still running when a newer pair arrives.
	 */
	suspend operator fun invoke() = scene.userStore.flow
		.combine(
			flow = scene.editProfileStore.flow,
			transform = ProfileStateCombiner()::invoke
		)
		.collectLatest(RenderProfileState(scene)::invoke)

}
