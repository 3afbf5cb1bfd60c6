/*
 * Routes recommended and hot products from the home page. RecommendProd.jump takes the same
 * branches as the banner version: category and package jumps open detail routes with jumpContent
 * as the id when the brand is one of two values, H5 opens the web route, and mini program links
 * use Sharer.gotoWxMini. HotProd.jump instead switches on the numeric productForwardVO.jumpType
 * and takes its target from HotProd.getRouteUrl. That function therefore sets both the routed path
 * and the path the private click tracker reports. When productForwardVO is null, or its jumpType
 * is not 1, 2 or 3, jump does nothing and getRouteUrl returns an empty string.
 */
package cn.dorretix.android.module.home.utils.ext

import androidx.collection.arrayMapOf
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.home.model.HotProd
import cn.dorretix.android.bu.home.model.RecommendProd
import cn.dorretix.android.bu.store.model.ext.getUrlAppendCityId
import cn.dorretix.android.module.home.utils.Constant
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist

fun RecommendProd.jump(scene: BaseScene) {
    when (jumpType) {
        // 品类跳转
        RecommendProd.JumpType.CATEGORY -> {
            // Any brand other than these two ends the tap without a route.
            if (jumpContentBrand == "himo_blue" || jumpContentBrand == "himo_gold") {
                scene.route(
                    Constant.ROUTE_APP_PRODUCT_DETAIL + "?id=$jumpContent&module=${jumpContentBrand}&fromSource=首页"
                )
            }
        }
        // 套系跳转
        RecommendProd.JumpType.PACKAGE -> {
            if (jumpContentBrand == "himo_blue" || jumpContentBrand == "himo_gold") {
                scene.route(
                    Constant.ROUTE_APP_PACKAGE_DETAIL + "?id=$jumpContent&module=${jumpContentBrand}&fromSource=首页"
                )
            }
        }
        // 普通URL链接跳转
        RecommendProd.JumpType.NORMAL_URL -> {
            when (jumpLinkType) {
                RecommendProd.JumpLinkType.H5 -> {
                    // jumpContent is encoded so the whole link stays one url parameter of the web
                    // route.
                    scene.route(
                        Constant.ROUTE_APP_WEB + "?url=${jumpContent.urlEncode()}"
                    )
                }
                RecommendProd.JumpLinkType.MINI_PROGRAM -> {
                    val urlAll = jumpContent.getUrlAppendCityId().getUrlAppendXStreamId()
                    Sharer(scene.activity!!, scene)
                        .gotoWxMini(
                            jumpOriginalAppid,
                            urlAll
                        )
                }
                else -> {}
            }
        }
        else -> {}
    }
}

fun RecommendProd.getRouteUrl(): String {
    var path = ""
    when (jumpType) {
        // 品类跳转
        RecommendProd.JumpType.CATEGORY -> {
            if (jumpContentBrand == "himo_gold" || jumpContentBrand == "himo_blue") {
                path = Constant.ROUTE_APP_PRODUCT_DETAIL + "?id=&module=${jumpContentBrand}"
            }
        }
        // 套系跳转
        RecommendProd.JumpType.PACKAGE -> {
            if (jumpContentBrand == "himo_gold" || jumpContentBrand == "himo_blue") {
                path = Constant.ROUTE_APP_PACKAGE_DETAIL + "?id=&module=${jumpContentBrand}"
            }
        }
        // 普通URL链接跳转
        RecommendProd.JumpType.NORMAL_URL -> {
            when (jumpLinkType) {
                RecommendProd.JumpLinkType.H5 -> {
                    path = Constant.ROUTE_APP_WEB + "?url=${"".urlEncode()}"
                }
                RecommendProd.JumpLinkType.MINI_PROGRAM -> {
                    // Unlike the H5 branch, this keeps jumpContent, so the returned path is the
                    // full mini program path with both ids appended.
                    path = jumpContent.getUrlAppendCityId().getUrlAppendXStreamId()
                }
                else -> {}
            }
        }
        else -> {}
    }
    return path
}

fun HotProd.jump(scene: BaseScene, spm: String) {
    // The safe call turns a null productForwardVO into null, which matches no branch, and with no
    // else nothing runs.
    when (productForwardVO?.jumpType) {
        // 品类跳转
        1 -> {
            // Routes only for BLUE or GOLD, while getRouteUrl builds a path for any non-null
            // brand.
            if (brand == HotProd.Brand.BLUE || brand == HotProd.Brand.GOLD) {
                scene.route(getRouteUrl())
            }
        }
        // 普通URL链接跳转
        2 -> {
            // The spm value is joined to the path with &, e.g. jumpUrl /a?x=1 and spm home.1 give
            // /a?x=1&spm=home.1.
            scene.route(getRouteUrl() + "&spm=$spm")
        }
        // 微信小程序跳转
        3 -> {
            Sharer(scene.activity!!, scene)
                .gotoWxMini(
                    productForwardVO!!.appId,
                    getRouteUrl().getUrlAppendCityId().getUrlAppendXStreamId()
                )
            // Reports the click after the mini program call, using the same getRouteUrl path and
            // appId.
            trackGoToMiniProgramClick()
        }
    }
}

/**
 * 小程序跳转上报点击事件
 */
private fun HotProd.trackGoToMiniProgramClick() {
    // Sends three fields: the path from getRouteUrl, the appId, and the fixed page name home.
    Statist.onEvent(
        "app_to_miniProgram",
        arrayMapOf(
            "miniProgram_path" to getRouteUrl(),
            "miniProgram_originId" to productForwardVO!!.appId,
            "jump_page_name" to "home"
        )
    )
}


fun HotProd.getRouteUrl(): String {
    var path = ""
    when (productForwardVO?.jumpType) {
        // 品类跳转
        1 -> {
            // Builds jumpUrl?id=<productId>&module=<brand serial>, e.g. jumpUrl /detail, id 7 and
            // serial S give /detail?id=7&module=S; brand!! throws when brand is null.
            path = "${productForwardVO!!.jumpUrl}?id=$productId&module=${brand!!.serial}"
        }
        // 普通URL链接跳转
        2 -> {
            // Returned unchanged, so HotProd.jump can add its spm parameter.
            path = productForwardVO!!.jumpUrl
        }
        // 微信小程序跳转
        3 -> {
            // Adds the city id and then the stream id to jumpUrl; jump passes this path on and the
            // tracker reports it.
            path = productForwardVO!!.jumpUrl.getUrlAppendCityId().getUrlAppendXStreamId()
        }
    }
    return path
}
