/*
 * Passes a received avatar URL to the scene's editUserInfo as the headSculpture field of a
 * UserInfoBody.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.api.body.UserInfoBody

/** 头像更新 */
private class AvatarUrlUpdate(private val scene: MineScene) : (String) -> Unit {

    override fun invoke(url: String) {
        scene.editUserInfo(UserInfoBody(headSculpture = url))
    }

}
