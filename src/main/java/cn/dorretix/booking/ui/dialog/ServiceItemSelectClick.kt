/*
 * Toggles one service item in the product dialog and keeps three shared holders in step: the count
 * of selected items, and the item and view selected last. Every item of a service holds the same
 * Ref holders, so a click on one listener changes what the next listener sees. The dialog is then
 * asked to recompute its totals and its selection summary.
 */
package cn.dorretix.booking.ui.dialog

import android.view.View
import android.widget.Button
import cn.dorretix.booking.model.Product
import cn.dorretix.booking.ui.widget.CartSelectItemView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

/**
 * Click handler for one service item. selectedItemSum, preSelected and preSelectedView are Ref
 * holders shared by every item of the same service.
 */
internal class ServiceItemSelectClick(
    val itemView: Button,
    val item: Product.Service.ServiceItem,
    val service: Product.Service,
    val selectedItemSum: Ref.IntRef,
    val preSelected: Ref.ObjectRef<Product.Service.ServiceItem?>,
    val preSelectedView: Ref.ObjectRef<View?>,
    val itemsView: CartSelectItemView,
    val outer: SelectedProductDialog,
    val product: Product,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (itemView.isSelected) {//取消选重
            // A required service keeps its last selected item, so that click is only tracked.
            if (selectedItemSum.element == 1 && service.isRequired) {//必选
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            // In any other case the item is cleared, so three selected items drop to two.
            itemView.isSelected = false
            item.isSelected = false
            selectedItemSum.element--
            if (item == preSelected.element) {
                // If the reference stayed on a cleared item, a later single-choice click would
                // find it still held and lower the count a second time.
                preSelected.element = null
            }
        } else {
            // In single-choice mode the previous item is cleared and the count dropped first, so
            // the increment below leaves it at one.
            if (!service.multiple) {//单选
                preSelected.element?.isSelected = false
                preSelectedView.element?.isSelected = false
                if (preSelected.element != null) selectedItemSum.element--
            }
            item.isSelected = true
            itemView.isSelected = true
            selectedItemSum.element++
            preSelected.element = item
            // The view is stored beside the item so that the next single-choice click can clear
            // both.
            preSelectedView.element = itemView
        }
        // Runs after the count and the flags have changed, so both dialog updates see the new
        // selection.
        outer.updateCalc()
        outer.updateSelectedInfo()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
