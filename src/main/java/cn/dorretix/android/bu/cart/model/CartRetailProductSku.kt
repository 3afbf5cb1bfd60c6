/*
 * Serializable retail SKU choice: id, name and a quantity that defaults to 1.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable

data class CartRetailProductSku(
    val skuId: Long = 0,
    /** 规格名称 */
    val skuName: String = "",
    /** 购买数量 */
    val skuNum: Int = 1
) : Serializable
