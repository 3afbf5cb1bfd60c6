/*
 * Fetches the package's detail popup image and passes it to showDialogImg. It calls the
 * RespProcessor hooks by hand, in this order: start, then error or response and data, then end.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.product.model.ProductImg
import cn.dorretix.android.bu.product.state.ProductStore

/**
 * 请求详情弹窗图片
 */
internal suspend fun PackageDetailScene.requestDialogImg() {
    val processor = RespProcessor<ProductImg>()
    // Only the data hook is registered, so a failed request never reaches showDialogImg.
    processor.onData(this::showDialogImg)
    processor.onStart?.invoke()
    val resp = with(productStore.action) {
        return@with ProductStore.getProductDialogImg(packageId, "package")
    }
    processor.apiError = processor.parseError(resp)
    when {
        !resp.success() -> processor.onError?.invoke(processor.apiError)
        else -> {
            processor.onResp?.invoke(resp)
            // Data goes to the hook only on success with non-null data.
            resp.data()?.let { data -> processor.onData?.invoke(data) }
        }
    }
    processor.onEnd?.invoke()
}
