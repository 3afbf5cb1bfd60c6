/*
 * A no-argument factory object whose invoke builds a new ProductNoneScene on each call.
 */
package cn.dorretix.android.module.product.scene

private object ProductNoneSceneFactory : () -> ProductNoneScene {
    override fun invoke() = ProductNoneScene()
}
