/*
 * Request body shared by getScheduleShops and getCanAppointShops. It describes the stores, the
 * optional date range and the chosen products. With the defaults page 1 and pageSize 10, the first
 * request returns the first ten stores.
 */
package cn.dorretix.android.bu.store.api.body

import java.io.Serializable

/**
 * 描述：getScheduleShops 接口 请求的body
 */
data class ScheduleShopBody(
    val storeIds: List<Long>,
    val dateStart: String?,
    val dateEnd: String?,
    val productGroup: List<Product>,
    val orderNum: String? = null,
    val storeName: String? = null,
    val page: Int = 1,
    val pageSize: Int = 10
): Serializable {

    /**
     * One chosen product. Unset fields default to zero, false or an empty service list.
     */
    data class Product(
        val num: Int = 0,/** 居家商品：几套, 摄影：几张*/
        val peopleNum: Int = 0,/** 进店人数*/
        val productId: Long = 0L,/** 居家 产品id，如果是租赁则随意*/
        val subPackageId: Long = 0L,/** 摄影产品 类目 */
        val isEntity: Boolean = false,/** 是租赁*/
        val services: List<Service> = emptyList(),/** 所选服务*/
    ): Serializable {
        /**
         * One extra service on a product, with the same count fields as the product itself.
         */
        class Service(
            val num: Int = 0,/** 居家商品：几套, 摄影：几张*/
            val peopleNum: Int = 0,/** 进店人数*/
            val serviceId: Long = 0L,/** 服务id*/
        ): Serializable
    }
}
