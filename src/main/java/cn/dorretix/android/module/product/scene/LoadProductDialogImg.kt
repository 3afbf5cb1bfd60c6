/*
 * Fetches the product detail dialog image for the category and shows it through showDialogImg. It
 * calls the processor callbacks in order: start, then error or response followed by data, then
 * end.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.state.ProductStore
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.product.model.ProductImg

suspend fun ProductDetailScene.loadProductDialogImg() {
    val processor = RespProcessor<ProductImg>()
    processor.onData { img ->
        showDialogImg(img)
    }

    processor.apply {
        onStart?.invoke()
        ProductStore.getProductDialogImg(
            categoryId, "product_detail"
        ).apply {
            apiError = parseError(this)
            if (!success()) {
                onError?.invoke(apiError)
            } else {
                onResp?.invoke(this)

                // A null payload skips onData, so no dialog is shown.
                this.data().let {
                    if (it != null) {
                        onData?.invoke(it)
                    }
                }
            }
            // onEnd runs after both success and failure.
            onEnd?.invoke()
        }
    }
}
