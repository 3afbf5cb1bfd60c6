/*
 * Binds the order list, a multi-type adapter whose first data item is null and is drawn as the
 * invoice entry, while the rest are drawn as order cards. Each card gets nested product and retail
 * lists shrunk to one row with flex buttons, a clothes button and a birthday gift button. It also
 * gets operation buttons that operates derives from the order's status. Clicks go through small
 * listener classes back to showPopup and orderOperate, which call the callbacks set by the screen
 * or navigate directly. Shown totals and refund amounts add the retail orders' money to the
 * order's own.
 */
package cn.dorretix.order.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refString
import cn.dorretix.order.OrderConstants
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderBtnOrderItemOperateBinding
import cn.dorretix.order.databinding.OrderBtnOrderItemOperatePopupBinding
import cn.dorretix.order.databinding.OrderItemOpenInvoiceBinding
import cn.dorretix.order.databinding.OrderItemOrderBinding
import cn.dorretix.order.databinding.OrderPopWindowOrderMoreBinding
import cn.dorretix.order.model.Order
import cn.dorretix.order.model.OrderProduct
import cn.dorretix.order.model.RefundOrder
import cn.dorretix.order.model.RetailOrder
import cn.dorretix.order.ui.activity.OrderWebActivity
import cn.dorretix.order.ui.activity.ReviewOrderActivity
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A row's products and retail items, as the flex listeners name them. */
internal typealias Product = OrderProduct
internal typealias Retail = RetailOrder.Item

/**
 * The order list: the invoice entry first (a null item, see addOrders), then the orders with their
 * products, retail items, state and the operations the state allows; deleting and refunding sit
 * under "more", the others are buttons.
 */
class OrderAdapter : BaseDelegateMultiAdapter<Order?, BaseViewHolder>(), LoadMoreModule {

    /**
     * Each operation carries the label shown on its button or popup entry.
     */
    enum class OrderOperate(val display: String) {
        CANCEL("取消订单"),
        PAY_HELP("支付帮助"),
        PAY("去支付"),
        CHANGE_TIME("修改时间"),
        CHECK_PHOTO("在线看片"),
        REVIEW_ORDER("评价晒单"),
        DOWNLOAD_PHOTO("下载照片"),
        CHRISTMAS("圣诞活动"),
        REFUND("申请退款"),
        DELETE("删除订单")
    }

    /**
     * Callbacks stay null until the screen sets them, and an unset one makes its operation do
     * nothing through the safe call.
     */
    private var onCancelClick: ((String) -> Unit)? = null
    private var onDeleteClick: ((String) -> Unit)? = null
    private var onPayClick: ((Order, String, Float) -> Unit)? = null
    private var onDownloadClick: ((String) -> Unit)? = null
    private var onCheckPhotoClick: ((Order) -> Unit)? = null
    private var onChristmasClick: ((String, Boolean) -> Unit)? = null
    private var onRefundClick: ((RefundOrder) -> Unit)? = null
    private var onExchangeBirthdayGiftClick: ((Order, Boolean) -> Unit)? = null

    fun setOnCancelClick(listener: (orderNO: String) -> Unit) { onCancelClick = listener }
    fun setOnDeleteClick(listener: (orderNO: String) -> Unit) { onDeleteClick = listener }
    fun setOnPayClick(listener: (order: Order, orderNO: String, realPayMoney: Float) -> Unit) { onPayClick = listener }
    fun setOnDownloadClick(listener: (orderNO: String) -> Unit) { onDownloadClick = listener }
    fun setOnCheckPhotoClick(listener: (Order) -> Unit) { onCheckPhotoClick = listener }
    fun setOnChristmasClick(listener: (orderNO: String, isOne: Boolean) -> Unit) { onChristmasClick = listener }
    fun setOnRefundClick(listener: (RefundOrder) -> Unit) { onRefundClick = listener }
    fun setOnExchangeBirthdayGiftClick(listener: (order: Order, isExchanged: Boolean) -> Unit) {
        onExchangeBirthdayGiftClick = listener
    }

    init {
        // The delegate decides by position only, so it serves the nullable items as well.
        @Suppress("UNCHECKED_CAST")
        setMultiTypeDelegate(OrderTypeDelegate() as BaseMultiTypeDelegate<Order?>)
    }

    /**
     * Nothing is notified, so the caller must refresh; the empty list makes the next addOrders put
     * the invoice entry back in front.
     */
    fun clear() = data.clear()

    /** Appends a page; the first page also puts the invoice entry in front. */
    fun addOrders(orders: List<Order>) {
        // Example: a first page of 10 orders gives 11 items, null and then the orders; a second
        // page of 10 makes 21, with no second null.
        if (data.isEmpty()) data.add(null)
        data.addAll(orders)
        // Redraws every row, including the rows already shown.
        notifyDataSetChanged()
    }

    /** The review is written, so the order no longer offers it. */
    fun notifyOrderReviewed(orderNO: String) {
        // Positions are shifted by headerLayoutCount because adapter positions count any header
        // views before the data; every matching order is updated, not only the first.
        data.forEachIndexed { index, order ->
            if (order?.orderNO == orderNO) {
                // With isShare false, operates no longer offers REVIEW_ORDER when the row is bound
                // again.
                order.isShare = false
                notifyItemChanged(index + headerLayoutCount)
            }
        }
    }

    /** Redraws the unpaid orders, whose payment countdown moves on. */
    fun notifyWaitPayOrder() {
        // Only submitted orders are redrawn, because leftPayTime is evaluated on each bind; once
        // it is empty, the row offers DELETE instead of payment.
        data.forEachIndexed { index, order ->
            if (order?.status == Order.Status.SUBMITTED) notifyItemChanged(index + headerLayoutCount)
        }
    }

    /**
     * Type 0 gets the invoice entry layout and every other type gets the order card, so the casts
     * in convert depend on the delegate giving the null item type 0.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == 0) ViewBindingVH.create(parent, OrderItemOpenInvoiceBinding::inflate)
        else ViewBindingVH.create(parent, OrderItemOrderBinding::inflate)

    override fun convert(holder: BaseViewHolder, item: Order?) {
        if (item == null) {
            val binding = (holder as ViewBindingVH).binding<OrderItemOpenInvoiceBinding>()
            binding.llInvoice.setOnClickListener(InvoiceClickListener(binding))
            return
        }
        val binding = (holder as ViewBindingVH).binding<OrderItemOrderBinding>()
        // Sum of realMoney over all retail orders, and 0 when there are none. Example: retail
        // orders of 20 and 15.5 give 35.5, and an order of 199 then shows 234.5 as its total.
        val retailPrice = item.retailOrder?.map { it.realMoney }?.sum() ?: 0f
        binding.tvNO.text = item.orderNO
        binding.tvStoreName.text = item.storeName
        binding.tvReserveTime.text = item.reserveTimeFormatted()
        binding.tvStatus.text = item.stateShow()
        binding.tvLeftTime.text = item.leftPayTime()
        // The countdown line is hidden whenever leftPayTime returns an empty string.
        binding.tvLeftTime.isVisible = item.leftPayTime().isNotEmpty()
        binding.tvTotalPrice.text = context.getString(R.string.order_format_price, item.realMoney + retailPrice)
        binding.tvInvoice.isVisible = !item.invoiceId.isNullOrEmpty()

        val products: List<Product> = item.orders ?: emptyList()
        // Only the first product is shown at first, and the flex listener is given the full list.
        val productAdapter = OrderProdsAdapter().apply { updateData(products.take(1)) }
        binding.rvProducts.layoutManager = LinearLayoutManager(context)
        binding.rvProducts.adapter = productAdapter
        // The flex row appears only with two or more products, since a single row already shows
        // everything.
        binding.llProductsOPs.isVisible = products.size > 1
        // Text and arrow are reset on every bind, and so is the adapter, so a recycled row that
        // was expanded starts collapsed.
        binding.btnProductsFlex.text = context.refString(R.string.base_expand_suffix)
        binding.ibProductsFlex.rotation = 90F
        binding.btnProductsFlex.setOnClickListener(ProductsFlexClickListener(binding, productAdapter, products))

        // The items of every retail order are flattened into one list, and a null item list adds
        // nothing.
        val retails: List<Retail> = item.retailOrder?.flatMap { it.items ?: emptyList() } ?: emptyList()
        val retailAdapter = OrderRetailAdapter().apply { updateData(retails.take(1)) }
        binding.rvRetails.layoutManager = LinearLayoutManager(context)
        binding.rvRetails.adapter = retailAdapter
        // Unlike the product list, the retail list is hidden when it is empty.
        binding.rvRetails.isVisible = retails.isNotEmpty()
        binding.llRetailsOPs.isVisible = retails.size > 1
        binding.btnRetailsFlex.text = context.refString(R.string.base_expand_suffix)
        binding.ibRetailsFlex.rotation = 90F
        binding.btnRetailsFlex.setOnClickListener(RetailsFlexClickListener(binding, retailAdapter, retails))

        binding.btnSelectClothes.isVisible = item.canSelectClothes()
        // A needChooseCloth of 1 labels the button as a choice, and any other value labels it as
        // viewing.
        binding.btnSelectClothes.text = if (item.needChooseCloth == 1) "选择服装" else "查看服装"
        binding.btnSelectClothes.setOnClickListener(OrderDetailClickListener(binding, this, item, holder))

        val gift = item.birthdayGiftStatus
        // Only the WAITING and EXCHANGED statuses show the gift button.
        binding.btnExchangeBirthdayGift.isVisible = gift == Order.BirthdayGiftStatus.WAITING || gift == Order.BirthdayGiftStatus.EXCHANGED
        binding.btnExchangeBirthdayGift.text = if (gift == Order.BirthdayGiftStatus.EXCHANGED) "查看生日礼" else "兑换生日礼"
        // gift is captured at bind time, so the flag passed reflects the status when the row was
        // drawn.
        binding.btnExchangeBirthdayGift.setOnClickListener {
            onExchangeBirthdayGiftClick?.invoke(item, gift == Order.BirthdayGiftStatus.EXCHANGED)
        }

        // partition moves REFUND and DELETE to the more list and keeps the rest as buttons, each
        // in the order from operates. Example: a finished order that allows review and the holiday
        // entry gets buttons REVIEW_ORDER, DOWNLOAD_PHOTO and CHRISTMAS, with DELETE under more.
        val (moreTypes, opBtnTypes) = operates(item).partition { it == OrderOperate.REFUND || it == OrderOperate.DELETE }
        // Old buttons are removed first, because the container is reused across orders.
        binding.llOpBtn.removeAllViews()
        opBtnTypes.forEach { op ->
            val btn = OrderBtnOrderItemOperateBinding.inflate(LayoutInflater.from(context), binding.llOpBtn, false).root
            btn.text = op.display
            btn.setOnClickListener(OperateClickListener(op, binding, opBtnTypes, this, item, retailPrice))
            binding.llOpBtn.addView(btn)
        }
        // More is hidden when neither refund nor delete applies, though its listener is still set.
        binding.btnMore.isVisible = moreTypes.isNotEmpty()
        binding.btnMore.setOnClickListener(MoreButtonClickListener(binding, moreTypes, this, item, retailPrice))
    }

    /**
     * Maps an order's status to the operations offered, and any status not listed offers none.
     * Example: a submitted order whose pay time has run out offers only DELETE, which then goes
     * under more.
     */
    private fun operates(order: Order): List<OrderOperate> = when (order.status) {
        Order.Status.SUBMITTED ->
            if (order.leftPayTime().isNotEmpty()) listOf(OrderOperate.CANCEL, OrderOperate.PAY_HELP, OrderOperate.PAY)
            else listOf(OrderOperate.DELETE)
        // WORKING never offers CHANGE_TIME or REFUND, because both need WAIT_SHOOTING, and refund
        // also needs a positive allowRefundMoney.
        Order.Status.WAIT_SHOOTING, Order.Status.WORKING -> listOfNotNull(
            OrderOperate.CHANGE_TIME.takeIf { order.status == Order.Status.WAIT_SHOOTING && order.canChangeTime() },
            OrderOperate.CHECK_PHOTO.takeIf { order.canCheckPhotos() },
            OrderOperate.REFUND.takeIf { order.status == Order.Status.WAIT_SHOOTING && order.allowRefundMoney > 0 }
        )
        // DOWNLOAD_PHOTO and DELETE are always offered here; review and the holiday entry depend
        // on the order's flags.
        Order.Status.FINISHED, Order.Status.SERVICE_COMPLETED -> listOfNotNull(
            OrderOperate.REVIEW_ORDER.takeIf { order.isShare },
            OrderOperate.DOWNLOAD_PHOTO,
            OrderOperate.CHRISTMAS.takeIf { order.christmasFlag },
            OrderOperate.DELETE
        )
        Order.Status.CANCELED, Order.Status.CLOSED, Order.Status.CLOSED_BY_REFUND, Order.Status.CLOSED_BY_TURN_OUT ->
            listOf(OrderOperate.DELETE)
        else -> emptyList()
    }

    /**
     * Builds a wrap-content popup with one entry per operation and shows it below the anchor. It
     * is created focusable, so it takes key input away from the list while open.
     */
    fun showPopup(order: Order, popupTypes: List<OrderOperate>, retailPrice: Float, anchor: View) {
        val popBinding = OrderPopWindowOrderMoreBinding.inflate(LayoutInflater.from(context))
        val popup = PopupWindow(popBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupTypes.forEach { op ->
            val btn = OrderBtnOrderItemOperatePopupBinding.inflate(LayoutInflater.from(context), popBinding.root, false).root
            btn.text = op.display
            // Each entry's listener gets the popup along with the order and retail total.
            btn.setOnClickListener(PopupItemClickListener(op, this, popBinding, order, retailPrice, popup))
            popBinding.root.addView(btn)
        }
        popup.showAsDropDown(anchor)
    }

    /**
     * Performs one operation, either by calling back the screen or by navigating directly with the
     * context passed in.
     */
    fun orderOperate(order: Order, op: OrderOperate, context: Context, retailPrice: Float) {
        when (op) {
            OrderOperate.CANCEL -> onCancelClick?.invoke(order.orderNO)
            OrderOperate.DELETE -> onDeleteClick?.invoke(order.orderNO)
            // The amount passed is order.realMoney alone, without the retail total.
            OrderOperate.PAY -> onPayClick?.invoke(order, order.orderNO, order.realMoney)
            // Pay help and time changes navigate without involving the screen's callbacks.
            OrderOperate.PAY_HELP -> context.navActivity<OrderWebActivity>("extra_url" to OrderConstants.PAY_HELP_URL)
            // SelectDateActivity is loaded by name and receives the order number, the store id and
            // the products as JSON.
            OrderOperate.CHANGE_TIME -> context.navActivity(
                Class.forName("cn.dorretix.booking.ui.activity.SelectDateActivity") as Class<out Activity>,
                bundleOf(
                    OrderConstants.EXTRA_ORDER_NO to order.orderNO,
                    OrderConstants.EXTRA_STORE_ID to order.storeId,
                    OrderConstants.EXTRA_PRODUCT_BODIES to order.toProductBodyJson()
                )
            )
            OrderOperate.CHECK_PHOTO -> onCheckPhotoClick?.invoke(order)
            OrderOperate.REVIEW_ORDER -> context.navActivity<ReviewOrderActivity>(OrderConstants.EXTRA_ORDER_NO to order.orderNO)
            OrderOperate.DOWNLOAD_PHOTO -> {
                // The callback runs first, and the download page opens even when no callback is
                // set; its URL is DOWNLOAD_PHOTO_URL filled with the stream id and the order
                // number.
                onDownloadClick?.invoke(order.orderNO)
                context.navActivity<OrderWebActivity>(
                    "extra_url" to String.format(OrderConstants.DOWNLOAD_PHOTO_URL, AccountManager.xStreamId, order.orderNO),
                    OrderConstants.EXTRA_ORDER_NO to order.orderNO,
                    OrderConstants.EXTRA_IS_DOWNLOAD_PHOTO to true
                )
            }
            // The holiday page comes in a single and a group version.
            OrderOperate.CHRISTMAS -> onChristmasClick?.invoke(order.orderNO, (order.orders?.sumOf { it.peopleNum } ?: 0) <= 1)
            // The refund amount is allowRefundMoney plus the retail total, so 150 allowed with
            // 35.5 of retail gives 185.5. Names are joined with "、", and a missing image or name
            // becomes an empty string.
            OrderOperate.REFUND -> onRefundClick?.invoke(
                RefundOrder(
                    order.orderNO,
                    order.orders?.firstOrNull()?.productImage.orEmpty(),
                    order.storeName,
                    order.reserveTimeFormatted(),
                    order.orders?.joinToString("、") { it.productName.orEmpty() }.orEmpty(),
                    order.allowRefundMoney + retailPrice,
                    order.retailOrder?.flatMap { it.items ?: emptyList() }?.joinToString("、") { it.productName }.orEmpty(),
                    retailPrice
                )
            )
        }
    }
}
