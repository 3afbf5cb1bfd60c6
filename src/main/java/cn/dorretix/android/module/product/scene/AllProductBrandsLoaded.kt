/*
 * Populates the all-product pager once the brand list arrives. It toggles between the brand list
 * and the default page, and stores the brands. It then builds one AllProdsListScene per brand,
 * installs the pager, and launches renderBrandLists on asyncScope.
 */
package cn.dorretix.android.module.product.scene

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import cn.dorretix.android.bu.product.model.AllProductBrand
import kotlinx.coroutines.launch

internal fun AllProductPagerScene.onAllProductBrandsLoaded(allBrands: List<AllProductBrand>) {
    if (allBrands.isNotEmpty()) {
        binding.clayoutBrandList.isVisible = true
        binding.viewDefaultPage.root.isVisible = false
    } else {
        binding.clayoutBrandList.isVisible = false
        binding.viewDefaultPage.root.isVisible = true
    }
    allBrandList = allBrands
    pagerAdapter.setScenes(allBrands.indices.map { position ->
        AllProdsListScene().apply {
            arguments = bundleOf(
                "city_id" to cityId,
                "brand" to allBrands[position],
                "next_brand_name" to if (position + 1 < allBrands.size) {
                    allBrands[position + 1].name
                } else {
                    ""
                }
            )
        }
    })
    binding.viewPager.adapter = pagerAdapter
    if (pagerAdapter.itemCount > 0) {
        // Keeps every page alive offscreen; skipped at zero brands because ViewPager2 rejects a
        // limit of 0.
        binding.viewPager.offscreenPageLimit = pagerAdapter.itemCount
    }
    // Swiping is off, so only code can change the current page.
    binding.viewPager.isUserInputEnabled = false
    asyncScope.launch {
        renderBrandLists(this@onAllProductBrandsLoaded, allBrands)
    }
}
