/*
 * One people-count option, a named range from minNum to maxNum.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductPeopleNumConfig(
    val configId: Int = 0,
    val name: String = "",
    val minNum: Int = 0,
    val maxNum: Int = 0
) : Serializable
