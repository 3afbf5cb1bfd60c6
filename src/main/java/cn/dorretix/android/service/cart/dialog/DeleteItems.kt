/*
 * Deletes cart items and package entries through the cart store, showing a loading modal during
 * the request and rerendering the cart afterwards. The RespProcessor callbacks are invoked by hand
 * in order: start, then either error or response and data, then end.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.cart.api.body.DeleteCartItemBody
import cn.dorretix.android.bu.cart.state.CartStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.deleteItems(
    dialog: CartSceneDialog,
    cartDialog: CartSceneDialog.CartDialog,
    ids: List<String>,
    pkgRetailUids: List<String>
) {
    val respProcessor = RespProcessor<Boolean>().apply {
        onStart { dialog.modal.loading() }
        onEnd {
            // The end step runs whether or not the delete succeeded: it waits 100 ms, rerenders
            // the cart, then dismisses the loading modal.
            delay(100)
            cartDialog.renderCart()
            dialog.modal.dismiss()
        }
    }
    respProcessor.onStart?.invoke()
    val response = CartStore.deleteCartItem(
        CartStore.SINGLETON.action,
        DeleteCartItemBody(ids, pkgRetailUids),
        dialog.cityId
    )
    respProcessor.apiError = respProcessor.parseError(response)
    if (!response.success()) {
        respProcessor.onError?.invoke(respProcessor.apiError)
    } else {
        respProcessor.onResp?.invoke(response)
        // Data is passed on only when the successful response carries a non-null body.
        response.data()?.let { respProcessor.onData?.invoke(it) }
    }
    respProcessor.onEnd?.invoke()
}
