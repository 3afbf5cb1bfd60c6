/*
 * Renders each product in a customizable plan as a tile with image and name, marking it selected
 * or offering a select label. A tap on the label is handed back to whoever set onProdSelected; the
 * adapter itself changes no selection state.
 */
package cn.dorretix.android.module.product.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.product.databinding.ProductItemSelectPlanCustomrDetailProdBinding
import cn.dorretix.android.module.product.utils.CombinationItemShow

class SelectPlanCustomDetailProdAdapter : BriefAdapter<CombinationItemShow>() {

    /**
     * Receives the tapped item; when left null, taps on the select label do nothing.
     */
    var onProdSelected: ((CombinationItemShow) -> Unit)? = null
    override fun bind(
        binding: ViewBinding,
        item: CombinationItemShow,
        position: Int
    ) {
        (binding as ProductItemSelectPlanCustomrDetailProdBinding).run {
            ivProd.setImageURI(item.img)
            tvProdName.text = item.name
            // The select label appears only for items that may be chosen and are not already
            // chosen, so a selected item cannot be picked again from its tile.
            tvLabelSelect.isVisible = item.canCustomSelected && !item.isCustomSelected
            flProduct.isSelected = item.isCustomSelected
            ivSelected.isVisible = item.isCustomSelected

            // The listener is reset on every bind, so a recycled view always reports the item
            // currently bound to it.
            tvLabelSelect.setOnClickListener {
                onProdSelected?.invoke(item)
            }
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductItemSelectPlanCustomrDetailProdBinding::inflate
}
