package cn.dorretix.android.bu.store.api.body

import java.io.Serializable

/**
 * 描述：getAllowLookPhotoShopList 接口 请求body
 */
class LookPhotoShopBody(
    val cityId: Long,
    val orderNum: String,
    val dateStart: String,
    val dateEnd: String
) : Serializable
