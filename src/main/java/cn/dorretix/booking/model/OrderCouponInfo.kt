/*
 * Holds coupon data as nested Serializable classes: the coupon id and type, an optional store,
 * cart lines with their services, and a list of priced nodes. Prices nest from NodeMap to
 * NodePrice, then to JxjyPrice and GonggePrice.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderCouponInfo(
        @SerializedName("x-stream-id") val xStreamId: String,
        val couponId: Long,
        val type: String,
        val store: StoreInfo? = null,
        val shoppingCartInfo: List<ShoppingCartInfo>,
        val nodeMap: List<NodeMap>?) : Serializable {

    // 套餐店铺信息
    class StoreInfo(
            val id: Long,
            val priceArea: Int,
            val brand: String,
            val reservationTime: String) : Serializable

    /**
     * nodeType defaults to "product" only when this constructor is called from Kotlin with that
     * argument left out.
     */
    class ShoppingCartInfo(
            val id: Long,
            val peopleNum: Int,
            val num: Int,
            val retailProdId: Boolean,
            val jxjyNum: Int,
            val services: List<Service>,
            val nodeType: String = "product") : Serializable {

        class Service(
                val id: Long,
                val peopleNum: Int,
                val num: Int) : Serializable

        class JxjyNum(
                val peopleNum: Int,
                val jxjyNum: Int) : Serializable
    }

    class NodeMap(
            val id: Long,
            val name: String?,
            val parentId: Long,
            val nodeType: String,
            val minPeopleNum: Int,
            val maxPeopleNum: Int,
            val photoNum: Int,
            val isEntity: Boolean,
            val price: NodePrice?,
            val indexArray: List<Long>?) : Serializable {

        class NodePrice(
                val price: Float,
                val addPeoplePrice: Float,
                val jxjyPrice: JxjyPrice?,
                val gonggePrice: GonggePrice?) : Serializable {

            class JxjyPrice(
                    val now: Float,
                    val original: Float,
                    val addPeople: Float,
                    val maxPeople: Int,
                    val minPeople: Int) : Serializable

            /**
             * Maps string keys to float discounts; the map itself may be null.
             */
            class GonggePrice(
                    val discount: Map<String, Float>?) : Serializable

        }
    }
}
