/*
 * Holds image strings a product shows in cart, template list, carousel and detail views; every
 * field defaults to empty.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductImgForInfo(
    val imgForCart: String = "", // 购物车列表展示小图
    val imgForList: String = "", // 模板选择列表展示图
    val imgForSelect: String = "", // 产品详情轮播图中的第一张图片
    val imgForDetail: List<String> = emptyList() // 详情图，可以是一些订单使用介绍、门店介绍、服务介绍等图片
) : Serializable
