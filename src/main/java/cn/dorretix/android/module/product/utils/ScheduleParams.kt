package cn.dorretix.android.module.product.utils

import cn.dorretix.android.bu.cart.api.body.ProductBody
import cn.dorretix.android.bu.cart.model.Schedule
import cn.dorretix.android.bu.store.api.body.ScheduleShopBody
import cn.dorretix.android.bu.store.model.Shop
import java.time.LocalDate

/**
 * What SelectShopTimeScene hands SelectDateScene (through Constant.scheduleDateParams): the source,
 * the store, the products (appointments) or the order (photo viewing) and the date range.
 */
data class ScheduleDateParams(
    val source: String,
    val storeId: Long,
    val store: Shop?,
    val products: List<ProductBody>,
    val orderNO: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val isGoldStyle: Boolean
)

/**
 * What SelectShopTimeScene hands SelectScheduleShopScene (through Constant.scheduleShopParams): the
 * chosen day and slot, the shop query and the shops already known.
 */
data class ScheduleShopParams(
    val source: String,
    val selectedStoreId: Long,
    val selectedDate: LocalDate,
    val selectSchedule: Schedule?,
    val body: ScheduleShopBody?,
    val allShops: List<Shop>,
    val usableShops: List<Shop>
)
