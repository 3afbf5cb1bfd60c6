/*
 * Holds one serializable status flag, which is false when it is not supplied.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class ReceiveCouponResult(val status: Boolean = false) : Serializable
