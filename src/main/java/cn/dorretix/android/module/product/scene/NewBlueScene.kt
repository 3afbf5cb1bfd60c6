/*
 * A factory function that returns a new PackageDetailBlueScene on every call.
 */
package cn.dorretix.android.module.product.scene

/**
 * 创建 PackageDetailBlueScene
 */
internal object NewBlueScene : () -> PackageDetailBlueScene {
    override fun invoke() = PackageDetailBlueScene()
}
