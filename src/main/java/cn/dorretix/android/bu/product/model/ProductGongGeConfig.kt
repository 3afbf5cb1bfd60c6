/*
 * Immutable, Serializable configuration record holding string-keyed img and name maps, a
 * ProductPeopleNumConfig list, an explain image, customerShowPeople and a photoNum count.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * Every property defaults to empty or zero, so a no-argument instance is valid.
 */
data class ProductGongGeConfig(
    val customerShowPeople: String = "",
    val explainImg: String = "",
    val img: Map<String, String> = emptyMap(),
    val name: Map<String, String> = emptyMap(),
    val peopleNumConfig: List<ProductPeopleNumConfig> = emptyList(),
    val photoNum: Int = 0,
) : Serializable
