/*
 * Reacts to a coupon receive result: a failure only shows a toast, while a success reloads member
 * benefits and then shows a toast.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.bu.user.model.ReceiveCouponResult
import cn.dorretix.android.bu.user.state.MemberStore
import cn.dorretix.android.module.mine.R

/** 根据领取结果刷新数据并提示 */
private class ReceiveBirthdayGiftResult(private val scene: MineScene) {

    suspend fun execute(result: ReceiveCouponResult) {
        // On a false status nothing is refreshed, so member benefits stay as they were.
        if (!result.status) {
            Toaster.toast(scene.resString(R.string.mine_birthday_gift_receive_fail))
        } else {
            with(MemberStore) { scene.memberStore.action.getMemberBenefits() }
            Toaster.toast(scene.resString(R.string.mine_birthday_gift_receive_success))
        }
    }

}
