/*
 * Body for deleteCartItem; retailIds defaults to empty, so only cart ids are required.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

class DeleteCartItemBody(
    val shopCartIds: List<String>,
    val retailIds: List<String> = emptyList()
) : Serializable
