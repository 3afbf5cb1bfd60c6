package cn.dorretix.android.module.home.scene

import cn.dorretix.android.arch.ui.exposure.ExposureInfo
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.bu.home.model.HotProd
import cn.dorretix.android.module.home.R
import cn.dorretix.android.module.home.utils.ext.routeUrl

class HotProdExposure(
    private val scene: HomeScene,
    private val prod: HotProd,
    private val index: Int
): (ExposureInfo) -> Unit {
    /**
     * Reports a hot product exposure; the position is one-based, so index 0 is reported as 1.
     */
    override fun invoke(info: ExposureInfo) {
        scene.trackContentShowUp(
            module = "热门推荐产品",
            moduleId = scene.resString(R.string.home_title_item_hot_prods),
            moduleType = "商品",
            contentId = prod.productId,
            contentUrl = prod.routeUrl,
            contentBucket = prod.bucket,
            contentPosition = index + 1,
            exposureInfo = info,
            muId = prod.muId,
            mtId = prod.mtId
        )
    }
}
