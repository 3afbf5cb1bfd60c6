/*
 * Describes a product by id, people and num. It also has an optional list of services shaped the
 * same way, which is null when none are given.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

data class ProductBody(
    val id: Long,
    val people: Int,
    val num: Int,
    val services: List<ServiceBody>? = null
) : Serializable{
    data class ServiceBody(
        val id: Long,
        val people: Int,
        val num: Int
    ): Serializable
}
