/*
 * On a brand-loading error, swaps the brand list out for the default empty page.
 */
package cn.dorretix.android.module.product.scene

import androidx.core.view.isVisible
import cn.dorretix.android.arch.http.ApiError

internal fun AllProductPagerScene.onAllProductBrandsError(e: ApiError) {
    binding.clayoutBrandList.isVisible = false
    binding.viewDefaultPage.root.isVisible = true
}
