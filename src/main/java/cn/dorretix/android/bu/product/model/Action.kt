/*
 * Serializable action payload that pairs an optional type with id and content strings, both
 * defaulting to empty. The nested enum lists each supported type, and Moshi maps JSON strings to
 * constants through their @Json names, which match each constant's alias.
 */
package cn.dorretix.android.bu.product.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 行为
 */
data class Action(

    /**
     * 跳转的地址或内容
     */
    val id: String = "",

    /**
     * 行为类型
     */
    val type: ActionType?,

    /**
     * 跳转到H5的地址或者要弹出的提示内容
     */
    val content: String = ""

) : Serializable {

    enum class ActionType(val alias: String) {

        /**
         * 跳转H5
         */
        @Json(name = "jump_h5")
        JUMP_H5("jump_h5"),

        /**
         * 跳转App内部页面
         */
        @Json(name = "jump_app_page")
        JUMP_APP_PAGE("jump_app_page"),

        /**
         * 跳转App外部页面
         */
        @Json(name = "jump_outside_app_page")
        JUMP_OUTSIDE_APP_PAGE("jump_outside_app_page"),

        /**
         * 跳转支付宝第三方小程序
         */
        @Json(name = "jump_alipay_app_origin_page")
        JUMP_ALIPAY_APP_ORIGIN_PAGE("jump_alipay_app_origin_page"),

        /**
         * 弹出图片弹窗
         */
        @Json(name = "popup_image")
        POPUP_IMAGE("popup_image"),

        /**
         * 弹出文字提示
         */
        @Json(name = "popup_toast_content")
        POPUP_TOAST_CONTENT("popup_toast_content"),

        /**
         * 关闭页面
         */
        @Json(name = "close_page")
        CLOSE_PAGE("close_page")
    }

}
