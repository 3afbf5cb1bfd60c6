/*
 * Serializable jump target: a nullable type plus product, category, package, mini-app and URL
 * strings defaulting to empty; brand defaults to HIMO_BLUE.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class JumpInfo(
    val type: JumpType?,
    val brand: ProdBrand? = ProdBrand.HIMO_BLUE,
    val productId: String = "",
    val categoryId: String = "",
    val packageId: String = "",
    val miniOriginalAppId: String = "",
    val miniAppPath: String = "",
    val miniAppEnv: String = "",
    val url: String = ""
) : Serializable
