/*
 * Two-level region list: provinces by integer code, each holding its cities.
 */
package cn.dorretix.base.model

import java.io.Serializable

class Province(
    val code : Int,
    val name : String,
    val cities : List<City>
) : Serializable {

    class City(
        val code : Int,
        val name : String
    ) : Serializable
}
