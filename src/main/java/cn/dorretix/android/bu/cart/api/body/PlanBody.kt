/*
 * Body for getCartPlans; every field has a default, so callers set only the blue or gold products
 * and stores they need.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

data class PlanBody(
    val cityId: Long = 0,
    val blueProducts: List<ProductBody> = emptyList(),
    val blueStores: List<StoreBody> = emptyList(),
    val goldProducts: List<ProductBody> = emptyList(),
    val goldStores: List<StoreBody> = emptyList()
) : Serializable
