package cn.dorretix.android.bu.product.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.product.model.ShareOrder

/**
 * 分享订单界面的状态。
 */
data class ShareOrderState(
    val shareOrderList: List<ShareOrder>,
    val sumOfPager: Int,
    val pager: Pager<ShareOrder>
) : State
