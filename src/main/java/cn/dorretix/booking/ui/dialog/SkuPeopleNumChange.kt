/*
 * Callback for a change in an SKU's count: stores the number on the sku, then recalculates and
 * refreshes the dialog summary.
 */
package cn.dorretix.booking.ui.dialog

import cn.dorretix.booking.model.Product
import cn.dorretix.booking.ui.widget.CartSelectItemView

import kotlin.jvm.internal.Ref

/**商品SKU数量发生变化*/
class SkuPeopleNumChange(private val sku:Product.Sku,private val selectedRetailNum:Ref.IntRef,
						 private val dialog:SelectedProductDialog, private val itemsView:CartSelectItemView): (Int) -> Unit {
	override fun invoke(num: Int) {
		sku.peopleNum=num
		dialog.updateCalc()
		dialog.updateSelectedInfo()
	}
}
