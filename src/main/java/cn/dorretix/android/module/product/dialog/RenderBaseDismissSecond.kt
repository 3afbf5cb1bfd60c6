/*
 * Zero-argument callback that closes the wrapped ChoosePackageProductDialog through its dismiss
 * method.
 */
package cn.dorretix.android.module.product.dialog

internal class RenderBaseDismissSecond(
    private val dialog: ChoosePackageProductSceneDialog.ChoosePackageProductDialog
) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
