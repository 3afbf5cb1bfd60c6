/*
 * Shows the recommended purchase plans for the cart, prices the selected plan and passes its store
 * combinations on to the next scene. On view creation, the cart plan held by the cart store fills
 * the adapter and its first recommended plan is priced. Picking another plan in the adapter reruns
 * the same pricing. The buy button, the coupon link and the pricing all read the adapter's current
 * selection. Pricing rebuilds usableCouponIds, which the coupon link later hands to the coupon
 * screen.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.CalcResult
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.packageRules
import cn.dorretix.android.bu.cart.model.ext.subPackages
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.cart.utils.Calculator
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.user.model.SelectedCouponInfo
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.SelectPlanAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneSelectPlanBinding
import cn.dorretix.android.third.statistic.Statist

import java.time.LocalDateTime

import kotlinx.coroutines.launch

class SelectPlanScene : BaseScene() {

    private val binding by viewBind { inflater, container, _ ->
        ProductSceneSelectPlanBinding.inflate(inflater, container, false)
    }

    private val cityStore by StoreViewModel(this, CityStore.SINGLETON)
    private val shopStore by StoreViewModel(this, ShopStore.SINGLETON)
    private val cartStore by StoreViewModel(this, CartStore.SINGLETON)
    private val adapter by lazy { SelectPlanAdapter(this) }
    /**
     * Cleared and refilled by each calcSelectedPlan call, so it reflects the last priced plan. Ids
     * from every combination are appended as they are, so one coupon can appear more than once.
     */
    private var usableCouponIds = mutableListOf<Long>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a cart plan the adapter gets no data and nothing is priced, so the price views
        // keep their layout text.
        cartStore.state.cartPlan?.also {
            adapter.setData(it)
            val t = it.recommendPlans.firstOrNull()
            // Only the first recommended plan is priced here. An empty recommendation list leaves
            // the totals unset.
            t?.also { cp -> calcSelectedPlan(cp) }
        }
    }

    override fun initView() = binding.apply {
        rvPlans.layoutManager = LinearLayoutManager(context)
        adapter.onPlanSelected = { plan ->
            calcSelectedPlan(plan)
        }
        rvPlans.adapter = adapter
        // The underline covers the whole tip text, from 0 to its length.
        tvCouponUsable.text = SpannableStringBuilder(resString(R.string.cart_tip_coupon_usable)).apply {
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        btnBuy.setOnClickListener {
            val selectedPlan = adapter.getSelectedPlan()
            // Each combination keeps its position in the plan's list as its index. That index is
            // taken before filtering, so dropped combinations leave gaps, for example 0 and 2. A
            // combination with no selected store gets store id 0.
            val selectedCombinations = selectedPlan?.recommendStores?.mapIndexed { index, combination ->
                SelectedCombination(
                    index,
                    null,
                    combination.packages,
                    combination.productIds,
                    combination.stores.map { s -> s.storeId },
                    combination.selectedStore?.storeId ?: 0L
                )
            }?.filter {
                // Drops combinations that have neither products nor packages.
                it.productIds.isNotEmpty() || it.packages.isNotEmpty()
            }
            // The combinations are written to the cart store before the next scene is pushed, so
            // that scene can read them. A missing plan writes an empty list.
            asyncScope.launch {
                CartStore.selectedCombinations(cartStore.mutation, selectedCombinations ?: emptyList())
                push(SelectShopTimeScene::class.java, bundleOf("source" to "appoint"))
            }
            // Tracking runs on the click itself and does not wait for the coroutine above.
            trackConfirmPlan(adapter.getSelectedItemTitle(), selectedPlan?.recommendStores ?: emptyList())
        }
        tvCouponUsable.setOnClickListener {
            // Collects the shopCartId of every cart product matched by each combination. A product
            // matched by two combinations is added twice.
            val rules = cartStore.state.cartInfo.packageRules()
            val prods = arrayListOf<String>()
            adapter.getSelectedPlan()?.recommendStores?.forEach { combination ->
                val cartProds = cartStore.state.cartInfo.cartProds().filter {
                    isInCombination(it, combination)
                }
                cartProds.mapTo(prods) { cp -> cp.shopCartId }
            }
            // No date and shop id -1 are sent, since the calculation spans several combinations
            // rather than one shop.
            val result = SelectedCouponInfo.CalcRes(
                dateStr = null,
                shopId = -1,
                prodUids = prods,
                pkgRules = rules
            )
            // Opens the coupon list in display-only mode with the ids gathered by the last
            // pricing. The selected coupon id -1 means nothing is preselected.
            route("mainto://app/select_coupon?just_show=true", bundleOf(
                "selected_coupon_info" to SelectedCouponInfo(
                    combinationId = -1,
                    selectedCouponId = -1,
                    notUseCoupon = false,
                    canUsedCouponIds = usableCouponIds,
                    usedCouponIds = mutableListOf(),
                    calcRes = result
                )
            ))
        }
    }

    /**
     * A product without a shop cart never matches. With a sub-package id of 0 or less, it matches
     * by product id alone. With, say, sub-package 7, a package must have sub-package id 7 and also
     * list the product.
     */
    private fun isInCombination(cp: CartProduct, combination: Plans.Combination): Boolean {
        val shopCart = cp.shopCart ?: return false
        return if (shopCart.subPackageId <= 0) {
            combination.productIds.contains(cp.productId)
        } else {
            combination.packages.any {
                it.packageProductIds.contains(cp.productId) && it.subPackageId == shopCart.subPackageId
            }
        }
    }

    /**
     * For each combination, the method looks up the shop of its selected store among the city
     * shops and filters cart products by buy type. It then prices them with no coupons and gathers
     * the coupons those products could use. A combination whose store is not among the city shops
     * adds neither a price nor coupons.
     */
    private fun calcSelectedPlan(plan: Plans.Plan) {
        val results = mutableListOf<CalcResult>()
        usableCouponIds.clear()
        plan.recommendStores.forEach { combination ->
            val shop = shopStore.state.cityShops.firstOrNull { it.storeId == combination.selectedStore?.storeId }
            val cartProds = when (cartStore.state.buyType) {
                // Direct purchases price the direct cart, while every other buy type uses the
                // normal cart. The package rules below always come from the normal cart.
                BuyType.CART -> cartStore.state.cartInfo.cartProds()
                else -> cartStore.state.directCartInfo.cartProds()
            }.filter {
                isInCombination(it, combination)
            }
            val discountRules = cityStore.state.cityDiscountRules
            shop?.also {
                val rules = cartStore.state.cartInfo.packageRules()
                // A null best price is skipped, so that combination is left out of both totals.
                Calculator.calcBestPrice(
                    time = LocalDateTime.now(),
                    shop = it,
                    prods = cartProds,
                    skus = emptyList(),
                    rules = discountRules,
                    packageRules = rules,
                    coupons = emptyList(),
                )?.apply { results.add(this) }
                Calculator.usableCoupons(
                    time = null,
                    shop = it,
                    prods = cartProds,
                    coupons = UserStore.SINGLETON.state.usableCoupons,
                    packageRules = rules
                ).also { coupons ->
                    usableCouponIds.addAll(coupons.map { c -> c.id })
                }
            }
        }
        // Example: results priced 30 and 45 with original prices 40 and 50 give a total of 75, an
        // original of 90 and a shown discount of 15.
        var totalPrice = 0f
        var socPrice = 0f
        results.forEach { totalPrice += it.price }
        results.forEach { socPrice += it.oriPrice }
        binding.tvTotalPrice.text = resString(R.string.base_format_price_2_float, totalPrice)
        binding.tvTotalPackageDiscount.text = SpannableStringBuilder(resString(R.string.cart_format_total_discount, (socPrice - totalPrice))).apply {
            // Only the text from index 4 to the end is coloured red, which leaves the first four
            // characters in the default colour.
            setSpan(ForegroundColorSpan(resColor(R.color.base_theme_red)), 4, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The coupon link is hidden when no combination yields a usable coupon.
        binding.tvCouponUsable.isVisible = usableCouponIds.isNotEmpty()
    }

    /**
     * Sends one event per package and one per product id in every combination, each tagged with
     * the plan, store and city. Store fields are null when the selected store is missing from the
     * city shops.
     */
    private fun trackConfirmPlan(planName: String?, combinations: List<Plans.Combination>) {
        combinations.forEach { combination ->
            val selectedStore = shopStore.state.cityShops.firstOrNull { it.storeId == combination.selectedStore?.storeId }
            combination.packages.forEach {
                // The sub-package is looked up in the normal cart. An unmatched id sends null
                // category fields.
                val subPackage = cartStore.state.cartInfo.subPackages().firstOrNull { s ->
                    s.productSubPackageId == it.subPackageId
                }
                Statist.onEvent("planSelect", arrayMapOf(
                    "plan_name" to planName,
                    "store_name" to selectedStore?.storeName,
                    "store_id" to selectedStore?.storeId,
                    "store_city" to cityStore.state.selectedCity?.cityId,
                    "category_type" to "套餐",
                    "category_id" to subPackage?.productSubPackageId,
                    "category_name" to subPackage?.name
                ))
            }
            combination.productIds.forEach {
                // The first cart product with this id supplies the name. If none matches, the
                // category id and name are null.
                val prod = cartStore.state.cartInfo.cartProds().firstOrNull { p ->
                    p.productId == it
                }
                Statist.onEvent("planSelect", arrayMapOf(
                    "plan_name" to planName,
                    "store_name" to selectedStore?.storeName,
                    "store_id" to selectedStore?.storeId,
                    "store_city" to cityStore.state.selectedCity?.cityId,
                    "category_type" to "产品",
                    "category_id" to prod?.productId,
                    "category_name" to prod?.name
                ))
            }
        }
    }
}
