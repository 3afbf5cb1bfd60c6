/*
 * Renders the user and banners, then loads benefits and photos when a user is present, or clears
 * the album otherwise.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.UserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun MineScene.handleUserState(state: UserState, scope: CoroutineScope) {
    renderUser(state)
    renderMineBanner(state.mineBanners)
    if (state.user != null) {
        // Each load gets its own launch, so neither suspending call blocks the other or this
        // non-suspending handler.
        scope.launch { loadMemberBenefits() }
        scope.launch { loadMinePhotos() }
        checkLevelUpTip()
    } else {
        renderAlbum(emptyList())
    }

    isUserBirthdayEdited = state.user?.birth != null
}
