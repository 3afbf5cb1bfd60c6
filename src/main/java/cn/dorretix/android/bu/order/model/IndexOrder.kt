/*
 * Models one entry of the home order list: an Order, its stage as a Status, a display mode and a
 * pendingSort number. Moshi maps the lower-case JSON strings to the enum constants through their
 * @Json names. indexStatus and orderInfo are nullable, while pendingSort and displayType default
 * to 0 and NORMAL.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 首页订单
 */
data class IndexOrder(
    val pendingSort: Int = 0,
    val indexStatus: Status?,
    val displayType: DisplayType = DisplayType.NORMAL,
    val orderInfo: Order?,
) : Serializable {
    /*状态 ("submitted" 待支付,"wait_shooting_sign" 待开拍,"make_up" 待化妆,"wait_make_up"
待选发型,"wait_photography" 待选照片,"repair_photo"修图中,"finish_repair_photo"
修图完成,"wait_looking"待试妆,"look_photo_reserve"照片待查群,"over_look_photo"查片完成,
"wait_look_photo"待预约查片,"wait_shooting"待拍摄,"finished"已完成)*/
    enum class Status {
        @Json(name = "submitted")
        SUBMITTED,

        @Json(name = "wait_shooting_sign")
        WAIT_SHOOTING_SIGN,

        @Json(name = "make_up")
        MAKE_UP,

        @Json(name = "wait_make_up")
        WAIT_MAKE_UP,

        @Json(name = "wait_photography")
        WAIT_PHOTOGRAPHY,

        @Json(name = "repair_photo")
        REPAIR_PHOTO,

        @Json(name = "finish_repair_photo")
        FINISH_REPAIR_PHOTO,

        @Json(name = "wait_looking")
        WAIT_LOOKING,

        /**
         * The wire value picture_online is read into LOOKING_PHOTO_ONLINE, so code matching this
         * status must use the constant, not the string.
         */
        @Json(name = "picture_online")
        LOOKING_PHOTO_ONLINE,

        @Json(name = "look_photo_reserve")
        LOOK_PHOTO_RESERVE,

        @Json(name = "over_look_photo")
        OVER_LOOK_PHOTO,

        @Json(name = "wait_look_photo")
        WAIT_LOOK_PHOTO,

        @Json(name = "wait_shooting")
        WAIT_SHOOTING,

        @Json(name = "finished")
        FINISHED,
    }

    enum class DisplayType {
        /**
         * If JSON omits displayType, the NORMAL default applies.
         */
        @Json(name = "normal")
        NORMAL,//普通

        @Json(name = "pilot_store")
        PILOT_STORE,//试点新模式
    }
}
