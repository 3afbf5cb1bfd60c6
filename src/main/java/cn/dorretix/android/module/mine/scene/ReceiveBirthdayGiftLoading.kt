/*
 * Opens the scene's loading modal with the mine_receive_loading string, which the benefit gift
 * flow also uses.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.module.mine.R

/** 主体逻辑开始前加载弹窗 */
private class ReceiveBirthdayGiftLoading(private val scene: MineScene) {

    suspend fun execute() {
        scene.modal.loading(R.string.mine_receive_loading)
    }

}
