/*
 * Tap handler that toggles an SKU's selection, keeping the sku model, its view and the shared
 * selected count in step, then refreshes the dialog.
 */
package cn.dorretix.booking.ui.dialog

import cn.dorretix.booking.model.Product
import cn.dorretix.booking.ui.widget.CartSelectItemView
import cn.dorretix.booking.ui.widget.SelectProductRetailView

import kotlin.jvm.internal.Ref

/**商品SKU切换选中状态*/
class SkuSelectToggle(private val sku:Product.Sku, private val itemView:SelectProductRetailView,
					  private val selectedRetailNum:Ref.IntRef, private val dialog:SelectedProductDialog,
					  private val itemsView:CartSelectItemView): () -> Unit {
	override fun invoke() {
		if(sku.isSelected){
			// The last selected SKU cannot be deselected, so once any SKU is selected at least one
			// stays selected.
			if(selectedRetailNum.element==1) return
			sku.isSelected=false
			itemView.isSelected=false
			selectedRetailNum.element--
		}else{
			sku.isSelected=true
			itemView.isSelected=true
			selectedRetailNum.element++
		}
		dialog.updateCalc()
		dialog.updateSelectedInfo()
	}
}
