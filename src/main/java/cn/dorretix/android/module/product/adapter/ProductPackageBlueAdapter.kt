/*
 * Lists sub-packages as cards with an image, name, minimum price and discount, and has separate
 * callbacks for the select button and the image. It also reports exposure analytics: holders
 * attaching to and detaching from the window are passed to an RVAdapterExposureTracker by adapter
 * position. After listExposureTrack starts tracking against a lifecycle, the tracker calls back
 * with a position and a shown duration, and trackContentShowUp sends these as a content_show_up
 * event. The tracker is created on first use by attach, detach or listExposureTrack.
 */
package cn.dorretix.android.module.product.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.ViewBindVH
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.utils.RVAdapterExposureTracker
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductListItemPackageBlueBinding
import cn.dorretix.android.third.statistic.Statist

class ProductPackageBlueAdapter : BriefAdapter<ProductSubPackage>() {

    var onChoosePackageClick: ((ProductSubPackage, Int) -> Unit)? = null

    var onOpenPackageClick: ((ProductSubPackage, Int) -> Unit)? = null

    private val rvAdapterExposureTracker: RVAdapterExposureTracker by lazy {
        RVAdapterExposureTracker()
    }

    override fun bind(binding: ViewBinding, item: ProductSubPackage, position: Int) {
        val productTabBinding: ProductListItemPackageBlueBinding =
            (binding as ProductListItemPackageBlueBinding)
        // When imgSelect is null, the image view is left as it is.
        item.imgSelect?.let {
            // A value containing "http:" or "https:" is used as is; any other value gets the
            // host prefix.
            if (it.imgForSelect.contains("http:") || it.imgForSelect.contains("https:")) {
                productTabBinding.svProduct.setImageURI(it.imgForSelect)
            } else {
                // Host and path are joined with no separator added between them.
                productTabBinding.svProduct.setImageURI(it.host + it.imgForSelect)
            }
        }
        productTabBinding.tvCategoryName.text = item.name
        // The minimum price and the discount are formatted through string resources, each taking
        // the raw value as its argument.
        productTabBinding.tvProductPrice.text = productTabBinding.getContext().resString(R.string.product_money, item.minPrice)
        productTabBinding.tvReduction.text = productTabBinding.getContext().resString(R.string.product_package_reduction_money, item.discount)

        // Both callbacks receive the item and the position captured at this bind.
        productTabBinding.btnSelectProduct.debounceClick {
            onChoosePackageClick?.invoke(item, position)
        }

        productTabBinding.svProduct.debounceClick {
            onOpenPackageClick?.invoke(item, position)
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ProductListItemPackageBlueBinding::inflate
    }

    override fun onViewAttachedToWindow(holder: ViewBindVH) {
        super.onViewAttachedToWindow(holder)
        // The tracker gets the view along with its position on attach, but only the position on
        // detach, so the position is what ties the two calls together.
        rvAdapterExposureTracker.onViewAttachedToWindow(
            holder.itemView,
            holder.bindingAdapterPosition
        )
    }

    override fun onViewDetachedFromWindow(holder: ViewBindVH) {
        super.onViewDetachedFromWindow(holder)
        rvAdapterExposureTracker.onViewDetachedFromWindow(holder.bindingAdapterPosition)
    }

    /**
     * 列表曝光埋点
     * lifecycle 生命周期应该绑定到Activity/Fragment
     */
    fun listExposureTrack(lifecycle: Lifecycle, offset: Rect) {
        // The offset is passed to the tracker unchanged, and each tracker callback is forwarded as
        // position and duration to the event sender.
        rvAdapterExposureTracker.startTrack(
            lifecycle,
            offset
        ) { position: Int, duration: Long ->
            trackContentShowUp(position, duration)
        }
    }

    /**
     * 内容曝光
     */
    private fun trackContentShowUp(position: Int, duration: Long) {
        // No event is sent while the list is empty; otherwise the tracker's position indexes data
        // directly to pick the package and sub-package ids.
        if (data.isNotEmpty()) {
            Statist.onEvent(
                "content_show_up",
                arrayMapOf(
                    "content_id" to data[position].productPackageId,
                    "content_type" to "套餐",
                    "content_url" to data[position].productSubPackageId,
                    "test_flag" to "",
                    "page_name" to "商品详情",
                    "duration" to duration
                )
            )
        }
    }
}
