/*
 * Binds one row layout to two lists shown back to back, products first and then retail items, so a
 * position at or past productData.size indexes retailData after subtracting that size. setData
 * stores the cloud-music flag, image host and order id, replaces both lists, then refreshes every
 * row, and bind reads that state for each row. Product rows show combined service names, price and
 * optional cloud-music and pick-up buttons. Retail rows show the first SKU, a quantity and a
 * customized button that opens a mini program through the lazily built share helper. Each branch
 * resets the views the other branch sets, because rows are recycled.
 */
package cn.dorretix.android.module.order.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.order.model.Product
import cn.dorretix.android.bu.order.model.RetailProduct
import cn.dorretix.android.bu.order.model.RetailProductSku
import cn.dorretix.android.bu.order.model.ext.cover
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.databinding.OrderItemProductBinding
import cn.dorretix.android.third.share.Sharer

class OrderListChildAdapter(
    private val scene: BaseScene
) : ViewBindingAdapter() {

    /**
     * Set only by setData; a product must also have the cloud-music third-party type before its
     * buttons show.
     */
    private var isShowCloudMusicBtn = false

    /**
     * 兑换音乐会员点击
     */
    var onExchangeCloudMusicVipClick: ((productId: Long, saleSkuId: Long) -> Unit)? = null

    /**
     * 领取配件点击
     */
    var onOrnamentsPickUpClick: (() -> Unit)? = null

    private var orderId: Long = 0L

    /**
     * Built on first use, and needs the scene's activity to be non-null at that moment or the !!
     * throws.
     */
    private val share by lazy { Sharer(scene.activity!!, scene) }

    private val originalProductData = ArrayList<Product>()
    private val productData = ArrayList<Product>()
    private val originalRetailData = ArrayList<RetailProduct>()
    private val retailData = ArrayList<RetailProduct>()
    /**
     * Host passed to cover() to build retail images; empty until setData runs.
     */
    private var imgHost = ""
    override fun bind(binding: ViewBinding, position: Int) {
        binding as OrderItemProductBinding
        // Positions below productData.size are products; with 2 products and 3 retail items,
        // position 3 maps to retailData[1].
        if (position < productData.size) {
            val model = productData[position]
            binding.svProductImg.setImageURI(model.productImage)
            binding.tvProductName.text = model.productName
            binding.tvProductPrice.text = binding.context.resString(R.string.order_money, model.productTotalMoney)
            binding.tvProductTag.isVisible = model.hasRetakeProduct

            // Joins names with a full-width comma placed only between entries: named services,
            // then the first named gongGeService of each jxjyService entry, then named upgrade
            // services with "*num" added when num > 0, giving for example "A，B，C*2".
            val typeString = StringBuilder()
            if (model.service.isNotEmpty()) {
                model.service.filter { it.name.isNotEmpty() }.forEach {
                    if (typeString.isNotEmpty()) typeString.append("，")
                    typeString.append(it.name)
                }
            }
            if (model.jxjyService.isNotEmpty()) {
                model.jxjyService.forEach {
                    val gongGeService = it.gongGeService.firstOrNull { service -> service.name.isNotEmpty() }
                    if (gongGeService != null) {
                        if (typeString.isNotEmpty()) typeString.append("，")
                        typeString.append(gongGeService.name)
                    }
                }
            }
            if (model.upgradeService.isNotEmpty()) {
                model.upgradeService.filter { it.name.isNotEmpty() }.forEach {
                    if (typeString.isNotEmpty()) typeString.append("，")
                    typeString.append(it.name)
                    if (it.num > 0) typeString.append("*${it.num}")
                }
            }
            binding.tvProductType.text = typeString.toString()

            // Both buttons use the same visibility test, so they appear and hide together.
            binding.flExchangeCloudMusicVip.isVisible = isShowCloudMusicBtn(model)
            binding.flOrnamentsPickUp.isVisible = isShowCloudMusicBtn(model)
            // Hides retail-only views, since a recycled view may last have shown a retail row.
            binding.tvRetailNum.isVisible = false
            binding.clRetailCustomized.isVisible = false
            // Listeners are replaced on every bind so that each one captures this row's model.
            binding.flExchangeCloudMusicVip.setOnClickListener {
                onExchangeCloudMusicVipClick?.invoke(
                    model.productId,
                    model.saleSkuId
                )
            }
            binding.flOrnamentsPickUp.setOnClickListener {
                onOrnamentsPickUpClick?.invoke()
            }
        } else {
            // Offset by the product count; getItemCount keeps the result inside retailData.
            val model = retailData[position - productData.size]
            binding.tvProductName.text = model.retailProductName
            // Only the first SKU supplies the image, type text and jump element; with no SKU those
            // views keep their previous content and element stays null.
            val productInfo = model.retailProductSku.firstOrNull()
            var element: RetailProductSku.JumpElement? = null
            productInfo?.let {
                binding.svProductImg.setImageURI(it.cover(imgHost))
                binding.tvProductType.text = it.retailProductSkuName
                element = it.element
            }
            binding.tvRetailNum.text = "x${model.num}"
            binding.tvRetailNum.isVisible = true
            binding.flExchangeCloudMusicVip.isVisible = false
            binding.flOrnamentsPickUp.isVisible = false
            binding.tvProductPrice.text = binding.context.resString(R.string.order_money, model.money)
            binding.tvProductTag.isVisible = false
            val retailCustomized = binding.clRetailCustomized
            // The customized button shows only when all of these hold: CUSTOMIZED item type, a
            // BUTTON element, non-empty content, and status PAID, PRODUCED, SHIPPED or RECEIVED;
            // every other path hides it.
            if (model.productSkuType == RetailProduct.RetailOrderItemType.CUSTOMIZED) {
                if (element?.type == RetailProductSku.JumpElement.Type.BUTTON) {
                    if (element?.content.isNullOrEmpty().not()) {
                        when (model.status) {
                            RetailProduct.Status.PAID,
                            RetailProduct.Status.PRODUCED,
                            RetailProduct.Status.SHIPPED,
                            RetailProduct.Status.RECEIVED -> {
                                binding.tvRetailCustomized.text = element?.content.toString()
                                retailCustomized.isVisible = true
                            }

                            else -> retailCustomized.isVisible = false
                        }
                    } else {
                        retailCustomized.isVisible = false
                    }
                } else {
                    retailCustomized.isVisible = false
                }
            } else {
                retailCustomized.isVisible = false
            }
            // Does nothing when element is null; otherwise opens the mini program using the
            // element's app id and jump URL.
            binding.clRetailCustomized.debounceClick {
                element?.let {
                    share.gotoWxMini(it.jumpOriginalAppid, it.jumpUrl)
                }
            }
        }
    }

    /**
     * True only when both the product's type and the adapter-wide flag allow the button.
     */
    private fun isShowCloudMusicBtn(it: Product): Boolean {
        return (it.thirdPartyProductType == Product.ThirdPartyProductType.CLOUD_MUSIC) && isShowCloudMusicBtn
    }

    /**
     * Copies the given lists into the adapter's own lists, so later changes to the caller's lists
     * are not shown until setData runs again.
     */
    fun setData(
        isShowCloudMusicBtn: Boolean,
        host: String,
        products: List<Product>,
        retails: List<RetailProduct>,
        orderId: Long,
    ) {
        this.isShowCloudMusicBtn = isShowCloudMusicBtn
        this.imgHost = host
        this.orderId = orderId
        productData.clear()
        productData.addAll(products)
        originalProductData.clear()
        originalProductData.addAll(products)
        retailData.clear()
        retailData.addAll(retails)
        originalRetailData.clear()
        originalRetailData.addAll(retails)
        // Full refresh, because any position can change meaning when the product count changes.
        notifyDataSetChanged()
    }

    /**
     * Product rows followed by retail rows.
     */
    override fun getItemCount(): Int {
        return productData.size + retailData.size
    }

    /**
     * The same layout serves both kinds of row.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = OrderItemProductBinding::inflate
}
