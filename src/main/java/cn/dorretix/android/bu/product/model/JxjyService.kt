/*
 * Serializable pair of integer counts, defaulting to zero, plus a nullable ProductGonggePrice.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class JxjyService(
    val jxjyPeopleNum: Int = 0,
    val jxjyNum: Int = 0,
    val ervice: ProductGonggePrice?
) : Serializable
