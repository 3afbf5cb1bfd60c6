/*
 * A suspending wrapper that only delegates to the scene's own getIndexOrderState.
 */
package cn.dorretix.android.module.home.scene

internal suspend fun HomeScene.loadIndexOrderState() {
    this.getIndexOrderState()
}
