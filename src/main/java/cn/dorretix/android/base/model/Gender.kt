/*
 * Lists two genders, each with a serial equal to its JSON name. toString returns a Chinese label
 * rather than the constant name.
 */
package cn.dorretix.android.base.model

import com.squareup.moshi.Json

/**
 * 性别
 */
enum class Gender(
    val serial: String
) {
    @Json(name = "female")
    FEMALE("female"),

    @Json(name = "male")
    MALE("male");

    override fun toString(): String {
        return when (this) {
            MALE -> "男士"
            FEMALE -> "女士"
        }
    }
}
