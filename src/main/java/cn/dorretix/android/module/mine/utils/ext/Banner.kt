/*
 * Turns a tap on a MineBanner into navigation. Package and product banners open a detail page only
 * when brand is one of the two listed values, and the brand is passed along as the module. URL
 * banners either open the in-app web route or hand off to Sharer.gotoWxMini, depending on the link
 * type. Any other jump type or link type does nothing.
 */
package cn.dorretix.android.module.mine.utils.ext

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.user.model.MineBanner
import cn.dorretix.android.third.share.Sharer

/**
 * 广告跳转方法
 */
fun MineBanner.jump(scene: BaseScene) {
    when (jumpType) {
        MineBanner.JumpType.PACKAGE -> {
            if (brand == "himo_gold" || brand == "himo_blue") {
                scene.route("mainto://app/package_detail?id=${jumpValue}&module=${brand}")
            }
        }
        MineBanner.JumpType.PRODUCT -> {
            if (brand == "himo_gold" || brand == "himo_blue") {
                scene.route("mainto://app/product_detail?id=${jumpValue}&module=${brand}")
            }
        }
        MineBanner.JumpType.URL -> {
            when (jumpLinkType) {
                MineBanner.JumpLinkType.H5 -> {
                    // The target is URL-encoded so that its own query characters stay inside the
                    // url parameter and do not split the route.
                    scene.route("mainto://app/web?url=${jumpValue.urlEncode()}")
                }
                MineBanner.JumpLinkType.MINI_PROGRAM -> {
                    // The scene must have an attached activity at this point, because activity!!
                    // throws otherwise.
                    Sharer(scene.activity!!, scene).gotoWxMini(
                        jumpLinkMiniProgramOriginalAppid, jumpValue
                    )
                }
                else -> {}
            }
        }
        else -> {}
    }
}
