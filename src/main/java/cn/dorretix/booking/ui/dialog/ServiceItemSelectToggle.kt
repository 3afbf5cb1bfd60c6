/*
 * Tap handler that toggles one service item's selection, keeping the item model, its view and the
 * count and previous-selection refs shared across the service's items in step, then refreshes the
 * dialog.
 */
package cn.dorretix.booking.ui.dialog

import android.view.View

import cn.dorretix.booking.model.Product
import cn.dorretix.booking.ui.widget.CartSelectItemView
import cn.dorretix.booking.ui.widget.SelectProductRetailView

import kotlin.jvm.internal.Ref

/**切换服务项选中状态*/
class ServiceItemSelectToggle(private val itemView:SelectProductRetailView,private val item:Product.Service.ServiceItem,
							  private val service:Product.Service, private val selectedItemSum:Ref.IntRef,
							  private val preSelected:Ref.ObjectRef<Product.Service.ServiceItem?>,
							  private val preSelectedView:Ref.ObjectRef<View?>, private val itemsView:CartSelectItemView,
							  private val dialog:SelectedProductDialog,private val entityProduct: Product): () -> Unit {
	override fun invoke() {
		if(itemView.isSelected){
			// A required service never drops to zero selections, so a tap on its last selected
			// item is ignored.
			if(selectedItemSum.element==1&&service.isRequired) return
			itemView.isSelected=false
			item.isSelected=false
			selectedItemSum.element--
			if(item==preSelected.element) preSelected.element=null
		}else {
			// For a single-choice service the previous item is cleared first, e.g. with A selected
			// (sum 1), tapping B takes the sum to 0 and then back to 1.
			if(!service.multiple){
				//单选事件
				preSelected.element?.isSelected=false
				preSelectedView.element?.isSelected=false
				if(preSelected.element!=null) selectedItemSum.element--
			}
			item.isSelected=true
			itemView.isSelected=true
			selectedItemSum.element++
			preSelected.element=item
			preSelectedView.element=itemView
		}
		dialog.updateCalc()
		dialog.updateSelectedInfo()
	}
}
