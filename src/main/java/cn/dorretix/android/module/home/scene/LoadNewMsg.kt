/*
 * A suspending wrapper that only delegates to the scene's own checkNewMsg.
 */
package cn.dorretix.android.module.home.scene

internal suspend fun HomeScene.loadNewMsg() {
    this.checkNewMsg()
}
