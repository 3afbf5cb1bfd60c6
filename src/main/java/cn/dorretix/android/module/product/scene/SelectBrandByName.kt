/*
 * Selects the first brand whose name matches exactly, then moves both brand lists and the pager to
 * its index.
 */
package cn.dorretix.android.module.product.scene

fun AllProductPagerScene.selectBrandByName(name: String) {
    if (name.isBlank()) {
        return
    }
    val index = allBrandList.indexOfFirst {
        name == it.name
    }
    // An unknown name or the brand already shown returns early, e.g. curBrandPos 2 with a match at
    // 2 changes nothing.
    if (index == -1 || index == curBrandPos) {
        return
    }
    curBrandPos = index
    mProductCollapseBrandListAdapter.setSelection(curBrandPos)
    rvSmoothScrollToPosition(binding.rvCollapseBrand, curBrandPos)
    // Passing false switches the page without a scroll animation.
    binding.viewPager.setCurrentItem(curBrandPos, false)

    mProductExpandBrandListAdapter.setSelection(curBrandPos)
    rvSmoothScrollToPosition(binding.rvExpandBrand, curBrandPos)
}
