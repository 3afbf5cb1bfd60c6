/*
 * Zero-argument callback whose only action is calling dismiss on the wrapped
 * ChoosePackageProductDialog.
 */
package cn.dorretix.android.module.product.dialog

internal class RenderBaseDismissThird(
    private val dialog: ChoosePackageProductSceneDialog.ChoosePackageProductDialog
) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
