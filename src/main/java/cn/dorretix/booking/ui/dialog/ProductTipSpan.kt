/*
 * Clickable span for an image tip inside tip text: tapping it opens TeamProductTipActivity with
 * the tip's image url and explanation as extras, and the span draws as bold blue text.
 */
package cn.dorretix.booking.ui.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.os.bundleOf

import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refColor
import cn.dorretix.booking.R
import cn.dorretix.booking.model.ProdTip
import cn.dorretix.booking.ui.activity.TeamProductTipActivity

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

class ProductTipSpan(private val img: ProdTip.ImgTip,private val hasAddImgTip:Ref.BooleanRef,
					 private val dialog: SelectedProductDialog):ClickableSpan(){
	override fun onClick(widget: View) {
		dialog.context.navActivity(TeamProductTipActivity::class.java, bundleOf(
			"extra_img" to img.url,
			"extra_tip" to img.imgTipExplain
		))
		SensorsDataAutoTrackHelper.trackViewOnClick(widget)
	}

	override fun updateDrawState(ds: TextPaint) {
		// The ClickableSpan base styling is not applied, so the color and the missing underline
		// come only from these three settings.
		ds.color=dialog.context.refColor(R.color.base_blue_primary)
		ds.isFakeBoldText=true
		ds.isUnderlineText = false
	}
}
