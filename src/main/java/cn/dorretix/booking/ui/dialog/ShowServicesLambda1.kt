/*
 * Click listener that loads the outer dialog's explanation popup with an image for the given
 * explanation, shows it, and then reports the click to the Sensors Data tracker.
 */
package cn.dorretix.booking.ui.dialog

import android.view.View
import cn.dorretix.booking.model.Explanation
import cn.dorretix.booking.model.Product
import cn.dorretix.booking.ui.widget.CartSelectItemView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class ShowServicesLambda1(
    val exp: Explanation,
    val itemsView: CartSelectItemView,
    val outer: SelectedProductDialog,
    val product: Product,
): View.OnClickListener {
    override fun onClick(v: View) {
        // If the outer dialog's category is null, an empty string is passed as the image.
        outer.explanationDialog.setImage(outer.category?.actualImageUrl(exp.img) ?: "")
        outer.explanationDialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
