/*
 * Binds product sub-package rows that show an image, a name, a minimum price and a discount, and
 * forwards taps on the image and the select button to callbacks set by the caller. Attach and
 * detach events go to an exposure tracker along with the holder's adapter position. Once
 * listExposureTrack starts the tracker with a lifecycle and an offset rect, each position and
 * duration it reports is sent as a content_show_up statistics event.
 */
package cn.dorretix.android.module.product.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.ViewBindVH
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.utils.RVAdapterExposureTracker
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductListItemPackageGoldBinding
import cn.dorretix.android.third.statistic.Statist

class ProductPackageGoldAdapter :
    BriefAdapter<ProductSubPackage>() {

    /**
     * While these callbacks are null, taps on the row are ignored.
     */
    var onChoosePackageClick: ((data: ProductSubPackage, position: Int) -> Unit)? = null
    var onOpenPackageClick: ((data: ProductSubPackage, position: Int) -> Unit)? = null

    /**
     * The tracker is created on first use, so attach events that come before listExposureTrack
     * still reach the same instance.
     */
    private val rvAdapterExposureTracker: RVAdapterExposureTracker by lazy {
        RVAdapterExposureTracker()
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return { li, pv, b ->
            ProductListItemPackageGoldBinding.inflate(
                li,
                pv,
                b
            )
        }
    }

    override fun bind(binding: ViewBinding, item: ProductSubPackage, position: Int) {
        binding as ProductListItemPackageGoldBinding

        item.imgSelect?.let {
            // An image path containing "http" is used as is. Any other path is prefixed with the
            // host from the same imgSelect.
            if (it.imgForSelect.contains("http")) {
                binding.svProduct.setImageURI(it.imgForSelect)
            } else {
                binding.svProduct.setImageURI(it.host + it.imgForSelect)
            }
        }

        binding.tvCategoryName.text = item.name
        binding.tvProductPrice.text =
            binding.context.resString(R.string.product_money, item.minPrice)
        binding.tvReduction.text =
            binding.context.resString(R.string.product_package_reduction_money, item.discount)

        // Both click handlers capture the item and position from this bind, so a row must be
        // rebound before its callbacks report a new position.
        binding.svProduct.debounceClick {
            onOpenPackageClick?.invoke(item, position)
        }

        binding.btnSelectPackage.debounceClick {
            onChoosePackageClick?.invoke(item, position)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewBindVH) {
        super.onViewAttachedToWindow(holder)
        rvAdapterExposureTracker.onViewAttachedToWindow(
            holder.itemView,
            holder.bindingAdapterPosition
        )
    }

    override fun onViewDetachedFromWindow(holder: ViewBindVH) {
        super.onViewDetachedFromWindow(holder)
        rvAdapterExposureTracker.onViewDetachedFromWindow(
            holder.bindingAdapterPosition
        )
    }

    fun listExposureTrack(lifecycle: Lifecycle, offset: Rect) {
        rvAdapterExposureTracker.startTrack(lifecycle, offset
        ) { position, duration ->
            trackContentShowUp(position, duration)
        }
    }

    private fun trackContentShowUp(
        position: Int,
        duration: Long
    ) {
        // When the list is empty, no event is sent. Otherwise the reported position indexes
        // straight into data.
        if (data.isNotEmpty()) {
            val map = arrayMapOf<String, Any>()
            map["content_id"] = data[position].productPackageId
            map["content_type"] = "套餐"
            // The content_url field carries the sub-package id, not a URL.
            map["content_url"] = data[position].productSubPackageId
            map["test_flag"] = ""
            map["page_name"] = "商品详情"
            map["duration"] = duration
            Statist.onEvent("content_show_up", map)
        }
    }
}
