/*
 * Applies each order state to the refund page, redrawing the view from refund info and passing
 * reasons to the first-reason dialog.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.bu.order.state.OrderDetailState

/*
 * 收集订单新状态数据，更新退款页面 UI
 * */
internal class RefundOrderStateCollector(
    private val scene: RefundDetailScene,
) {
    suspend operator fun invoke(state: OrderDetailState) {
        // 退款信息
        val refundInfo = state.refundInfo
        if (refundInfo != null) {
            scene.readerView(refundInfo)
        }

        // 退款原因
        val refundReasonList = state.refundReasonList
        // A null or empty list leaves the dialog's earlier reasons in place.
        if (!refundReasonList.isNullOrEmpty()) {
            scene.refundFirstReasonDialog.setReasonData(refundReasonList)
        }
    }
}
