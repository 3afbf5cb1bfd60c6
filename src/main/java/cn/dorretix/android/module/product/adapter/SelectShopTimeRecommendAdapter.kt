/*
 * Shows recommended cart products as checkable items with a cover image, a selected-info name, a
 * computed price and a struck-through original price. At most one product is checked at a time:
 * tapping a checkbox toggles selectedProductId between that product and 0, reports the product (or
 * null when unchecking) with its image URL and cover view through onRecommendSelected, and rebinds
 * all rows. replace sets the selection and keeps only products whose retailProductIds list is
 * empty.
 */
package cn.dorretix.android.module.product.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.ext.selectedInfo
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSelectShopTimeRecommendBinding
import com.facebook.drawee.view.SimpleDraweeView

class SelectShopTimeRecommendAdapter : BriefAdapter<CartProduct>() {
    var onRecommendSelected: ((product: CartProduct?, imgUrl: String, sharedView: SimpleDraweeView) -> Unit)? = null
    /**
     * Zero means no product is checked.
     */
    private var selectedProductId = 0L
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        ProductItemSelectShopTimeRecommendBinding::inflate

    override fun bind(binding: ViewBinding, item: CartProduct, position: Int) {
        val binding = binding as ProductItemSelectShopTimeRecommendBinding
        binding.ivCover.setImageURI(item.mainImg)
        binding.tvName.text = item.selectedInfo()
        binding.tvPrice.text = binding.context.resString(R.string.base_format_price, item.originCalcPrice)
        // The text is empty when price or originalPrice is null, and the strikethrough spans the
        // whole text.
        binding.tvOriginPrice.text = SpannableStringBuilder(item.price?.originalPrice?.toString() ?: "").apply {
            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Shown only when the current price is below the original; missing values count as 0, so a
        // price of 8 with no original gives 8 < 0, which is false, and the label is hidden.
        binding.tvOriginPrice.isVisible = (item.price?.price ?: 0f) < (item.price?.originalPrice ?: 0f)
        binding.cb.isChecked = selectedProductId == item.productId

        binding.cb.setOnClickListener {
            val checked = selectedProductId == item.productId
            // Tapping the checked product clears the selection to 0; tapping any other product
            // moves the selection to it.
            selectedProductId = if (checked) 0 else item.productId
            onRecommendSelected?.invoke(if (checked) null else item, item.mainImg, binding.ivCover)
            notifyDataSetChanged()
        }

    }


    /**
     * selectedId is stored as given, so if the filter drops that product, no row shows as checked.
     */
    fun replace(data: Collection<CartProduct>, selectedId: Long) {
        this.selectedProductId = selectedId
        val list = mutableListOf<CartProduct>()
        data.forEach {
            if(it.retailProductIds.isEmpty()){
                list.add(it)
            }
        }
        super.replace(list)
    }
}
