/*
 * Links a subPackageId to the product ids in that package.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable

data class CombinationPackage(
    val packageProductIds: List<Long> = emptyList(),
    val subPackageId: Long = 0,
) : Serializable
