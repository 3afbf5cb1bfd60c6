/*
 * Asks the config service for SKU-selection tips that match the selected products and the dialog's
 * city, then shows them in the tips list or hides it. If a successful response has no data, the
 * list keeps its current visibility. On failure, only a toast appears.
 */
package cn.dorretix.android.service.chooseproduct.dialog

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

/**
 * 请求服务端获取所选款式的标签tip
 */
internal suspend fun ChooseProductSceneDialog.ChooseProductDialog.calcProductLabelTip(dialog: ChooseProductSceneDialog) {
    // Product ids follow the order of selectedProductList, and an empty selection still sends a
    // request.
    val reqBody = ConfigTipBody(ConfigTipResp.ResourceType.SKU_SELECT_TIPS.alias, selectedProductList.map { it.productId }, null, dialog.cityId)
    val resp = ConfigService.API.getConfigTipList(reqBody)
    if (resp.success()) {
        if (resp.notEmpty()) {
            // The !! relies on notEmpty() having just passed, and entries of any other resource
            // type are dropped.
            val tipList = resp.data()!!.filter { it.resourceType == ConfigTipResp.ResourceType.SKU_SELECT_TIPS }
            if (tipList.isNotEmpty()) {
                productTypeTipsAdapter.replaceTips(tipList, dialog.productCategory.module)
                binding.rvProductTypeTips.visibility = View.VISIBLE
            } else {
                // 对符合的code并未返回数据
                binding.rvProductTypeTips.visibility = View.GONE
            }
        } else {
            Logger.d("resp of ${List::class.java} is empty!")
        }
    } else {
        // Uses a fixed message when the error carries none.
        Toaster.toast(resp.error().message ?: "小海马迷路了～")
    }
}
