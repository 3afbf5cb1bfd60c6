/*
 * Suspends while the home scene loads its index order state.
 */
package cn.dorretix.android.module.home.scene

private suspend fun HomeScene.initEvent21(){
    getIndexOrderState()
}
