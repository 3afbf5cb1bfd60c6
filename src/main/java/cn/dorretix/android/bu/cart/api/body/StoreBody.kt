/*
 * Carries distance, sort value and current store id, each defaulting to zero.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

data class StoreBody(
    val distance: Float = 0f,  //距离
    val sort: Int = 0,  //销量
    val storeId: Long = 0L //当前门店id
) : Serializable
