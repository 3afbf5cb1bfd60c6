/*
 * Stores the chosen brand on the scene, then asks the scene to select its tab.
 */
package cn.dorretix.android.module.product.scene

internal class BrandSelectionCollector(private val scene: AllProdsPagerScene) {
    suspend operator fun invoke(brand: String) {
        scene.selectedBrand = brand
        scene.selectTab()
    }
}
