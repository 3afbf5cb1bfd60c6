/*
 * Private suspend wrapper that delegates to the scene's index order-state fetch.
 */
package cn.dorretix.android.module.home.scene

/**
 * 首页订单状态相关service
 * */
private suspend fun HomeScene.indexOrderStateTask() {
    getIndexOrderState()
}
