/*
 * Holds required module names plus nullable product and store id lists.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class OrderShootUserFromBody(
    val modules: List<String>,
    val productIds: List<Long>?,
    val storeIds: List<Long>?
) : Serializable
