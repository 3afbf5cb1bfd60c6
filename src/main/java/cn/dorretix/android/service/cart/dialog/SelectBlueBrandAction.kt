/*
 * Switches the cart dialog to the blue brand. It shows the blue selected marker and logo, hides
 * the gold marker and resets the gold logo, and records blue as both the last-added brand and the
 * current brand. It then calls renderBrandTab and markReadBrandRed for blue.
 */
package cn.dorretix.android.service.cart.dialog

import android.view.View

import cn.dorretix.android.bu.cart.cask.AddToCartCask
import cn.dorretix.android.service.cart.R
import cn.dorretix.android.service.cart.databinding.CartDialogCartBinding

internal class SelectBlueBrandAction(
    private val binding: CartDialogCartBinding,
    private val sceneDialog: CartSceneDialog,
    private val cartDialog: CartSceneDialog.CartDialog,
) : () -> Unit {
    override fun invoke() {
        binding.ivBlueBrandSelected.visibility = View.VISIBLE
        binding.ivBlueBrand.setImageResource(R.drawable.cart_ic_blue_logo_selected)
        binding.ivGoldBrandSelected.visibility = View.GONE
        binding.ivGoldBrand.setImageResource(R.drawable.cart_ic_gold_logo_default)
        // The "blue" key here is the same literal BlueSelectAllUpdater passes to CartStore.
        AddToCartCask.setLastAddGoldBrandToCart("blue")
        sceneDialog.currentSelectedBrand = "blue"
        cartDialog.renderBrandTab("blue", true)
        cartDialog.markReadBrandRed("blue")
    }
}
