/*
 * Dispatches an Action by its type: route to an in-app web page, hand off through Sharer's
 * gotoWxMini, route to a product or package detail link, show an image dialog, or show a toast.
 * Every branch except the gotoWxMini one does nothing when content is empty, and any other type
 * falls through to a no-op.
 */
package cn.dorretix.android.module.product.utils

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.product.model.Action
import cn.dorretix.android.bu.store.model.ext.getUrlAppendCityId
import cn.dorretix.android.module.product.dialog.ProductDetailImgDialog
import cn.dorretix.android.third.share.Sharer

/**
 * 通用的跳转处理
 */
fun Action.doJump(baseScene: BaseScene) {
    when (type) {
        //广告 or 内部 h5
        Action.ActionType.JUMP_H5 -> if (content.isNotEmpty()) baseScene.route("mainto://app/web?url=" + content.urlEncode())

        //广告 or 内部 小程序
        Action.ActionType.JUMP_OUTSIDE_APP_PAGE -> Sharer(baseScene.requireActivity(), baseScene).gotoWxMini(
                this.id,
                this.content.getUrlAppendCityId().getUrlAppendXStreamId()
            )

        // Content is routed unchanged, and only when it contains the product detail or package
        // detail link; any other app link is silently ignored.
        Action.ActionType.JUMP_APP_PAGE -> {
            if (content.isNotEmpty()) {
                when {
                    //跳转到商品详情
                    content.contains("mainto://app/product_detail") -> {
                        baseScene.route(content)
                    }
                    //跳转到套餐详情
                    content.contains("mainto://app/package_detail") -> {
                        baseScene.route(content)
                    }
                }
            }
        }
        //弹窗
        Action.ActionType.POPUP_IMAGE -> {
            if (content.isNotEmpty()) {
                ProductDetailImgDialog(baseScene.requireSceneContext()).apply {
                    setData(content, false)
                    show()
                }
            }
        }

        Action.ActionType.POPUP_TOAST_CONTENT -> if (content.isNotEmpty()) Toaster.toast(content)

        else -> {}
    }
}
