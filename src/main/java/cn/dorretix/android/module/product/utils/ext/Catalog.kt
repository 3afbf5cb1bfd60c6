package cn.dorretix.android.module.product.utils.ext

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.product.model.Catalog
import cn.dorretix.android.bu.product.model.ProdBrand
import cn.dorretix.android.bu.product.model.ProdTag
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.getUrlAppendCityId
import cn.dorretix.android.third.share.Sharer

fun Catalog.jump(scene: BaseScene, tag: ProdTag?) {
    // Picks the first config whose tags contain the tag's id. With a null tag the first config is
    // chosen, and an empty list or no match means nothing is opened.
    catalogueConfig.firstOrNull { tag == null || tag.tagId in it.tags }?.jump(scene)
}

fun Catalog.Config.jump(scene: BaseScene) {
    when (jumpType) {
        Catalog.Config.JumpType.CATEGORY -> {
            // Only the himo_blue and himo_gold brands are routed, and other brands fall through
            // silently. The brand string is passed unchanged as module, so id 42 with brand
            // himo_gold gives product_detail?id=42&module=himo_gold plus the fixed fromSource
            // label.
            if (jumpContentBrand == "himo_blue" || jumpContentBrand == "himo_gold") {
                scene.route("mainto://app/product_detail?id=$jumpContent&module=$jumpContentBrand&fromSource=全部产品页")
            }
        }

        Catalog.Config.JumpType.PACKAGE -> {
            if (jumpContentBrand == "himo_blue" || jumpContentBrand == "himo_gold") {
                scene.route("mainto://app/package_detail?id=${jumpContent}&module=$jumpContentBrand&fromSource=全部产品页")
            }
        }

        Catalog.Config.JumpType.NORMAL_URL -> {
            when (jumpLinkType) {
                Catalog.Config.JumpLinkType.H5 -> {
                    // The target URL is encoded so that its own query characters stay inside the
                    // single url parameter.
                    scene.route("mainto://app/web?url=${jumpContent.urlEncode()}")
                }

                Catalog.Config.JumpLinkType.MINI_PROGRAM -> {
                    // The !! throws if the scene has no activity. The mini-program path is passed
                    // through getUrlAppendCityId first and then getUrlAppendXStreamId.
                    Sharer(scene.activity!!, scene).gotoWxMini(
                        jumpOriginalAppId,
                        jumpContent.getUrlAppendCityId().getUrlAppendXStreamId()
                    )
                }

                else -> {}
            }
        }

        else -> {}
    }

}

fun Catalog.Config.url() {
    when (jumpType) {
        Catalog.Config.JumpType.CATEGORY -> {
            if (jumpContentBrand == "himo_blue" || jumpContentBrand == "himo_gold") {
                "mainto://app/product_detail?id=$jumpContent&module=$jumpContentBrand&fromSource=全部产品页"
            }
        }

        Catalog.Config.JumpType.PACKAGE -> {
            if (jumpContentBrand == "himo_blue" || jumpContentBrand == "himo_gold") {
                "mainto://app/package_detail?id=$jumpContent&module=$jumpContentBrand&fromSource=全部产品页"
            }
        }

        Catalog.Config.JumpType.NORMAL_URL -> {
            when (jumpLinkType) {
                Catalog.Config.JumpLinkType.H5 -> {
                    "mainto://app/web?url=${jumpContent.urlEncode()}"
                }

                Catalog.Config.JumpLinkType.MINI_PROGRAM -> {
                    jumpContent.getUrlAppendCityId().getUrlAppendXStreamId()
                }

                else -> {}
            }
        }

        else -> {}
    }
}

val ProdBrand.storeType: StoreType
    get() = when (this) {
        ProdBrand.HIMO_GOLD -> {
            StoreType.GOLD
        }

        ProdBrand.FAMILY -> {
            StoreType.FAMILY
        }

        ProdBrand.HIMO_KIDS -> {
            StoreType.KIDS
        }

        ProdBrand.MANTU -> {
            StoreType.MAN_TU
        }

        ProdBrand.SHOP_LAB -> {
            StoreType.SHOP_LAB
        }

        ProdBrand.MANTU_GUO_FENG -> {
            StoreType.MANTU_GUOFENG
        }

        ProdBrand.XIE_ZHEN -> {
            StoreType.XIE_ZHEN
        }

        else -> {
            // Any brand not listed above maps to the BLUE store type.
            StoreType.BLUE
        }
    }
