/*
 * One element of ProductGonggeServices.services, holding a key, name and mainImg, float now and
 * addPeople values, and minPeople, maxPeople and jxjyNum counts.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * Each property defaults to zero or an empty string.
 */
data class ProductGonggeServiceService(
    val key: Int = 0,
    val name: String = "",
    val now: Float = 0f,
    val addPeople: Float = 0f,
    val jxjyNum: Int = 0,
    val maxPeople: Int = 0,
    val minPeople: Int = 0,
    val mainImg: String = "",
) : Serializable
