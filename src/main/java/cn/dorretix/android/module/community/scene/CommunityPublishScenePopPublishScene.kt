/*
 * Closes the publish scene by calling pop on the scene itself.
 */
package cn.dorretix.android.module.community.scene

/**
 * 弹出发布页面过程。
 */
internal fun CommunityPublishScene.popPublishScene() {
    pop()
}
