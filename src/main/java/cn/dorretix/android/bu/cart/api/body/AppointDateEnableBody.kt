/*
 * Request body for getAppointDateEnable: date range, store and product group.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

class AppointDateEnableBody(
    val dateStart: String,
    val dateEnd: String,
    val productGroup: List<ProductBody>,
    val storeId: Long
) : Serializable
