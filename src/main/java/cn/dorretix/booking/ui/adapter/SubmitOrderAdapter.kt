/*
 * Renders the order-submission screen as a RecyclerView of fixed sections: a tip, the cart's
 * products, optionally retail products and a birthday-gift toggle, a user form, booking info,
 * discounts and a gift-card row. Product and retail data come from CartHolder.INSTANCE; the form,
 * coupon and gift-card values are public mutable fields the host sets before binding. User actions
 * go back through the nullable on...Click callbacks, and the adapter itself changes only userName
 * and exchangeBirthdayGift. getItemCount and getItemViewType both derive the layout from whether
 * retails exist, exchangeBirthdayGift and birthdayGift, so the two must stay consistent. The
 * product and retail sections rebuild their child rows on every bind and attach animations that
 * resize them between the first row and the whole list.
 */
package cn.dorretix.booking.ui.adapter

import android.animation.ValueAnimator
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.drawEnd
import cn.dorretix.base.utils.drawStart
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.BookingConstants.GIFT_CARD_RECHARGE_URL
import cn.dorretix.booking.BookingConstants.IS_GOLDEN
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemSubmitOrderBirthdayGiftBinding
import cn.dorretix.booking.databinding.BookingItemSubmitOrderDiscountBinding
import cn.dorretix.booking.databinding.BookingItemSubmitOrderFormBinding
import cn.dorretix.booking.databinding.BookingItemSubmitOrderGiftCardBinding
import cn.dorretix.booking.databinding.BookingItemSubmitOrderInfoBinding
import cn.dorretix.booking.databinding.BookingItemSubmitOrderProductBinding
import cn.dorretix.booking.databinding.BookingItemSubmitOrderProductItemBinding
import cn.dorretix.booking.databinding.BookingItemSubmitOrderRetailProductBinding
import cn.dorretix.booking.databinding.BookingItemSubmitOrderRetailProductItemBinding
import cn.dorretix.booking.databinding.BookingItemSubmitOrderTipBinding
import cn.dorretix.booking.model.CartItem
import cn.dorretix.booking.ui.activity.BookingWebActivity
import cn.dorretix.booking.utils.CartHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SubmitOrderAdapter : RecyclerView.Adapter<ViewBindingVH>() {
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any id outside these eight makes onCreateViewHolder throw.
     */
    companion object {
        private const val TYPE_TIP = 0
        private const val TYPE_PRODUCTS = 1
        private const val TYPE_RETAILS_PRODUCTS = 2
        private const val TYPE_FORM = 3
        private const val TYPE_INFO = 4
        private const val TYPE_DISCOUNT = 5
        private const val TYPE_GIT_CARD = 6
        private const val TYPE_BIRTHDAY_GIFT = 7
    }

    /**
     * Cart entries listed in the products section; their count drives the badge and whether the
     * expand control appears.
     */
    private val products = CartHolder.INSTANCE.data.values
    /**
     * Retail items of entity products that have retails, flattened into one list; flatMap and
     * filter build a new list once, when the adapter is constructed, so later cart changes alter
     * neither this list nor the row count.
     */
    private val retails = CartHolder.INSTANCE.data.values.flatMap { it.cartProds }
        .filter { it.isEntity && it.cartRetails.isNotEmpty() }.flatMap { it.cartRetails }
    /**
     * Gift offered in the birthday-gift row; when non-null that row is added, and when
     * exchangeBirthdayGift is also true the gift is appended to the retail list.
     */
    var birthdayGift: CartItem.CartRetail? = null
    /**
     * Toggled by the birthday-gift row; when true the retail section is counted and placed even if
     * retails is empty, which shifts every later position by one.
     */
    var exchangeBirthdayGift = false

    // 表单用到的字段
    var userName: String = ""
    /**
     * These strings are shown as-is in the form and info rows; birthday, gender and preg week are
     * picked outside the adapter through the click callbacks, so the host must set them and rebind
     * for new values to appear.
     */
    var birthday: String = ""
    var gender: String = ""
    var bookDateString: String = ""
    var storeName: String = ""

    // 优惠信息
    var canUserCoupon = false
    /**
     * The coupon hint shows the coupon amount only when canUserCoupon and useCoupon are both true;
     * canUserCoupon alone also decides the hint's colour.
     */
    var useCoupon = true
    var discount = 0F
    /**
     * The gift-card row treats any value above zero as selected and zero or less as unselected.
     */
    var giftCardDiscount = 0F
    /**
     * Gift-card balance; zero or less disables the row and picks the empty background, and exactly
     * zero forces the unselected round icon.
     */
    var giftCardPrice = 0F

    /**
     * Invoked on clicks and skipped when null; each click is also reported to
     * SensorsDataAutoTrackHelper.
     */
    var onBirthdayClick: (() -> Unit)? = null
    var onGenderClick: (() -> Unit)? = null
    var onCouponClick: (() -> Unit)? = null
    /**
     * Receives the selection state the user asked for, the opposite of the bound one; the adapter
     * does not change giftCardDiscount itself.
     */
    var onGitCardClick: ((Boolean) -> Unit)? = null
    var onTipClick: (() -> Unit)? = null

    // 预产期选择点击
    var onPregWeekClick: (() -> Unit)? = null

    // 预产期的第几周用到的字段
    var containsPregProd = false
    /**
     * Shown in the form's preg week row, which is visible, with its divider, only when
     * containsPregProd is true.
     */
    var pregWeek: String = ""

    /**
     * Inflates the binding for the view type without attaching it to parent, since RecyclerView
     * adds the view itself; onBindViewHolder casts holder.binding back to the same class, so each
     * type must keep mapping to exactly one binding.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingVH {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TIP -> ViewBindingVH(
                BookingItemSubmitOrderTipBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_PRODUCTS -> ViewBindingVH(
                BookingItemSubmitOrderProductBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_RETAILS_PRODUCTS -> ViewBindingVH(
                BookingItemSubmitOrderRetailProductBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_FORM -> ViewBindingVH(
                BookingItemSubmitOrderFormBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_INFO -> ViewBindingVH(
                BookingItemSubmitOrderInfoBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_DISCOUNT -> ViewBindingVH(
                BookingItemSubmitOrderDiscountBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_GIT_CARD -> ViewBindingVH(
                BookingItemSubmitOrderGiftCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_BIRTHDAY_GIFT -> ViewBindingVH(
                BookingItemSubmitOrderBirthdayGiftBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("no matched view of this type $viewType.")
        }
    }

    /**
     * Six base rows, one more when the retail section is shown, one more when a birthday gift
     * exists. Example: no retails, exchange off, gift set gives 6 + 1 = 7; turning the exchange on
     * gives 7 + 1 = 8.
     */
    override fun getItemCount(): Int {
        val count = if (retails.isEmpty() && !exchangeBirthdayGift) {
            6
        } else {
            7
        }
        return if (birthdayGift != null) count + 1 else count
    }

    // 以零售商品及生日礼物是否存在为依据
    override fun getItemViewType(position: Int): Int {
        val hasRetails = retails.isNotEmpty()
        val r = if (!hasRetails && !exchangeBirthdayGift) 0 else 1
        val b = birthdayGift != null
        // Neither a retail section nor a gift row: six rows, matching the count of 6.
        if (!(r != 0 || b)) {
            return when (position) {
                0 -> TYPE_TIP
                1 -> TYPE_PRODUCTS
                2 -> TYPE_FORM
                3 -> TYPE_INFO
                4 -> TYPE_DISCOUNT
                5 -> TYPE_GIT_CARD
                else -> -1
            }
        }
        return if (!(r == 0 && b)) {
            if (!(r != 0 && b)) {
                // Retail section without a gift row: seven rows with the retail section at 2.
                if (r != 0 && !b) {
                    when (position) {
                        0 -> TYPE_TIP
                        1 -> TYPE_PRODUCTS
                        2 -> TYPE_RETAILS_PRODUCTS
                        3 -> TYPE_FORM
                        4 -> TYPE_INFO
                        5 -> TYPE_DISCOUNT
                        6 -> TYPE_GIT_CARD
                        else -> -1
                    }
                } else {
                    -1
                }
            } else {
                // Both present: eight rows, retail section at 2 and gift row at 3. Example: with
                // no retails and a gift set, turning the exchange on moves from the b-only order
                // to this one, so the gift row shifts from 2 to 3 and the new retail row lists
                // only the gift.
                when (position) {
                    0 -> TYPE_TIP
                    1 -> TYPE_PRODUCTS
                    2 -> TYPE_RETAILS_PRODUCTS
                    3 -> TYPE_BIRTHDAY_GIFT
                    4 -> TYPE_FORM
                    5 -> TYPE_INFO
                    6 -> TYPE_DISCOUNT
                    7 -> TYPE_GIT_CARD
                    else -> -1
                }
            }
        } else {
            // Gift row without a retail section: seven rows with the gift row at 2.
            when (position) {
                0 -> TYPE_TIP
                1 -> TYPE_PRODUCTS
                2 -> TYPE_BIRTHDAY_GIFT
                3 -> TYPE_FORM
                4 -> TYPE_INFO
                5 -> TYPE_DISCOUNT
                6 -> TYPE_GIT_CARD
                else -> -1
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingVH,
        position: Int
    ) {
        // The type is recomputed from the current fields rather than read from the holder, then
        // the binding is cast to the class inflated for that type; listeners and animators are
        // recreated on each bind.
        when (getItemViewType(position)) {
            // 提示
            TYPE_TIP -> {
                val itemBinding = holder.binding as BookingItemSubmitOrderTipBinding
                itemBinding.run {
                    root.context.let {
                        // IS_GOLDEN picks golden or blue resources here and in every themed row
                        // below.
                        if (IS_GOLDEN) {
                            ivTip.setImageResource(R.drawable.booking_ic_submit_order_tip_golden)
                            tvTip1.drawStart(
                                it.refDrawable(
                                    R.drawable.booking_ic_indicator_radius_3_golden
                                )
                            )
                            tvTip2.drawStart(
                                it.refDrawable(
                                    R.drawable.booking_ic_indicator_radius_3_golden
                                )
                            )
                        } else {
                            ivTip.setImageResource(R.drawable.booking_ic_submit_order_tip_blue)
                            tvTip1.drawStart(
                                it.refDrawable(
                                    R.drawable.booking_ic_indicator_radius_3_blue
                                )
                            )
                            tvTip2.drawStart(
                                it.refDrawable(
                                    R.drawable.booking_ic_indicator_radius_3_blue
                                )
                            )
                        }
                    }
                    // The text and the arrow both open the tip through onTipClick.
                    tvMore.setOnClickListener {
                        onTipClick?.invoke()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    ivMore.setOnClickListener {
                        onTipClick?.invoke()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

            // 商品
            TYPE_PRODUCTS -> {
                val itemBinding = holder.binding as BookingItemSubmitOrderProductBinding
                itemBinding.run {
                    tvCart.text = products.size.toString()
                    // Badge and expand control appear only with more than one entry, since a
                    // single row has nothing to expand.
                    llExpand.visibility = if (products.size > 1) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    tvCart.visibility = if (products.size > 1) {
                        VISIBLE
                    } else {
                        GONE
                    }

                    // 每次绑定时重建子项
                    if (products.isNotEmpty()) {
                        // Clearing first keeps a rebind from stacking duplicate rows; inflating
                        // with attachToParent true adds each row to llContainer directly.
                        llContainer.removeAllViews()
                        products.forEachIndexed { index, item ->
                            root.context.let {
                                val productBinding =
                                    BookingItemSubmitOrderProductItemBinding.inflate(
                                        LayoutInflater.from(
                                            it
                                        ), llContainer, true
                                    )
                                productBinding.run {
                                    if (IS_GOLDEN) {
                                        tvPrice.setTextColor(
                                            root.context.refColor(
                                                R.color.base_golden_secondary
                                            )
                                        )
                                    } else {
                                        tvPrice.setTextColor(
                                            root.context.refColor(
                                                R.color.base_blue_primary
                                            )
                                        )
                                    }

                                    ivCover.setImageURI(item.cover)
                                    tvPrice.text = root.context.refString(
                                        R.string.booking_format_price_number_symbol,
                                        item.itemPrice
                                    )
                                    tvProduct.text = item.name
                                    // Shows info without its first four characters; substring
                                    // throws if info is shorter than four.
                                    tvInfo.text = item.info.substring(4)
                                    // The last row hides its divider so the list ends without a
                                    // line.
                                    divider.visibility =
                                        if (index == products.size - 1) GONE else VISIBLE
                                }
                            }
                        }

                        // Expanded state lives in this bind's closures, so every rebind starts
                        // collapsed.
                        var isExpand = false
                        val param = llContainer.layoutParams as ConstraintLayout.LayoutParams
                        // measure(0, 0) passes unspecified specs, giving the natural height of all
                        // rows; the first row is measured the same way to get the collapsed
                        // height.
                        llContainer.measure(0, 0)
                        val measuredHeight = llContainer.measuredHeight
                        llContainer[0].measure(0, 0)
                        val firstDivider = llContainer[0].findViewById<View>(R.id.divider)
                        // The first row's divider is hidden while collapsed so no line hangs under
                        // the only visible row; INVISIBLE keeps its space, so the measured heights
                        // stay valid.
                        firstDivider.visibility = INVISIBLE
                        val firstMeasuredHeight = llContainer[0].measuredHeight
                        // Example: three rows of 100px give a full height of 300, first height 100
                        // and diffHeight 200.
                        val diffHeight = measuredHeight - firstMeasuredHeight
                        // 展开
                        val moreAnim = ValueAnimator().apply {
                            // Over 200 ms the height grows from the first row's to the full
                            // height, at 0.5 being 100 + 200 × 0.5 = 200px with the numbers above,
                            // while the arrow turns from 90 to 270 degrees.
                            setFloatValues(0F, 1F)
                            duration = 200L
                            interpolator = LinearInterpolator()
                            addUpdateListener {
                                val value = it.animatedValue as Float
                                param.height = (firstMeasuredHeight + diffHeight * value).toInt()
                                llContainer.requestLayout()
                                ivArrow.rotation = 180 * value + 90
                                firstDivider.visibility = VISIBLE
                            }
                            // isExpand flips only when an animation ends, so a click during an
                            // animation starts that same animation again.
                            doOnEnd {
                                isExpand = true
                            }
                        }
                        // 收起
                        val backupAnim = ValueAnimator().apply {
                            setFloatValues(0F, 1F)
                            duration = 200L
                            interpolator = LinearInterpolator()
                            addUpdateListener {
                                val value = it.animatedValue as Float
                                // Collapsing shrinks from the full height back to the first row's,
                                // 300 − 200 × 0.5 = 200px at the midpoint, and turns the arrow
                                // from 270 to 450 degrees, which looks the same as 90.
                                param.height = (measuredHeight - diffHeight * value).toInt()
                                llContainer.requestLayout()
                                ivArrow.rotation = 180 * value + 270
                            }
                            doOnEnd {
                                isExpand = false
                                // The divider is hidden only after collapsing finishes, so it
                                // stays visible during the shrink.
                                firstDivider.visibility = INVISIBLE
                            }
                        }
                        llExpand.setOnClickListener {
                            if (isExpand) {
                                backupAnim.start()
                            } else {
                                moreAnim.start()
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        // Starts collapsed at the first row's height; with a single row the
                        // container keeps that height and llExpand stays hidden.
                        param.height = firstMeasuredHeight
                        llContainer.requestLayout()
                    }
                }
            }

            // 零售商品
            TYPE_RETAILS_PRODUCTS -> {
                val itemBinding = holder.binding as BookingItemSubmitOrderRetailProductBinding
                // 兑换生日礼物时追加到列表末尾
                val allRetails = if (birthdayGift != null && exchangeBirthdayGift) {
                    retails + birthdayGift!!
                } else {
                    retails
                }
                itemBinding.run {
                    tvCart.text = allRetails.size.toString()
                    llExpand.visibility = if (allRetails.size > 1) VISIBLE else GONE
                    tvCart.visibility = if (allRetails.size > 1) VISIBLE else GONE

                    // 每次绑定时重建子项
                    if (allRetails.isNotEmpty()) {
                        llContainer.removeAllViews()
                        allRetails.forEachIndexed { index, item ->
                            root.context.let {
                                val itemRetailProductBinding =
                                    BookingItemSubmitOrderRetailProductItemBinding.inflate(
                                        LayoutInflater.from(it), llContainer, true
                                    )
                                itemRetailProductBinding.run {
                                    if (IS_GOLDEN) {
                                        tvPrice.setTextColor(
                                            root.context.refColor(
                                                R.color.base_golden_secondary
                                            )
                                        )
                                    } else {
                                        tvPrice.setTextColor(
                                            root.context.refColor(
                                                R.color.base_blue_primary
                                            )
                                        )
                                    }

                                    // Retail rows show cover(), totalPrice and skuInfo, where
                                    // product rows show cover, itemPrice and info.
                                    ivCover.setImageURI(item.cover())
                                    tvPrice.text = root.context.refString(
                                        R.string.booking_format_price_number_symbol,
                                        item.totalPrice
                                    )
                                    tvProduct.text = item.name
                                    tvInfo.text = item.skuInfo
                                    divider.visibility =
                                        if (index == allRetails.size - 1) GONE else VISIBLE
                                }
                            }
                        }

                        // Same expand and collapse mechanism as the products section, with the
                        // same height and arrow arithmetic.
                        var isExpand = false
                        val param = llContainer.layoutParams as ConstraintLayout.LayoutParams
                        llContainer.measure(0, 0)
                        val measuredHeight = llContainer.measuredHeight
                        llContainer[0].measure(0, 0)
                        val firstDivider = llContainer[0].findViewById<View>(R.id.divider)
                        firstDivider.visibility = INVISIBLE
                        val firstMeasuredHeight = llContainer[0].measuredHeight
                        val diffHeight = measuredHeight - firstMeasuredHeight
                        // 展开
                        val moreAnim = ValueAnimator().apply {
                            setFloatValues(0F, 1F)
                            duration = 200L
                            interpolator = LinearInterpolator()
                            addUpdateListener {
                                val value = it.animatedValue as Float
                                param.height = (firstMeasuredHeight + diffHeight * value).toInt()
                                llContainer.requestLayout()
                                ivArrow.rotation = 180 * value + 90
                                firstDivider.visibility = VISIBLE
                            }
                            doOnEnd {
                                isExpand = true
                            }
                        }
                        // 收起
                        val backupAnim = ValueAnimator().apply {
                            setFloatValues(0F, 1F)
                            duration = 200L
                            interpolator = LinearInterpolator()
                            addUpdateListener {
                                val value = it.animatedValue as Float
                                param.height = (measuredHeight - diffHeight * value).toInt()
                                llContainer.requestLayout()
                                ivArrow.rotation = 180 * value + 270
                            }
                            doOnEnd {
                                isExpand = false
                                firstDivider.visibility = INVISIBLE
                            }
                        }
                        llExpand.setOnClickListener {
                            if (isExpand) {
                                backupAnim.start()
                            } else {
                                moreAnim.start()
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        param.height = firstMeasuredHeight
                        llContainer.requestLayout()
                    }
                }
            }

            TYPE_FORM -> {
                val itemBinding = holder.binding as BookingItemSubmitOrderFormBinding
                itemBinding.run {
                    // Writes every edit back to userName so the typed name survives rebinding; the
                    // watcher is added before setText, so the setText below fires it once with the
                    // same value.
                    etName.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            userName = s?.toString() ?: ""
                        }
                    })
                    etName.setText(userName)
                    tvBirthday.text = birthday
                    tvGender.text = gender
                    // 预产期选择
                    tvPregWeek.text = pregWeek
                    // The preg week row and its divider appear only when the cart contains such
                    // products.
                    if (containsPregProd) {
                        llPregWeeks.visibility = VISIBLE
                        dividerPregWeek.visibility = VISIBLE
                    } else {
                        llPregWeeks.visibility = GONE
                        dividerPregWeek.visibility = GONE
                    }
                    // 生日
                    llBirthday.setOnClickListener {
                        onBirthdayClick?.invoke()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // 性别
                    llGender.setOnClickListener {
                        onGenderClick?.invoke()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // 预产期选择
                    llPregWeeks.setOnClickListener {
                        onPregWeekClick?.invoke()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

            TYPE_INFO -> {
                val itemBinding = holder.binding as BookingItemSubmitOrderInfoBinding
                itemBinding.run {
                    tvBookDate.text = bookDateString
                    tvStoreName.text = storeName
                }
            }

            TYPE_DISCOUNT -> {
                val itemBinding = holder.binding as BookingItemSubmitOrderDiscountBinding
                itemBinding.run {
                    root.context.run {
                        // Three hints: the CartHolder coupon amount when the coupon is usable and
                        // used, the usable text when usable but not used, the unusable text
                        // otherwise.
                        val couponHint = if (canUserCoupon && useCoupon) {
                            refString(
                                R.string.booking_submit_order_format_coupon_discount,
                                CartHolder.INSTANCE.couponPrice
                            )
                        } else if (canUserCoupon) {
                            refString(R.string.booking_coupon_usable)
                        } else {
                            refString(R.string.booking_coupon_unusable)
                        }
                        tvCouponDiscount.text = couponHint
                        // Header and other discounts come from CartHolder, not from adapter
                        // fields; their rows hide below when the amount is zero or less.
                        tvHeaderDiscount.text =
                            refString(
                                R.string.booking_submit_order_format_coupon_discount,
                                CartHolder.INSTANCE.headerPrice
                            )
                        tvOtherDiscount.text =
                            refString(
                                R.string.booking_submit_order_format_discount,
                                CartHolder.INSTANCE.discountPrice
                            )
                        // Yellow when a coupon can be used, tertiary grey when it cannot.
                        if (canUserCoupon) {
                            tvCouponDiscount.setTextColor(refColor(R.color.base_yellow_primary))
                        } else {
                            tvCouponDiscount.setTextColor(refColor(R.color.base_text_tertiary))
                        }
                        llHeaderDiscount.visibility = if (CartHolder.INSTANCE.headerPrice > 0F) {
                            VISIBLE
                        } else {
                            GONE
                        }
                        llOtherDiscount.visibility = if (CartHolder.INSTANCE.discountPrice > 0F) {
                            VISIBLE
                        } else {
                            GONE
                        }
                    }
                    llCoupon.setOnClickListener {
                        onCouponClick?.invoke()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

            TYPE_GIT_CARD -> {
                val itemBinding = holder.binding as BookingItemSubmitOrderGiftCardBinding
                itemBinding.run {
                    // 不为 0 即选择了，为 0 就是未选中
                    val isSelected = giftCardDiscount > 0F
                    root.context.run {
                        // Positive balance gets the golden or blue background by theme; zero or
                        // less gets the empty background.
                        if (giftCardPrice > 0F && IS_GOLDEN) {
                            ivBackground.setActualImageResource(R.drawable.booking_bg_git_card_golden)
                        } else if (giftCardPrice > 0F) {
                            ivBackground.setActualImageResource(R.drawable.booking_bg_git_card_blue)
                        } else {
                            ivBackground.setActualImageResource(R.drawable.booking_bg_git_card_none)
                        }
                        // Zero balance always shows the unselected round icon, even if
                        // giftCardDiscount is positive; otherwise a selected icon by theme, or the
                        // gift-card unselected icon.
                        if (giftCardPrice == 0F) {
                            ivSelected.setImageResource(R.drawable.booking_ic_unselected_round)
                        } else if (isSelected && IS_GOLDEN) {
                            ivSelected.setImageResource(R.drawable.booking_ic_selected_round_golden)
                        } else if (isSelected) {
                            ivSelected.setImageResource(R.drawable.booking_ic_selected_round_blue)
                        } else {
                            ivSelected.setImageResource(R.drawable.booking_ic_git_card_unselected)
                        }

                        // The balance text is shown for every balance, including zero.
                        tvBalance.text = refString(R.string.booking_balance, giftCardPrice)

                        if (IS_GOLDEN) {
                            tvCard.setTextColor(refColor(R.color.base_golden_primary_dark))
                            tvBalance.setTextColor(refColor(R.color.base_golden_primary_dark))
                            btnReCharge.setTextColor(refColor(R.color.base_golden_primary_dark))
                            btnReCharge.drawEnd(refDrawable(R.drawable.booking_ic_list_arrow_right_golden_dark))
                        } else {
                            tvCard.setTextColor(refColor(R.color.base_text_white))
                            tvBalance.setTextColor(refColor(R.color.base_text_white))
                            btnReCharge.setTextColor(refColor(R.color.base_text_white))
                            btnReCharge.drawEnd(refDrawable(R.drawable.booking_ic_list_arrow_right_white))
                        }
                    }
                    // With zero or less balance the row is disabled, so its click listener below
                    // does not fire; children such as the recharge button keep their own enabled
                    // state.
                    root.isEnabled = giftCardPrice > 0F
                    // 如果余额大于零则点击进行是否使用礼品卡的变更
                    root.setOnClickListener {
                        // Because isSelected is fixed at bind time, the host must update
                        // giftCardDiscount and rebind, or a second tap sends the same value again.
                        onGitCardClick?.invoke(!isSelected)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // 充值按钮
                    btnReCharge.setOnClickListener {
                        // Opens the recharge page in BookingWebActivity, passing the page under
                        // the extra_url key.
                        val intent = Intent(root.context, BookingWebActivity::class.java)
                        intent.putExtra("extra_url", GIFT_CARD_RECHARGE_URL)
                        root.context.startActivity(intent)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

            TYPE_BIRTHDAY_GIFT -> {
                val itemBinding = holder.binding as BookingItemSubmitOrderBirthdayGiftBinding
                itemBinding.run {
                    // The checkbox mirrors exchangeBirthdayGift; tapping anywhere on the row
                    // toggles it.
                    cbBirthdayGift.isChecked = exchangeBirthdayGift
                    root.setOnClickListener {
                        exchangeBirthdayGift = !exchangeBirthdayGift
                        // A full refresh is needed because the toggle changes getItemCount and
                        // which type sits at each position, and the retail section must rebuild
                        // with or without the gift.
                        notifyDataSetChanged()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        }
    }
}
