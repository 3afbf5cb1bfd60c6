/*
 * Supplies a lambda that builds a new ProductDetailBlueScene on every call.
 */
package cn.dorretix.android.module.product.scene

internal val productDetailBlueSceneFactory: (() -> ProductDetailBlueScene) = {
    ProductDetailBlueScene()
}
