/*
 * Product kinds, mapped by Moshi's Json annotations to lowercase JSON names.
 */
package cn.dorretix.android.bu.product.model

import com.squareup.moshi.Json

enum class ProductType{
    @Json(name = "package")PACKAGE,
    @Json(name = "category")CATEGORY,
    @Json(name = "product")PRODUCT,
    @Json(name = "service")SERVICE
}
