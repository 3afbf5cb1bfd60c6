/*
 * Shows the shared cart from CartHolder in a full-screen dialog and recomputes the totals whenever
 * it is shown or an item is removed. Both show() and item removal go through update(), which
 * clears the selected coupon, recalculates the holder, then redraws the list, count, price and
 * discount in golden or default colors. Removing the last category fires onRemoveAll and closes
 * the dialog. The select-date button checks the people count and login state before it opens
 * SelectDateActivity and logs statistics events.
 */
package cn.dorretix.booking.ui.dialog

import android.content.Context

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.drawEnd
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.navUrlScheme
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingDialogCartBinding
import cn.dorretix.booking.model.CartItem
import cn.dorretix.booking.ui.activity.SelectDateActivity
import cn.dorretix.booking.ui.adapter.CartAdapter
import cn.dorretix.booking.utils.CartHolder
import cn.dorretix.android.third.statistic.Statist as Statistic

class CartDialog constructor(context: Context) : FullScreenDialog(context) {

    private val binding = BookingDialogCartBinding.inflate(layoutInflater, container, false)

    /**
     * Shown instead of going on when the cart's people total is more than nine.
     */
    private var peopleOverflowDialog = PeopleOverflowDialog(context)
    private val discountInfoDialog = DiscountInfoDialog(context)

    /**
     * Shared singleton cart. Every count, price and discount shown here is read from it, so
     * changes made elsewhere appear on the next update().
     */
    private var carHolder = CartHolder.INSTANCE
    private var cartAdapter = CartAdapter()

    /**
     * Called after a removal empties the cart, just before the dialog dismisses itself.
     */
    var onRemoveAll: (() -> Unit)? = null

    fun setCartItemClick(block: (CartItem) -> Unit) {
        cartAdapter.onItemClick = block
    }

    init {
        setContentView(binding.root)
        // Removal is by category id, so all products in that category go at once. update() runs
        // before the empty check, so the list and totals are redrawn even when the dialog is about
        // to close.
        cartAdapter.onItemRemove = {
            carHolder.removeData(it.categoryId).also { update() }
            if (carHolder.data.isEmpty()) {
                onRemoveAll?.invoke()
                dismiss()
            }
        }
        binding.rvCartItems.layoutManager = LinearLayoutManager(context)
        binding.rvCartItems.adapter = cartAdapter

        binding.tvDiscountInfo.text = refString(
            context, R.string.booking_store_discount_blue
        )

        binding.ibClose.setOnClickListener {
            dismiss()
        }
        binding.tvToAdd.setOnClickListener {
            dismiss()
        }
        binding.btnSelectDate.setOnClickListener {
            // The branches are checked in order. With a people sum of 10 the overflow dialog shows
            // even for a logged-out user. At 9 or fewer, a logged-out user is sent to the auth
            // scheme and the dialog stays open. Only the last branch dismisses.
            when {
                carHolder.prodPeopleSum > 9 -> {
                    peopleOverflowDialog.show()
                }
                AccountManager.isLogin().not() -> {
                    navUrlScheme(context, "mainto://app/authCode")
                }
                else -> {
                    navActivity(context, SelectDateActivity::class.java)
                    // Statistics are gathered before dismiss, from the holder's current picked
                    // products and prices.
                    getStatisticInfo()
                    dismiss()
                }
            }
        }
        binding.llDiscount.setOnClickListener {
            discountInfoDialog.show()
        }
    }

    fun update() {
        // Any selected coupon is cleared because the cart contents may have changed, and calc()
        // then recomputes the prices without it.
        carHolder.selectCouponId = 0L
        carHolder.calc()
        updateView()
    }

    /**
     * Reapplies the theme colors on every call, reading BookingConstants.IS_GOLDEN each time, then
     * binds the cart data and totals.
     */
    private fun updateView() = binding.apply {
        // 金色主题门店使用金色配色，否则使用默认配色
        if (BookingConstants.IS_GOLDEN) {
            btnSelectDate.setBackgroundResource(R.drawable.base_bg_btn_golden)
            btnSelectDate.setTextColor(refColor(root.context, R.color.base_golden_primary_dark))
            tvPrice.setTextColor(refColor(root.context, R.color.base_golden_primary))
            tvDiscountInfo.setTextColor(refColor(root.context, R.color.base_golden_primary_dark))
            tvLabelDiscount.setBackgroundResource(R.drawable.booking_bg_cart_dialog_discount_label_golden)
            tvToAdd.setTextColor(refColor(root.context, R.color.base_golden_primary_dark))
            tvToAdd.drawEnd(
                refDrawable(root.context, R.drawable.booking_ic_list_arrow_right_golden_dark)
            )
            llAdd.setBackgroundColor(refColor(root.context, R.color.base_golden_secondary_alpha4))
            tvDiscountDetail.setTextColor(refColor(root.context, R.color.base_golden_primary))
            // mutate() gives this icon its own drawable state, so the tint does not spread to
            // other drawables loaded from the same resource.
            ivDiscountDetail.setImageDrawable(
                refDrawable(
                    root.context, R.drawable.booking_ic_list_arrow_right
                ).mutate().apply {
                    setTint(refColor(root.context, R.color.base_golden_primary))
                })
        } else {
            btnSelectDate.setBackgroundResource(R.drawable.base_bg_btn_blue)
            btnSelectDate.setTextColor(refColor(root.context, R.color.base_text_white))
            tvPrice.setTextColor(refColor(root.context, R.color.base_yellow_primary))
            tvDiscountInfo.setTextColor(refColor(root.context, R.color.base_text_secondary))
            tvLabelDiscount.setBackgroundResource(R.drawable.booking_bg_cart_dialog_discount_label)
            tvToAdd.setTextColor(refColor(root.context, R.color.base_yellow_primary))
            tvToAdd.drawEnd(
                refDrawable(
                    root.context, R.drawable.booking_ic_arrow_right_yellow
                )
            )
            llAdd.setBackgroundColor(refColor(root.context, R.color.base_yellow_primary_alpha4))
            tvDiscountDetail.setTextColor(refColor(root.context, R.color.base_blue_primary))
            ivDiscountDetail.setImageDrawable(
                refDrawable(
                    root.context, R.drawable.booking_ic_list_arrow_right
                ).mutate().apply {
                    setTint(refColor(root.context, R.color.base_blue_primary))
                })
        }
        // cartRecycler set data
        cartAdapter.cartData = carHolder.data.values.toList()
        // The adapter's list is replaced wholesale, so the whole data set is marked as changed.
        cartAdapter.notifyDataSetChanged()

        tvCartCount.text = refString(root.context, R.string.booking_cart_title, carHolder.data.size)
        tvPrice.text = refString(root.context, R.string.booking_format_price_float, carHolder.leftPayPrice)
        tvDiscount.text = refString(root.context, R.string.booking_format_discount, carHolder.totalDiscount)
        // The discount text is set only once, in init, so this row's visibility depends only on
        // that string resource being non-empty.
        llAdd.isVisible = tvDiscountInfo.text.isNullOrEmpty().not()
        // The discount row hides only when the total discount is exactly zero: 0f hides it, 5.5f
        // shows it.
        llDiscount.isVisible = carHolder.totalDiscount != 0f
    }

    override fun show() {
        // Recalculates before display so the dialog matches the holder's current state.
        update()
        super.show()
    }

    /**
     * 预定预约时，添加预定预约点击事件 和 添加购物车事件
     */
    private fun getStatisticInfo() {
        // Sends one reservationClick event for the whole cart, then one addToShoppingCart event
        // per product; the store fields become null when no current store is set.
        val curStore = BookingConstants.CUR_STORE
        val productAmount = carHolder.pickedProds.size
        val orderTotalPrice = carHolder.totalPrice

        // 预定预约点击
        Statistic.onEvent("reservationClick", mapOf(
            "product_amount" to productAmount,
            "order_total_price" to orderTotalPrice,
            "store_name" to curStore?.name,
            "store_id" to curStore?.id,
            "store_city" to BookingConstants.USER_CITY?.name
        ))

        val list = mutableListOf<CartItem.CartProd>()
        // Flattens the products from every category into one list, so a cart with two categories
        // of three products each sends six events.
        carHolder.data.values.forEach { list.addAll(it.cartProds) }
        list.forEach { cartProd ->
            val storeTypeStr = curStore?.storeType?.toString()

            // 添加购物车
            Statistic.onEvent("addToShoppingCart", mapOf(
                "product_id" to cartProd.prodId,
                "product_name" to cartProd.prodId,
                "product_server_ids" to cartProd.cartServices.map { it.id },
                "original_price" to cartProd.originPrice,
                "present_price" to cartProd.price,
                "people_num" to cartProd.peopleNum,
                "store_id" to curStore?.id,
                "store_name" to curStore?.name,
                "brand_name" to storeTypeStr
            ))
        }
    }
}
