/*
 * Callback run when a service item's people count changes: it stores the new count on the item,
 * then has the dialog recalculate and refresh its selection summary, in that order so both steps
 * read the updated count.
 */
package cn.dorretix.booking.ui.dialog

import android.view.View

import cn.dorretix.booking.model.Product
import cn.dorretix.booking.ui.widget.CartSelectItemView

import kotlin.jvm.internal.Ref

/**服务项人数发生变化*/
class ServiceItemPeopleNumChange(private val item: Product.Service.ServiceItem,private val service:Product.Service,
								 private val selectedItemSum:Ref.IntRef, private val preSelected:Ref.ObjectRef<Product.Service.ServiceItem?>,
								 private val preSelectedView:Ref.ObjectRef<View?>, private val itemsView:CartSelectItemView,
								 private val dialog:SelectedProductDialog,private val entityProduct:Product): (Int) -> Unit {
	override fun invoke(num: Int) {
		item.peopleNum=num
		dialog.updateCalc()
		dialog.updateSelectedInfo()
	}
}
