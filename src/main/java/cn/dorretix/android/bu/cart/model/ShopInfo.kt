/*
 * Carries the pre-order data used to configure modules: the cart, product, category, package and
 * sub-package ids, counts, per-service counts and the chosen recommended retail products. Every
 * field has a default, so a caller may set only the fields its module uses.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable

/**
 * 预下单 用于配置modules的调用数据
 */
data class ShopInfo(
    /** 购物车ID */
    val shopCartId: String = "",
    /**
     * 是否是组合产品
     * <br>不传:表示用户服务（无附加产品）
     * <br>true:组合产品
     */
    val isEntity: Boolean = false,
    val jxjyNum: List<Int> = emptyList(),
    val module: String = "",
    val num: Int = 0,
    val peopleNum: Int = 0,
    val productId: Long = 0,
    val categoryId: Long = 0,
    val services: List<Service> = emptyList(),
    val packageId: Long = 0,
    val subPackageId: Long = 0,
    val counter: Map<Int, Int> = emptyMap(),
    /** 选中的推荐零售商品ids */
    val retailProductIds: List<Long> = emptyList()
) : Serializable {
    /**
     * Gives one service its own count and people count. It implements Serializable so that a
     * ShopInfo holding services can itself be serialized.
     */
    data class Service(
        val num: Int = 0,
        val peopleNum: Int = 0,
        val serviceId: Long = 0
    ) : Serializable
}
