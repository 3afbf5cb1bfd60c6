/*
 * Serializable store record, with a client-set distance declared outside the constructor.
 */
package cn.dorretix.android.bu.store.model

import java.io.Serializable
import java.time.LocalDateTime

/**
 * storeType is the only parameter without a default, so every construction must pass it, even as
 * null.
 */
data class Shop(
    val storeId: Long = 0L,
    val storeName: String = "",
    val storePhone: String = "",
    val storePhoto: String = "",
    val storeType: StoreType?,
    val couponLimit: Int = 0,
    val storeAddress: String = "",
    val storeCityId: Long = 0,
    val storeLocation: String = "",
    val storeMapUrl: String = "",
    val notOpen: Boolean = false,
    val priceAreaId: Long = 0,
    val sort: Int = 0,
    val reservationReserve: Int = 0,
    val startAppointmentTime: String = "",
    val startBusiness: LocalDateTime? = null,
    val stopAppointmentTime: String = "",
    val isStoreClose: Boolean = false,
    val noGlobalPhone: Boolean = false,
    val isActivityStore: Boolean = false, //是活动门店
) : Serializable {
    /**
     * Because it is declared outside the constructor, equals, hashCode and copy ignore it; after
     * deserialization it is 0 until the client sets it again.
     */
    @Transient
    var distance: Float = 0F //由客户端设置，不参与序列化

}
