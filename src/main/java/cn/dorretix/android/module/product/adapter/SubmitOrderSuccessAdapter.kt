/*
 * Builds a flat list for the screen shown after an order is submitted: a header, order cards, the
 * TYPE_OFFICIAL_WX_OFFICIAL block, then recommendation rows. setData gives each adapter position a
 * view type in typeMap and stores the matching Order or ConfigInfo under the same position in
 * orderMap or recommendMap. getItemViewType, getItemCount and bind all read these maps, so setData
 * must run before the list is laid out. With more than one order, only the first is shown until
 * the user taps expand. That tap sets showAll and calls setData again with the stored lists.
 */
package cn.dorretix.android.module.product.adapter

import android.Manifest
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.nav2Store
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.arch.utils.REGEX_SEPARATOR_COMMA
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.PermissionScene
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.ImageUtils
import cn.dorretix.android.base.utils.YMD_HM_FORMATTER
import cn.dorretix.android.bu.order.model.ConfigInfo
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderSuccessHeaderBinding
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderSuccessOrderBinding
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderSuccessRecommedContentBinding
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderSuccessRecommedTitleBinding
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderSuccessWxOfficalQrCodeBinding
import cn.dorretix.android.module.product.utils.ext.jump
import cn.dorretix.android.third.statistic.Statist
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * scene is used for routing, coroutine launches and jumps; on a QR long-press it is also cast to
 * PermissionScene, so any other scene type throws ClassCastException there.
 */
class SubmitOrderSuccessAdapter(
    private val scene: BaseScene,
    context: Context
) : ViewBindingAdapter() {

    companion object {

        /**
         * TYPE_HEADER and TYPE_RECOMMEND_TITLE rows are only inflated, because bind has no branch
         * for them.
         */
        const val TYPE_HEADER = 1
        const val TYPE_ORDER = 2
        const val TYPE_OFFICIAL_WX_OFFICIAL = 3

        const val TYPE_RECOMMEND_TITLE = 4

        const val TYPE_RECOMMEND_CONTENT = 5

    }

    /**
     * Once set to true by the expand click, nothing in this class sets it back to false.
     */
    private var showAll = false

    /**
     * Keys run from 0 without gaps, because setData pre-increments a single counter, so the map
     * size is the item count.
     */
    private val typeMap = ArrayMap<Int, Int>()

    /**
     * Only holds keys for TYPE_ORDER positions, and recommendMap only holds keys for
     * TYPE_RECOMMEND_CONTENT positions.
     */
    private val orderMap = ArrayMap<Int, Order>()

    private val recommendMap = ArrayMap<Int, ConfigInfo>()

    /**
     * Kept so the expand click can rebuild every row without the caller passing the data again.
     */
    private var allOrders: List<Order> = emptyList()
    private var allRecommends: List<ConfigInfo> = emptyList()

    /**
     * 间距
     */
    private val itemDecor = MarginLinearItemDecorator(
        context.dp2px(10f),
        context.dp2px(16f)
    )

    /**
     * Any view type other than the five constants throws.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {

        return when (viewType) {

            TYPE_HEADER -> ProductItemSubmitOrderSuccessHeaderBinding::inflate

            TYPE_ORDER -> ProductItemSubmitOrderSuccessOrderBinding::inflate

            TYPE_OFFICIAL_WX_OFFICIAL -> ProductItemSubmitOrderSuccessWxOfficalQrCodeBinding::inflate

            TYPE_RECOMMEND_TITLE -> ProductItemSubmitOrderSuccessRecommedTitleBinding::inflate

            TYPE_RECOMMEND_CONTENT -> ProductItemSubmitOrderSuccessRecommedContentBinding::inflate

            else -> throw IllegalAccessException("No more view types.")
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Throws NullPointerException for a position setData did not fill, for example before
        // setData has run.
        return typeMap[position]!!
    }

    override fun getItemCount() = typeMap.size

    override fun bind(binding: ViewBinding, position: Int) {

        when (getItemViewType(position)) {

            TYPE_ORDER -> bindOrder(binding as ProductItemSubmitOrderSuccessOrderBinding, position)

            TYPE_OFFICIAL_WX_OFFICIAL -> bindWxOfficial(binding as ProductItemSubmitOrderSuccessWxOfficalQrCodeBinding)

            TYPE_RECOMMEND_CONTENT -> bindRecommendContent(
                binding as ProductItemSubmitOrderSuccessRecommedContentBinding,
                position
            )
        }

    }

    /**
     * Each bind creates a new nested product adapter, so the list inside a recycled card never
     * shows the previous order.
     */
    private fun bindOrder(
        binding: ProductItemSubmitOrderSuccessOrderBinding,
        position: Int
    ) = binding.apply {

        val order = orderMap[position]!!

        val adapter = SubmitOrderSuccessProdsAdapter().apply {
            setOrder(order)
        }

        rvProds.run {

            layoutManager = LinearLayoutManager(binding.context)

            this.adapter = adapter

            // A single decorator instance is shared by every card; removing it first stops a
            // recycled RecyclerView from collecting duplicate margins.
            removeItemDecoration(itemDecor)
            addItemDecoration(itemDecor)

        }

        // The adapter position is the format argument; since the header sits at 0, the orders at
        // positions 1, 2 and 3 are numbered 1, 2 and 3.
        tvOrderInfo.text = context.resString(
            R.string.product_format_reservation_info,
            position
        )

        val reserveShopName = order.storeInfo?.storeName ?: ""

        tvStore.text = context.resString(
            R.string.product_format_reserve_shop,
            reserveShopName
        )

        // A missing reserveTime or store name is shown as an empty string inside the formatted
        // text.
        val reserveTime = order.reserveTime?.let { YMD_HM_FORMATTER.format(it) } ?: ""

        tvTime.text = context.resString(
            R.string.product_format_reserve_time,
            reserveTime
        )

        ivQrCode.setImageURI(order.storeInfo?.wxGroupImg)

        // Example: 5 products collapse to 180dp and show the toggle; 3 or fewer are shown fully
        // with no toggle.
        if (adapter.itemCount > 3) {

            expandProds.setCollapseHeight(context.dp2px(180f))
            expandProds.collapse()
            llExpandTip.visibility = View.VISIBLE

        } else {

            expandProds.setCollapseHeight(0)
            expandProds.expand()
            llExpandTip.visibility = View.GONE

        }

        // Expanded shows the collapse text with the arrow at -90 degrees; collapsed shows the
        // expand text at 90 degrees.
        expandProds.setOnExpand {

            if (it) {

                tvExpand.text = context.resString(R.string.base_collapse_suffix)
                ivArrow.rotation = -90f

            } else {

                tvExpand.text = context.resString(R.string.base_expand_suffix)
                ivArrow.rotation = 90f
            }

        }

        llExpandTip.setOnClickListener {

            if (expandProds.isExpand) {
                expandProds.collapse()
            } else {
                expandProds.expand()
            }

        }

        // Mirrors setData's condition, so the "show all" footer appears only on the single summary
        // card.
        flExpand.isVisible = allOrders.size > 1 && !showAll

        btnNav.setOnClickListener {

            // A null or empty storeLocation does nothing. Otherwise the text is split on the comma
            // into at most two parts, which become the first and second numbers of the pair.
            order.storeInfo?.storeLocation?.takeIf { it.isNotEmpty() }?.let {

                val latlng = it.split(REGEX_SEPARATOR_COMMA, 2)

                context.nav2Store(
                    latlng[0].toDouble() to latlng[1].toDouble(),
                    order.storeInfo?.storeName ?: ""
                )
            }
        }

        // Rebuilds all positions, and setData's notifyDataSetChanged then rebinds every row with
        // all orders.
        llExpand.setOnClickListener {
            showAll = true
            setData(allOrders, allRecommends)
        }

        // The explanation and the onGranted callback are registered before request is called.
        // Returning true consumes the long press so no click follows.
        ivQrCode.setOnLongClickListener {

            (scene as PermissionScene).permissionHandler.run {

                explain(
                    R.string.base_reason_alert_content_storage_album,
                    R.string.base_to_settings_alert_content_storage_album
                )

                onGranted {

                    // With no group image URL, granting permission saves nothing.
                    if (order.storeInfo?.wxGroupImg.isNullOrEmpty()) {
                        return@onGranted
                    }

                    // Saving runs on the IO dispatcher. The file name carries the current epoch
                    // millis, so repeated saves do not reuse a name, and the toast appears only
                    // when saveBitmap returns true.
                    scene.asyncScope.launch(Dispatchers.IO) {

                        if (ImageUtils.saveBitmap(
                                order.storeInfo!!.wxGroupImg,
                                "himo_store_wx_${Date().time}.png"
                            )
                        ) {
                            Toaster.toast("保存成功")
                        }

                    }

                }

                request(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
            }

            true
        }

    }

    /**
     * Both buttons send the refresh events before routing, so the target tabs can reload their
     * orders.
     */
    private fun bindWxOfficial(binding: ProductItemSubmitOrderSuccessWxOfficalQrCodeBinding) =
        binding.apply {

            btnCheckOrders.setOnClickListener {
                sendRefreshOrderEvent()
                scene.route("mainto://app/main?tab=orders&order_state=all")
            }

            btnAllProds.setOnClickListener {
                sendRefreshOrderEvent()
                scene.route("mainto://app/main?tab=all_products")
            }

        }

    private fun sendRefreshOrderEvent() {
        BUS.send(Event<Any>("event_order_refresh"))
        // 首页订单更新事件
        BUS.send(Event<Any>("event_refresh_index_order"))
    }

    private fun bindRecommendContent(
        binding: ProductItemSubmitOrderSuccessRecommedContentBinding,
        position: Int
    ) = binding.apply {

        val config = recommendMap[position]!!

        // The image URI is coverHost and coverImg joined with no separator.
        iv.setImageURI(config.coverHost + config.coverImg)

        iv.setOnClickListener {

            // Tracking runs before the jump, so the event is logged even if the jump leaves the
            // app.
            trackGoToMiniProgramClick(config)

            config.jump(scene)

        }

    }

    /**
     * Example: 3 orders and 2 recommends with showAll false give header 0, first order 1, block 2,
     * title 3 and content 4–5, so 6 items. With showAll true the result is 8. With no orders, the
     * block follows the header directly.
     */
    fun setData(orders: List<Order>, recommends: List<ConfigInfo>) {

        allOrders = orders

        allRecommends = recommends

        typeMap.clear()

        orderMap.clear()

        recommendMap.clear()

        var position = 0

        typeMap[position] = TYPE_HEADER

        if (orders.size > 1 && !showAll) {

            typeMap[++position] = TYPE_ORDER

            orderMap[position] = orders.first()

        } else {

            orders.forEach {

                typeMap[++position] = TYPE_ORDER

                orderMap[position] = it

            }

        }

        typeMap[++position] = TYPE_OFFICIAL_WX_OFFICIAL

        // The title row is added only when at least one recommend exists.
        if (recommends.isNotEmpty()) {

            typeMap[++position] = TYPE_RECOMMEND_TITLE

        }

        recommends.forEach {

            typeMap[++position] = TYPE_RECOMMEND_CONTENT

            recommendMap[position] = it
        }

        notifyDataSetChanged()

    }

    /**
     * Track 小程序跳转点击
     */
    private fun trackGoToMiniProgramClick(
        miniProgram: ConfigInfo
    ) {
        // The event is logged only when jumpType is "normalUrl" and jumpLinkType is "miniApp"; any
        // other combination returns without tracking.
        if (miniProgram.jumpType != "normalUrl" || miniProgram.jumpLinkType != "miniApp") return
        Statist.onEvent(
            "app_to_miniProgram",
            arrayMapOf(
                "miniProgram_path" to miniProgram.jumpContent,
                "miniProgram_originId" to miniProgram.jumpOriginalAppid,
                "jump_page_name" to "appointment_success",
            )
        )
    }

}
