/*
 * Marks a brand's red dot as read on the server. When the response carries data, it hides that
 * brand's dot through updateBrandRed.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.cart.state.CartStore
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.markReadBrandRedRequest(
    brand: String,
    cartDialog: CartSceneDialog.CartDialog,
    cartDialogScene: CartSceneDialog,
) {
    // Only onData is set here. The other callbacks are called through safe calls, so any that are
    // unset are skipped.
    val processor = RespProcessor<Boolean>()
    processor.onData {
        updateBrandRed(
            brand = brand,
            cartDialog = cartDialog,
        )
    }
    // start, request, then either the error callback or the response and data callbacks, then end
    processor.onStart?.invoke()
    cartDialogScene.cartStore.action
    val response = CartStore.markReadCartBrand(brand)
    processor.apiError = processor.parseError(response)
    if (!response.success()) {
        if (processor.onError != null) {
            processor.onError?.invoke(processor.apiError)
        }
    } else {
        processor.onResp?.invoke(response)
        val data = response.data()
        // A successful response with null data skips onData, so the dot stays visible.
        if (data != null) {
            processor.onData?.invoke(data)
        }
    }
    processor.onEnd?.invoke()
}
