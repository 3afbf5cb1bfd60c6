/*
 * Switches the cart dialog to the gold brand. It shows the gold selected marker and logo, hides
 * the blue marker and resets the blue logo, and records gold as both the last-added brand and the
 * current brand. It then calls renderBrandTab and markReadBrandRed for gold.
 */
package cn.dorretix.android.service.cart.dialog

import android.view.View

import cn.dorretix.android.bu.cart.cask.AddToCartCask
import cn.dorretix.android.service.cart.R
import cn.dorretix.android.service.cart.databinding.CartDialogCartBinding

internal class SelectGoldBrandAction(
    private val binding: CartDialogCartBinding,
    private val sceneDialog: CartSceneDialog,
    private val cartDialog: CartSceneDialog.CartDialog,
) : () -> Unit {
    override fun invoke() {
        binding.ivGoldBrandSelected.visibility = View.VISIBLE
        binding.ivGoldBrand.setImageResource(R.drawable.cart_ic_gold_logo_selected)
        binding.ivBlueBrandSelected.visibility = View.GONE
        binding.ivBlueBrand.setImageResource(R.drawable.cart_ic_blue_logo_default)
        // The "gold" key here is the same literal GoldSelectAllUpdater passes to CartStore.
        AddToCartCask.setLastAddGoldBrandToCart("gold")
        sceneDialog.currentSelectedBrand = "gold"
        cartDialog.renderBrandTab("gold", true)
        cartDialog.markReadBrandRed("gold")
    }
}
