/*
 * Opens the destination for a search result and builds SearchProduct covers from categories and
 * category products. jump picks the destination from the result's brand and node type.
 */
package cn.dorretix.android.module.product.utils.ext

import androidx.lifecycle.LifecycleOwner
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.MiniAppId
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.bu.product.model.SearchCategory
import cn.dorretix.android.bu.product.model.SearchCategoryProduct
import cn.dorretix.android.bu.product.model.SearchProduct
import cn.dorretix.android.bu.store.model.ext.getUrlAppendCityId
import cn.dorretix.android.third.share.Sharer

/**
 * GOLD and BLUE open the in-app product or package detail for categoryId; other node types do
 * nothing. FAMILY opens a mini program page with the city and stream ids appended. GUO_FENG and
 * MAN_TU open a fixed web page, and any other or null brand does nothing.
 */
fun SearchProduct.jump(scene: BaseScene) {
    when (module) {
        SearchCategory.Brand.GOLD, SearchCategory.Brand.BLUE -> {
            when (nodeType) {
                SearchCategory.NodeType.CATEGORY -> {
                    scene.route("mainto://app/product_detail?id=$categoryId&module=${module?.serial}&fromSource=搜索")
                }

                SearchCategory.NodeType.PACKAGE -> {
                    scene.route("mainto://app/package_detail?id=$categoryId&module=${module?.serial}&fromSource=搜索")
                }

                else -> Unit
            }
        }

        SearchCategory.Brand.FAMILY -> {
            // The scene must have an activity and must be a LifecycleOwner, otherwise this line
            // throws.
            Sharer(scene.activity!!, scene as LifecycleOwner).gotoWxMini(
                MiniAppId.FAMILY,
                String.format("/familyReserve/pages/newProductDetail/index?id=%s", categoryId)
                    .getUrlAppendCityId()
                    .getUrlAppendXStreamId()
            )
        }

        SearchCategory.Brand.GUO_FENG, SearchCategory.Brand.MAN_TU -> {
            scene.route("mainto://app/web?url=https://m.shop.example/#/home")
        }

        else -> Unit
    }
}

/**
 * The cover image joins host and imgForList. productId is 0L because the cover represents the
 * category itself.
 */
fun SearchCategory.toCover(): SearchProduct {
    return SearchProduct(
        categoryName,
        "${host}${imgForList}",
        categoryId,
        0L,
        bucket,
        module,
        nodeType
    )
}

/**
 * Uses the product's fullName, mainImg and productId, while bucket, module and nodeType come from
 * the caller.
 */
fun SearchCategoryProduct.toCover(
    host: String,
    bucket: String,
    module: SearchCategory.Brand?,
    nodeType: SearchCategory.NodeType?
): SearchProduct {
    return SearchProduct(
        fullName,
        mainImg,
        categoryId,
        productId,
        bucket,
        module,
        nodeType
    )
}
