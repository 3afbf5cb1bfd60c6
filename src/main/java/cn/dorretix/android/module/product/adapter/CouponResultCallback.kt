/*
 * Receives a pushed scene's result and hands it to the adapter's onSelectCouponBack handler.
 */
package cn.dorretix.android.module.product.adapter

import cn.dorretix.android.bu.user.model.SelectedCouponResult
import com.bytedance.scene.interfaces.PushResultCallback

internal class CouponResultCallback(
    private val adapter: SubmitOrderAdapter
) : PushResultCallback {
    override fun onResult(result: Any?) {
        // Null, or any result of another type, is ignored, as is a missing handler.
        if (result is SelectedCouponResult) {
            adapter.onSelectCouponBack?.invoke(result)
        }
    }
}
