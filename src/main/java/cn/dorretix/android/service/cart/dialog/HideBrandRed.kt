/*
 * Error fallback that hides both brand red-dot icons. The error passed in is never read.
 */
package cn.dorretix.android.service.cart.dialog

import android.view.View
import cn.dorretix.android.arch.http.ApiError

internal fun hideBrandRed(
    e: ApiError,
    cartDialog: CartSceneDialog.CartDialog,
) {
    cartDialog.binding.ivBlueRed.visibility = View.GONE
    cartDialog.binding.ivGoldRed.visibility = View.GONE
}
