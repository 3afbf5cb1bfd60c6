/*
 * Turns the booking cart into a submitted and paid order. It reads the chosen date, store and cart
 * from shared booking state and shows them through a list adapter. The user fills in name, gender,
 * birthday and pregnancy week and picks a coupon or gift card. Every price change goes through
 * calc, which recomputes the cart, and updateView then pushes the totals into the adapter and the
 * price bar. On pay, submit checks the form, creates the order, and then either settles it with a
 * zero-payment call or opens a payment dialog. isPaying, isGetPayResult and payFailedOrderNo track
 * a payment still in progress, so that onResume, the pay-success bus event and onActivityResult
 * can each finish it.
 */
package cn.dorretix.booking.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.event.OrderEvent
import cn.dorretix.base.model.Account
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.dialog.BaseAlertDialog
import cn.dorretix.base.ui.dialog.SelectDateDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.DateUtils
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.clickWithDebounce
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.api.OrderService
import cn.dorretix.booking.api.UserService
import cn.dorretix.booking.api.requestbody.OrderBody
import cn.dorretix.booking.api.requestbody.PayZeroBody
import cn.dorretix.booking.databinding.BookingActivitySubmitOrderBinding
import cn.dorretix.booking.model.CartItem
import cn.dorretix.booking.model.Coupon
import cn.dorretix.booking.model.Gender
import cn.dorretix.booking.model.GiftCard
import cn.dorretix.booking.model.OrderCouponInfo
import cn.dorretix.booking.model.Price
import cn.dorretix.booking.ui.adapter.SubmitOrderAdapter
import cn.dorretix.booking.ui.dialog.BookPrivacyDialog
import cn.dorretix.booking.ui.dialog.BookTipDialog
import cn.dorretix.booking.ui.dialog.PregsWeekDialog
import cn.dorretix.booking.ui.dialog.SelectGenderDialog
import cn.dorretix.booking.utils.CartHolder
import cn.dorretix.booking.utils.priceclac.PriceCalculator
import cn.dorretix.pay.api.requestbody.PayCodeBody
import cn.dorretix.pay.ui.dialog.PayDialog
import cn.dorretix.android.third.statistic.Statist as Statistic
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Flowable
import java.io.Serializable
import java.time.LocalDate
import kotlin.LazyThreadSafetyMode

/**
 * Each instance is added to BookingConstants.bookStepActivities in onCreate and removed in
 * onDestroy, so it is listed only while it is alive.
 */
class SubmitOrderActivity :
    BaseActivity(){

    /**
     * The binding is inflated on first access, which is setContentView in onCreate. NONE skips
     * locking, so first access must not race across threads.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { BookingActivitySubmitOrderBinding.inflate(layoutInflater) }

    /**
     * Set in initView from the current store, and 0 when no store is set.
     */
    private var storeId = 0L
    /**
     * A flat list of product ids from every cart entry, filled once in initView. parseIntent uses
     * it to detect pregnancy products.
     */
    private val productIds = ArrayList<Long>()

    /**
     * Internal, like orderNO, payFailedOrderNo, isPaying, isGetPayResult and bookDateString, so
     * code in this module that is handed the activity can read it, such as the actions composed in
     * checkOrderPaySuccess and checkNeedSelectClothes.
     */
    internal lateinit var cartHolder: CartHolder
    /**
     * The dialogs below are created in initDialog. The adapter callbacks wired in initView touch
     * them only when clicked, which is after onCreate has run initDialog.
     */
    private lateinit var adapter: SubmitOrderAdapter
    private lateinit var bookTipDialog: BookTipDialog
    private lateinit var selectGenderDialog: SelectGenderDialog
    private lateinit var selectBirthdayDialog: SelectDateDialog
    private lateinit var decreaseCouponTipDialog: BaseAlertDialog
    private lateinit var payDialog: PayDialog
    private lateinit var pregsWeekDialog: PregsWeekDialog

    /**
     * Derived in parseIntent from DayOfWeek, where Monday is 1 and Sunday is 7. Sunday is folded
     * to 0, so Sunday gives 0 and Wednesday stays 3.
     */
    private var selectWeekday = 0//预约日期的星期，周日为0

    /**
     * Turns false only when the coupon page returns its not-use flag. parseIntent resets it from
     * the cart's preselected coupon.
     */
    private var useCoupon = true
    /**
     * The last coupon id returned by the coupon web page. It is 0 when the page sent none.
     */
    private var selectCouponId = 0L

    private var giftCard: GiftCard? = null
    /**
     * The card balance. It stays 0 until getGiftCard finishes with a card.
     */
    private var giftCardPrice = 0.0f//礼品卡金额
    /**
     * The part of the balance actually applied. calc caps it by the non-retail amount still to
     * pay, and it is 0 when the card is not used.
     */
    private var giftCardDiscount = 0.0f//礼品卡优惠金额
    private var useGiftCard = false

    private var gender: Gender = Gender.NONE
    /**
     * Overwritten by the account's birth date in parseIntent or by the birthday dialog. submit
     * sends it formatted as year-month-day.
     */
    private var birthday: LocalDate = LocalDate.now()
    /**
     * Holds the YMD_HM_FORMATTER text of the booked slot. It stays empty when either the selected
     * date or the schedule is missing. submit and buildOrderCouponInfo append ":00" to it.
     */
    internal var bookDateString = ""
    /**
     * The index chosen in the pregnancy-week dialog, sent as is in the order body.
     */
    private var pregWeek = 1

    /**
     * The number of the last order created by submit. The statistic events read it.
     */
    internal var orderNO = ""
    /**
     * Kept non-empty while a created order's payment is unresolved. It is cleared on pay failure,
     * on dialog cancel and in onDestroy. onResume queries the payment only while it is non-empty.
     */
    internal var payFailedOrderNo = ""

    private var discount: Float = 0f

    //支付中标志
    internal var isPaying = false

    //支付结果是否拿到了
    internal var isGetPayResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Both the selected date and the schedule must be present. The schedule's hour-minute text
        // is turned into a LocalTime and joined with the date before formatting.
        BookingConstants.SELECTED_DATE?.let { date ->
            BookingConstants.SELECTED_SCHEDULE?.let { schedule ->
                val time = date.atTime(DateUtils.hm2LocalTime(schedule.time))
                bookDateString = DateUtils.YMD_HM_FORMATTER.format(time)
            }
        }

        // Registering here pairs with the removal in onDestroy.
        BookingConstants.bookStepActivities.add(this)
        cartHolder = CartHolder.INSTANCE

        // The order matters. initView reads bookDateString and creates the adapter that the
        // dialogs and parseIntent write to. requestData's termination finally calls parseIntent,
        // which needs all of these.
        initView()
        initDialog()
        initEvents()
        requestData()
    }

    private fun initView() {
        adapter = SubmitOrderAdapter()
        adapter.bookDateString = bookDateString

        with(binding.rvContent) {
            layoutManager = LinearLayoutManager(this@SubmitOrderActivity)
            adapter = this@SubmitOrderActivity.adapter
            itemAnimator = null
        }

        // The click is debounced so quick taps don't start several submits.
        binding.btnPay.clickWithDebounce {
            // A missing accepted version or a missing current version counts as 0. For example,
            // accepted 2 and current 3 shows the privacy dialog and stops, while a missing config
            // never blocks.
            val protocolVersion = AccountManager.account?.tags?.protocolVersion ?: 0
            val currentProtocol = AccountManager.globalConfig?.currentProtocol ?: 0
            if (protocolVersion < currentProtocol) {
                BookPrivacyDialog(this).show()
                return@clickWithDebounce
            }

            // When the cart total is below a reduction coupon's value, the user is warned first.
            // The warning's continue button goes on to submit.
            if (cartHolder.calculator?.decreaseLargeThanProd == true) {
                decreaseCouponTipDialog.show()
            } else {
                submit()
            }
        }

        adapter.onTipClick = {
            bookTipDialog.show()
        }

        adapter.onBirthdayClick = {
            selectBirthdayDialog.show(birthday)
        }

        adapter.onGenderClick = {
            selectGenderDialog.show(gender)
        }

        adapter.onPregWeekClick = {
            pregsWeekDialog.show()
        }

        // The page's result comes back through onActivityResult under REQUEST_CODE_COUPON. The
        // coupon info extra is null when no current store is set.
        adapter.onCouponClick = {
            //跳转web页面获取合适的优惠券
            Intent(this, BookingWebActivity::class.java).also {
                it.putExtra("extra_url", BookingConstants.COUPONS_URL)
                it.putExtra("extra_order_coupon_info", buildOrderCouponInfo() as Serializable?)
                startActivityForResult(it, BookingConstants.REQUEST_CODE_COUPON)
            }
        }

        // Only toggles the flag. calc works out the gift card discount again and redraws.
        adapter.onGitCardClick = { use ->
            useGiftCard = use
            calc()
        }

        cartHolder = CartHolder.INSTANCE
        // Each cart entry holds several cart products. Their ids are flattened into one list.
        productIds.addAll(cartHolder.data.values.map { it.cartProds }.flatten().map { it.prodId })
        storeId = BookingConstants.CUR_STORE?.id ?: 0L

        // The gift card request runs alongside requestData. Its doFinally calls calc, so the price
        // is recomputed however the request ends.
        getGiftCard()
    }

    private fun initDialog() {
        bookTipDialog = BookTipDialog(this)
        // Keeps the enum for the order body and gives the adapter only its display text.
        selectGenderDialog = SelectGenderDialog(this).apply {
            setOnConfirmClick { selectGender ->
                this@SubmitOrderActivity.gender = selectGender
                this@SubmitOrderActivity.adapter.gender = selectGender.show
                this@SubmitOrderActivity.adapter.notifyDataSetChanged()
            }
        }

        selectBirthdayDialog = SelectDateDialog(this)
        selectBirthdayDialog.onConfirmClick = { selectDate ->
            birthday = selectDate
            adapter.birthday = DateUtils.YMD_DATE_FORMATTER.format(selectDate)
            adapter.notifyDataSetChanged()
        }

        // The cancel-side button proceeds with submit, and the confirm-side button only dismisses.
        // The content warns that the product total is below the reduction coupon's deduction and
        // the difference is not refunded.
        decreaseCouponTipDialog = BaseAlertDialog.Builder(this@SubmitOrderActivity)
            .setTitle("温馨提示")
            .setContent("您所选购的产品总金额小于立减券抵扣金额，继续支付将无法退还差价，建议选购与立减券同等金额的产品下单")
            .setCancelText("继续支付")
            .setConfirmText("取消")
            .setOnCancelClick(View.OnClickListener { v ->
                decreaseCouponTipDialog.dismiss()
                submit()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })
            .setOnConfirmClick(View.OnClickListener { v ->
                decreaseCouponTipDialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })
            .create()

        // Cancelling payment treats the order as left unpaid. It refreshes the order list, opens
        // the main screen on the waiting-to-pay orders, and clears the selected slot, the pending
        // order number and the cart.
        payDialog = PayDialog(this)
        payDialog.onCancelClick = {
            RxBus.Instance().send("event_refresh_orders")
            Intent(Intent.ACTION_VIEW, Uri.parse("mainto://app/main")).let(::startActivity)
            RxBus.Instance().send(OrderEvent("event_select_order_wait_pay"))

            BookingConstants.SELECTED_DATE = null
            BookingConstants.SELECTED_SCHEDULE = null
            payFailedOrderNo = ""

            cartHolder.clear()
        }


        //孕期选择弹窗
        pregsWeekDialog = PregsWeekDialog(this)
        // The index is sent in the order. The text is only shown.
        pregsWeekDialog.onWeekSelect = { index, text ->
            pregWeek = index
            adapter.pregWeek = text
            adapter.notifyDataSetChanged()
        }
    }

    private fun initEvents() {
        // A success sent on the bus marks the result as received before paySuccess, so a later
        // onResume will not query the order again.
        compose {
            RxBus.Instance().toFlowable(String::class.java)
                .filter { it == "event_pay_success" }
                .subscribe {
                    isPaying = false
                    isGetPayResult = true
                    paySuccess()
                }
        }
    }

    /**
     * Reads shared booking state and the account rather than the Intent. It runs once requestData
     * terminates.
     */
    private fun parseIntent() {
        // Resets the payment flags so no earlier attempt triggers the onResume query.
        isGetPayResult = false
        isPaying = false
        payFailedOrderNo = ""
        // With no selected date the previous value is kept, which is 0 on first run.
        selectWeekday = if (BookingConstants.SELECTED_DATE != null) BookingConstants.SELECTED_DATE!!.dayOfWeek.value
        else selectWeekday

        // DayOfWeek numbers Sunday 7. The field's rule puts Sunday at 0.
        selectWeekday = if (selectWeekday == 7) 0 else selectWeekday

        adapter.storeName = BookingConstants.CUR_STORE?.name ?: ""
        // True when any product in the cart is listed in PREG_PRODS. The adapter then offers the
        // pregnancy-week row.
        adapter.containsPregProd = BookingConstants.PREG_PRODS.intersect(productIds).isNotEmpty()

        AccountManager.account?.let { account ->
            adapter.userName = account.name ?: ""
            // Any sex other than MALE, including an unset one, maps to FEMALE.
            gender = if (account.sex == Account.Sex.MALE) Gender.MALE else Gender.FEMALE
            adapter.gender = gender.show
            account.birth?.let {
                birthday = it
                adapter.birthday = DateUtils.YMD_DATE_FORMATTER.format(it)
            }
            adapter.notifyDataSetChanged()
        }

        // A coupon preselected on the cart, with an id above 0, counts as using a coupon.
        useCoupon = cartHolder.selectCouponId > 0
        calc()

        // When the cart already carries a discount, the user is told it is the best offer.
        if (cartHolder.totalDiscount > 0) {
            Toaster.toast("您已享有最佳优惠，请下单")
        }
    }

    /**
     * Covers returning from an outside payment app without a result.
     */
    override fun onResume() {
        super.onResume()
        //支付中、尚未拿到支付结果且有订单号时，查询订单是否已支付
        if (isPaying && !isGetPayResult && payFailedOrderNo.isNotEmpty()) {
            // The flag is cleared first so a second resume does not query again while the first
            // check runs.
            isPaying = false
            // Uses the check action handed this activity.
            checkOrderPaySuccess()
        }
    }

    private fun requestData() {
        // A merge over a one-source list. Failed responses are filtered out, so the gift stays
        // unset.
        Flowable.merge(
            listOf(
                UserService.INSTANCE.getBirthdayGift()
                    .filter { it.success }
                    .map { it.msg!! }
                    .doOnNext { product ->
                        adapter.birthdayGift = CartItem.CartRetail(
                            product.productId,
                            product.productName ?: "",
                            product.productImage ?: ""
                        ).apply {
                            // The gift's price is the sum of its SKU sell prices. For example,
                            // SKUs at 10 and 20 give 30, and no SKU list gives 0.
                            totalPrice = product.sku?.fold(0.0f) { sum, sku -> sum + sku.sellPrice }
                                ?: 0.0f
                        }
                    }
            )
        )
            .doOnSubscribe { tipDialog.showLoading("") }
            .doOnTerminate { updateView(); tipDialog.dismiss(); parseIntent() }
            .subscribe()
    }

    /**
     * 获取用户礼品卡
     */
    internal fun getGiftCard() {
        // doOnNext sets the card only for a successful response. doFinally then runs on
        // completion, error or disposal alike.
        compose(
            UserService.INSTANCE
                .getGiftCard()
                .filter { it.success }
                .doOnNext {
                    giftCard = it.msg
                }
                .doFinally {
                    // With no card the price is 0, so calc yields a gift card discount of 0.
                    giftCardPrice = giftCard?.price ?: 0.0f
                    adapter.giftCardPrice = giftCardPrice
                    calc()
                }
                .subscribe()
        )
    }

    /**
     * 计算数据并刷新页面
     */
    private fun calc() {
        // Must run first so leftPayPrice and retailPrice are current before the gift card cap uses
        // them.
        cartHolder.calc()
        // The card covers only the non-retail part still to pay, and never more than its balance.
        // Left 300, retail 50 and card 200 give min(250, 200) = 200. A card of 500 gives 250. Left
        // 40 with retail 50 gives 0.
        giftCardDiscount = if (useGiftCard) {
            kotlin.math.min(
                kotlin.math.max(cartHolder.leftPayPrice - cartHolder.retailPrice, 0.0f),
                giftCardPrice
            )
        } else {
            0.0f
        }

        updateView()
    }

    private fun canUseCoupon(): Boolean {
        // With no coupons at all the coupon row is disabled.
        if (BookingConstants.COUPONS.isEmpty()) {
            return false
        }

        // A coupon already chosen on the cart is enough.
        if (cartHolder.selectCouponId > 0) {
            return true
        }

        // Otherwise each coupon gets its own full price calculation on the picked products. The
        // first one that yields coupon info enables the row. This runs on every updateView.
        for (coupon in BookingConstants.COUPONS) {
            PriceCalculator(cartHolder.pickedProds, coupon.id).let {
                it.calc()
                if (it.couponInfo != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 提交订单
     */
    private fun submit() {
        // The checks run in this order and the first missing field stops submit before any
        // request. The checks read the adapter's display strings, not the fields.
        if (adapter.userName.isBlank()) {
            Toaster.toast("请输入您的姓名")
            return
        }

        if (adapter.birthday.isBlank()) {
            Toaster.toast("请选择您的生日")
            return
        }

        if (adapter.gender.isBlank()) {
            Toaster.toast("请选择您的性别")
            return
        }

        // The coupon that the cart's calculator actually applied. It is null when none applies.
        val first = cartHolder.calculator?.couponInfo?.first
        val couponPrice = cartHolder.couponPrice
        //是否使用了优惠券
        val isUseProdDecrease = first != null && useCoupon
        // Gates which pair of coupon fields in the body is filled.
        val useCouponPrice = isUseProdDecrease
        //订单总金额
        val sumRealPrice = cartHolder.totalPrice
        //是否是产品券
        val isDecreaseProduct = first?.template?.type == Coupon.CouponType.PRODUCT_COUPON
        //匹配到的优惠id
        val matchIds = cartHolder.calculator?.matchDiscountIds
        // Only one coupon pair is filled: the reduction pair for a reduction coupon, the product
        // pair for a product coupon, and the other pair gets 0. For example, product coupon 9
        // worth 30 gives (0, 0.0) then (9, 30). The discount field adds the header price to the
        // discount price.
        val body = OrderBody(
            AccountManager.account?.phone ?: "",
            adapter.userName,
            gender.serial,
            DateUtils.YMD_DATE_FORMATTER.format(birthday),
            "$bookDateString:00",
            cartHolder.productBodies,
            giftCardDiscount,
            when {
                (useCouponPrice && !isDecreaseProduct) -> first!!.id    //立减券
                else -> 0      //使用的是产品券，或者没使用券
            },
            when {
                (useCouponPrice && !isDecreaseProduct) -> couponPrice   //立减券
                else -> 0.0f   //使用的是产品券，或者没使用券
            },
            when {
                (useCouponPrice && isDecreaseProduct) -> first!!.id    //产品券
                else -> 0      //使用的是立减券，或者没使用券
            },
            when {
                (useCouponPrice && isDecreaseProduct) -> couponPrice    //产品券
                else -> 0.0f   //使用的是立减券，或者没使用券
            },
            matchIds,
            cartHolder.discountPrice + cartHolder.headerPrice,
            cartHolder.headerPrice,
            BookingConstants.CUR_STORE?.id ?: 0,
            sumRealPrice,
            cartHolder.retailBody,
            pregWeek,
            adapter.exchangeBirthdayGift
        )

        // Disabled during the create-order request and re-enabled in doOnTerminate, whatever the
        // outcome.
        binding.btnPay.isClickable = false

        compose(
            rxProgress(OrderService.INSTANCE.createOrder(body), "", false)
                .filter { it.success }
                .map { it.msg!! }
                .doOnNext { order ->
                    orderNO = order.orderNo!!
                    // Stored so onResume can check this order if the app returns without a pay
                    // result.
                    payFailedOrderNo = order.orderNo!!
                    // The amount left for the main order after the gift card. It matches the price
                    // shown by updateView.
                    val leftPayPrice = cartHolder.leftPayPrice - giftCardDiscount
                    val retailOrderNums = order.retailOrder?.map { it.orderNo }
                    // A zero balance is settled with payZero and no payment dialog opens.
                    if (leftPayPrice == 0.0f && !order.orderNo.isNullOrEmpty()) {
                        payByZero(order.orderNo!!, retailOrderNums)
                    } else {
                        // The main order is charged its remaining amount. Each retail sub-order is
                        // charged its own realMoney.
                        val orderPrices = ArrayList<PayCodeBody.OrderPrice>()
                        orderPrices.add(PayCodeBody.OrderPrice(order.orderNo, leftPayPrice))
                        order.retailOrder?.forEach {
                            orderPrices.add(
                                PayCodeBody.OrderPrice(it.orderNo!!, it.realMoney)
                            )
                        }

                        // The code body carries the cart total next to the split per-order prices.
                        payDialog.setPayContext(
                            this,
                            PayCodeBody(
                                order.orderNo,
                                cartHolder.totalPrice,
                                retailOrderNums,
                                orderPrices
                            )
                        )
                        payDialog.show()
                        // Arms the onResume check while the payment is in flight.
                        isPaying = true
                        isGetPayResult = false
                    }

                    // After a coupon is used, the slot selection is cleared and that coupon is
                    // removed from COUPONS.
                    if (isUseProdDecrease && first != null) {
                        //使用了优惠券，清除日期选择，然后清除已使用的优惠券
                        BookingConstants.SELECTED_DATE = null
                        BookingConstants.SELECTED_SCHEDULE = null
                        // A new list is built from the filtered coupons and assigned, instead of
                        // removing from the old list.
                        BookingConstants.COUPONS = ArrayList<Coupon>().apply {
                            addAll(BookingConstants.COUPONS.filterNot { it.id == first.id })
                        }
                    }

                    // Runs once orderNO has just been set.
                    getStatisticInfo(order.orderNo)
                }
                .doOnTerminate { binding.btnPay.isClickable = true }
                .subscribe()
        )
    }

    /**
     * Only a successful zero-payment response reaches paySuccess. A failed one ends with no
     * message.
     */
    private fun payByZero(orderNo: String, retailOrderNums: List<String>?) {
        compose(
            rxProgress(
                OrderService.INSTANCE.payZero(
                    PayZeroBody(
                        orderNo,
                        retailOrderNums
                    )
                ),
                "",
                false
            )
                .filter { it.success }
                .doOnNext { paySuccess() }
                .subscribe()
        )
    }

    /**
     * 支付成功后回调
     */
    internal fun paySuccess(showSuccessToast: Boolean = true) {
        // onActivityResult passes false and shows its own success toast afterwards.
        if (showSuccessToast) {
            Toaster.toast("支付成功")
        }

        // With an empty cart there is nothing left to check.
        if (cartHolder.isEmpty()) {
            return
        }

        // Otherwise the check runs whether clothes must be selected.
        checkNeedSelectClothes()
    }

    /**
     * 检查是否支付成功
     */
    private fun checkOrderPaySuccess() {
        compose(CheckOrderPaySuccessAction(this))
    }

    /**
     * 是否要选衣服
     */
    private fun checkNeedSelectClothes() {
        compose(CheckNeedSelectClothesAction(this))
    }

    /**
     * Called after every calc and after requestData ends, so prices and adapter flags always
     * follow the latest cart state.
     */
    private fun updateView() {
        with(binding) {
            // The theme follows BookingConstants.IS_GOLDEN, switching the colours of the price
            // text and the pay button.
            if (BookingConstants.IS_GOLDEN) {
                tvPrice.setTextColor(refColor(R.color.base_golden_secondary))
                btnPay.setBackgroundResource(R.drawable.base_bg_btn_golden)
                btnPay.setTextColor(refColor(R.color.base_golden_primary_dark))
            } else {
                tvPrice.setTextColor(refColor(R.color.base_blue_primary))
                btnPay.setBackgroundResource(R.drawable.base_bg_btn_blue)
                btnPay.setTextColor(refColor(R.color.base_text_white))
            }
        }

        with(binding) {
            // The gift card discount is taken off here too. Left 300 with card discount 200 shows
            // 100.
            tvPrice.text = refString(
                R.string.booking_format_price_float,
                cartHolder.leftPayPrice - giftCardDiscount
            )
            // The shown discount is the cart discount plus the gift card part.
            tvDiscount.text = refString(
                R.string.booking_format_discount,
                cartHolder.totalDiscount + giftCardDiscount
            )

            adapter.giftCardDiscount = giftCardDiscount
            // Follows the applied coupon price, not the useCoupon field.
            adapter.useCoupon = cartHolder.couponPrice > 0.0f
            // May run one price calculation per coupon.
            adapter.canUserCoupon = canUseCoupon()
            adapter.notifyDataSetChanged()
        }
    }

    /** 构建请求优惠券所需的订单信息 **/
    private fun buildOrderCouponInfo(): OrderCouponInfo? {
        // Returns null when no current store is set. The coupon page then receives a null extra.
        BookingConstants.CUR_STORE?.let { curStore ->
            val storeInfo = OrderCouponInfo.StoreInfo(
                curStore.id,
                curStore.priceAreaId,
                curStore.storeType.typeId.toString(),
                "$bookDateString:00"
            )

            val cartInfoList = ArrayList<OrderCouponInfo.ShoppingCartInfo>()
            val nodeMapList = ArrayList<OrderCouponInfo.NodeMap>()
            // Each picked product adds one cart entry holding its services. It also adds one
            // "service" node per service item, pointing to its product id, before its own
            // "product" node, which points to its parent id.
            cartHolder.pickedProds?.forEach { prod ->
                val newServices = ArrayList<OrderCouponInfo.ShoppingCartInfo.Service>()
                prod.services?.forEach { service ->
                    service.items?.forEach { retail ->
                        newServices.add(
                            OrderCouponInfo.ShoppingCartInfo.Service(
                                retail.id,
                                retail.peopleNum,
                                retail.num
                            )
                        )

                        nodeMapList.add(
                            OrderCouponInfo.NodeMap(
                                retail.id,
                                retail.name,
                                retail.productId,
                                "service",
                                retail.minPeopleNum,
                                retail.maxPeopleNum,
                                retail.photoNum,
                                retail.isEntity,
                                price2CalcPrice(retail.couponFilterPrice),
                                null
                            )
                        )
                    }
                }

                // The last count is the sum of jxjyNum over the product's gongGe entries, or 0
                // when there are none.
                cartInfoList.add(
                    OrderCouponInfo.ShoppingCartInfo(
                        prod.id,
                        prod.peopleNum, prod.num,
                        prod.isEntity,
                        prod.gongGe?.sumBy { it.jxjyNum } ?: 0,
                        newServices
                    )
                )

                nodeMapList.add(
                    OrderCouponInfo.NodeMap(
                        prod.id,
                        prod.name,
                        prod.parentId,
                        "product",
                        prod.minPeopleNum,
                        prod.maxPeopleNum,
                        prod.photoNum,
                        prod.isEntity,
                        price2CalcPrice(prod.couponFilterPrice),
                        prod.indexArray
                    )
                )
            }

            val xStreamId = AccountManager.xStreamId
            // The id is 0 and the type is empty when the calculator applied no coupon.
            val currentCouponId = cartHolder.calculator?.couponInfo?.first?.id ?: 0
            val couponType = cartHolder.calculator?.couponInfo?.first?.template?.type?.serial ?: ""

            return OrderCouponInfo(xStreamId, currentCouponId, couponType, storeInfo, cartInfoList, nodeMapList)
        }
        return null
    }

    /**
     * A null price gives a null node price. The jxjy part is null when absent. The gongge part is
     * always built, with a possibly null discount.
     */
    private fun price2CalcPrice(price: Price?): OrderCouponInfo.NodeMap.NodePrice? {
        if (price == null) {
            return null
        }

        return OrderCouponInfo.NodeMap.NodePrice(
            price.price,
            price.addPeoplePrice,
            price.jxjyPrice?.let {
                OrderCouponInfo.NodeMap.NodePrice.JxjyPrice(
                    it.now,
                    it.original,
                    it.addPeople,
                    it.maxPeople,
                    it.minPeople
                )
            },
            OrderCouponInfo.NodeMap.NodePrice.GonggePrice(
                price.gongGePrice?.discount
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the add in onCreate. Clearing the order number keeps no pending payment tied
        // to this instance.
        BookingConstants.bookStepActivities.remove(this)
        payFailedOrderNo = ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        when(requestCode) {
            BookingConstants.REQUEST_CODE_COUPON -> {
                // An id is read even when the page also says not to use a coupon.
                selectCouponId = data.getLongExtra("extra_coupon_id", 0)
                useCoupon = !data.getBooleanExtra("extra_not_use_coupon", false)
                // Not using a coupon stores -1 on the cart. -1 fails the above-0 checks in
                // parseIntent and canUseCoupon.
                cartHolder.selectCouponId = if (useCoupon) selectCouponId else -1
                calc()
            }
            // The pay result defaults to 1 when the extra is missing, so a missing value takes the
            // failure branch.
            11000 -> {
                val payResult = data.getIntExtra("extra_pay_result", 1)
                // A result has arrived, so the onResume query is switched off.
                isPaying = false
                isGetPayResult = true
                when (payResult) {
                    0 -> {
                        paySuccess(false)
                        Toaster.toast("支付成功")
                    }
                    // Failure takes the same path as cancelling in the payment dialog.
                    1 -> {
                        Toaster.toast("支付失败")
                        //跳转订单列表界面，并通知订单列表刷新
                        RxBus.Instance().send("event_refresh_orders")
                        Intent(Intent.ACTION_VIEW, Uri.parse("mainto://app/main")).let { intent ->
                            startActivity(intent)
                        }

                        RxBus.Instance().send(OrderEvent("event_select_order_wait_pay"))

                        BookingConstants.SELECTED_DATE = null
                        BookingConstants.SELECTED_SCHEDULE = null
                        payFailedOrderNo = ""

                        cartHolder.clear()
                    }
                }
            }
        }
    }

    /**
     * Sends one order event and then one event per picked product. Both use orderNO rather than
     * the parameter.
     */
    private fun getStatisticInfo(order_no: String?) {
        // Counts the retail items across every cart product in every cart entry.
        var skuAmount = 0

        cartHolder.data.values
            .map { it.cartProds }
            .flatten()
            .let {
                it.forEach {
                    skuAmount += it.cartRetails.size
                }
            }

        Statistic.onEvent(
            "submitOrder", mapOf(
                "order_no" to orderNO,
                "product_amount" to cartHolder.pickedProds?.size,
                "sku_amount" to skuAmount,
                "order_total_price" to cartHolder.totalPrice,
                "order_total_discount" to cartHolder.discountPrice,
                "store_name" to BookingConstants.CUR_STORE?.name,
                "store_id" to BookingConstants.CUR_STORE?.id,
                "store_city" to BookingConstants.USER_CITY?.name,
                "is_use_discount" to (cartHolder.selectCouponId != 0L),
                "is_hmo_card" to (cartHolder.selectCouponId > 0.0f),
                "cart_amount" to cartHolder.selectCouponId,
                "is_myself" to true
            )
        )
        // Needs pickedProds to be non-null.
        cartHolder.pickedProds!!.forEach { product ->
            Statistic.onEvent(
                "submitOrderDetail", mapOf(
                    "order_id" to orderNO,
                    "product_id" to product.id,
                    "product_name" to product.name,
                    "product_server_ids" to product.services.map { it.id },
                    "original_price" to product.originPrice,
                    "present_price" to product.price,
                    "people_num" to product.peopleNum,
                    "brand_name" to BookingConstants.CUR_STORE?.storeType?.toString()
                )
            )
        }
    }
}
