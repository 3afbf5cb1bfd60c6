/*
 * Holds an order number and a seeType that defaults to "online".
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class CheckPhotoTypeBody(
    val orderNO: String,
    val seeType: String = "online" // 传“online”查看线上照片
) : Serializable
