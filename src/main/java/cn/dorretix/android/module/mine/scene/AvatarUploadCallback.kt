/*
 * Turns an uploaded avatar URL into a profile edit by passing it to the scene's editUserInfo as
 * headSculpture.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.api.body.UserInfoBody

/** 上传头像回调 */
internal class AvatarUploadCallback(private val scene: ProfileScene) : (String) -> Unit {
    override fun invoke(url: String) {
        // 更新用户头像
        scene.editUserInfo(UserInfoBody(headSculpture = url))
    }
}
