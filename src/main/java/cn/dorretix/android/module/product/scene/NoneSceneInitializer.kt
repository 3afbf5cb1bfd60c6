package cn.dorretix.android.module.product.scene

/**
 * Builds a new ProductNoneScene each time it is invoked.
 */
private val NoneSceneInitializer: () -> ProductNoneScene = {
    ProductNoneScene()
}
