/*
 * Shows a list of cart items in a RecyclerView: the caller assigns cartData and the two callbacks,
 * each row is filled from one CartItem, and taps on the row or its remove button pass that item to
 * the matching callback and then report the click to analytics.
 */
package cn.dorretix.booking.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemCartBinding
import cn.dorretix.booking.model.CartItem
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CartAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * Assigning a new list does not refresh rows by itself, since nothing here calls a notify
     * method.
     */
    var cartData: List<CartItem>?   = null
    var onItemRemove: ((CartItem) -> Unit)?       = null
    var onItemClick: ((CartItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH =
            ViewBindingVH(BookingItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = cartData?.size ?: 0

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        (holder.binding as BookingItemCartBinding).apply {
            cartData?.get(position)?.let { cartItem ->
                if (BookingConstants.IS_GOLDEN) {
                    tvPrice.setTextColor(root.context.refColor(R.color.base_golden_secondary))
                } else {
                    tvPrice.setTextColor(root.context.refColor(R.color.base_text_primary))
                }

                ivCover.setImageURI(cartItem.cover)
                tvProductName.text = cartItem.name
                tvInfo.text = cartItem.info
                tvPrice.text = root.context.refString(R.string.booking_format_price_number_symbol, cartItem.itemPrice)
                // With three items, position 2 is last, so its divider is hidden.
                divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
                // Listeners are set again on every bind, so a recycled row reports its current
                // item.
                ibRemove.setOnClickListener { v ->
                    onItemRemove?.invoke(cartItem)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                root.setOnClickListener { v ->
                    onItemClick?.invoke(cartItem)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }
    }
}
