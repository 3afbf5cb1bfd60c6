/*
 * Reloads member benefits through the scene's member store, then shows the benefit success dialog,
 * in that order.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.order.model.RetailPickUp
import cn.dorretix.android.bu.user.state.MemberStore

/** 成功后刷新权益 */
private class ReceiveBenefitGiftRefresh(private val scene: MineScene) {

    suspend fun execute(up: RetailPickUp) {
        with(MemberStore) { scene.memberStore.action.getMemberBenefits() }
        scene.showBenefitSuccessDialog()
    }

}
