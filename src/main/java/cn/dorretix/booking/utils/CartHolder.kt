/*
 * Keeps a booking cart in two forms: a CartItem per category id, built from the selection flags on
 * a ProductCategory tree, and a flat PickedProd list rebuilt from the stored category objects.
 * add2Cart and removeData keep cartData, categories and pickedProds in step, while deleteItem
 * touches only cartData. calc() rebuilds pickedProds, runs a PriceCalculator on it and copies the
 * calculator's totals into the public price fields. The three body getters turn this state into
 * request bodies, and productBodies reads coupon info from the last calculator, so calc() should
 * run before it.
 */
package cn.dorretix.booking.utils

import android.util.ArrayMap
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.api.requestbody.ProductBody
import cn.dorretix.booking.api.requestbody.RetailBody
import cn.dorretix.booking.api.requestbody.SelectDateBody
import cn.dorretix.booking.model.CartItem
import cn.dorretix.booking.model.PickedProd
import cn.dorretix.booking.model.ProductCategory
import cn.dorretix.booking.utils.priceclac.PriceCalculator
import java.time.DayOfWeek

class CartHolder {
    /**
     * One CartItem per category id; adding the same category again replaces its entry.
     */
    private val cartData = ArrayMap<Long, CartItem>()
    /**
     * Returns the backing map itself rather than a copy, so changes made by callers change the
     * cart.
     */
    val data: ArrayMap<Long, CartItem>
        get() = cartData
    /**
     * Cleared and refilled by updatePickedProds, so any entries added from outside are lost on the
     * next rebuild.
     */
    val pickedProds = mutableListOf<PickedProd>()
    /**
     * Holds the caller's ProductCategory objects themselves. category2PickedProds reads their
     * selection flags and people counts at rebuild time, so later edits to these objects show up
     * in pickedProds on the next rebuild.
     */
    private val categories = mutableSetOf<ProductCategory>()
    var totalPrice = 0f
    var retailPrice = 0f
    var discountPrice = 0f
    var headerPrice = 0f
    var couponPrice = 0f
    var totalDiscount = 0f
    var leftPayPrice = 0f
    /**
     * Set by each calc() that has picked products; null before the first such call and after
     * clear(). productBodies reads its couponInfo.
     */
    var calculator: PriceCalculator? = null
    /**
     * 0 means no coupon; calc() may overwrite it with the coupon the calculator reports.
     */
    var selectCouponId = 0L
    fun calc() {
        updatePickedProds()
        // With nothing picked, the previous calculator and price fields are left as they were.
        if (pickedProds.isEmpty()) return
        // A positive coupon id that fails checkCouponUsable is passed as 0; for example, a coupon
        // not enabled on the selected weekday is ignored for this run, while selectCouponId itself
        // keeps its value.
        calculator = PriceCalculator(
            pickedProds,
            if (selectCouponId > 0 && !checkCouponUsable(selectCouponId)) 0 else selectCouponId
        )
        calculator!!.also { calc ->
            calc.calc()
            totalPrice = calc.totalPrice
            retailPrice = calc.retailPrice
            discountPrice = calc.discountPrice
            headerPrice = calc.headerPrice
            couponPrice = calc.couponPrice
            totalDiscount = calc.totalDiscount
            leftPayPrice = calc.leftPayPrice
            // When the calculator reports a coupon, its id replaces selectCouponId, so that choice
            // is used again on the next calc().
            calc.couponInfo?.first?.let { selectCouponId = it.id }
        }
    }

    /**
     * Builds the cart entry from the category's current selection flags, replacing any entry for
     * the same category id. info and both prices come from the caller rather than being computed
     * from the products.
     */
    fun add2Cart(
        category: ProductCategory,
        info: String,
        totalPrice: Float,
        discountPrice: Float
    ) {
        val cartItem = category2CartItem(category, info)
        if (cartData.containsKey(cartItem.categoryId)) {
            cartData.remove(cartItem.categoryId)
        }
        cartItem.also {
            it.info = info
            it.itemPrice = totalPrice
            it.discountPrice = discountPrice
        }
        cartData[cartItem.categoryId] = cartItem
        // Removing by id before adding keeps at most one category per id, even when the new object
        // is a different instance from the stored one.
        categories.removeIf { it.id == category.id }
        categories.add(category)
        updatePickedProds()
    }

    /**
     * mutableSetOf keeps insertion order, so products follow the order in which categories were
     * added; re-adding a category moves it to the end.
     */
    fun updatePickedProds() {
        pickedProds.clear()
        categories.forEach { pickedProds.addAll(category2PickedProds(it)) }
    }

    fun getFromCart(categoryId: Long) = cartData[categoryId]
    /**
     * Removes only the CartItem; the category and its picked products stay until removeData or
     * clear() is called.
     */
    fun deleteItem(categoryId: Long) {
        cartData.remove(categoryId)
    }
    fun isEmpty() = cartData.isEmpty()
    fun size() = cartData.size
    fun removeData(categoryId: Long) {
        cartData.remove(categoryId)
        categories.removeIf { it.id == categoryId }
        updatePickedProds()
    }

    fun findAddedCategory(id: Long) = categories.find { id == it.id }

    /**
     * Writes the stored cart selection back onto the category tree and does nothing if the
     * category id is not in the cart. Products missing from the cart are marked unselected and
     * their people count is reset to miniPeopleNum.
     */
    fun setProductSelectedState(category: ProductCategory) {
        val cartItem = cartData[category.id] ?: return
        category.isSelected = true
        category.children?.forEach { product ->
            val cartProduct = cartItem.getCartProduct(product)
            product.isSelected = cartProduct != null
            product.peopleNum = cartProduct?.peopleNum ?: product.miniPeopleNum
            product.services?.forEach { serviceBean ->
                val cartService = cartProduct?.getSelectedService(serviceBean)
                serviceBean.isSelected = cartService != null
                serviceBean.serviceItems?.forEach { item ->
                    item.isSelected = cartService?.getCartServiceItem(item) != null
                }
            }
        }
    }

    /**
     * Copies only the selected products into the new item. It also modifies the category: any
     * people count below its minimum is raised and written back.
     */
    private fun category2CartItem(
        category: ProductCategory,
        peopleCountDesc: String
    ): CartItem {
        val cartItem = CartItem()
        cartItem.apply {
            name = category.name
            cover = category.cartImgUrl()
            categoryId = category.id
            info = peopleCountDesc
            category.children?.forEach { product ->
                if (product.isSelected) {
                    // For example, peopleNum 0 with miniPeopleNum 2 becomes 2 on the product
                    // itself.
                    if (product.peopleNum < product.miniPeopleNum) {
                        product.peopleNum = product.miniPeopleNum
                    }
                    val cartProduct = CartItem.CartProd(
                        product.id,
                        product.miniPeopleNum,
                        product.maxPeopleNum,
                        product.peopleNum,
                        product.sort,
                        product.isEntity,
                        product.price?.price ?: 0f,
                        product.price?.originalPrice ?: 0f,
                        product.price?.addPeoplePrice ?: 0f
                    )
                    // Every service of a selected product gets a CartService carrying its own
                    // selected flag, but only selected service items are added to it.
                    product.services?.forEach { service ->
                        val cartService = CartItem.CartService(
                            service.id,
                            product.id,
                            service.isSelected
                        )
                        service.serviceItems?.forEach { serviceItem ->
                            if (!serviceItem.isSelected) return@forEach
                            if (serviceItem.peopleNum < serviceItem.miniPeopleNum)
                                serviceItem.peopleNum = serviceItem.miniPeopleNum
                            val cartServiceItem = CartItem.CartServiceItem(
                                serviceItem.id,
                                serviceItem.productId,
                                serviceItem.miniPeopleNum,
                                serviceItem.maxPeopleNum,
                                serviceItem.peopleNum,
                                product.isEntity,
                                serviceItem.price?.price ?: 0f,
                                serviceItem.price?.addPeoplePrice ?: 0f
                            )
                            cartService.items.add(cartServiceItem)
                        }
                        cartProduct.cartServices.add(cartService)
                    }
                    // Each selected retail SKU becomes its own CartRetail holding one sku, so the
                    // fold gives that sku's calcPrice times num, and skuInfo is just its name.
                    if (product.retailProductInfo != null) {
                        product.retailProductInfo?.filter { it.isSelected }
                            ?.forEach { retailProductInfo ->
                                val cartRetail = CartItem.CartRetail(
                                    retailProductInfo.retailProductId,
                                    retailProductInfo.retailProductName ?: "",
                                    retailProductInfo.retailProductImage ?: ""
                                ).apply {
                                    skus.add(
                                        CartItem.CartSku(
                                            retailProductInfo.id,
                                            retailProductInfo.sellPrice,
                                            retailProductInfo.onlinePrice,
                                            retailProductInfo.buyPrice,
                                            retailProductInfo.peopleNum,
                                            retailProductInfo.showName()
                                        )
                                    )
                                    totalPrice = skus.fold(0f) { sum, sku -> sum + sku.calcPrice() * sku.num }
                                    val sb = StringBuilder()
                                    skus.forEach { sb.append(it.name).append("、") }
                                    // Drops the trailing separator, e.g. "A、B、" becomes "A、B".
                                    if (sb.endsWith("、")) {
                                        sb.deleteCharAt(sb.length - 1)
                                    }
                                    skuInfo = sb.toString()
                                }
                                cartProduct.cartRetails.add(cartRetail)
                            }
                    }
                    cartProds.add(cartProduct)
                }
            }
        }
        return cartItem
    }

    /**
     * Maps each selected product to a PickedProd with num fixed at 1, raising the people count to
     * its minimum as category2CartItem does. Every service is listed with only its selected items;
     * missing nested lists become empty lists.
     */
    fun category2PickedProds(category: ProductCategory): List<PickedProd> {
        val list = mutableListOf<PickedProd>()
        category.children?.forEach { product ->
            if (product.isSelected) {
                if (product.peopleNum < product.miniPeopleNum)
                    product.peopleNum = product.miniPeopleNum
                if (!product.isSelected) return@forEach
                list.add(
                    PickedProd(
                        product.id,
                        product.name,
                        product.mainImg,
                        product.miniPeopleNum,
                        product.maxPeopleNum,
                        product.peopleNum,
                        product.photoNum,
                        1,
                        product.isEntity,
                        product.parentId,
                        product.price?.originalPrice ?: 0f,
                        product.price?.price ?: 0f,
                        product.price?.addPeoplePrice ?: 0f,
                        product.services?.map { service ->
                            PickedProd.Service(
                                service.id,
                                service.name,
                                service.serviceItems?.filter { it.isSelected }?.map { serviceItem ->
                                    PickedProd.Service.Item(
                                        serviceItem.id,
                                        serviceItem.name,
                                        product.id,
                                        serviceItem.miniPeopleNum,
                                        serviceItem.maxPeopleNum,
                                        serviceItem.peopleNum,
                                        serviceItem.photoNum,
                                        1,
                                        serviceItem.price?.price ?: 0f,
                                        product.isEntity,
                                        serviceItem.price?.addPeoplePrice ?: 0f,
                                        serviceItem.price
                                    )
                                } ?: listOf()
                            )
                        } ?: listOf(),
                        product.retailProductInfo?.filter { it.isSelected }?.map { sku ->
                            PickedProd.Retail(
                                sku.retailProductId,
                                sku.retailProductName,
                                sku.retailProductImage,
                                listOf(
                                    PickedProd.Retail.Sku(
                                        sku.id,
                                        sku.sellPrice,
                                        sku.onlinePrice,
                                        sku.buyPrice,
                                        sku.peopleNum,
                                        sku.showName()
                                    )
                                )
                            )
                        } ?: listOf(),
                        product.gongGeService?.services?.filter { it.isSelected }?.map {
                            // Only selected gongGe services are carried over.
                            PickedProd.GongGe(
                                it.key,
                                it.name,
                                it.now,
                                it.addPeople,
                                it.jxjyNum,
                                it.maxPeople,
                                it.minPeople
                            )
                        } ?: listOf(),
                        product.gongGeDiscount?.map {
                            PickedProd.GongGeDiscount(it.jxjyNum, it.discount)
                        } ?: listOf(),
                        product.indexArray,
                        product.price
                    )
                )
            }
        }
        return list
    }

    /**
     * Built from cartData rather than pickedProds, one body per cart product, with a service body
     * for every stored service item. People counts of 0 are sent as 1, and num is always 1.
     */
    val selectDateBodies: List<SelectDateBody> get() {
        val list = mutableListOf<SelectDateBody>()
        data.forEach {
            it.value.cartProds.forEach { cp ->
                val serviceBodies = mutableListOf<SelectDateBody.ServiceBody>()
                cp.cartServices.forEach service@{ cs ->
                    cs.items.forEach serviceItem@{ ci ->
                        serviceBodies.add(
                            SelectDateBody.ServiceBody(
                                id = ci.id,
                                people = ci.peopleNum.let { if (it == 0) 1 else it },
                                num = 1
                            )
                        )
                    }
                }
                list.add(
                    SelectDateBody(
                        id = cp.prodId,
                        people = cp.peopleNum.let { if (it == 0) 1 else it },
                        num = 1,
                        services = serviceBodies
                    )
                )
            }
        }
        return list
    }

    /**
     * Built from pickedProds, leaving out entity products that carry retail items; those are sent
     * through retailBody instead.
     */
    val productBodies: List<ProductBody> get() {
        val list = mutableListOf<ProductBody>()
        pickedProds.filterNot { it.isEntity && !it.retail.isNullOrEmpty() }.forEach {
            val serviceBodies = mutableListOf<ProductBody.ServiceBody>()
            it.services.forEach service@{ s ->
                s.items.forEach serviceItem@{ ci ->
                    serviceBodies.add(
                        ProductBody.ServiceBody(
                            id = ci.id,
                            people = ci.peopleNum.let { if (it == 0) 1 else it },
                            num = 1
                        )
                    )
                }
            }
            // A people count of 0 is sent as 1, and the same value is used for the JXJY entry.
            val peopleNum = it.peopleNum.let { if (it == 0) 1 else it }
            // jxjy totals jxjyNum over the selected gongGe services and is set only when that
            // total is positive: 2 and 3 give JXJY(peopleNum, 5), while a total of 0 gives null.
            // useCoupon is true only when the last calculator's coupon info lists this product id,
            // and false when there is no calculator.
            list.add(
                ProductBody(
                    productId = it.id,
                    peopleNum = peopleNum,
                    num = 1,
                    services = serviceBodies,
                    jxjy = it.gongGe?.sumOf { it.jxjyNum }?.let {
                        if (it > 0) listOf(ProductBody.JXJY(peopleNum, it)) else null
                    },
                    useCoupon = calculator?.couponInfo?.third?.contains(it.id) ?: false
                )
            )
        }
        return list
    }

    /**
     * Reads cartData: each entity product with retail items contributes one RetailBody per
     * CartRetail, with one SkuBody per sku.
     */
    val retailBody: List<RetailBody> get() {
        val list = mutableListOf<RetailBody>()
        data.values.flatMap { it.cartProds }.filter { it.isEntity && it.cartRetails.isNotEmpty() }
            .flatMap { it.cartRetails }.forEach {
                val skuBodies = mutableListOf<RetailBody.SkuBody>()
                it.skus.forEach { sku ->
                    skuBodies.add(
                        RetailBody.SkuBody(
                            sku.id,
                            sku.sellPrice,
                            sku.onlinePrice,
                            sku.buyPrice,
                            sku.num,
                            sku.name
                        )
                    )
                }
                list.add(RetailBody(it.id, it.name, it.image, skuBodies))
            }
        return list
    }

    /**
     * Returns true whenever it cannot decide: no coupon list, coupon id not found, or no selected
     * date or schedule. Only then does it check the coupon against the selected weekday.
     */
    fun checkCouponUsable(couponId: Long): Boolean {
        val coupons = BookingConstants.COUPONS ?: return true
        val coupon = coupons.find { it.id == couponId }
        if (coupon == null || BookingConstants.SELECTED_DATE == null || BookingConstants.SELECTED_SCHEDULE == null)
            return true
        BookingConstants.SELECTED_DATE?.let {
            // Sunday is passed as 0, other days as their ISO value
            val day = if (it.dayOfWeek != DayOfWeek.SUNDAY) it.dayOfWeek.value else 0
            // For example, a Monday date gives 1 and a Sunday gives 0.
            return coupon.weekdayEnable(day)
        }
        return true
    }

    /**
     * Adds up the stored people counts of non-entity products across every cart item; these counts
     * were already raised to their minimum when the item was built.
     */
    val prodPeopleSum get() = data.values.flatMap { it.cartProds }.filterNot { it.isEntity }
        .sumOf { it.peopleNum }

    /**
     * Resets only totalPrice and discountPrice; the other price fields keep their last values
     * until the next calc() that has products.
     */
    private fun clearCalc() {
        totalPrice = 0f
        discountPrice = 0f
        calculator = null
        selectCouponId = 0
    }

    /**
     * pickedProds is not emptied here; it becomes empty on the next updatePickedProds or calc(),
     * because no categories remain.
     */
    fun clear() {
        cartData.clear()
        categories.clear()
        clearCalc()
    }

    companion object {
        /**
         * One shared cart, created when the companion object is first used.
         */
        val INSTANCE = CartHolder()
    }
}
