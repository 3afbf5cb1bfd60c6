package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.cart.api.body.UpdateShopCartBody
import cn.dorretix.android.bu.cart.model.ShopInfo
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the chosen package to the cart, then calls the processor's hooks in order: start, then
 * error or response plus data, then end.
 */
suspend fun CoroutineScope.updateCart(dialog: ChooseProductDialog, sceneDialog: ChooseProductSceneDialog) {
    val rp = RespProcessor()
    rp.onStart(updateCartOnStart(dialog))
    rp.onEnd(updateCartOnEnd(dialog))

    val validShop = dialog.shopCartProds.firstOrNull { it.shopCart != null }?.shopCart
    // With no product carrying a shop cart there is nothing to submit, so the dialog just closes
    // and no request is sent.
    if (null == validShop) {
        dialog.modal.dismiss()
        return
    }

    val orders: ArrayList<ShopInfo> = ArrayList()
    // Only entity products add their shop cart to the order list; an empty list is still sent.
    val entityOrders = dialog.shopCartProds.filter { it.isEntity() }.mapNotNull { it.shopCart }
    if (entityOrders.isNotEmpty()) orders.addAll(entityOrders)

    val newShopCart = UpdateShopCartBody(
        sceneDialog.cityId,
        validShop.copy(
            preShopCartId = sceneDialog.preShopCartId,
            packageId = dialog.packageId,
            subPackageId = dialog.subPackageId
        ),
        orders, sceneDialog.preShopCartId
    )
    rp.onStart?.invoke()

    val res = CartStore.updateCartInfo(CartStore.SINGLETON.action, newShopCart)

    // The parsed error is stored before branching so the error hook receives it.
    rp.apiError = rp.parseError(res)

    if (!res.success) {
        rp.onError?.invoke(rp.apiError)
    } else {
        rp.onResp?.invoke(res)
        res.data?.let { rp.onData?.invoke(it) }
    }

    rp.onEnd?.invoke()
}
