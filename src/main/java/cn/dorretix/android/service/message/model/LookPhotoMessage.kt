/*
 * Serializable payload that Moshi reads from JSON, mapping keys such as order_no and is_big_order
 * onto Kotlin names; every field has a default value.
 */
package cn.dorretix.android.service.message.model

import com.squareup.moshi.Json

import java.io.Serializable

data class LookPhotoMessage(
    @Json(name = "order_no") val orderNO: String = "",
    @Json(name = "is_big_order") val isBigOrder: Boolean = false,
    @Json(name = "lookPhotoGrayType") val lookPhotoGrayType: Int = 0,
    @Json(name = "miniProgramPath") val miniProgramPath: String = "",
    @Json(name = "miniProgramAppId") val miniProgramAppId: String = "",
) : Serializable
