/*
 * Gender options pairing a wire value with a Chinese display label; NONE has both empty.
 */
package cn.dorretix.booking.model

enum class Gender(val serial: String, val show: String) {
    FEMALE("female", "女士"),
    MALE("male", "男士"),

    NONE("", "")
}
