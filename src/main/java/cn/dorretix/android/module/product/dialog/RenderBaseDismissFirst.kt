/*
 * Zero-argument callback that closes the given ChoosePackageProductDialog by calling its dismiss
 * method.
 */
package cn.dorretix.android.module.product.dialog

internal class RenderBaseDismissFirst(
    private val dialog: ChoosePackageProductSceneDialog.ChoosePackageProductDialog
) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
