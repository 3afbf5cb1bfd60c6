/*
 * Shows the scene's modal as a loading dialog with the mine_receive_loading string.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.module.mine.R

/** 主体逻辑开始前加载弹窗 */
private class ReceiveBenefitGiftLoading(private val scene: MineScene) {

    suspend fun execute() {
        scene.modal.loading(R.string.mine_receive_loading)
    }

}
