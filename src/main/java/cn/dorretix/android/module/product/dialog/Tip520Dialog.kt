/*
 * Shows a marketing activity tip whose text and inline icon depend on the activity type passed to
 * showDialog. Construction only makes the dialog cancelable and wires the close button. showDialog
 * reads the date range from the shared ActivityStore state at call time, fills the text, then
 * shows the dialog. Types other than the two handled set no text and leave the dialog hidden.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.utils.YMD_FORMATTER_CN
import cn.dorretix.android.bu.order.model.MarketingActivityList
import cn.dorretix.android.bu.order.state.ActivityStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductDialog520TipBinding

class Tip520Dialog(context: Context) : FullScreenDialog(context) {

    private val binding: ProductDialog520TipBinding =
        ProductDialog520TipBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        setCancelable(true)
        binding.ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Returns the binding in every case, so callers can reach the views even when nothing was
     * shown.
     */
    fun showDialog(activityType: String): ProductDialog520TipBinding {
        val activityList = ActivityStore.SINGLETON.state.activityList
        // A null activityList gives a fixed literal range. A present one formats start and end
        // with YMD_FORMATTER_CN and joins them with a hyphen.
        val dateString =
            activityList?.let { "${it.startAt?.format(YMD_FORMATTER_CN)}-${it.endAt?.format(YMD_FORMATTER_CN)}" }
                ?: "2022年12月30日-2023年1月20日"

        when (activityType) {
            MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK.name -> {
                binding.tvContent.text =
                    SpannableStringBuilder(binding.context.resString(R.string.product_tip_content_christmas)).apply {
                        // Replaces the single character at index 116 with the icon, so the
                        // resolved string must have at least 117 characters or setSpan throws
                        // IndexOutOfBoundsException.
                        setSpan(
                            ImageSpan(
                                binding.context,
                                R.drawable.product_ic_activity_christmas_20,
                                ImageSpan.ALIGN_BASELINE
                            ),
                            116,
                            117,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                super.show()
            }
            MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK_V2.name -> {
                binding.tvContent.text =
                    SpannableStringBuilder(
                        binding.context.resString(
                            R.string.product_tip_content_new_year,
                            dateString
                        )
                    ).apply {
                        // Puts the icon over index 26 of the already formatted text, centered on
                        // the line rather than aligned to the baseline.
                        setSpan(
                            ImageSpan(
                                binding.context,
                                R.drawable.product_ic_activity_new_year,
                                ImageSpan.ALIGN_CENTER
                            ),
                            26,
                            27,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                super.show()
            }
        }
        return binding
    }
}
