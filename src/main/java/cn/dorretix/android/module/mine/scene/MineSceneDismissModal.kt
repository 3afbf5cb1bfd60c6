/*
 * Closes the scene's modal, the counterpart of showing the loading modal.
 */
package cn.dorretix.android.module.mine.scene

internal fun MineScene.dismissModal() {
    modal.dismiss()
}
