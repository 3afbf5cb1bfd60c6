/*
 * Reacts to city state changes by updating the title city name, the cart dialog's city and the
 * cached cityId, and then reloading brands. With no city selected, it shows the no-city text and
 * still reloads brands.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.bu.store.state.CityState
import cn.dorretix.android.module.product.R

/**
 * 响应城市变更，刷新标题城市名并重新拉取品牌列表
 *
 * - [state]：当前 [CityState]，取所选城市
 * - 未选城市或所选城市与已缓存 cityId 不同时：更新标题城市名、同步到购物车弹窗，并更新 cityId
 * - 未选中城市时标题显示无选城文案
 * - 若 Scene 尚未可见则标记 isToRefreshBrand
 * - 随后调用 [requestBrand] 重新加载品牌列表
 */
internal suspend fun AllProductPagerScene.onCityStateChanged(state: CityState) {
    // Does nothing when the selected city matches the cached cityId. A null selection always
    // passes and requests brands, leaving the previous cityId unchanged.
    if (state.selectedCity == null || cityId != state.selectedCity!!.cityId) {
        if (state.selectedCity != null) {
            binding.tvCityName.text = state.selectedCity!!.showName
            cartDialog.cityId = state.selectedCity!!.cityId
            this@onCityStateChanged.cityId = state.selectedCity!!.cityId
            if (!isVisible()) isToRefreshBrand = true
        } else {
            binding.tvCityName.text = resString(R.string.base_no_selected_city)
        }
        Logger.e("lmn---开始请求,城市ID：${this@onCityStateChanged.cityId}")
        requestBrand()
    }
}
