/*
 * Holds one product's catalogue data (pricing, services, images, people-count settings and sale
 * stores) as an immutable value that can be passed through Java serialization, which succeeds only
 * if every nested type held at runtime is also Serializable.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * The eight nullable fields have no defaults, so each call must pass them, even as null. Other
 * fields default to empty lists, empty strings, false or 0, except miniPeopleNum, which defaults
 * to 1. Equality and copy() cover every constructor field.
 */
data class Product(
    val categoryId: Long = 0,
    val groupServices: List<GroupService> = emptyList(),
    val price: ProductPrice?,
    val retailProductInfo: List<ProductRetailSku> = emptyList(),
    val retailProductIds: List<Long> = emptyList(),
    val gonggeServices: ProductGonggeServices?,
    val gonggeDiscount: List<ProductGonggeDiscount> = emptyList(),
    // 可售门店
    val saleStores: List<Long> = emptyList(),
    val needBuyJxjy: Boolean = false,
    val productId: Long = 0,
    val name: String = "",
    val fullName: String = "",
    // 作品封面
    val mainImg: String = "",
    val miniPeopleNum: Int = 1,
    val maxPeopleNum: Int = 0,
    val defaultPeopleNum: Int = 0,
    val sort: Int = 0,
    val isEntity: Boolean = false,
    val nodeType: String = "",
    val module: ProductModule?,
    val indexArray: List<Long> = emptyList(),
    val host: String = "",
    // 作品信息
    val productImgForInfo: ProductImgForInfo?,
    // 作品样品
    val sampleInfo: ProductSampleInfo?,
    // 服务说明
    val serviceExplanation: ProductServiceExplanation?,
    // 选购说明
    val productExplanation: ProductExplanation?,
    val productGongGeConfig: ProductGongGeConfig?,
    val peopleNumConfig: List<ProductPeopleNumConfig> = emptyList(),
    val photoNum: Int = 0,
    // 是否推荐
    val isRecommended: Boolean = false
) : Serializable
