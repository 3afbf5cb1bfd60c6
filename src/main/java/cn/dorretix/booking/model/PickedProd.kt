/*
 * Serializable model of one picked product with its prices, people and photo counts, nested
 * services, retail goods with SKUs, GongGe options and their discounts. The product and each
 * service item may also carry a Price as couponFilterPrice. Only Sku.calcPrice and Retail.cover
 * hold logic. Java serialization walks the whole object graph, so every nested type and Price must
 * stay Serializable, or writing a PickedProd throws NotSerializableException.
 */
package cn.dorretix.booking.model

import java.io.Serializable

class PickedProd(
    val id: Long,
    val name: String?,
    val cover: String?,
    val minPeopleNum: Int,
    val maxPeopleNum: Int,
    val peopleNum: Int,
    val photoNum: Int,
    val num: Int,
    val isEntity: Boolean,
    val parentId: Long,
    val originPrice: Float,
    val price: Float,
    val addPeoplePrice: Float,
    val services: List<Service>,
    val retail: List<Retail>,
    val gongGe: List<GongGe>,
    val gongGeDiscount: List<GongGeDiscount>,
    val indexArray:List<Long>,//索引
    val couponFilterPrice:Price?
): Serializable {

    class Service(
        val id: Long,
        val name: String?,
        val items: List<Item>
    ): Serializable {

        class Item(
            val id: Long,
            val name: String?,
            val productId: Long,
            val minPeopleNum: Int,
            val maxPeopleNum: Int,
            val peopleNum: Int,
            val photoNum: Int,
            val num: Int,
            val price: Float,
            val isEntity: Boolean,
            var addPeoplePrice: Float,
            val couponFilterPrice: Price?
        ): Serializable
    }

    class Retail(
        val id: Long,
        val name: String?,
        val image: String?,
        val skus: List<Sku>
    ): Serializable {

        class Sku(
            var id: Long,
            var sellPrice: Float,
            var onlinePrice: Float,
            var buyPrice: Float,
            var num: Int,
            var name: String
        ): Serializable {

            // 线上价大于0时优先使用线上价
            fun calcPrice(): Float {
                // Zero or negative onlinePrice falls back to sellPrice: onlinePrice 0 with
                // sellPrice 20 gives 20, while onlinePrice 15 gives 15.
                return if (onlinePrice > 0) {
                    onlinePrice
                } else {
                    sellPrice
                }
            }
        }

        fun cover(): String {
            // image is appended directly to the fixed host, with no separator added.
            return "https://cdn.studio.example$image"
        }
    }

    class GongGe(
        val key: Int,
        val name: String?,
        val now: Float,     //单价
        val addPeople: Float, //单个加员价
        val jxjyNum: Int,
        val maxPeople: Int,//最大加员数量
        val minPeople: Int,//最小加员数量

    ): Serializable
    class GongGeDiscount(
        val jxjyNum: Int,
        val discount: Float
    ): Serializable
}
