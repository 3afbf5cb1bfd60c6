/*
 * Briefly flips the change-avatar hint, then hides it after a pause, so it must run inside a
 * coroutine.
 */
package cn.dorretix.android.module.mine.scene

import android.view.View
import cn.dorretix.android.module.mine.databinding.MineLayoutMineHeaderLoginBinding
import kotlinx.coroutines.delay

/**
 * 切换头像提示，之后隐藏
 */
internal suspend fun MineScene.hideAvatarHintAfterDelay(binding: MineLayoutMineHeaderLoginBinding) {
    // A visible hint is hidden, otherwise it is shown.
    setIvChangeAvatarVisible(binding.ivChangeAvatar.visibility != View.VISIBLE)
    // 1.5秒后隐藏提示
    delay(1500)
    setIvChangeAvatarVisible(false)
}
