/*
 * Click handler for an SKU spec item's explanation: it looks up the image for exp through the
 * dialog's current category, sets it on explanationDialog, shows the popup, then reports the click
 * to analytics.
 */
package cn.dorretix.booking.ui.dialog

import android.view.View

import cn.dorretix.booking.model.Explanation
import cn.dorretix.booking.model.Product
import cn.dorretix.booking.model.ProductCategory
import cn.dorretix.booking.ui.widget.CartSelectItemView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**查看SKU规格项说明*/
class ExplanationClick(private val exp: Explanation, private val itemsView:CartSelectItemView,
					   private val dialog:SelectedProductDialog, private val entityProduct:Product): View.OnClickListener {
	override fun onClick(v: View) {
		// When the dialog has no category, or the lookup gives null, setImage receives an empty
		// string.
		dialog.explanationDialog.setImage(dialog.category?.actualImageUrl(exp.img)?:"")
		dialog.explanationDialog.show()
		SensorsDataAutoTrackHelper.trackViewOnClick(v)
	}
}
