/*
 * Holds one config tip entry from the list response. Every field has a default value, so an
 * instance can be built with no arguments.
 */
package cn.dorretix.android.bu.config.model

import com.squareup.moshi.Json
import java.io.Serializable

data class ConfigTipResp(
    val resourceId: Long = 0,
    val resourceType: ResourceType = ResourceType.SKU_SELECT_TIPS,
    val resourceScene: ResourceScene = ResourceScene.NORMAL,
    val resourceImg: String = "",
    val resourceName: String = "",
    val resourceSort: Long = 0,
    val resourceButton: String = "",
    val productIds: List<Long> = listOf(),
    val packageIds: List<Long> = listOf(),
    val jump: JumpInfo = JumpInfo(),
    val jumpContent: JumpContent = JumpContent()
) : Serializable {
    enum class ResourceType(val alias: String) {
        @Json(name = "home_float_windows")
        HOME_FLOAT_WINDOWS("home_float_windows"),
        @Json(name = "sku_select_tips")
        SKU_SELECT_TIPS("sku_select_tips"),
        @Json(name = "order_confirmation_tips")
        ORDER_CONFIRMATION_TIPS("order_confirmation_tips")
    }

    enum class ResourceScene(val alias: String) {
        @Json(name = "normal")
        NORMAL("normal"),
        @Json(name = "register_gift")
        REGISTER_GIFT("register_gift"),
        @Json(name = "call_store_phone")
        CALL_STORE_PHONE("call_store_phone")
    }
}
