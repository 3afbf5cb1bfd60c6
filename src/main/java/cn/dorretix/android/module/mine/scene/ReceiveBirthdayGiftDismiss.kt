/*
 * Dismisses the scene's modal in the birthday gift flow.
 */
package cn.dorretix.android.module.mine.scene

/** 取消弹窗 */
private class ReceiveBirthdayGiftDismiss(private val scene: MineScene) {

    suspend fun execute() {
        scene.modal.dismiss()
    }

}
