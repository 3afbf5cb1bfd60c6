/*
 * Shows the detail image popup for package and product scenes only when no popup URL is set yet
 * and today's check does not block it.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductImg
import cn.dorretix.android.module.product.dialog.ProductDetailImgDialog

/**
 * 显示详情弹窗图片
 */
internal suspend fun PackageDetailScene.showDialogImg(data: ProductImg) {
    if (showDialogImgUrl.isEmpty() && !checkTodayShowImgDialog()) {
        // A non-empty URL makes later calls skip; if host and path are both empty, it stays empty.
        showDialogImgUrl = data.imgHost + data.imgPath
        // sceneContext must be non-null here, or this line throws.
        val imgDialog = ProductDetailImgDialog(sceneContext!!)
        imgDialog.setData(showDialogImgUrl)
        imgDialog.show()
        cacheTodayShowImgDialogState()
    }
}

/**
 * Same guard and steps for the product scene.
 */
fun ProductDetailScene.showDialogImg(img: ProductImg) {
    if (showDialogImgUrl.isEmpty() && !checkTodayShowImgDialog()) {
        showDialogImgUrl = img.imgHost + img.imgPath
        ProductDetailImgDialog(sceneContext!!).let {
            it.setData(showDialogImgUrl)
            it.show()
            cacheTodayShowImgDialogState()
        }
    }
}
