/*
 * Routes lists of recommended sub-packages from the product detail scene to either its gold or its
 * blue sub-scene, and passes the scene's empty-store-of-city flag so both renderers get the same
 * inputs.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSubPackage

/**
 * 推荐套餐渲染的调度器
 *
 * 根据 [module] 选择由[goldScene]或[blueScene]渲染。
 */
internal class RecommendPackageRenderer(private val scene: ProductDetailScene) {

    /**
     * 推荐套餐渲染
     *
     * 列表为空时不渲染；[ProductModule.HIMO_GOLD] 时由 goldScene 渲染，其余由 blueScene 渲染。
     */
    suspend operator fun invoke(list: List<ProductSubPackage>) {
        if (list.isEmpty()) return
        // The module is read on every call, so a change to it between calls switches which
        // sub-scene renders.
        when (scene.module) {
            ProductModule.HIMO_GOLD -> {
                scene.goldScene.renderPackage(list, scene.isEmptyStoreOfCity())
            }
            else -> {
                scene.blueScene.renderPackage(list, scene.isEmptyStoreOfCity())
            }
        }
    }
}
