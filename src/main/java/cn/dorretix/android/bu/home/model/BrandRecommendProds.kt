/*
 * Pairs an optional brand with its recommended products, empty list by default.
 */
package cn.dorretix.android.bu.home.model

data class BrandRecommendProds(val brand: Brand? = null, val data: List<RecommendProd> = emptyList())
