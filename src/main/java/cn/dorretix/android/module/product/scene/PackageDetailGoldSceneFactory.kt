/*
 * Factory object that returns a new PackageDetailGoldScene on each invocation.
 */
package cn.dorretix.android.module.product.scene

private object PackageDetailGoldSceneFactory : () -> PackageDetailGoldScene {
    override fun invoke(): PackageDetailGoldScene {
        return PackageDetailGoldScene()
    }
}
