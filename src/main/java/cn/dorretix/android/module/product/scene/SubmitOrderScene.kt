/*
 * Runs the order-submission screen for the cart's selected store combinations: it prices each
 * combination with Calculator, tracks which coupon each one uses, splits the user's gift card
 * balance across them, checks the shooting user form and sends one create-order request with an
 * order per combination. Data flows from CartStore through composeCombinationProds, which fills
 * each combination's products and package retail SKUs, into calc, which fills calcResults,
 * selectedCouponInfoList and specialCouponMap and then calls calcGiftCard to set giftCartPayAmount
 * and payPrice. The adapter shows these results and reports coupon picks and gift card toggles
 * back, which rerun calc or calcGiftCard. submit reads all of that shared state, so calc must have
 * run for the current combinations first. After payment returns, checkOrdersPayResult refreshes
 * user data and loads the order list for PayResultHandler.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.REGEX_PHONE
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.base.utils.MoneyCalculateUtils
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.base.utils.parseYmdHm
import cn.dorretix.android.base.utils.round
import cn.dorretix.android.base.utils.toFix
import cn.dorretix.android.bu.cart.api.body.CreateOrderBody
import cn.dorretix.android.bu.cart.api.body.DeleteCartItemBody
import cn.dorretix.android.bu.cart.api.body.PayZeroBody
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.CalcResult
import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.cart.model.CreateOrderInfo
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ShopInfo
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.hasDiscount
import cn.dorretix.android.bu.cart.model.ext.packageRules
import cn.dorretix.android.bu.cart.model.ext.pkgRetailSkus
import cn.dorretix.android.bu.cart.model.ext.subPackages
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.cart.utils.Calculator
import cn.dorretix.android.bu.config.state.ConfigStore
import cn.dorretix.android.bu.order.model.ConfigKeyword
import cn.dorretix.android.bu.order.model.MemberRetailProduct
import cn.dorretix.android.bu.order.model.OrderShootUserFormInfo
import cn.dorretix.android.bu.order.model.RiskManagement
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.order.state.OrderListStore
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.bu.user.model.IsStudentCoupon
import cn.dorretix.android.bu.user.model.SelectedCouponInfo
import cn.dorretix.android.bu.user.model.ext.id
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.SubmitOrderAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneSubmitOrderBinding
import cn.dorretix.android.module.product.dialog.CouponOverDiscountedDialog
import cn.dorretix.android.service.pay.utils.PayChecker
import cn.dorretix.android.service.riskmanagement.dialog.RiskManagementDialog
import cn.dorretix.android.third.statistic.Statist
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Every method below reads and writes the fields of this scene. The cart, city, user and shop
 * stores come through StoreViewModel from their SINGLETON instances, while the order list, order
 * detail and config stores are built here.
 */
class SubmitOrderScene : BaseScene() {

    companion object {
        private const val SPM_B = "1006"
        private const val SPM_C_LOC6 = "1501"
        private const val SPM_D_LOC6 = "1"

        /**
         * CUR_SPM_PAGER is sent as cur_spm on page_start. CUR_SPM_SUBMIT_ORDER joins the same
         * prefix and B segment with the C and D constants, and each submitOrder event sends it as
         * cur_spm.
         */
        const val CUR_SPM_PAGER = "1001.$SPM_B.0.0"
        const val CUR_SPM_SUBMIT_ORDER =
            "1001.$SPM_B.$SPM_C_LOC6.$SPM_D_LOC6"
    }

    // 是否初次由计算触发礼品卡使用
    internal var isInitialized = false

    /**
     * The binding comes from viewBind with the generated inflate function, and initView returns
     * it.
     */
    internal val binding by viewBind(ProductSceneSubmitOrderBinding::inflate)

    // 购物车数据
    internal val cartStore: CartStore by StoreViewModel(this, CartStore.SINGLETON)

    // 订单数据
    internal val orderStore: OrderListStore by StoreViewModel(this, OrderListStore())

    // 订单数据
    internal val orderDetailStore: OrderDetailStore by StoreViewModel(this, OrderDetailStore())

    // 配置
    internal val configStore: ConfigStore by StoreViewModel(this, ConfigStore())

    // 城市数据
    internal val cityStore: CityStore by StoreViewModel(this, CityStore.SINGLETON)

    // 用户数据
    internal val userStore: UserStore by StoreViewModel(this, UserStore.SINGLETON)

    // 门店数据
    internal val shopStore: ShopStore by StoreViewModel(this, ShopStore.SINGLETON)

    // 适配器
    internal val adapter by lazy { SubmitOrderAdapter(this, sceneContext!!) }

    // 支付SDK
    internal val payChecker by lazy { PayChecker(this) }

    /**
     * The dialog is built on first use and reused. checkCanSubmit sets its onConfirmClick again
     * every time it shows the dialog.
     */
    internal val couponOverDiscountedDialog by lazy {
        CouponOverDiscountedDialog(sceneContext!!)
    }

    /**
     * This title resource is the string shown as the scene title.
     */
    override val titleRes: Int = R.string.product_title_submit_order

    // 计算结果
    internal val calcResults = ArrayMap<Int, CalcResult?>()

    // 所有选中的优惠券
    internal val selectedCouponInfoList = ArrayList<SelectedCouponInfo>()

    /**
     * Holds only the SELECTED combinations, assigned in onViewCreated. composeCombinationProds
     * then sets their cartProds and cartPkgRetailSkus, which calc, submit and deletePaidCartProds
     * depend on.
     */
    var combinations: List<SelectedCombination> = listOf()

    // 礼品卡付款
    internal var giftCartPayAmount: BigDecimal = BigDecimal.ZERO

    // 无礼品卡价格
    internal var noGiftCartPrice: BigDecimal = BigDecimal.ZERO

    // 实际付款
    var payPrice: BigDecimal = BigDecimal.ZERO

    // 是否使用礼品卡
    internal var useGiftCart: Boolean = true

    // 当前显示的套餐位置
    var currentCombinationPosition = 1

    // 本次支付订单号
    var payOrderNos = listOf<String>()

    // 本次提交订单号
    var submittedOrderNos = listOf<String>()

    // 命中优惠券不可用礼品卡的门店
    internal var specialCouponMap: ArrayMap<Int, Float> = ArrayMap()

    /**
     * Sets up the pay callback, starts the remote loads, builds the combinations and runs a first
     * price calculation before tracking the page view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset so that calcGiftCard can switch the gift card on again the first time a positive
        // price and balance appear in this view.
        isInitialized = false

        // 支付结果监听
        payChecker.onPayReturn = {
            payChecker.cancelPay()
            checkOrdersPayResult()
        }

        // 加载数据
        asyncScope.launch {
            // These four loads run in parallel as children of one coroutine. None of them triggers
            // calc when it finishes.
            launch { with(UserStore) { userStore.action.getUserInfo(false) } }
            launch { getOrderConfigKeyword() }
            launch { checkRiskManagement() }
            launch { isStudentCoupon() }
            val birthdayGiftJob = launch { getBirthdayGift() }
            // Only the birthday gift job is awaited. The recalculation, list refresh and scroll
            // below wait for adapter.birthdayGiftShow to be set, while the other four loads may
            // still be running.
            joinAll(birthdayGiftJob)

            // This second calc uses whatever user info and coupons the stores hold at this point.
            launch { calc() }
            launch { adapter.notifyDataSetChanged() }
            launch { binding.rvSubmitOrder.scrollToPosition(0) }
        }

        // 选中的套餐组合
        combinations = CartStore.SINGLETON.state.selectedCombinations.filter {
            // Combinations in any other select state are dropped here and never priced or
            // submitted.
            it.selectState == SelectedCombination.SelectedState.SELECTED
        }
        // This must run before calc, which reads each combination's cartProds and
        // cartPkgRetailSkus that this call assigns.
        composeCombinationProds()
        adapter.combinations = combinations

        asyncScope.launch {
            launch {
                // The call sends every combination's product ids as one flat list and one store id
                // per combination, without removing duplicates.
                getOrderShootUserFormInfo(
                    combinations.flatMap { it.productIds },
                    combinations.map { it.storeId }
                )
            }
            // Refreshes the user's usable coupons, which calc filters down to HIMO coupons.
            launch { with(UserStore) { userStore.action.getUsableCoupons() } }
        }

        // This synchronous calc uses the store data already present and creates a default
        // SelectedCouponInfo for each combination that has a shop.
        calc()

        // The scroller and its index only appear for more than one combination. The index starts
        // at 1, for example "1/3" with three combinations in whatever format the string resource
        // uses.
        binding.llScroller.isVisible = combinations.size > 1
        binding.tvIndex.text =
            resString(R.string.product_format_submit_order_index, 1, combinations.size)

        // A toast appears once if any priced combination reports hasDiscount after the first calc.
        if (calcResults.any { it.value?.hasDiscount == true }) {
            Toaster.toast(resString(R.string.product_toast_base_discount))
        }

        // 埋点
        arguments?.getString("arg_pre_spm")?.let { preSpm = it }
        // preSpm is set from arg_pre_spm before trackSpmPage so that the page_start event carries
        // it.
        trackSpmPage()
    }

    /**
     * Wires the adapter callbacks, the list and the navigation buttons, then returns the binding.
     */
    override fun initView(): ProductSceneSubmitOrderBinding {
        with(binding) {
            // Toggling the gift card only reruns the split and the pay amount. It does not reprice
            // the combinations.
            adapter.onGiftCardChecked = {
                useGiftCart = it
                calcGiftCard()
            }

            // A new coupon choice replaces the saved entry for its combination. If calc has not
            // yet created an entry for that combination, the callback does nothing.
            adapter.onSelectCouponBack = {
                // 替换选中优惠券
                selectedCouponInfoList.firstOrNull { info ->
                    info.combinationId == it.combinationId
                }?.let { info ->
                    selectedCouponInfoList.remove(info)

                    // copy keeps canUsedCouponIds and the other fields from the previous entry and
                    // changes only the chosen id and the no-coupon flag.
                    val newInfo = info.copy(
                        selectedCouponId = it.couponId,
                        notUseCoupon = it.notUseCoupon
                    )

                    selectedCouponInfoList.add(newInfo)
                    // calc reprices every combination, so the other combinations' candidate
                    // coupons also change to exclude the new pick. calc replaces this entry again
                    // with its own result.
                    calc()
                }
            }

            val lm = LinearLayoutManager(context)
            rvSubmitOrder.layoutManager = lm
            rvSubmitOrder.adapter = adapter

            // Tapping submit runs validation first. Only a passing check, or the confirmed
            // over-discount dialog, reaches submit.
            llSubmit.setOnClickListener { checkCanSubmit() }

            // 监听滚动
            rvSubmitOrder.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Adapter position 0 is the header, so positions 1 to combinations.size map to
                    // combinations. Any other first-visible position leaves the index and
                    // currentCombinationPosition unchanged.
                    val position = lm.findFirstVisibleItemPosition()
                    if (position in 1..combinations.size) {
                        currentCombinationPosition = position
                        tvIndex.text = resString(
                            R.string.product_format_submit_order_index,
                            position,
                            combinations.size
                        )
                    }
                }
            })

            // 上、下按钮
            ibUp.setOnClickListener { _ ->
                val idx = currentCombinationPosition - 1
                // With currentCombinationPosition 3, idx is 2 and the list jumps there. With it at
                // 2, idx is 1 and the list does not move.
                if (idx > 1) {
                    lm.scrollToPositionWithOffset(idx, 0)
                }
            }
            ibDown.setOnClickListener { _ ->
                val idx = currentCombinationPosition + 1
                // With 3 combinations, idx may reach 4 but not 5.
                if (idx <= combinations.size + 1) { // 因为上面还有个 HeaderSection
                    lm.scrollToPositionWithOffset(idx, 0)
                }
            }
        }

        return binding
    }

    /**
     * Reprices every combination from scratch and updates the coupon choices, the total without
     * gift card and the special-coupon map, then recomputes the gift card split.
     */
    internal fun calc() {
        // 清空历史数据
        calcResults.clear()

        // Each combination is priced on its own. Its coupon candidates still depend on the choices
        // saved for other combinations, both by earlier loop steps and by previous runs.
        for (combination in combinations) {
            // 使用缓存数据来适配用户选择的优惠券
            val selectedCouponInfo = selectedCouponInfoList.firstOrNull {
                it.combinationId == combination.localId
            }

            // 获取门店
            val date = "${YMD_FORMATTER.format(combination.date)} ${combination.schedule?.time}".parseYmdHm()
            // The shop is looked up among the current city's shops by storeId. When none matches,
            // the run block below stores a null result for this combination.
            val shop = shopStore.state.cityShops.firstOrNull { it.storeId == combination.storeId }
            val cityRules = cityStore.state.cityDiscountRules
            // Package rules come from the cart or from the direct-buy cart, depending on buyType.
            // composeCombinationProds chooses its products the same way.
            val cartRules = (if (cartStore.state.buyType == BuyType.CART) {
                cartStore.state.cartInfo.packageRules()
            } else {
                cartStore.state.directCartInfo.packageRules()
            })

            // 门店存在与否
            shop?.also { s ->
                var newSelectedCouponInfo = selectedCouponInfo

                // 可用的优惠券
                val validCoupons = userStore.state.usableCoupons.filter {
                    // Only coupons with applyIn HIMO are candidates, both for
                    // Calculator.usableCoupons and for the final filter below.
                    it.applyIn == Coupon.ApplyIn.HIMO
                }

                // 计算可用优惠券
                val usableCoupons = Calculator.usableCoupons(date, s, combination.cartProds, validCoupons, cartRules)
                // These are the ids Calculator accepts for this combination's date, shop, products
                // and package rules.
                val canUsedCouponIds = usableCoupons.map { uc -> uc.id }
                if (selectedCouponInfo != null) {
                    // An existing entry gets a fresh candidate list, and its selectedCouponId and
                    // notUseCoupon stay as they were.
                    newSelectedCouponInfo = newSelectedCouponInfo!!.copy(canUsedCouponIds = canUsedCouponIds.toMutableList())
                }
                // The first time, the entry uses -1 as the chosen id, meaning none is chosen, and
                // notUseCoupon false, so the candidate set below is the full usable list.
                var nonNullSelectCouponInfo = newSelectedCouponInfo ?: SelectedCouponInfo(
                    combination.localId, -1, false, canUsedCouponIds.toMutableList(), mutableListOf()
                )

                // 所有可用、选中的优惠券
                val usedCouponIds = ArrayList<Long>()
                // A chosen id above 0 without the no-coupon flag limits the candidates to that one
                // coupon. With no chosen id, all candidates are used. With notUseCoupon set, the
                // list stays empty.
                if (nonNullSelectCouponInfo.selectedCouponId > 0 && !nonNullSelectCouponInfo.notUseCoupon) {
                    usedCouponIds.add(nonNullSelectCouponInfo.selectedCouponId)
                } else if (!nonNullSelectCouponInfo.notUseCoupon) {
                    val selectedIds = selectedCouponInfoList.filter { sc ->
                        sc.combinationId != combination.localId
                    }.map { sc -> sc.selectedCouponId }
                    // If this combination can use ids {1, 2} and another combination holds 2, only
                    // {1} is left. This keeps a coupon held elsewhere from being offered here.
                    usedCouponIds.addAll(nonNullSelectCouponInfo.canUsedCouponIds.subtract(selectedIds.toSet()))
                }
                // The filter keeps the validCoupons order and drops ids that are not in that list,
                // for example a chosen coupon that is no longer usable.
                val currentUsableCoupons = validCoupons.filter { uc -> usedCouponIds.contains(uc.id) }

                // 计算价格
                val calcResult = if (nonNullSelectCouponInfo.selectedCouponId > 0 && currentUsableCoupons.size == 1) {
                    // This path forces the chosen coupon, but only when an id above 0 is set and
                    // exactly one matching coupon survived the filter.
                    Calculator.calcSpecifyCoupon(
                        date,
                        s,
                        combination.cartProds,
                        combination.cartPkgRetailSkus,
                        cityRules,
                        cartRules,
                        currentUsableCoupons.first()
                    )
                } else {
                    // Every other case lets Calculator choose the best of the remaining
                    // candidates. With notUseCoupon the list is empty, so the price is computed
                    // with no coupon.
                    Calculator.calcBestPrice(
                        date,
                        s,
                        combination.cartProds,
                        combination.cartPkgRetailSkus,
                        cityRules,
                        cartRules,
                        currentUsableCoupons
                    )
                }
                // A null result is stored as well. checkCanSubmit then refuses to submit.
                calcResults[combination.localId] = calcResult
                if (calcResult != null) {
                    val couponInfo = calcResult.couponCalcInfo
                    if (couponInfo != null) {
                        // The coupon that Calculator applied becomes the saved choice. The next
                        // calc therefore takes the forced path for it, and later combinations in
                        // this loop exclude it.
                        nonNullSelectCouponInfo = nonNullSelectCouponInfo.copy(selectedCouponId = couponInfo.couponId)
                    }
                }
                // 保存当前使用优惠券情况
                selectedCouponInfoList.removeIf { sci -> sci.combinationId == combination.localId }
                // removeIf followed by add keeps one entry per combination and moves that entry to
                // the end of the list.
                selectedCouponInfoList.add(nonNullSelectCouponInfo)
            } ?: run {
                // Without a shop, the combination keeps no coupon entry update and gets a null
                // result.
                calcResults[combination.localId] = null
            }
        }

        // The adapter gets a copy of the results without the null entries, together with the live
        // coupon list.
        adapter.setCalcResult(ArrayMap<Int, CalcResult>().apply { calcResults.forEach { (k, v) -> if (v != null) put(k, v) } }, selectedCouponInfoList)
        // Null results count as 0, and each Float goes through its string form to keep its decimal
        // digits. For example, 120.5f and 99.9f add up to 220.4.
        noGiftCartPrice = calcResults.values.fold(BigDecimal.ZERO) { acc, diff ->
            MoneyCalculateUtils.add(acc, BigDecimal((diff?.price ?: 0f).toString()))
        }
        adapter.noGiftCartPrice = noGiftCartPrice

        // 分析特殊优惠券情况
        specialCouponMap.clear()
        // A combination enters specialCouponMap, keyed by localId with its price, when its applied
        // coupon discounts more than 0 and the coupon's template limit has isAttachGiftCard set to
        // false.
        combinations.forEach { combination ->
            calcResults[combination.localId]?.let { calcResult ->
                if (calcResult.couponCalcInfo != null && calcResult.couponDiscount > 0f) {
                    // 找到优惠券
                    val coupon = UserStore.SINGLETON.state.usableCoupons.firstOrNull {
                        // The coupon info id may match either a couponId or a productCardId.
                        it.couponId == calcResult.couponCalcInfo?.couponId || it.productCardId == calcResult.couponCalcInfo?.couponId
                    }
                    if (coupon != null) {
                        // Only an explicit false counts. A missing template or limit leaves the
                        // combination out of the map.
                        if (coupon.template?.limit?.isAttachGiftCard == false) {
                            specialCouponMap[combination.localId] = calcResult.price
                        }
                    }
                }
            }
        }

        // 重新计算礼品卡数据
        calcGiftCard()

        // 判断是否开启过学生身份
        asyncScope.launch {
            isStudentCoupon()
        }
    }

    /**
     * Splits the gift card balance into a usable general part and a custom part, then sets
     * giftCartPayAmount and payPrice from noGiftCartPrice and the useGiftCart flag.
     */
    internal fun calcGiftCard() {
        // The adapter is told whether any combination uses a coupon that does not allow the gift
        // card.
        adapter.hasLimitedCouponOrder = specialCouponMap.isNotEmpty()
        // 处理礼品卡数据
        // 总额
        val cardTotalMoney = BigDecimal((UserCask.user?.preferentialInfo?.giftCardMoney ?: 0.0).toString())
        // 通用
        var cardCurrentMoney = BigDecimal((UserCask.user?.preferentialInfo?.nonCorporateGiftCardMoney ?: 0.0).toString())
        // 定制
        var cardSpecialMoney = BigDecimal((UserCask.user?.preferentialInfo?.corporateGiftCardMoney ?: 0.0).toString())

        // When specialCouponMap is non-empty but there is only one combination, the three amounts
        // stay as read from the user's preferential info.
        Logger.e("命中特殊优惠券：${specialCouponMap}")
        Logger.e("礼品卡金额1：${cardTotalMoney} - ${cardCurrentMoney} - ${cardSpecialMoney}")
        // 有不可使用礼品卡的情况
        if (specialCouponMap.isNotEmpty()) {
            // 单门店不受影响
            if (combinations.size > 1) {
                // 计算命中特殊优惠券门店的总金额
                val currentTotalPrice = specialCouponMap.values.fold(BigDecimal.ZERO) { acc, price ->
                    MoneyCalculateUtils.add(acc, BigDecimal(price.toString()))
                }
                // 其它门店的总金额
                val noUseTotalPrice = MoneyCalculateUtils.sub(noGiftCartPrice, currentTotalPrice)

                // 其它门店总额是否能够覆盖定制礼品卡金额
                if (MoneyCalculateUtils.isBiggerOrEqual(noUseTotalPrice, cardSpecialMoney)) {
                    // Example: total 300, custom 100, general 200, special combinations worth 150
                    // out of 250. The other combinations are worth 100, which is at least 100, so
                    // custom becomes 0 and the usable general amount becomes 300.
                    cardSpecialMoney = BigDecimal.ZERO
                    cardCurrentMoney = cardTotalMoney
                } else {
                    // 扣除无法使用的定制礼品卡金额
                    cardSpecialMoney = MoneyCalculateUtils.sub(cardSpecialMoney, noUseTotalPrice)
                    // If the other combinations are worth only 80, custom becomes 100 − 80 = 20
                    // and general becomes 300 − 20 = 280.
                    cardCurrentMoney = MoneyCalculateUtils.sub(cardTotalMoney, cardSpecialMoney)
                }
            }
        } else {
            // With no special coupon, the whole balance counts as usable.
            cardSpecialMoney = BigDecimal.ZERO
            cardCurrentMoney = cardTotalMoney
        }
        Logger.e("礼品卡金额2：${cardTotalMoney} - ${cardCurrentMoney} - ${cardSpecialMoney}")

        // 刷新UI
        adapter.refreshGiftCard(cardTotalMoney, cardCurrentMoney, cardSpecialMoney)

        // 刷新礼品卡开闭
        if (noGiftCartPrice > BigDecimal.ZERO && cardCurrentMoney > BigDecimal.ZERO && !isInitialized) {
            // The gift card is switched on automatically only once per view, the first time both
            // the price and the usable balance are positive. After that, a user toggle is not
            // overridden.
            isInitialized = true
            useGiftCart = true
            adapter.useGiftCard = true
        }

        // 刷新总价
        if (noGiftCartPrice == BigDecimal.ZERO) {
            // A zero total means nothing is charged and no gift card is used.
            payPrice = BigDecimal.ZERO
            giftCartPayAmount = BigDecimal.ZERO
        } else {
            if (useGiftCart) {
                // With a total of 250 and a usable balance of 280, the card pays 250 and payPrice
                // is 0. With a balance of 200, the card pays 200 and payPrice is 50.
                if (cardCurrentMoney >= noGiftCartPrice) {
                    // 足够支持
                    giftCartPayAmount = noGiftCartPrice
                    payPrice = BigDecimal.ZERO
                } else {
                    giftCartPayAmount = cardCurrentMoney
                    payPrice = noGiftCartPrice.subtract(cardCurrentMoney)
                }
            } else {
                payPrice = noGiftCartPrice
                giftCartPayAmount = BigDecimal.ZERO
            }
        }
        // The pay button shows payPrice formatted with MoneyCalculateUtils.formatMoney.
        binding.tvPayPrice.text =
            resString(R.string.product_format_btn_pay, with(MoneyCalculateUtils) { payPrice.formatMoney() })
    }

    /**
     * 获取生日礼
     */
    internal suspend fun getBirthdayGift() {
        // On success with data, one CartProdShow is built per SKU of the birthday product, with
        // the SKU's image, name and sellPrice and the product's name, id and num. An empty
        // response is only logged, and an error shows its message or a fallback text.
        val resp = OrderListStore.getBirthdayGift()
        if (resp.success()) {
            if (resp.notEmpty()) {
                // 处理数据
                val data = resp.data() as MemberRetailProduct
                val skus = data.sku
                val products = ArrayList<CartProdShow>()
                skus.forEach { sku ->
                    products.add(
                        CartProdShow(
                            data.productName,
                            sku.image,
                            sku.name,
                            data.productId,
                            0L,
                            0L,
                            0L,
                            0L,
                            "",
                            false,
                            true,
                            false,
                            "blue",
                            sku.sellPrice,
                            data.num,
                            listOf(),
                            listOf()
                        )
                    )
                }
                // The adapter gets an empty list when the product has no SKUs.
                adapter.birthdayGiftShow = products
            } else {
                Logger.d("resp of ${MemberRetailProduct::class.java} is empty!")
            }
        } else {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
        }
    }

    /**
     * 获取订单配置关键词
     */
    internal suspend fun getOrderConfigKeyword() {
        // A successful non-empty result sets the adapter's header tip keyword. Errors are handled
        // like getBirthdayGift.
        val result = OrderDetailStore.getConfigKeyword()
        if (result.success()) {
            if (result.notEmpty()) {
                adapter.headerTipKeyword = result.data() as ConfigKeyword
            } else {
                Logger.d("resp of ${ConfigKeyword::class.java} is empty!")
            }
        } else {
            Toaster.toast(result.error().message ?: "小海马迷路了～")
        }
    }

    /**
     * 获取拍摄用户信息表单
     */
    internal suspend fun getOrderShootUserFormInfo(productIds: List<Long>, storeIds: List<Long>) {
        val result = OrderDetailStore.getOrderShootUserFormInfo(productIds, storeIds)
        if (result.success()) {
            if (result.notEmpty()) {
                // Only the form whose module is "order_shoot_user_info" is kept, and the field
                // stays null if none matches. checkCanSubmit reads its "sex" placeholder.
                adapter.shootUserFormInfo = (result.data() as List<OrderShootUserFormInfo>).firstOrNull { it.module == "order_shoot_user_info" }
            } else {
                Logger.d("resp of ${List::class.java} is empty!")
            }
        } else {
            Toaster.toast(result.error().message ?: "小海马迷路了～")
        }
    }

    /**
     * 检查是否开启学生优惠卷
     */
    internal suspend fun isStudentCoupon() {
        // Uses the coupon ids that calc saved, so before the first calc the list is empty and so
        // is the result.
        val selectedCouponIds = selectedCouponInfoList.map { it.selectedCouponId }
        val openStudentIds = ArrayList<Long>()
        // Coupons are checked one after another, and a failed request only shows a toast before
        // the loop moves on.
        userStore.state.usableCoupons.filter { c -> selectedCouponIds.contains(c.id) }.forEach { s ->
            val couponType = if (s.template?.type == Coupon.CouponType.PRODUCT_COUPON) "productCard" else "coupon"
            // Product-type coupons are sent as "productCard" and every other type as "coupon".
            val resp = UserStore.isStudentCoupon(s.id, couponType)
            if (resp.success()) {
                if (resp.notEmpty()) {
                    // 处理数据
                    val data = resp.data() as IsStudentCoupon
                    // A coupon counts only when the user is a student member and the coupon is a
                    // student preferential one.
                    if (data.isStudentMember && data.isStudentPreferential) {
                        openStudentIds.add(s.id)
                    }
                } else {
                    Logger.d("resp of ${IsStudentCoupon::class.java} is empty!")
                }
            } else {
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            }
        }
        // The list is assigned once, after all requests have finished.
        adapter.studentCouponIds = openStudentIds
    }

    /**
     * 提交之前检查状态是否合法
     */
    internal fun checkCanSubmit() {
        // The checks run in order and stop at the first failure: name, birthday, gender, contact
        // phone when ordering for someone else, and then complete price results.
        if (adapter.userName.isNullOrBlank()) {
            Toaster.toast(R.string.product_toast_no_input_name)
        } else if (adapter.birthday == null) {
            Toaster.toast(R.string.product_toast_no_select_birthday)
        } else if (adapter.gender == null) {
            // The gender toast prefers the placeholder of the form's "sex" component and otherwise
            // uses the default string.
            Toaster.toast(
                adapter.shootUserFormInfo?.components?.firstOrNull { e -> e.componentName == "sex" }?.placeholder
                    ?: getString(R.string.product_toast_no_select_gender)
            )
        } else if (adapter.isNotSelf && !REGEX_PHONE.matches(adapter.contact)) {
            // The contact must match REGEX_PHONE only when isNotSelf is set.
            Toaster.toast(R.string.product_toast_incorrect_phone)
        } else if (calcResults.isEmpty() || calcResults.values.any { it == null }) {
            // A null result comes from a combination whose shop was not found in calc.
            Toaster.toast(R.string.base_calc_fail)
        } else {
            for (result in calcResults.values) {
                // Combinations without an applied coupon are skipped.
                val couponCalcInfo = result?.couponCalcInfo ?: continue
                val coupon = userStore.state.usableCoupons.firstOrNull { uc -> uc.id == couponCalcInfo.couponId }
                // For a decrease coupon, the dialog appears when its face discount is larger than
                // the amount it can actually subtract, for example a discount of 50 against a
                // canSubPrice of 30.
                if (coupon != null && coupon.template?.type == Coupon.CouponType.DECREASE_COUPON &&
                    coupon.discount > couponCalcInfo.canSubPrice
                ) {
                    // 优惠券的抵免额大于可抵扣金额
                    couponOverDiscountedDialog.canCouponUsedForServices = !coupon.applyToService
                    // Confirming closes the dialog and submits anyway.
                    couponOverDiscountedDialog.onConfirmClick = {
                        couponOverDiscountedDialog.dismiss()
                        submit()
                    }
                    couponOverDiscountedDialog.show()
                    // Only the first over-discounted coupon shows the dialog, and nothing is
                    // submitted unless the user confirms.
                    return
                }
            }
            // Reached only when no coupon is over-discounted.
            submit()
        }
    }

    /**
     * Looks up the "orderPay" risk entries and shows a dialog for the first ALERT_CONTENT entry,
     * but only when its jump has both a URL and content.
     */
    internal suspend fun checkRiskManagement() {
        RespProcessor<List<RiskManagement>>().apply {
            onData {
                val management = it.firstOrNull { a -> a.jump?.type == RiskManagement.Jump.JumpType.ALERT_CONTENT }
                val jump = management?.jump
                if (jump != null && !jump.url.isNullOrEmpty() && !jump.content.isNullOrEmpty()) {
                    // 提示内容风险
                    RiskManagementDialog(
                        this@SubmitOrderScene
                    ).show(jump.content, jump.url)
                }
            }
        }.request {
            OrderDetailStore.checkRiskManagement("orderPay")
        }
    }

    /**
     * 执行（创建）订单的操作
     */
    internal fun submit() {
        // The order whose combination localId matches this value is sent with its birthday-gift
        // flag set to true.
        val birthdayGift = adapter.exchangeBirthdayGiftCombinationId

        // 基础请求数据
        val userBaseInfo = CreateOrderBody.UserInfo(
            YMD_FORMATTER.format(adapter.birthday),
            adapter.userName,
            UserCask.user?.phone,
            // 性别
            adapter.gender?.serial,
            // 联系人电话
            adapter.contact.ifEmpty { null },
            // 孕期信息
            adapter.pregnantWeeks
        )

        // 1. 分离命中特殊优惠券的门店
        val specialCombinations = combinations.filter { c ->
            specialCouponMap.keys.contains(c.localId)
        }
        // Combinations with special coupons go last, so the gift card amount is spent on the
        // normal combinations first. The orders in the request follow this new sequence.
        val normalCombinations = combinations.subtract(specialCombinations.toSet())
        // 按优先级及礼品卡 重新构造支付序列
        // 2. 重新计算每个门店、组合的礼品卡付款情况
        var tmpGiftCardPayAmount = giftCartPayAmount
        // Example: giftCartPayAmount 200 and normal prices 120 and 100. The first takes 120,
        // leaving 80. The second takes the remaining 80, and any special combination after that
        // gets 0.
        val resultCombinations = (normalCombinations + specialCombinations).map { c ->
            // 优惠数据
            val calcResult = calcResults[c.localId]!!

            // 当前门店礼品卡付款
            val pr = if (noGiftCartPrice == BigDecimal.ZERO || calcResult.price == 0f) {
                // When the total or this combination's price is 0, none of the gift card is
                // assigned to it.
                0f
            } else {
                // The full price is taken when the remaining amount covers it, and otherwise
                // whatever remains.
                if (MoneyCalculateUtils.isBiggerOrEqual(
                        MoneyCalculateUtils.sub(tmpGiftCardPayAmount, calcResult.price.toBigDecimal()),
                        BigDecimal.ZERO
                    )
                ) {
                    calcResult.price
                } else {
                    tmpGiftCardPayAmount.toFloat()
                }
            }
            // 扣除已分配的礼品卡金额
            tmpGiftCardPayAmount = MoneyCalculateUtils.sub(tmpGiftCardPayAmount, pr.toBigDecimal())

            // 零售礼品卡抵扣
            val re = if (pr == 0f) {
                // The retail part is the retail share of the price applied to this gift card
                // amount, rounded to 2 places. For example, retail 30 of a price of 120 with pr
                // 120 gives 30, so p is 90.
                0f
            } else {
                (calcResult.retailProdPrice / calcResult.price * pr).round(2)
            }
            // 产品部分付款
            val p = MoneyCalculateUtils.sub(pr.toBigDecimal(), re.toBigDecimal())
            Logger.e("当前门店礼品卡付款：$pr - 产品部分付款：$p- 零售部分付款：$re")
            // 优惠信息
            var fullDiscount = 0f
            var headerDiscount = 0f
            val discountRuleIds = ArrayList<Long>()
            // fullDiscount adds up every rule's discount, headers included, and headerDiscount
            // adds only the rules whose metadata marks isHeaderDiscount as "true".
            calcResult.ruleCalcInfo.forEach { pc ->
                fullDiscount += pc.totalDiscount
                discountRuleIds.add(pc.id)

                if (pc.metadata["isHeaderDiscount"] == "true") {
                    // 首单折扣
                    headerDiscount += pc.totalDiscount
                }
            }
            var couponId = 0L
            var coupon = 0f
            var productCardId = 0L
            var productCard = 0f
            val couponCalcInfo = calcResult.couponCalcInfo
            if (couponCalcInfo != null) {
                // A coupon of type "product_coupon" fills the product card fields, and any other
                // type fills the coupon fields. The unused pair stays at 0.
                if (couponCalcInfo.couponType == "product_coupon") {
                    productCardId = couponCalcInfo.couponId
                    productCard = couponCalcInfo.canSubPrice
                } else {
                    couponId = couponCalcInfo.couponId
                    coupon = couponCalcInfo.canSubPrice
                }
            }
            // Money values are sent through toFix(2), and the ids are the package and rule ids
            // from the calc result.
            val discount = CreateOrderBody.Order.OrderDiscount(
                calcResult.oriPrice.toFix(2),
                calcResult.packageCalcInfo.map { it.id },
                calcResult.packageDiscount.toFix(2),
                headerDiscount.toFix(2),
                fullDiscount.toFix(2),
                discountRuleIds,
                coupon.toFix(2),
                couponId,
                productCard.toFix(2),
                productCardId
            )
            // 产品
            val products = c.cartProds.filterNot { p -> p.isEntity }.map { p -> p.shopCart!! }.map { p ->
                p.toOrderProduct(
                    calcResult.couponCalcInfo?.prodUids?.contains(p.shopCartId) ?: false,
                    // 推荐产品
                    c.recommendCartProd?.productId == p.productId
                )
            }
            // 零售SKU - 服务
            val retailProducts = ArrayList<CreateOrderBody.Order.RetailProduct>()
            // Entity products with a cart entry contribute one retail line per service.
            // retailProductId comes from the retailProductInfo entry with the same skuId, or 0 if
            // there is none.
            c.cartProds.filter { p ->
                p.isEntity && p.shopCart != null
            }.forEach { cp ->
                cp.shopCart!!.services.forEach { ss ->
                    val ps = cp.retailProductInfo.firstOrNull { cs -> cs.skuId == ss.serviceId }
                    // Service retail lines are sent without a subPackageId, unlike the package
                    // SKUs below.
                    retailProducts.add(
                        CreateOrderBody.Order.RetailProduct(
                            num = ss.num,
                            retailProductId = ps?.retailProductId ?: 0L,
                            skuId = ss.serviceId,
                            subPackageId = null
                        )
                    )
                }
            }
            // 零售SKU - 套餐
            c.cartPkgRetailSkus.filter { s ->
                c.packages.any { it.subPackageId == s.subPackageId }
            }.forEach { skus ->
                retailProducts.add(skus.toOrderRetailSku())
            }

            // The date is the formatted day plus the schedule time, the same string that calc
            // parses.
            val date =
                "${YMD_FORMATTER.format(c.date)} ${c.schedule?.time}"

            // Each order carries the gift card split into its product part p and its retail part
            // re, plus the discount, products, retail items, time, store and birthday-gift flag.
            CreateOrderBody.Order(
                p.toFloat(),
                re,
                discount,
                products,
                retailProducts,
                date,
                c.storeId,
                birthdayGift == c.localId
            )
        }

        // 3. 构造body
        val params = CreateOrderBody(userBaseInfo, resultCombinations)

        // 4. 请求
        asyncScope.launch {
            // The submit button is disabled while the request runs, so it cannot be sent twice. A
            // result goes to handleCreatedOrders and an error to showSubmitError.
            RespProcessor<CreateOrderInfo>().apply {
                // 发起请求
                onStart { binding.llSubmit.isEnabled = false }
                onEnd { binding.llSubmit.isEnabled = true }
                onError { showSubmitError(it) }
                onData { data -> handleCreatedOrders(data) }
            }.request {
                CartStore.createOrder(params)
            }
        }
    }

    /**
     * For each combination, selects the cart products and package retail SKUs it owns, from the
     * cart or the direct-buy cart depending on buyType.
     */
    internal fun composeCombinationProds() {
        val allCartProds = if (cartStore.state.buyType == BuyType.CART) {
            cartStore.state.cartInfo.cartProds()
        } else {
            cartStore.state.directCartInfo.cartProds()
        }

        val allRetailProds = if (cartStore.state.buyType == BuyType.CART) {
            cartStore.state.cartInfo.pkgRetailSkus()
        } else {
            cartStore.state.directCartInfo.pkgRetailSkus()
        }

        combinations.forEach { combination ->
            // 产品
            combination.cartProds = arrayListOf<CartProduct>().apply {
                // Products without a shopCart are always excluded.
                addAll(allCartProds.filter { p ->
                    (p.shopCart != null).let {
                        if (it) {
                            // A product in sub-package 9 is kept only if the combination has a
                            // package with subPackageId 9 whose packageProductIds contain it. A
                            // product outside any package needs its id in productIds.
                            if (p.shopCart!!.subPackageId > 0) {
                                combination.packages.any { cp ->
                                    cp.packageProductIds.contains(p.productId) && cp.subPackageId == p.shopCart!!.subPackageId
                                }
                            } else {
                                combination.productIds.contains(p.productId)
                            }
                        } else false
                    }
                })

                // 套餐外推荐服务
                combination.recommendCartProd?.also { r ->
                    add(r)
                }
            }

            // 套餐零售SKU
            combination.cartPkgRetailSkus = allRetailProds.filter { s ->
                combination.packages.any { it.subPackageId == s.subPackageId }
            }
        }
    }

    /**
     * 订单产品
     */
    internal fun ShopInfo.toOrderProduct(
        useCoupon: Boolean,
        isRecommend: Boolean
    ) = CreateOrderBody.Order.Product(
        this.jxjyNum.map { jx -> CreateOrderBody.Order.Product.Jxjy(jx, peopleNum) },
        this.num,
        this.packageId,
        this.peopleNum,
        this.productId,
        this.services.map { s ->
            CreateOrderBody.Order.Product.Service(
                num = s.num,
                peopleNum = s.peopleNum,
                serviceId = s.serviceId
            )
        },
        this.subPackageId,
        this.shopCartId,
        useCoupon,
        isRecommend
    )

    /**
     * 订单零售SKU
     */
    internal fun CartRetailSku.toOrderRetailSku() = CreateOrderBody.Order.RetailProduct(
        num = num,
        retailProductId = retailProductId,
        skuId = skuId,
        subPackageId = subPackageId
    )

    /**
     * 支付返回后检查订单支付结果
     */
    internal fun checkOrdersPayResult() {
        // Runs after the pay flow returns and after payChecker.cancelPay, with the button disabled
        // during the order request.
        asyncScope.launch {
            // There is a short pause before the user info and coupons are refreshed, and the order
            // request itself waits another second.
            delay(200)
            updateUserDataAfterSubmit()
            RespProcessor<Pager<Order>>().apply {
                // 发起请求
                onStart { binding.llSubmit.isEnabled = false }
                onEnd { binding.llSubmit.isEnabled = true }
                // The unpaid orders tell paid from not paid; the pay order numbers are cleared on
                // any response, whether or not it succeeded.
                onResp {
                    // PayResultHandler receives every response of the order list request.
                    PayResultHandler(this@SubmitOrderScene)(it)
                    payOrderNos = listOf()
                }
            }.request {
                delay(1000)
                // Loads page 1, size 10, of orders with status "submit".
                with(OrderListStore) { orderStore.action.getOrders(1, 10, "submit") }
            }
        }
    }

    /**
     * 更新用户数据
     */
    internal suspend fun updateUserDataAfterSubmit() {
        // User info and then usable coupons are refreshed one after the other in the same
        // coroutine.
        with(UserStore) { userStore.action.getUserInfo(false) }
        with(UserStore) { userStore.action.getUsableCoupons() }
    }

    /**
     * 提交行程、订单的话及时删除购物车
     */
    internal suspend fun deletePaidCartProds() {
        // Collects the cart ids of every combination's products except its recommended product,
        // which composeCombinationProds added in addition to the combination's own items.
        val allCartProdIds = arrayListOf<String>().apply {
            combinations.forEach { combination ->
                addAll(combination.cartProds.map { p -> p.shopCart!!.shopCartId }.filter { p ->
                    p != combination.recommendCartProd?.shopCartId
                })
            }
        }

        // 再过滤出被用掉的套装
        val allRetailProds = arrayListOf<String>().apply {
            // Adds the retail cart ids of each combination's package SKUs.
            combinations.forEach { combination ->
                addAll(combination.cartPkgRetailSkus.map { p -> p.retailShopCartId })
            }
        }

        // The delete request is sent for the default city's id.
        val cityId = cityStore.state.defaultUsedCity.cityId
        // A single request covers all combinations.
        CartStore.deleteCartItem(cartStore.action, DeleteCartItemBody(allCartProdIds, allRetailProds), cityId)
    }

    /**
     * 若全部零元支付时，进行支付零元的直接支付操作
     */
    internal suspend fun submitFreeOrders(orders: List<PayZeroBody.Order>) {
        // Every zero-amount order is sent in one payZero body.
        CartStore.payZero(PayZeroBody(orders))
    }

    /**
     * 订单提交成功
     */
    internal fun trackSubmitSuccess(createOrderInfo: CreateOrderInfo) {
        // Sends a submitOrder event for each created order, followed by a reservationDetail event
        // for each package and each product of its combination.
        val allCartProds = if (cartStore.state.buyType == BuyType.CART) {
            cartStore.state.cartInfo.cartProds()
        } else {
            cartStore.state.directCartInfo.cartProds()
        }

        val allSubPackages = if (cartStore.state.buyType == BuyType.CART) {
            cartStore.state.cartInfo.subPackages()
        } else {
            cartStore.state.directCartInfo.subPackages()
        }

        // 遍历所有订单
        createOrderInfo.orders.forEach { order ->
            val combination = cartStore.state.selectedCombinations.firstOrNull { it.storeId == order.storeId } ?: return@forEach

            // 门店
            val currentShop = shopStore.state.cityShops.firstOrNull {
                // The combination is found by storeId among all selected combinations in the cart
                // state, and orders without a match are skipped. Here the shop is looked up again
                // for store and brand fields.
                it.storeId == combination.storeId
            }

            // 时间
            val date = "${YMD_FORMATTER.format(combination.date)} ${combination.schedule?.time}"

            // 品牌
            val brandName = when (currentShop?.storeType) {
                // Blue and gold stores map to brand names, and any other type or a missing shop
                // gives an empty name.
                StoreType.BLUE -> "himo_blue"
                StoreType.GOLD -> "himo_gold"
                else -> ""
            }

            // 产品、服务
            val allProducts = allCartProds.filter { prod ->
                combination.productIds.contains(prod.productId) ||
                        combination.packages.any { pkg ->
                            pkg.packageProductIds.contains(prod.productId)
                        }
            }
            // Non-entity products count as products, and the remaining matches count as SKUs.
            val productsAmount = allProducts.count { prod -> !prod.isEntity }
            val skusAmount = allProducts.size - productsAmount

            // 总优惠
            val calcResult = calcResults[combination.localId]
            // The discount is the original price minus the final price, or 0 when there is no
            // result.
            val orderDiscount = if (calcResult != null) {
                calcResult.oriPrice - calcResult.price
            } else {
                0f
            }

            // 使用的优惠券
            val currentCoupon = userStore.state.usableCoupons.firstOrNull { coupon ->
                val couponCalcInfo = calcResult?.couponCalcInfo
                // The coupon is matched by id against the applied coupon info.
                couponCalcInfo != null && coupon.id == couponCalcInfo.couponId
            }

            // 礼品卡金额
            val couponAmount = if (calcResult == null || noGiftCartPrice == BigDecimal.ZERO || calcResult.price == 0f) {
                // The gift card amount here is proportional: a price of 100 out of a total of 250
                // with 200 paid by card gives 100 / 250 × 200 = 80.
                0f
            } else {
                (calcResult.price / noGiftCartPrice.toFloat() * giftCartPayAmount.toFloat()).round(2)
            }

            // 埋点
            Statist.onEvent(
                "submitOrder", arrayMapOf<String, Any?>(
                    "order_id" to order.orderId,
                    "order_no" to order.orderNo,
                    "product_amount" to productsAmount,
                    "sku_amount" to skusAmount,
                    "order_total_price" to calcResult?.oriPrice?.toFix(2),
                    "order_discount" to orderDiscount.toFix(2),
                    "store_name" to currentShop?.storeName,
                    "store_id" to currentShop?.storeId,
                    "store_city" to currentShop?.storeCityId,
                    "coupon_temp_id" to currentCoupon?.template?.id,
                    "coupon_id" to currentCoupon?.id,
                    "coupon_name" to currentCoupon?.template?.name,
                    "coupon_type" to currentCoupon?.template?.type?.serial,
                    "coupon_amount" to currentCoupon?.discount,
                    "coupon_real_discount" to calcResult?.couponCalcInfo?.canSubPrice?.toFix(2),
                    "is_use_discount" to (currentCoupon != null),
                    "is_HMO_card" to (couponAmount.toFix(2) > 0f),
                    "card_amount" to couponAmount.toFix(2),
                    "is_benefits" to (adapter.exchangeBirthdayGiftCombinationId == combination.localId),
                    "is_myself" to !adapter.isNotSelf,
                    "is_success" to true,
                    "pre_spm" to preSpm,
                    "cur_spm" to CUR_SPM_SUBMIT_ORDER
                )
            )

            // 遍历套餐
            combination.packages.forEach { pkg ->
                val productSubPackage = allSubPackages.firstOrNull {
                    // Package details come from the cart's sub-packages with the same
                    // productSubPackageId, and the fields are null if none matches.
                    it.productSubPackageId == pkg.subPackageId
                }

                // 埋点
                Statist.onEvent(
                    "reservationDetail", arrayMapOf<String, Any?>(
                        "category_type" to "套餐",
                        "category_id" to productSubPackage?.productSubPackageId,
                        "category_name" to productSubPackage?.name,
                        "brand_name" to brandName,
                        "original_price" to productSubPackage?.minOriginalPrice,
                        "present_price" to productSubPackage?.minPrice,
                        "reserve_time" to date,
                        "store_name" to currentShop?.storeName,
                        "store_id" to currentShop?.storeId,
                        "store_city" to currentShop?.storeCityId
                    )
                )
            }

            // 遍历产品
            combination.productIds.forEach { pid ->
                val cartProd = allCartProds.firstOrNull { it.productId == pid }

                // 埋点
                Statist.onEvent(
                    "reservationDetail", arrayMapOf<String, Any?>(
                        "category_type" to "产品",
                        "category_id" to pid,
                        "category_name" to cartProd?.name,
                        "brand_name" to brandName,
                        "second_category" to cartProd?.categoryName,
                        "third_category" to cartProd?.name,
                        "original_price" to cartProd?.price?.originalPrice,
                        "present_price" to cartProd?.price?.price,
                        "people_num" to cartProd?.shopCart?.peopleNum,
                        "reserve_time" to date,
                        "store_name" to currentShop?.storeName,
                        "store_id" to currentShop?.storeId,
                        "store_city" to currentShop?.storeCityId
                    )
                )
            }
        }
    }

    /**
     * 页面埋点
     */
    internal fun trackSpmPage() {
        // Records the page start with this page's identifier and the previous page's preSpm.
        Statist.onEvent(
            "page_start", arrayMapOf<String, Any?>(
                "cur_spm" to CUR_SPM_PAGER,
                "pre_spm" to preSpm
            )
        )
    }
}
