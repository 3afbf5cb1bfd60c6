/*
 * Holds the cart state and the suspend operations that load, change and sync it with the cart
 * service. Network calls run on Dispatchers.IO. A fetched cart first goes through Calculator on
 * the main dispatcher to fill in original prices, and the result is written back through
 * Mutation.mutate. Selected cart entry ids are kept per brand and per city in two maps that are
 * changed in place and then published again. Save, update and delete call the service first and,
 * on success, reload the cart with getCartInfo, so the state matches the server; the remaining
 * calls only return the raw Response.
 */
package cn.dorretix.android.bu.cart.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.cart.api.CartService
import cn.dorretix.android.bu.cart.api.body.AppointDateEnableBody
import cn.dorretix.android.bu.cart.api.body.CartBrandBody
import cn.dorretix.android.bu.cart.api.body.CartInfoBody
import cn.dorretix.android.bu.cart.api.body.CreateOrderBody
import cn.dorretix.android.bu.cart.api.body.DeleteCartItemBody
import cn.dorretix.android.bu.cart.api.body.LookPhotoDateEnableBody
import cn.dorretix.android.bu.cart.api.body.LookPhotoScheduleBody
import cn.dorretix.android.bu.cart.api.body.PayZeroBody
import cn.dorretix.android.bu.cart.api.body.PlanBody
import cn.dorretix.android.bu.cart.api.body.SaveShopCartBody
import cn.dorretix.android.bu.cart.api.body.ScheduleBody
import cn.dorretix.android.bu.cart.api.body.UpdateShopCartBody
import cn.dorretix.android.bu.cart.cask.AddToCartCask
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.CreateOrderInfo
import cn.dorretix.android.bu.cart.model.DateSchedules
import cn.dorretix.android.bu.cart.model.DayAppointEnable
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.pkgRetailSkus
import cn.dorretix.android.bu.cart.utils.Calculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Every operation lives in the companion and takes the Mutation or Action it acts on, so the store
 * it changes is chosen by the caller.
 */
class CartStore : Store<CartState>() {
    override fun initState() = CartState()

    companion object {
        const val BRAND_BLUE = "blue"
        const val BRAND_GOLD = "gold"

        const val MAX_CART_COUNT = 50

        // Shared instance; saveCartInfo reads the cart before and after a reload from its state.
        val SINGLETON = CartStore()

        // Sets originCalcPrice on the items returned by cartProds() and pkgRetailSkus(), then
        // stores the whole cart as cartInfo. If calcRules or productSplit is null, no prices are
        // set but the cart is still stored.
        private suspend fun setCartInfo(mutation: Mutation<CartState>, cartInfo: Cart) {
            // 进行二次运算获取当前商品的原价
            val products = cartInfo.cartProds()
            val retailSkus = cartInfo.pkgRetailSkus()
            // The calculation runs on the main dispatcher, and the suspend call waits for it to
            // finish before mutate, so the stored cart already carries the computed prices.
            withContext(Dispatchers.Main) {
                Calculator.calcRules(products, retailSkus, "[]")?.productSplit
                    ?.forEach { split ->
                        products.find { it.shopCartId == split.uid }?.apply {
                            originCalcPrice = split.prodOriPrice
                        }
                        // Only entity splits touch retail SKUs, so a split with uid "x" sets
                        // prodOriPrice on product "x" and, if isEntity, also sets oriPrice on
                        // retail SKU "x".
                        if (split.isEntity) {
                            retailSkus.find { it.retailShopCartId == split.uid }?.apply {
                                originCalcPrice = split.oriPrice
                            }
                        }
                    }
            }
            mutation.mutate(mutation.state.copy(cartInfo = cartInfo))
        }

        // Same price pass as setCartInfo, but the result goes into directCartInfo and cartInfo is
        // left unchanged.
        suspend fun setDirectCartModule(mutation: Mutation<CartState>, cartInfo: Cart) {
            // 进行二次运算获取当前商品的原价
            val products = cartInfo.cartProds()
            val retailSkus = cartInfo.pkgRetailSkus()
            withContext(Dispatchers.Main) {
                Calculator.calcRules(products, retailSkus, "[]")?.productSplit
                    ?.forEach { split ->
                        products.find { it.shopCartId == split.uid }?.apply {
                            originCalcPrice = split.prodOriPrice
                        }
                        if (split.isEntity) {
                            retailSkus.find { it.retailShopCartId == split.uid }?.apply {
                                originCalcPrice = split.oriPrice
                            }
                        }
                    }
            }

            mutation.mutate(mutation.state.copy(directCartInfo = cartInfo))
        }

        private suspend fun setCartPlan(mutation: Mutation<CartState>, plan: Plans) =
            mutation.mutate(mutation.state.copy(cartPlan = plan))

        suspend fun setBuyType(mutation: Mutation<CartState>, type: BuyType) =
            mutation.mutate(mutation.state.copy(buyType = type))

        suspend fun selectedCombinations(
            mutation: Mutation<CartState>,
            combinations: List<SelectedCombination>
        ) =
            mutation.mutate(mutation.state.copy(selectedCombinations = combinations))

        // Replaces every selected combination whose localId matches. With no match, the list keeps
        // its contents but is still written back.
        suspend fun setCombination(mutation: Mutation<CartState>, combination: SelectedCombination) {
            val toList = mutation.state.selectedCombinations.map {
                if (it.localId == combination.localId) combination else it
            }
            mutation.mutate(mutation.state.copy(selectedCombinations = toList))
        }

        // Replaces the whole id set for the city. Any brand other than BRAND_GOLD goes to the blue
        // map. The map is changed in place, so the same state instance is passed to mutate
        // together with true.
        suspend fun setSelectedCartUids(
            mutation: Mutation<CartState>,
            brand: String,
            cityId: Long,
            uids: Collection<String>
        ) =
            if (brand == BRAND_GOLD) {
                mutation.state.selectedCartGoldProdUids.put(cityId, uids.toSet())
                mutation.mutate(mutation.state, true)
            } else {
                mutation.state.selectedCartBlueProdUids.put(cityId, uids.toSet())
                mutation.mutate(mutation.state, true)
            }

        // Adds ids to the city's existing set instead of replacing it; a city with no entry starts
        // empty. For example, {a, b} plus [b, c] gives {a, b, c}.
        suspend fun setOrUpdateSelectedCartUids(
            mutation: Mutation<CartState>,
            brand: String,
            cityId: Long,
            uids: Collection<String>
        ) =
            if (brand == BRAND_GOLD) {
                val goldMap = mutation.state.selectedCartGoldProdUids
                val prevUids = goldMap[cityId] ?: emptySet()
                goldMap.put(cityId, prevUids + uids)
                mutation.mutate(mutation.state, true)
            } else {
                val blueMap = mutation.state.selectedCartBlueProdUids
                val prevUids = blueMap[cityId] ?: emptySet()
                blueMap.put(cityId, prevUids + uids)
                mutation.mutate(mutation.state, true)
            }

        // Returns nothing; callers read the reloaded cart from the store afterwards. On failure it
        // shows the server message or a fallback text, and on an empty response it only logs, so
        // the stored cart stays as it was in both cases.
        suspend fun getCartInfo(action: Action<CartState>, cityId: Long) {
            withContext(Dispatchers.IO) {
                val response = CartService.API.getCartInfo(CartInfoBody(cityId))
                if (!response.success()) {
                    Toaster.toast(response.error().message ?: "小海马迷路了～")
                } else if (response.notEmpty()) {
                    val cartInfo = response.data()!!
                    setCartInfo(action.store.mutation, cartInfo)
                } else
                    Logger.d("resp of ${Cart::class.java} is empty!")
            }
        }

        // body.products must not be empty, because last() throws otherwise. The module of the last
        // product picks the brand both for AddToCartCask and for the selection update below.
        suspend fun saveCartInfo(action: Action<CartState>, body: SaveShopCartBody): Response<Msg<Boolean>> {
            AddToCartCask.setLastAddGoldBrandToCart(body.products.last().module)
            val response = withContext(Dispatchers.IO) { CartService.API.saveShopCart(body) }
            if (!response.success()) {
                return response
            }
            if (response.success()) {
                // Snapshots the ids before the reload so that only the entries this save added get
                // selected.
                val prevCartInfo = SINGLETON.state.cartInfo
                val prevUids =
                    prevCartInfo.cartProds().map { it.shopCartId } + prevCartInfo.pkgRetailSkus()
                        .map { it.retailShopCartId }
                getCartInfo(action, body.cityId)
                val latestCartInfo = SINGLETON.state.cartInfo
                val latestUids =
                    latestCartInfo.cartProds().map { it.shopCartId } + latestCartInfo.pkgRetailSkus()
                        .map { it.retailShopCartId }
                // For example, ids [p1, r1] before and [p1, r1, p2] after give {p2}. If the reload
                // fails, the cart does not change and nothing new is selected.
                val addUids = latestUids.subtract(prevUids)
                setOrUpdateSelectedCartUids(action.store.mutation, body.products.last().module, body.cityId, addUids)
            }
            return response
        }

        // On success, marks body.shopCartId as selected for the product's brand and city, then
        // reloads the cart.
        suspend fun updateCartInfo(action: Action<CartState>, body: UpdateShopCartBody): Response<Msg<Boolean>> {
            val response = withContext(Dispatchers.IO) { CartService.API.updateCart(body) }
            if (!response.success()) {
                return response
            }
            val mutation = action.store.mutation
            val prevUids = if (body.product.module == BRAND_GOLD) {
                val goldMap = mutation.state.selectedCartGoldProdUids
                goldMap[body.cityId] ?: emptySet()
            } else {
                val blueMap = mutation.state.selectedCartBlueProdUids
                blueMap[body.cityId] ?: emptySet()
            }
            // Adding prevUids again is harmless because setOrUpdateSelectedCartUids forms a union;
            // the net effect is one added id.
            setOrUpdateSelectedCartUids(mutation, body.product.module, body.cityId, prevUids + body.shopCartId)
            if (!response.success()) {
                return response
            }
            getCartInfo(action, body.cityId)
            return response
        }

        // Reloads the cart only on success and returns the response either way. The selected id
        // sets are left untouched here.
        suspend fun deleteCartItem(
            action: Action<CartState>,
            body: DeleteCartItemBody,
            cityId: Long
        ): Response<Msg<Boolean>> {
            val resp = withContext(Dispatchers.IO) { CartService.API.deleteCartItem(body) }
            if (resp.success() && resp.success()) {
                getCartInfo(action, cityId)
            }
            return resp
        }

        // Stores the plan only when the call succeeds and carries data; otherwise the previous
        // cartPlan is kept.
        suspend fun getCartPlan(action: Action<CartState>, body: PlanBody): Response<Msg<Plans>> {
            val resp = withContext(Dispatchers.IO) { CartService.API.getCartPlans(body) }
            if (resp.success() && resp.success() && resp.data() != null) {
                setCartPlan(action.store.mutation, resp.data()!!)
            }
            return resp
        }

        // Passes the request through: it runs on IO and returns the Response without touching
        // state, as do the calls below.
        suspend fun getSchedules(body: ScheduleBody): Response<Msg<List<DateSchedules>>> =
            withContext(Dispatchers.IO) {
                CartService.API.getSchedules(body)
            }

        suspend fun getLookPhotoSchedules(body: LookPhotoScheduleBody): Response<Msg<List<DateSchedules>>> =
            withContext(Dispatchers.IO) {
                CartService.API.getLookPhotoSchedule(body)
            }

        suspend fun createOrder(body: CreateOrderBody): Response<Msg<CreateOrderInfo>> =
            withContext(Dispatchers.IO){
                CartService.API.createOrders(body)
            }

        suspend fun payZero(body: PayZeroBody): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) {
                CartService.API.payZero(body)
            }

        suspend fun getAppointDateEnable(body: AppointDateEnableBody): Response<Msg<List<DayAppointEnable>>> =
            withContext(Dispatchers.IO) {
                CartService.API.getAppointDateEnable(body)
            }

        suspend fun getLookPhotoDateEnable(body: LookPhotoDateEnableBody): Response<Msg<List<DayAppointEnable>>> =
            withContext(Dispatchers.IO) {
                // The body is unpacked into four separate arguments instead of being sent as one
                // object.
                CartService.API.getLookPhotoDateEnable(
                    body.storeId,
                    body.dateStart,
                    body.dateEnd,
                    body.orderNO
                )
            }

        // Returns a list of strings from the service without changing the store.
        suspend fun checkCartUnReadBrand(): Response<Msg<List<String>>> =
            withContext(Dispatchers.IO) {
                CartService.API.checkCartUnReadBrand()
            }

        // Wraps the brand string in CartBrandBody; the store is not updated here.
        suspend fun markReadCartBrand(brand: String): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) {
                CartService.API.markReadCartBrand(CartBrandBody(brand))
            }
    }
}
