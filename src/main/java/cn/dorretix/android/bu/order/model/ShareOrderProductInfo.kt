/*
 * One product in a share-order category, with two service lists that are empty by default.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class ShareOrderProductInfo(val productId: Long = 0L,
                                 val productName: String = "",
                                 val productFullName: String = "",
                                 val jxjyService: List<JxjyService> = emptyList(),
                                 val service: List<Service> = emptyList()) : Serializable
