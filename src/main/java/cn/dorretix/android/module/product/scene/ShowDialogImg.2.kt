package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductImg
import cn.dorretix.android.module.product.dialog.ProductDetailImgDialog

fun ProductDetailScene.showDialogImg(img: ProductImg) {
    // Shows at most once per scene (URL still empty) and only if not already shown today.
    if (showDialogImgUrl.isEmpty() && !checkTodayShowImgDialog()) {
        showDialogImgUrl = img.imgHost + img.imgPath
        ProductDetailImgDialog(sceneContext!!).let {
            it.setData(showDialogImgUrl)
            it.show()
            // Records today's display so later scenes skip the dialog.
            cacheTodayShowImgDialogState()
        }
    }
}
