/*
 * Zero-argument callback that forwards to the nextStep method of the wrapped
 * ChoosePackageProductDialog.
 */
package cn.dorretix.android.module.product.dialog

internal class RenderBaseNextStepFirst(
    private val dialog: ChoosePackageProductSceneDialog.ChoosePackageProductDialog
) :
    () -> Unit {
    override fun invoke() {
        dialog.nextStep()
    }
}
