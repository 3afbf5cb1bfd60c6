/*
 * Serializable region data: a province with its code, name and nested cities.
 */
package cn.dorretix.android.base.model

import java.io.Serializable

data class Province constructor(
    val code: Long = 0L,
    val name: String = "",
    val cities: List<City> = emptyList()
): Serializable {

    data class City(
        val code: Long = 0L,
        val name: String = ""
    ): Serializable

}
