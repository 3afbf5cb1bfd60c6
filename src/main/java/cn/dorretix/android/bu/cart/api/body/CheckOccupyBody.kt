/*
 * Pairs a reservation time and store with the products being checked.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

class CheckOccupyBody(
    val reserveTime: String,
    val storeId: Long,
    val productGroup: List<ProductBody>
) : Serializable
