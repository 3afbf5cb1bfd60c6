package cn.dorretix.android.bu.store.api.body

import java.io.Serializable

/**
 * 描述：getShopsOfCity 接口 请求body
 */
class ShopsOfCityBody(
    val cityIds: List<Long>,
    val storeType: List<String> = emptyList(),
    val type: String = "advanced"
) : Serializable
