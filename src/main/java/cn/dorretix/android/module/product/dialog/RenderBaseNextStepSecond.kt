/*
 * Zero-argument callback whose only action is calling nextStep on the wrapped
 * ChoosePackageProductDialog.
 */
package cn.dorretix.android.module.product.dialog

internal class RenderBaseNextStepSecond(
    private val dialog: ChoosePackageProductSceneDialog.ChoosePackageProductDialog
) :
    () -> Unit {
    override fun invoke() {
        dialog.nextStep()
    }
}
