/*
 * Runs the cart dialog's network calls on a main-thread coroutine scope and routes each result
 * through a RespProcessor set up for that call. Each method registers its callbacks and then
 * drives them itself in a fixed order: onStart, the suspend request, parseError into apiError,
 * then either onError or onResp plus onData, and finally onEnd. checkStoreOccupy chains into
 * getPlans when the store check returns true and into showOccupyTipsDialog otherwise. Both
 * requests show and dismiss the shared Modal around the call. The inner CartDialog shares the same
 * scope and store.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.cart.api.body.PlanBody
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.product.api.body.ReservationOccupyPointBody
import cn.dorretix.android.bu.product.state.ProductStore
import cn.dorretix.android.base.ui.dialog.Modal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CartSceneDialogRequests(val modal: Modal, private val cartStore: CartStore) {

    /**
     * SupervisorJob keeps one failed request from cancelling the others in this scope.
     * Main.immediate runs the modal callbacks on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun checkStoreOccupy(body: ReservationOccupyPointBody, planBody: PlanBody) {
        scope.launch {
            val processor = RespProcessor<Boolean>()
            processor.onStart {
                modal.loading()
            }
            processor.onEnd {
                modal.dismiss()
            }
            // true means the store check passed and plans are fetched; false shows the occupy tips
            // instead.
            processor.onData { isSuccess ->
                if (isSuccess) {
                    getPlans(planBody)
                } else {
                    showOccupyTipsDialog()
                }
            }
            // onStart is registered just above, so the modal shows loading before the request
            // begins.
            processor.onStart?.invoke()
            val response = ProductStore.checkProductOccupy(body)
            // The error is parsed even on success, so apiError always reflects the latest
            // response.
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                // On failure neither getPlans nor the tips dialog runs; onEnd below still
                // dismisses the loading.
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                // onData fires only when the response has non-null data. A successful response
                // with null data therefore leads neither to getPlans nor to the tips dialog.
                response.data()?.let { processor.onData?.invoke(it) }
            }
            // onEnd runs after either branch, so loading is dismissed on both success and API
            // error.
            processor.onEnd?.invoke()
        }
    }

    /**
     * Registers only onStart and onEnd, so it shows loading around CartStore.getCartPlan.
     */
    fun getPlans(body: PlanBody) {
        scope.launch {
            val processor = RespProcessor<Plans>()
            processor.onStart {
                modal.loading()
            }
            processor.onEnd {
                modal.dismiss()
            }
            processor.onStart?.invoke()
            // The action comes from the cartStore passed to the constructor, so each dialog's
            // store decides the plan request.
            val response = CartStore.getCartPlan(cartStore.action, body)
            // Same sequence as checkStoreOccupy: the parsed error is stored before the success
            // branch is chosen.
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            // Dismisses the loading on both outcomes.
            processor.onEnd?.invoke()
        }
    }

    fun showOccupyTipsDialog() {
    }

    /**
     * Inner class, so its requests share the outer scope and cartStore.
     */
    inner class CartDialog {

        /**
         * Runs in the outer scope, so a failure here does not cancel the other requests.
         */
        fun requestBrandRed() {
            scope.launch {
                val processor = RespProcessor<List<String>>()
                processor.onData {
                }
                processor.onError {
                }
                // No onStart is registered here, so no loading is shown; the safe call is a no-op.
                processor.onStart?.invoke()
                // A static CartStore call; unlike getPlans it takes no action and no body.
                val response = CartStore.checkCartUnReadBrand()
                processor.apiError = processor.parseError(response)
                if (!response.success()) {
                    processor.onError?.invoke(processor.apiError)
                } else {
                    processor.onResp?.invoke(response)
                    response.data()?.let { processor.onData?.invoke(it) }
                }
                processor.onEnd?.invoke()
            }
        }
    }
}
