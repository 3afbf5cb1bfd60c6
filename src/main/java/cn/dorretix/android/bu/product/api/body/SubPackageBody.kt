package cn.dorretix.android.bu.product.api.body

import java.io.Serializable

/**
 * 套餐
 */
class SubPackageBody(

    // 城市id
    val cityId: Long,

    // 组别
    val module: String,

    // 套餐类型
    val type: String,

    val ids: List<Long>

) : Serializable
