/*
 * Flips the stored member avatar, swaps the level animation for the user's level and hides the
 * change-avatar hint.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.mine.databinding.MineLayoutMineHeaderLoginBinding
import cn.dorretix.android.module.mine.utils.Constant

/**
 * 刷新用户等级
 */
internal fun MineScene.refreshMemberLevel(binding: MineLayoutMineHeaderLoginBinding) {
    val userInfo = userStore.mutation.state.user
    // No user means no change; a user without memberInfo or userLevel throws at the !! below.
    if (null == userInfo) return
    // 反转头像
    UserCask.memberAvatar = Constant.inverseMemberAvatar(UserCask.memberAvatar)
    // 更新等级动画
    binding.lottieLevel.setAnimation(Constant.getMemberLottieRes(userInfo.memberInfo!!.userLevel!!))
    // 隐藏提示
    setIvChangeAvatarVisible(false)
}
