/*
 * Records that the all-products guide was shown by setting the GuideCask flag when invoked.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.cask.GuideCask

internal object AllProdsPagerSceneGuideStepThree : () -> Unit {
    override fun invoke() {
        GuideCask.guideAllProd = true
    }
}
