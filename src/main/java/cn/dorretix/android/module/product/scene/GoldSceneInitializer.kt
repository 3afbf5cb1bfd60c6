package cn.dorretix.android.module.product.scene

/**
 * Builds a new ProductDetailGoldScene on every invocation instead of reusing one.
 */
private val GoldSceneInitializer: () -> ProductDetailGoldScene = {
    ProductDetailGoldScene()
}
