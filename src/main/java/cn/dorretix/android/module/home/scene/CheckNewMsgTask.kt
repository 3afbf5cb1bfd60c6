/*
 * Private suspend wrapper that runs the scene's new-message check.
 */
package cn.dorretix.android.module.home.scene

/**
 * 检查是否有新消息
 * */
private suspend fun HomeScene.checkNewMsgTask() {
    checkNewMsg()
}
