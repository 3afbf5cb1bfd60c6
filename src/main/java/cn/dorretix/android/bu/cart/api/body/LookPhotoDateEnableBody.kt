/*
 * Date range, order number and store for look-photo availability.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

class LookPhotoDateEnableBody(
    val dateStart: String,
    val dateEnd: String,
    val orderNO: String,
    val storeId: Long
) : Serializable
