/*
 * Feeds a list screen that shows an appointment header with the order's products and store
 * details, an optional store map, and then a run of images. setOrderInfo and setRemindInfo fill
 * the adapter's state, and each one refreshes every row. Tapping the address row in the header
 * switches the list to extended mode. Extended mode inserts the map at position 1 and puts the
 * store guide images ahead of the tip images. The adapter observes the owner's lifecycle and
 * passes resume, pause and destroy on to the single map view it creates.
 */
package cn.dorretix.android.module.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.ViewBindVH
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.ui.dialog.PhoneListBottomDialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.toYmfHm
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.Product
import cn.dorretix.android.bu.order.model.RetailOrder
import cn.dorretix.android.bu.order.model.RetailProduct
import cn.dorretix.android.bu.order.model.ShootRemindInfo
import cn.dorretix.android.bu.order.model.StoreInfo
import cn.dorretix.android.module.home.R
import cn.dorretix.android.module.home.databinding.HomeItemShootingRemindProductBinding
import cn.dorretix.android.module.home.databinding.HomeViewShootingRemindAppointmentInfoBinding
import cn.dorretix.android.module.home.databinding.HomeViewShootingRemindImageBinding
import cn.dorretix.android.module.home.databinding.HomeViewShootingRemindMapBinding
import cn.dorretix.android.service.map.scene.StoreMapScene
import cn.dorretix.android.third.statistic.Statist
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions

/**
 * The scene supplies the context for inflating product rows and dialogs and is used to push the
 * store map scene; the lifecycle owner is only used in init to register this adapter as an
 * observer.
 */
class ShootingRemindAdapter constructor(
    private val scene: BaseScene,
    lifecycle: LifecycleOwner
) : ViewBindingAdapter(), LifecycleObserver {

    /**
     * View type codes returned by getItemViewType and mapped to bindings in createBind.
     */
    companion object {
        const val TYPE_APPOINTMENT_INFO = 1
        const val TYPE_MAP = 2
        const val TYPE_IMAGE = 3
    }

    /**
     * Holds the one map view created on the first map bind so the lifecycle callbacks below can
     * reach it; it stays null until extended mode has shown the map row.
     */
    private var _mapView: TextureMapView? = null
    /**
     * Only extend sets this, and it sets it to true; nothing in this class sets it back, so the
     * list stays extended once the address row is tapped.
     */
    private var isExtend: Boolean = false

    /**
     * Invoked from onViewAttachedToWindow when position 5 attaches in extended mode.
     */
    var onServiceExpose: (() -> Unit)? = null

    private var orderData: Order? = null
    private val productData = mutableListOf<Product>()
    private var retailHostUrl: String = ""
    private val retailData = mutableListOf<RetailProduct>()

    /**
     * imageData is what the rows show; the other two lists keep the tip images and the store guide
     * images apart, so extend can rebuild imageData in guide-then-tips order without a new remind
     * info.
     */
    private val imageData = mutableListOf<String>()
    private val imageDataNormal = mutableListOf<String>()
    private val imageDataExtend = mutableListOf<String>()

    init {
        lifecycle.lifecycle.addObserver(this)
    }

    /**
     * Each callback reaches the map view only if it has been created; before the map row is bound
     * these calls do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMapResume() {
        _mapView?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        _mapView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        _mapView?.onDestroy()
    }

    fun isGuideExtend() = isExtend

    /**
     * Stores the order, rebuilds the product lists from it, then refreshes every row.
     */
    fun setOrderInfo(order: Order) {
        orderData = order
        parseOrderData(order)
        notifyDataSetChanged()
    }

    /**
     * Rebuilds all three image lists from scratch. For example, with two guide images and three
     * tips, imageData holds the three tips when collapsed, or the two guide images followed by the
     * three tips when extended.
     */
    fun setRemindInfo(remindInfo: ShootRemindInfo) {
        imageData.clear()
        imageDataExtend.clear()
        imageDataNormal.clear()
        imageDataExtend.addAll(remindInfo.storeMapGuide.map { it.img })
        imageDataNormal.addAll(remindInfo.tips.map { it.img })
        if (isExtend) {
            imageData.addAll(imageDataExtend)
            imageData.addAll(imageDataNormal)
        } else {
            imageData.addAll(imageDataNormal)
        }
        notifyDataSetChanged()
    }

    /**
     * An unknown view type throws; getItemViewType only returns the three codes above.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return when (viewType) {
            TYPE_APPOINTMENT_INFO -> HomeViewShootingRemindAppointmentInfoBinding::inflate
            TYPE_MAP -> HomeViewShootingRemindMapBinding::inflate
            TYPE_IMAGE -> HomeViewShootingRemindImageBinding::inflate
            else -> throw IllegalAccessException("No more view types.")
        }
    }

    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            TYPE_APPOINTMENT_INFO -> bindAppointmentInfo(binding as HomeViewShootingRemindAppointmentInfoBinding)
            // The map is created and configured only on the first bind; later binds of this row,
            // including after setOrderInfo, leave the existing map and its marker as they are.
            TYPE_MAP -> {
                if (_mapView == null) {
                    (binding as HomeViewShootingRemindMapBinding).run {
                        // onCreate with no saved state runs before the map is configured, and the
                        // view is kept so the lifecycle callbacks reach it.
                        mapView.onCreate(null)
                        _mapView = mapView
                        bindMapInfo(this, orderData?.storeInfo)
                    }
                }
            }
            TYPE_IMAGE -> {
                bindImageView(binding as HomeViewShootingRemindImageBinding, getImageItem(position))
            }
        }
    }

    /**
     * One header row, plus the map row when extended, plus one row per image: with four images
     * that is 5 rows collapsed or 6 extended.
     */
    override fun getItemCount(): Int {
        return if (isExtend) imageData.size + 2 else imageData.size + 1
    }

    /**
     * Position 1 is the map only when extended; otherwise it is the first image.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_APPOINTMENT_INFO
            position == 1 && isExtend -> TYPE_MAP
            else -> TYPE_IMAGE
        }
    }

    /**
     * Subtracts the rows that come before the images; an index outside imageData gives an empty
     * string instead of throwing.
     */
    private fun getImageItem(position: Int): String {
        val index = if (isExtend) position - 2 else position - 1
        return if (index in imageData.indices) {
            imageData[index]
        } else {
            ""
        }
    }

    /**
     * Guide images go ahead of tips, matching setRemindInfo; the full refresh also rebinds the
     * header, which then hides the address row.
     */
    private fun extend() {
        isExtend = true
        imageData.clear()
        imageData.addAll(imageDataExtend)
        imageData.addAll(imageDataNormal)
        notifyDataSetChanged()
    }

    private fun bindAppointmentInfo(binding: HomeViewShootingRemindAppointmentInfoBinding) {
        // The address row is what triggers extend, so it is hidden once the list is extended.
        binding.llShowAddress.visibility = if (isExtend) View.GONE else View.VISIBLE
        // Product rows are cleared on every bind so that rebinding does not stack duplicates; with
        // no order the method stops here, leaving the product list empty and the labels and
        // listeners unset.
        binding.llProducts.removeAllViews()
        val order = orderData ?: return
        for (product in productData) {
            HomeItemShootingRemindProductBinding
                .inflate(LayoutInflater.from(scene.requireSceneContext()))
                .apply {
                    svProductImg.setImageURI(product.productImage)
                    tvProductName.text = product.productName
                    tvProductPrice.text =
                        context.resString(R.string.home_order_money, product.productTotalMoney)
                    // The spec joins, with "，", every named basic service, the first named
                    // gongGeService of each jxjyService, and every named upgrade service with
                    // "*num" when num is above 0. For example, services A and an unnamed one plus
                    // upgrade B with num 2 give "A，B*2".
                    val serviceSpec = StringBuilder()
                    if (product.service.isNotEmpty()) {
                        val it = product.service.filter { i -> i.name.isNotEmpty() }
                        for (i in it) {
                            if (serviceSpec.isNotEmpty()) {
                                serviceSpec.append("，")
                            }
                            serviceSpec.append(i.name)
                        }
                    }
                    if (product.jxjyService.isNotEmpty()) {
                        for (i in product.jxjyService) {
                            i.gongGeService.firstOrNull { j -> j.name.isNotEmpty() }?.let {
                                if (serviceSpec.isNotEmpty()) {
                                    serviceSpec.append("，")
                                }
                                serviceSpec.append(it.name)
                            }
                        }
                    }
                    if (product.upgradeService.isNotEmpty()) {
                        val us = product.upgradeService.filter { i -> i.name.isNotEmpty() }
                        for (i in us) {
                            if (serviceSpec.isNotEmpty()) {
                                serviceSpec.append("，")
                            }
                            serviceSpec.append(i.name)
                            if (i.num > 0) {
                                serviceSpec.append("*${i.num}")
                            }
                        }
                    }
                    // With no names, the spec text is left as the freshly inflated layout has it.
                    if (serviceSpec.isNotEmpty()) {
                        tvProductSpec.text = serviceSpec.toString()
                    }
                    binding.llProducts.addView(root)
                }
        }
        for (product in retailData) {
            HomeItemShootingRemindProductBinding
                .inflate(LayoutInflater.from(scene.requireSceneContext()))
                .apply {
                    // The image path is prefixed with the host taken from the order's retail
                    // section, and only the first SKU's image is used.
                    svProductImg.setImageURI(retailHostUrl + product.retailProductSku.firstOrNull()?.retailProductSkuImage)
                    tvProductName.text = product.retailProductName
                    tvProductPrice.text =
                        context.resString(R.string.home_order_money, product.money)
                    val serviceSpec = StringBuilder()
                    for (sku in product.retailProductSku) {
                        // Every SKU name is followed by "、", and the trailing one is removed
                        // below; with no SKUs the builder stays empty and the spec is blank.
                        serviceSpec.append(sku.retailProductSkuName).append("、")
                    }
                    tvProductSpec.text = serviceSpec.removeSuffix("、")
                    binding.llProducts.addView(root)
                }
        }

        binding.run {
            tvAppointmentStore.text = order.storeInfo?.storeName ?: ""
            tvAppointmentAddress.text = order.storeInfo?.storeAddress
            tvAppointmentTime.text = order.reserveTime?.toYmfHm() ?: ""
            // A tap first records the guide click and then switches the list to extended mode.
            llShowAddress.setOnClickListener {
                trackGuideClick(order.storeInfo)
                extend()
            }
            clCustomService.setOnClickListener {
                // Reads orderData at click time rather than the captured order, and falls back to
                // an empty phone string when the store or its phone is missing.
                val storePhone = orderData?.storeInfo?.storePhone ?: ""
                showServicePhoneDialog(storePhone)
            }
        }
    }

    private fun bindMapInfo(binding: HomeViewShootingRemindMapBinding, storeInfo: StoreInfo?) {
        // With no store info the map keeps its default state and the click view gets no listener.
        storeInfo?.let {
            binding.mapView.map.apply {
                mapType = AMap.MAP_TYPE_NORMAL
                // Zoom controls, the location button and all gestures are turned off, so the map
                // only shows a fixed view; taps are handled by mapClickView instead.
                uiSettings.apply {
                    isZoomControlsEnabled = false
                    isMyLocationButtonEnabled = false
                    isAllGesturesEnabled = false
                }
                // storeLocation is "longitude,latitude"
                val location = it.storeLocation
                // Only a value containing a comma is parsed. For "121.47,31.23", the second part,
                // 31.23, becomes the latitude and the first, 121.47, the longitude. The camera
                // then moves to that point at zoom 15 and a store marker is added there.
                if (location.contains(",")) {
                    val array = location.split(",")
                    val storeLatitude = array[1].toDouble()
                    val storeLongitude = array[0].toDouble()
                    animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                storeLatitude,
                                storeLongitude
                            ), 15F
                        )
                    )
                    val markerOptions = MarkerOptions()
                    markerOptions.position(LatLng(storeLatitude, storeLongitude))
                    markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.map_ic_store_location
                        )
                    )
                    addMarker(markerOptions)

                    // Opens the full store map scene with the store's name, address and the same
                    // parsed coordinates.
                    binding.mapClickView.debounceClick {
                        scene.push(
                            StoreMapScene::class.java,
                            bundleOf(
                                "store_name" to it.storeName,
                                "store_address" to it.storeAddress,
                                "store_latitude" to storeLatitude,
                                "store_longitude" to storeLongitude,
                            )
                        )
                    }
                }
            }
        }
    }

    private fun bindImageView(
        binding: HomeViewShootingRemindImageBinding,
        imageUrl: String
    ) {
        binding.dvImage.apply {
            // Every image row uses the same fixed 0.75 aspect ratio, and an empty URL from
            // getImageItem is passed through as is.
            aspectRatio = 0.75f
            setImageURI(imageUrl)
        }
    }

    /**
     * Builds the bottom dialog on the scene's context, hands it the store phone, then shows it.
     */
    private fun showServicePhoneDialog(storePhone: String) {
        PhoneListBottomDialog(scene.requireSceneContext())
            .apply {
                setStorePhone(storePhone, true)
            }.show()
    }

    /**
     * Order products are always kept. Retail products come from every retail order while the order
     * is SUBMITTED, and otherwise only from retail orders that are PAID, TRANSPORTING or FINISHED.
     */
    private fun parseOrderData(order: Order) {
        // Products from any earlier order are cleared before the new ones are added.
        productData.clear()
        retailData.clear()
        productData.addAll(order.products)
        // An order without a retail section gives an empty host, so retail image URLs are then the
        // SKU path alone.
        retailHostUrl = order.withRetailOrder?.retailHost ?: ""
        if (order.status == Order.Status.SUBMITTED) {
            order.withRetailOrder?.retailOrderList?.let {
                retailData.addAll(it.flatMap { j -> j.retailProducts })
            }
        } else {
            order.withRetailOrder?.retailOrderList?.filter { i ->
                i.status == RetailOrder.Status.PAID
                        || i.status == RetailOrder.Status.TRANSPORTING
                        || i.status == RetailOrder.Status.FINISHED
            }?.let {
                retailData.addAll(it.flatMap { j -> j.retailProducts })
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ViewBindVH) {
        super.onViewAttachedToWindow(holder)
        // In extended mode position 5 is the fourth image, imageData index 3. The callback fires
        // on each attach of that row, so it can run again whenever the row scrolls back into view.
        if (holder.adapterPosition == 5 && isGuideExtend()) {
            onServiceExpose?.invoke()
        }
    }

    /**
     * Sends a "guide_click" event with the store id, the store name and a fixed page name; nothing
     * is sent without store info.
     */
    private fun trackGuideClick(storeInfo: StoreInfo?) {
        storeInfo?.let {
            Statist.onEvent(
                "guide_click", arrayMapOf(
                    "store_id" to it.storeId,
                    "store_name" to it.storeName,
                    "page_name" to "拍前提醒"
                )
            )
        }
    }

}
