/*
 * Click handler for an SPU spec item's explanation: it looks up the image for exp through the
 * category given at construction, so no null fallback is applied here, then shows
 * explanationDialog and reports the click to analytics.
 */
package cn.dorretix.booking.ui.dialog

import android.view.View

import cn.dorretix.booking.model.Explanation
import cn.dorretix.booking.model.ProductCategory
import cn.dorretix.booking.ui.widget.CartSelectItemView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**点击查看SPU规格项说明*/
class ProductCategoryExplanationClick(private val exp: Explanation,private val itemsView:CartSelectItemView,
                                      private val category:ProductCategory, private val dialog:SelectedProductDialog): View.OnClickListener {
    override fun onClick(v: View) {
        dialog.explanationDialog.setImage(category.actualImageUrl(exp.img))
        dialog.explanationDialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
