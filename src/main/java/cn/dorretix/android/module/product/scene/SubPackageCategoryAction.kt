/*
 * Click handler for a sub-package category. It replaces each entry of the scene's selected
 * category list with its copy(), clears the last-selection flag and then opens product choice for
 * the category in appointment mode.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible

internal class SubPackageCategoryAction(
    private val scene: PackageDetailScene,
    private val subPackageCategory: SubPackageCategoryVisible,
) : () -> Unit {
    override fun invoke() {
        // Copies are collected first and swapped in afterwards, so the list is never changed while
        // it is being iterated.
        val tempPackageCategory = mutableListOf<SubPackageCategoryVisible>()
        scene.selectedPackageCategoryList.forEach {
            tempPackageCategory.add(it.copy())
        }

        scene.selectedPackageCategoryList.clear()
        scene.selectedPackageCategoryList.addAll(tempPackageCategory)

        scene.isLastToSelectProductCategory = false
        scene.choosePackageProduct(subPackageCategory, ProductSelectorSource.APPOINTMENT)
    }
}
