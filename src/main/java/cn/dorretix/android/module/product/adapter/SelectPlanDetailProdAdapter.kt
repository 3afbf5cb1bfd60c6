/*
 * Shows a read-only horizontal strip of a plan's products, binding each item's image and name with
 * no click handling or selection state.
 */
package cn.dorretix.android.module.product.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.product.databinding.ProductItemSelectPlanDetailProdBinding
import cn.dorretix.android.module.product.utils.CombinationItemShow

class SelectPlanDetailProdAdapter : BriefAdapter<CombinationItemShow>() {

    override fun bind(
        binding: ViewBinding,
        item: CombinationItemShow,
        position: Int
    ) {
        (binding as ProductItemSelectPlanDetailProdBinding).run {
            // Image loading goes through setImageURI with the item's img value, so how a missing
            // image looks depends on that view.
            ivProd.setImageURI(item.img)
            tvProdName.text = item.name
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductItemSelectPlanDetailProdBinding::inflate
}
