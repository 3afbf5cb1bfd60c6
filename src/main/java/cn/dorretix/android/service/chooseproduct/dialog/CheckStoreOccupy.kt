/*
 * Checks whether a store reservation can be occupied, driving a RespProcessor's callbacks by hand.
 * The loading modal opens, a result goes to storeOccupyResult, and then the modal closes.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.product.api.body.ReservationOccupyPointBody
import cn.dorretix.android.bu.product.state.ProductStore

/**
 * 校验门店预约占用，可占用时直接购买，否则弹出提示
 */
internal suspend fun ChooseProductSceneDialog.ChooseProductDialog.checkStoreOccupy(
    dialog: ChooseProductSceneDialog,
    body: ReservationOccupyPointBody
) {
    val resp = RespProcessor<Boolean>()
    resp.onStart { storeOccupyLoading() }
    resp.onEnd { storeOccupyDismiss() }
    resp.onData { storeOccupyResult(it) }
    // Callbacks run in the order start, response and data (or error), then end.
    resp.onStart?.invoke()
    val res = ProductStore.checkProductOccupy(body)
    resp.apiError = resp.parseError(res)
    if (res.success()) {
        resp.onResp?.invoke(res)
        // A successful response with null data calls neither directBuy nor the tips dialog.
        res.data()?.let {
            resp.onData?.invoke(it)
        }
    } else {
        resp.onError?.invoke(resp.apiError)
    }
    // Runs after both branches, so the modal closes on failure too.
    resp.onEnd?.invoke()
}
