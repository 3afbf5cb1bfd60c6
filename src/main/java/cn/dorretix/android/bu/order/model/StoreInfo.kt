/*
 * Holds one store's details as an immutable, Serializable value. Its nested enums turn the
 * lowercase JSON strings into constants through Moshi's @Json names.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every property has a default except storeType, which is nullable and must be passed when the
 * class is built in Kotlin.
 */
data class StoreInfo(
        /**
         * 门店地址
         */
        val storeAddress: String = "",
        /**
         * 门店所在城市的ID
         */
        val storeCityId: Long = 0,
        /**
         * 门店id
         */
        val storeId: Long = 0,
        /**
         * 门店经纬度
         */
        val storeLocation: String = "",
        /**
         * 门店地址经纬度图片地址
         */
        val storeMapUrl: String = "",
        /**
         * 门店名称
         */
        val storeName: String = "",
        /**
         * 门店联系方式
         */
        val storePhone: String = "",
        /**
         * 门店类型（蓝店、金店）
         */
        val storeType: StoreType?,
        /**
         * 微信群二维码图片地址
         */
        val wxGroupImg: String = "",
        /**
         * 清除电话
         */
        val noGlobalPhone: Boolean = true,
        /**
         * 门店拍摄提醒类型标识：
         * normal：常规门店
         * pilot_store：新开业门店
         */
        val prepareShootRemindType: DisplayType = DisplayType.NORMAL
) : Serializable {
    enum class StoreType {
        @Json(name = "blue")
        BLUE,
        @Json(name = "gold")
        GOLD,
        /**
         * The semicolon ends the constant list, which Kotlin requires before the toString member
         * below.
         */
        ;

        /**
         * Returns the same lowercase text as the JSON names, so GOLD prints as "gold" rather than
         * "GOLD".
         */
        override fun toString() = when (this) {
            BLUE -> "blue"
            GOLD -> "gold"
        }
    }

    /**
     * There is no toString override here, so PILOT_STORE prints as "PILOT_STORE", not as its JSON
     * name "pilot_store".
     */
    enum class DisplayType {
        @Json(name = "normal")
        NORMAL,
        @Json(name = "pilot_store")
        PILOT_STORE,
    }

}
