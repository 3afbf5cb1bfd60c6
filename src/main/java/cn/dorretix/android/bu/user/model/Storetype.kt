/*
 * Lists two store types, each with a numeric typeId and a serial string.
 */
package cn.dorretix.android.bu.user.model

import com.squareup.moshi.Json

enum class Storetype(val typeId: Long, val serial: String) {

    @Json(name = "blue")
    BLUE(21, "blue"),

    @Json(name = "gold")
    GOLD(22, "gold"),

    ;

}
