/*
 * Fills each cart package-product row with the item's cover, name, formatted price and selected
 * info. The item's entity, package-entity and hidden flags decide which views show and which are
 * enabled. Taps on the selected-info block and on the cover go to two optional callbacks set by
 * the owner, and a cover tap also routes through the scene to the package detail page.
 */
package cn.dorretix.android.service.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.service.cart.R
import cn.dorretix.android.service.cart.databinding.CartItemCartPackageProdBinding

class CartPkgProdAdapter(private val scene: BaseScene) :
    BriefAdapter<CartProdShow>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        // viewType is ignored, so every row is inflated with this one binding, which is what lets
        // bind cast it without a check.
        return CartItemCartPackageProdBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: CartProdShow, position: Int) {
        val vb = binding as CartItemCartPackageProdBinding
        vb.ivCover.setImageURI(item.cover)
        vb.tvProdName.text = item.name
        vb.tvPrice.text = vb.context.resString(
            R.string.base_format_price_2_float, item.calcPrice
        )
        // Exactly one of the plain sku text and the selected-info block stays visible, and the
        // same selectedInfo string fills whichever one shows.
        if (item.isEntity) {
            vb.tvRetailSkuName.isVisible = true
            vb.llSelectedInfo.isVisible = false
            vb.tvRetailSkuName.text = item.selectedInfo
        } else {
            vb.llSelectedInfo.isVisible = true
            vb.tvRetailSkuName.isVisible = false
            vb.tvSelectedInfo.text = item.selectedInfo
        }
        // Both branches set the enabled state, so a view that is bound again never keeps the state
        // of an earlier item.
        if (item.shopCartHidden) {
            vb.ivCover.isEnabled = false
            vb.tvSelectedInfo.isEnabled = false
        } else {
            vb.ivCover.isEnabled = true
            vb.tvSelectedInfo.isEnabled = true
        }
        // isInvisible keeps the layout space, and the divider and the arrow hide when any one of
        // the three flags is true.
        vb.divider.isInvisible = item.isEntity || item.isPkgEntity || item.shopCartHidden
        vb.ivArrowDown.isInvisible = item.isEntity || item.isPkgEntity || item.shopCartHidden
        vb.llSelectedInfo.setOnClickListener {
            // Entity products have no selectable options
            if (item.isEntity) return@setOnClickListener
            onProdItemClick?.invoke(item)
        }
        vb.ivCover.setOnClickListener {
            // The callback runs first, and the route is opened even when no callback is set.
            onProdCoverClick?.invoke(item, position)

            scene.route(
                "mainto://app/package_detail?id=" + item.packageId + "&module=" + item.module +
                    "&fromSource=\u8d2d\u7269\u8f66\u9875"
            )
        }
    }

    /**
     * This is null until the owner assigns it, so a tap on selected info does nothing until then.
     */
    var onProdItemClick: ((prod: CartProdShow) -> Unit)? = null
    var onProdCoverClick: ((prod: CartProdShow, position: Int) -> Unit)? = null
}
