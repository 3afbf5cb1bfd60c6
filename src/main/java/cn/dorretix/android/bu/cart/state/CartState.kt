/*
 * Holds the cart screen state: two Cart values, an optional Plans, the selected combinations, a
 * BuyType that defaults to CART, and two ArrayMaps from Long keys to sets of product uid strings.
 */
package cn.dorretix.android.bu.cart.state

import android.util.ArrayMap

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.SelectedCombination

/**
 * Each default ArrayMap is created per instance, but copy() shares the same map object unless a
 * new one is passed in.
 */
data class CartState(
    val cartInfo: Cart = Cart(),
    val directCartInfo: Cart = Cart(),
    val cartPlan: Plans? = null,
    val selectedCombinations: List<SelectedCombination> = listOf(),
    val buyType: BuyType = BuyType.CART,
    val selectedCartBlueProdUids: ArrayMap<Long, Set<String>> = ArrayMap<Long, Set<String>>(),
    val selectedCartGoldProdUids: ArrayMap<Long, Set<String>> = ArrayMap<Long, Set<String>>(),
) : State
