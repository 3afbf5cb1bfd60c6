/*
 * Routes a recommendation ConfigInfo to its target by matching its string jump type. The package
 * and category types open in-app detail pages. The normalUrl type opens either an encoded web page
 * or a mini program through Sharer. Jump or link types not matched here, and brands other than
 * himo_blue and himo_gold, lead to no navigation.
 */
package cn.dorretix.android.module.product.utils.ext

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.order.model.ConfigInfo
import cn.dorretix.android.bu.store.model.ext.getUrlAppendCityId
import cn.dorretix.android.third.share.Sharer

fun ConfigInfo.jump(scene: BaseScene) {
    when (jumpType) {
        //套餐详情
        "package" -> {
            if (jumpContentBrand == "himo_blue" || jumpContentBrand == "himo_gold") {
                // A brand equal to himo_blue gives module=blue, and any other value gives gold.
                val module = if (brand == "himo_blue") "blue" else "gold"
                scene.route("mainto://app/package_detail?id=$jumpContent&module=$module")
            }
        }
        //商品详情
        "category" -> {
            if (jumpContentBrand == "himo_blue" || jumpContentBrand == "himo_gold") {
                // Unlike the package route, this one passes no module parameter.
                scene.route("mainto://app/product_detail?id=$jumpContent")
            }
        }
        //普通url
        "normalUrl" -> {
            when (jumpLinkType) {
                "h5" -> {
                    scene.route("mainto://app/web?url=${jumpContent.urlEncode()}")
                }
                "miniApp" -> {
                    // The !! throws when the scene has no activity, so this path needs an attached
                    // one.
                    Sharer(scene.activity!!, scene).gotoWxMini(
                        jumpOriginalAppid,
                        jumpContent.getUrlAppendCityId().getUrlAppendXStreamId()
                    )
                }
            }
        }
    }
}
