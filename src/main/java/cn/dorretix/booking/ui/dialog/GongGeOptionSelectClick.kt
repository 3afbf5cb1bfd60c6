/*
 * Each option button of one gongGe group gets its own handler, which
 * SelectedProductDialog.showServices builds around the same pair of Refs. That shared pair is how
 * a click finds and clears the option and button picked before it. The selection flag lives on
 * both the model option and its button, and the two are always changed together.
 */
package cn.dorretix.booking.ui.dialog

import android.view.View
import android.widget.Button
import cn.dorretix.booking.model.Product
import cn.dorretix.booking.ui.widget.CartSelectItemView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

/**
 * Click handler for a gongGe option; only one option is selected at a time and the last pick is
 * held in the shared Refs.
 */
internal class GongGeOptionSelectClick(
    val item: Product.GongGeService.Service,
    val itemView: Button,
    val preSelect: Ref.ObjectRef<Product.GongGeService.Service?>,
    val preSelectView: Ref.ObjectRef<View?>,
    val itemsView: CartSelectItemView,
    val outer: SelectedProductDialog,
    val product: Product,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicking the option already selected does nothing, so an option cannot be unselected by
        // clicking it again.
        if (preSelect.element != null && preSelect.element!!.key == item.key) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // The old option and its button are cleared before the new ones are set, so at most one
        // option in the group is selected.
        preSelect.element?.isSelected = false
        preSelectView.element?.isSelected = false
        item.isSelected = true
        itemView.isSelected = true
        preSelect.element = item
        preSelectView.element = itemView
        // The price is recalculated before the summary text is rebuilt.
        outer.updateCalc()
        outer.updateSelectedInfo()
        // The click is tracked on both the early-return path and this one.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
