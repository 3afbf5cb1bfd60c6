/*
 * Maps scene event strings to header changes: update and login refetch member benefits and redraw
 * the user, member, banner, medal and album sections from current store states, while logout hides
 * the toolbar's right icons.
 */
package cn.dorretix.android.module.mine.scene

import android.view.View
import cn.dorretix.android.bu.user.state.MemberStore

/**
 * 处理事件
 */
internal suspend fun MineScene.handleEvent(event: String) {
    // Any other event string is ignored.
    when (event) {
        "update", "login" -> {
            with(MemberStore) { memberStore.action.getMemberBenefits() }
            setLoginInitState()
            renderUser(userStore.state)
            renderMember(memberStore.state)
            renderMineBanner(userStore.state.mineBanners)
            renderMedal(medalStore.state.newMedals)
            renderAlbum(albumStore.state.mineDisplayAlbum)
            binding.toolbar.llRightIcon.visibility = View.VISIBLE
        }
        "logout" -> {
            binding.toolbar.llRightIcon.visibility = View.GONE
        }
    }
}
