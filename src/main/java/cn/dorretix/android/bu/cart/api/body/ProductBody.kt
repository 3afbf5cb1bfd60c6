/*
 * Carries a product's counts and ids with nested Jxjy and service lists; each field defaults to
 * zero, false or empty.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

data class ProductBody(
    val num: Int = 0,  //商品数量
    val peopleNum: Int = 0,  //商品人数
    val productId: Long = 0,  //商品id
    val packageId: Long = 0,  //增值包id
    val subPackageId: Long = 0,  //子增值包id
    val categoryId: Long = 0,  //商品分类
    val isEntity: Boolean = false,
    val jxjy: List<Jxjy> = listOf(), //健新卷议人数数量
    val services: List<Service> = listOf()
) : Serializable {
    /**
     * Nested classes are Serializable too, so a whole ProductBody can be serialized.
     */
    data class Service(
        val num: Int = 0,
        val peopleNum: Int = 0,
        val serviceId: Long = 0
    ) : Serializable

    data class Jxjy(
        val jxjyNum: Int = 0,
        val peopleNum: Int = 0
    ) : Serializable
}
