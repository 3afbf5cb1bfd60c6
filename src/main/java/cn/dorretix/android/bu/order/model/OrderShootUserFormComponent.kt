/*
 * Describes one form field, with every property nullable, so readers must handle missing values.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class OrderShootUserFormComponent(
    val componentName: String?,
    val label: String?,
    val placeholder: String?,
    val value: String?
) : Serializable
