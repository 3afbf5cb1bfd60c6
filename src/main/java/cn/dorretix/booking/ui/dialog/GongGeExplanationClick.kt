/*
 * Opens the dialog's shared explanation dialog with an image address made by joining the service's
 * host and main image strings with no separator. It then reports the click to the analytics
 * helper.
 */
package cn.dorretix.booking.ui.dialog

import android.view.View
import cn.dorretix.booking.model.Product
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Shows the explanation image of a gongGe service, built from its host and main image path.
 */
internal class GongGeExplanationClick(
    val service: Product.GongGeService,
    val outer: SelectedProductDialog,
    val product: Product,
) : View.OnClickListener {

    override fun onClick(v: View) {
        outer.explanationDialog.setImage(service.host + service.mainImg)
        outer.explanationDialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
