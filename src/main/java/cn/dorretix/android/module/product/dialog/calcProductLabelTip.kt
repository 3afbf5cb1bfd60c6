/*
 * Fetches SKU-selection tips for the dialog's selected product ids and the scene's city, then
 * fills and shows the tips list or hides it. A failed call toasts the error message, or a fixed
 * fallback text when that message is null; a successful but empty response is only logged. Being a
 * suspend function, it must be called from a coroutine.
 */
package cn.dorretix.android.module.product.dialog

import android.view.View

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.config.api.ConfigService
import cn.dorretix.android.bu.config.model.ConfigTipBody
import cn.dorretix.android.bu.config.model.ConfigTipResp

internal suspend fun ChoosePackageProductSceneDialog.ChoosePackageProductDialog.calcProductLabelTip(
    sceneDialog: ChoosePackageProductSceneDialog
) {
    // The request pairs the tip resource alias with the selected product ids, a null third
    // argument and the scene's cityId.
    ConfigService.API.getConfigTipList(
        ConfigTipBody(
            ConfigTipResp.ResourceType.SKU_SELECT_TIPS.alias,
            selectedProductList.map { it.productId },
            null,
            sceneDialog.cityId
        )
    ).apply {
        if (!success()) {
            Toaster.toast(error().message ?: "小海马迷路了～")
        } else if (notEmpty()) {
            // Entries of any other resource type are dropped here.
            data()!!.filter { it.resourceType == ConfigTipResp.ResourceType.SKU_SELECT_TIPS }
                .apply {
                    if (!isNullOrEmpty()) {
                        productTypeTipsAdapter.replaceTips(
                            this,
                            sceneDialog.productCategory.module
                        )
                        // Filled tips show the tips list; an empty filtered list hides it.
                        binding.rvProductTypeTips.visibility = View.VISIBLE
                    } else {
                        binding.rvProductTypeTips.visibility = View.GONE
                    }
                }
        } else {
            Logger.d("resp of ${List::class.java} is empty!")
        }
    }
}
