/*
 * Turns a home banner into navigation and maps brands to store types. jump checks jumpType and
 * then jumpLinkType. Product and package banners open the detail route with url as the id. H5
 * links open the web route with the encoded url, and mini program links go through
 * Sharer.gotoWxMini with the city and stream ids appended. getRouteUrl follows the same branches
 * but leaves out the banner's id or url, and returns an empty string for any case it does not
 * match.
 */
package cn.dorretix.android.module.home.utils.ext

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.home.model.Banner
import cn.dorretix.android.bu.home.model.Brand
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.getUrlAppendCityId
import cn.dorretix.android.module.home.utils.Constant
import cn.dorretix.android.third.share.Sharer

fun Banner.jump(scene: BaseScene) {
    when (jumpType) {
        Banner.JumpType.PRODUCT -> {
            // Only these two module values navigate; any other module makes the tap do nothing,
            // with no fallback route.
            if (jumpModule == "himo_gold" || jumpModule == "himo_blue") {
                // For product and package banners the url field holds the id, e.g. url 12 with
                // module himo_gold gives ?id=12&module=himo_gold&fromSource=首页.
                val id = url
                scene.route(
                    Constant.ROUTE_APP_PRODUCT_DETAIL + "?id=$id&module=$jumpModule&fromSource=首页"
                )
            }
        }
        Banner.JumpType.PACKAGE -> {
            val id = url
            if (jumpModule == "himo_gold" || jumpModule == "himo_blue") {
                scene.route(
                    Constant.ROUTE_APP_PACKAGE_DETAIL + "?id=$id&module=$jumpModule&fromSource=首页"
                )
            }
        }
        Banner.JumpType.URL -> when (jumpLinkType) {
            Banner.JumpLinkType.H5 -> {

                // The target is encoded because it travels as a single query value inside the web
                // route; a raw & or ? in it would split into extra parameters.
                scene.route(
                    Constant.ROUTE_APP_WEB + "?url=${url.urlEncode()}"
                )
            }
            Banner.JumpLinkType.MINI_PROGRAM -> {
                // The city id is appended first and the stream id second; the result is the path
                // handed to the mini program together with the original app id.
                val urlAll = url.getUrlAppendCityId().getUrlAppendXStreamId()
                // This assumes the scene is attached to an activity; otherwise the !! throws.
                Sharer(scene.activity!!, scene)
                    .gotoWxMini(
                        jumpLinkMiniProgramOriginalAppid,
                        urlAll
                    )
            }
            else -> {}
        }
        else -> {}
    }
}

fun Banner.getRouteUrl(): String {
    // Starts empty and stays empty for any jump type, link type or module not matched below.
    var path = ""
    when (jumpType) {
        Banner.JumpType.PRODUCT -> {
            if (jumpModule == "himo_gold" || jumpModule == "himo_blue") {
                path = Constant.ROUTE_APP_PRODUCT_DETAIL + "?id=&module=$jumpModule"
            }
        }
        Banner.JumpType.PACKAGE -> {
            if (jumpModule == "himo_gold" || jumpModule == "himo_blue") {
                path = Constant.ROUTE_APP_PACKAGE_DETAIL + "?id=&module=$jumpModule"
            }
        }
        Banner.JumpType.URL -> when (jumpLinkType) {
            Banner.JumpLinkType.H5 -> {
                path = Constant.ROUTE_APP_WEB + "?url=${"".urlEncode()}"
            }
            Banner.JumpLinkType.MINI_PROGRAM -> {
                // Built from an empty string, so the result holds only what the two append helpers
                // add.
                path = "".getUrlAppendCityId().getUrlAppendXStreamId()
            }
            else -> {}
        }
        else -> {}
    }
    return path
}

/**
 * The when has no else, so it must cover every Brand value; GUO_FENG is the one whose StoreType
 * name differs.
 */
fun Brand.getStoreType(): StoreType {
    return when (this) {
        Brand.BLUE -> StoreType.BLUE
        Brand.GOLD -> StoreType.GOLD
        Brand.KIDS -> StoreType.KIDS
        Brand.FAMILY -> StoreType.FAMILY
        Brand.SHOP_LAB -> StoreType.SHOP_LAB
        Brand.MAN_TU -> StoreType.MAN_TU
        Brand.GUO_FENG -> StoreType.MANTU_GUOFENG
        Brand.XIE_ZHEN -> StoreType.XIE_ZHEN
    }
}
