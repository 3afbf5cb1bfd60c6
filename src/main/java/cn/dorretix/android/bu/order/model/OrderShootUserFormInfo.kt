/*
 * Groups form components under a module name that has a fixed default.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class OrderShootUserFormInfo(
    val module: String = "order_shoot_user_info",
    val components: List<OrderShootUserFormComponent> = listOf()
) : Serializable
