package cn.dorretix.android.bu.store.api.body

/**
 * 描述：getCityDiscountRules 接口 请求body
 */
class CityDiscountRuleBody(
    val cityId: Long = 0,
    val storeType: List<String> = listOf("blue", "gold")
)
