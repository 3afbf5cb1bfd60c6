/*
 * Saves the product dialog's add-to-cart choices and drives a RespProcessor by hand.
 * ShowAdd2CartLoading shows the loading, TrackAdd2CartDetail tracks a true result, and
 * DismissWithAdd2CartAnimation runs at the end.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.cart.api.body.SaveShopCartBody
import cn.dorretix.android.bu.cart.state.CartStore
import kotlinx.coroutines.CoroutineScope

internal class Add2CartRequest(private val
    dialog: ChooseProductSceneDialog.ChooseProductDialog, private val sceneDialog:
    ChooseProductSceneDialog) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val processor = RespProcessor<Boolean>()
    processor.onStart(ShowAdd2CartLoading(dialog))
    processor.onEnd(DismissWithAdd2CartAnimation(dialog))
    processor.onData(TrackAdd2CartDetail(dialog))
    // Only products that have a shopCart go into the body: of three products where one has none,
    // two are saved. The third argument is an empty list.
    val body = SaveShopCartBody(sceneDialog.cityId,
        dialog.shopCartProds.filter {
      it.shopCart != null
    }.map {
      it.shopCart!!
    }, emptyList())
    // The start callback is invoked by hand before the request because this path drives the
    // processor itself.
    processor.onStart?.invoke()
    // The action comes from the shared SINGLETON, not from a store held by the dialog.
    val response = CartStore.saveCartInfo(CartStore.SINGLETON.action, body)
    // The parsed error is stored before the success check so the error callback receives it.
    processor.apiError = processor.parseError(response)
    // A failed response skips the tracking step.
    if (!response.success()) {
      if (processor.onError != null) {
        processor.onError?.invoke(processor.apiError)
      }
    } else {
      processor.onResp?.invoke(response)
      val data = response.data()
      // A successful response with null data skips the data callback, so tracking does not run.
      if (data != null) {
        processor.onData?.invoke(data)
      }
    }
    // The end callback runs for both failed and successful responses.
    processor.onEnd?.invoke()
  }
}
