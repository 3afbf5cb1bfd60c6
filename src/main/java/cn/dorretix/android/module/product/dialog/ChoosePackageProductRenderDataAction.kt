/*
 * When invoked, opens a ProductDetailImgDialog for the URL built from the scene dialog's product
 * category host followed by imgPath, using the 300dp-wide view.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.module.product.databinding.ProductDialogChoosePackageProductBinding

internal class ChoosePackageProductRenderDataAction(
    private val binding: ProductDialogChoosePackageProductBinding,
    private val sceneDialog: ChoosePackageProductSceneDialog,
    private val imgPath: String
) : () -> Unit {

    override fun invoke() {
        ProductDetailImgDialog(binding.context).apply {
            // The host and path are joined directly, with no separator added between them.
            this.setData(sceneDialog.productCategory.host + imgPath, false)
            show()
        }
    }

}
