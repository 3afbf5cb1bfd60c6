/*
 * Body for getCartInfo; module defaults to both blue and gold.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

class CartInfoBody(
    val cityId: Long,
    val module: Array<String> = arrayOf("blue", "gold")
) : Serializable
