/*
 * Every status other than total is left unchanged; the reload runs through the list loader and
 * async scope.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.ui.loader.listLoad

/**
 * reloadTotalOrders 当前为全部订单时，重新从后台拉取一遍订单列表
 */
internal fun OrderListScene.reloadTotalOrders() {
    if (orderStatus == "total") binding.state.listLoad(
        listLoader,
        asyncScope
    )
}
