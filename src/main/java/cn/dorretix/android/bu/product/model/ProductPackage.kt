/*
 * Describes a product package with its image album, sample, service and product explanations,
 * people-count options and sub-packages.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * The four nullable sections have no default, so callers must pass them, even as null; minPrice
 * and minOriginalPrice default to 0.
 */
data class ProductPackage(
    val productPackageId: Long = 0, // 套餐包id
    val name: String = "", // 模板包名，用于小程序页面展示
    val host: String = "", // 业务组，小编程页面对应的组
    val isMulti: Boolean = false, // 是否多张打印
    val productImgForInfo: ProductImgForInfo?, // 模版图册
    val sampleInfo: ProductSampleInfo?, // 样张
    val serviceExplanation: ProductServiceExplanation?, // 服务说明
    val productExplanation: ProductExplanation?, // 产品说明
    val peopleNumConfig: List<ProductPeopleNumConfig> = emptyList(), //人数配置，校庆使用
    val subPackages: List<ProductSubPackage> = emptyList(),
    val minPrice: Float = 0F, // 套餐下面子产品包的最小价格
    val minOriginalPrice: Float = 0F // 套餐包下面子产品包的原价
) : Serializable
