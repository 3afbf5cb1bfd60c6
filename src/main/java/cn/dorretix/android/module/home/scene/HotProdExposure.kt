/*
 * Sends a content-exposure tracking event for one hot product when it is reported as shown.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.arch.ui.exposure.ExposureInfo
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.bu.home.model.HotProd
import cn.dorretix.android.module.home.R
import cn.dorretix.android.module.home.utils.ext.getRouteUrl

class HotProdExposure(
    private val scene: HomeScene,
    private val prod: HotProd,
    private val index: Int
): (ExposureInfo) -> Unit {
    override fun invoke(info: ExposureInfo) {
        // The zero-based index is reported one-based, so the first product goes out as 1, along
        // with the product's bucket and ids.
        scene.trackContentShowUp(
            moduleName = "热门推荐产品",
            moduleTitle = scene.resString(R.string.home_title_item_hot_prods),
            type = "商品",
            id = prod.productId,
            url = prod.getRouteUrl(),
            testFlag = prod.bucket,
            index = index + 1,
            exposureInfo = info,
            muId = prod.muId,
            mtId = prod.mtId
        )
    }
}
