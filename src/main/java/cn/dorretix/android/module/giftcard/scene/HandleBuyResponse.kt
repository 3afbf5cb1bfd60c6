/*
 * Handles the order-creation reply on the purchase scene. A successful, non-empty reply tracks the
 * order click and then opens the payment dialog for its order number. An empty success is only
 * logged. Any failure toasts the server's message, or a fallback text when it has none.
 */
package cn.dorretix.android.module.giftcard.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.giftcard.model.GiftCardOrderNum
import retrofit2.Response

internal suspend fun GiftCardBuyScene.handleBuyResponse(response: Response<Msg<GiftCardOrderNum>>) {
    // 检验结果
    when {
        response.success() -> when {
            response.notEmpty() -> {
                response.data()!!.apply {
                    trackOrderClick(orderNum)
                    showPayDialog(orderNum)
                }
            }
            else -> Logger.d("resp of ${GiftCardOrderNum::class.java} is empty!")
        }
        else -> Toaster.toast(response.error().message ?: "小海马迷路了～")
    }
}
