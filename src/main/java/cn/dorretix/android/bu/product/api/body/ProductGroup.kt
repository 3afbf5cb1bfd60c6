/*
 * Serializable request item: one main service with people count, quantity, entity-card flag,
 * package id and attached add-on services.
 */
package cn.dorretix.android.bu.product.api.body

import java.io.Serializable

class ProductGroup(

    // 主服务id
    val productId: Long,

    // 主服务人数
    val peopleNum: Int,

    // 主服务个数
    val num: Int,

    // 是否实体卡
    val isEntity: Boolean,

    // 套餐id
    val subPackageId: Long,

    // 附加服务列表
    val services: List<ProductGroupService>

) : Serializable
