/*
 * Hides the red dot of the brand just marked read. Brands other than blue and gold change nothing.
 */
package cn.dorretix.android.service.cart.dialog

import android.view.View

internal fun updateBrandRed(
    brand: String,
    cartDialog: CartSceneDialog.CartDialog,
) {
    when (brand) {
        "blue" -> {
            cartDialog.binding.ivBlueRed.visibility = View.GONE
        }
        "gold" -> {
            cartDialog.binding.ivGoldRed.visibility = View.GONE
        }
    }
}
