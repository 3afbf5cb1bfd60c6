/*
 * Reads a product sub-package's rule text in two ways: it pulls out the "decrease" number, and it
 * builds a JSON object that holds the JSON-escaped name, the id and the raw rule.
 * getCalcSubPackageRules joins these objects into one JSON array.
 */
package cn.dorretix.android.bu.product.model.ext

import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.bu.product.model.ProductSubPackage

// 解析规则\"decrease\":\"9\"
private val REGEX_SUB_PACKAGE_DISCOUNT = "\"decrease\":\"([0-9.]+)\"".toRegex()

/**
 * 获取规则中的减免值
 */
val ProductSubPackage.ruleDiscount: Float
    get() = rule?.takeIf { it.isNotEmpty() }?.let { kotlin.runCatching {
        // Only the first match counts, so "decrease":"9" gives 9f. Text such as "1.2.3" fits the
        // pattern but fails toFloat, and runCatching then yields 0f.
        REGEX_SUB_PACKAGE_DISCOUNT.find(it)?.groupValues?.getOrNull(1)?.toFloat() ?: 0f
    }.getOrDefault(0f) } ?: 0f

/**
 * 计算价格收集套餐规则; the name is written as a JSON string, and an empty rule as null
 */
val ProductSubPackage.calcRule: String
    get() = """
      {"name": ${MoshiUtils.SINGLETON.adapter(String::class.java).toJson(name)},"discountRuleId": $productSubPackageId,"rule": ${rule?.ifEmpty { null }}}
    """.trimIndent()
/**
 * 拼接所有子套餐的计算规则
 */
fun getCalcSubPackageRules(subPackages: List<ProductSubPackage>) =
    subPackages.map { it.calcRule }.joinToString(",", "[", "]") { it }
