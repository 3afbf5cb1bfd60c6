/*
 * Serializable tree of recommendation data: Plans holds custom products and plans, each Plan lists
 * Combination entries, and each Combination lists stores.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable

data class Plans(
    val customProducts: List<CustomProduct> = emptyList(),
    val recommendPlans: List<Plan> = emptyList()
) : Serializable {
    data class CustomProduct(
        val productIds: List<Long> = emptyList(),
        val storeId: Long = 0,
        val subPackageIds: List<Long> = emptyList()
    ) : Serializable

    data class Plan(
        val isCustomStore: Boolean,
        val recommendStores: List<Combination> = emptyList()
    ) : Serializable

    data class Combination(
        val packages: List<CombinationPackage> = emptyList(),
        val productIds: List<Long> = emptyList(),
        val stores: List<Store> = emptyList()
    ) : Serializable {
        /**
         * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts as the
         * first store, or null if stores is empty.
         */
        var selectedStore: Store? = stores.firstOrNull()
    }

    data class Store(
        val storeId: Long = 0,
        val tags: List<String> = emptyList(),
        val weight: Int = 0,
        val distance: Float
    ) : Serializable
}
