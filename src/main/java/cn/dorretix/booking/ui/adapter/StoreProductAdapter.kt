/*
 * Shows a store's products as one flat RecyclerView list, grouped by series. updateData copies the
 * series, flattens their children into productCategories, and records where each series starts in
 * headers and headerPositions, then refreshes everything. onBindViewHolder takes the product at a
 * position and looks up whether a series title starts there, then styles prices, golden mode and
 * the first and last rows. Tapping a row opens ProductDetailActivity with the store id and the
 * product category id. Until updateData runs, itemCount is zero and the list is empty.
 */
package cn.dorretix.booking.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.toSpanned
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.BaseApp
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemStoreProductBinding
import cn.dorretix.booking.model.ProductCategory
import cn.dorretix.booking.model.ProductSeries
import cn.dorretix.booking.model.Store
import cn.dorretix.booking.ui.activity.ProductDetailActivity
import java.io.Serializable
import java.util.Locale

class StoreProductAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * Set by updateData and read when a row is tapped; if it is null, store id 0L is sent.
     */
    var store: Store? = null
    private val productSeries = mutableListOf<ProductSeries>()

    // Total number of product items across all series
    private var itemCount: Int = 0

    // Products of all series, flattened in display order
    private val productCategories = mutableListOf<ProductCategory>()

    // Key: position of the first item of a series, Value: the series name
    private val headers = ArrayMap<Int, String>()

    // Key: series name, Value: its upper-cased English name
    private val engHeaders = ArrayMap<String, String>()

    /**
     * Rebuilt from the keys of headers on each updateData, so it holds the start position of each
     * series that has a header.
     */
    var headerPositions: MutableList<Int> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(
            BookingItemStoreProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = itemCount

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val binding = holder.binding as BookingItemStoreProductBinding
        val categoryInfo = productCategories.getOrNull(position)
        // For a row that does not start a series this is null, and so is engHeader, because
        // engHeaders never stores a null key.
        val header = headers[position]
        val engHeader = engHeaders[header]
        // Both branches set every property, because recycled holders would otherwise keep the
        // previous row's golden styling.
        if (BookingConstants.IS_GOLDEN) {
            binding.ivLabelGolden.isVisible = true
            binding.btnSelect.setBackgroundResource(R.drawable.base_bg_btn_label_wireframe_golden)
            binding.btnSelect.setTextColor(binding.root.context.refColor(R.color.base_golden_primary))
            binding.btnSelect.isSelected = true
        } else {
            binding.ivLabelGolden.isVisible = false
            binding.btnSelect.setBackgroundResource(R.drawable.base_bg_btn_label_wireframe_blue)
            binding.btnSelect.setTextColor(binding.root.context.refColor(R.color.base_text_secondary))
            binding.btnSelect.isSelected = false
        }

        // Series titles are only shown on the first item of each series
        if (header.isNullOrEmpty()) {
            binding.tvSeriesTitle.isGone = true
        } else {
            binding.tvSeriesTitle.isVisible = true
            binding.tvSeriesTitle.text = header
        }
        if (engHeader.isNullOrEmpty()) {
            binding.tvSeriesLabel.isGone = true
        } else {
            binding.tvSeriesLabel.isVisible = true
            binding.tvSeriesLabel.text = engHeader
        }
        // Only the last row hides its divider.
        binding.divider.isGone = position == itemCount - 1
        categoryInfo?.run {
            binding.ivCover.setImageURI(listImgUrl())
            binding.tvName.text = name
            binding.tvEnName.text = engName
            // The builder starts empty, so start is 0 and the strikethrough covers the whole
            // formatted original price.
            binding.tvOldPrice.text = SpannableStringBuilder().apply {
                val start = length
                append(
                    binding.root.context.refString(
                        R.string.booking_format_origin_price,
                        price?.frontendOriginalPrice
                    )
                )
                setSpan(StrikethroughSpan(), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.toSpanned()
            binding.tvCurPrice.text = binding.root.context.refString(
                R.string.booking_format_price_number,
                price?.frontendPrice
            )
            // The original price is hidden when there is no price or it is below the current price
            binding.tvOldPrice.isGone =
                price?.run { frontendOriginalPrice < frontendPrice } ?: true
            // Highlighted only in golden mode when the current price exceeds the original, e.g. 35
            // over 30; the else branch restores the colour on recycled rows.
            if (BookingConstants.IS_GOLDEN && price != null && price.frontendPrice > price.frontendOriginalPrice) {
                binding.tvCurPrice.setTextColor(binding.root.context.refColor(R.color.base_yellow_primary))
                binding.tvLabelPrice.setTextColor(binding.root.context.refColor(R.color.base_yellow_primary))
            } else {
                binding.tvCurPrice.setTextColor(binding.root.context.refColor(R.color.base_text_secondary))
                binding.tvLabelPrice.setTextColor(binding.root.context.refColor(R.color.base_text_secondary))
            }
        }
        // With a single item, position 0 is also the last row, and the header background wins
        // because its branch is checked first.
        when (position) {
            0 -> binding.root.setBackgroundResource(R.drawable.booking_bg_item_store_product_header)
            itemCount - 1 -> binding.root.setBackgroundResource(R.drawable.booking_bg_item_store_product_footer)
            else -> binding.root.setBackgroundColor(binding.root.context.refColor(R.color.base_white))
        }
        binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
            // Only the last row gets a 50dp bottom margin; the other rows are reset to 0 so a
            // recycled last-row view loses it.
            bottomMargin = if (position == itemCount - 1) BaseApp.sAppContext.dp2px(50) else 0
        }
        binding.root.setOnClickListener {
            val intent = Intent(binding.root.context, ProductDetailActivity::class.java)
            intent.putExtra("extra_store_id", store?.id ?: 0L)
            // Passes null when no product exists at this position.
            intent.putExtra("extra_product_category_id", categoryInfo?.id as Serializable?)
            binding.root.context.startActivity(intent)
        }
    }

    /**
     * Replaces the displayed series and rebuilds the flattened product list and headers.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(seriesList: List<ProductSeries>, store: Store?) {
        productSeries.run {
            clear()
            addAll(seriesList)
        }
        // itemCount is a running offset, so each series is keyed by the count before its children
        // are added. For example, series A with 3 children and series B with 2 give headers {0: A,
        // 3: B} and itemCount 5.
        itemCount = 0
        productCategories.clear()
        headers.clear()
        engHeaders.clear()
        for (i in 0 until productSeries.size) {
            val series = productSeries[i]
            // A series whose children are null or empty adds no rows, so the next series gets the
            // same key and overwrites its header.
            headers.put(itemCount, series.name)
            // Keyed by name, so when two series share a name, the later engName wins for both.
            engHeaders[series.name] = series.engName.uppercase(Locale.getDefault())
            val children = series.children
            children?.run {
                itemCount += children.size
                productCategories.addAll(children)
            }
        }
        headerPositions.run {
            clear()
            addAll(headers.keys)
        }
        this.store = store
        // Everything is rebuilt, so the whole list is refreshed rather than a range.
        notifyDataSetChanged()
    }
}
