/*
 * Puts the scene's modal into its loading state, closed later by dismissModal.
 */
package cn.dorretix.android.module.mine.scene

/**
 * 显示加载中弹窗
 */
internal fun MineScene.showLoadingModal() {
    modal.loading()
}
