/*
 * Closes the scene's modal dialog from a suspending step.
 */
package cn.dorretix.android.module.mine.scene

/** 取消弹窗 */
private class ReceiveBenefitGiftDismiss(private val scene: MineScene) {

    suspend fun execute() {
        scene.modal.dismiss()
    }

}
