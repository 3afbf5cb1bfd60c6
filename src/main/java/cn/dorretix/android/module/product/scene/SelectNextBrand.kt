/*
 * Advances the selection by one brand and moves both brand lists and the pager to the new index.
 */
package cn.dorretix.android.module.product.scene

fun AllProductPagerScene.selectNextBrand(position: Int) {
    // The bound comes from the collapsed adapter's count, so with 5 items curBrandPos 4 stays 4.
    if (curBrandPos < mProductCollapseBrandListAdapter.itemCount - 1) {
        curBrandPos++
        mProductCollapseBrandListAdapter.setSelection(curBrandPos)
        rvSmoothScrollToPosition(binding.rvCollapseBrand, curBrandPos)
        binding.viewPager.setCurrentItem(curBrandPos, false)
        mProductExpandBrandListAdapter.setSelection(curBrandPos)
        rvSmoothScrollToPosition(binding.rvExpandBrand, curBrandPos)
    }
}
