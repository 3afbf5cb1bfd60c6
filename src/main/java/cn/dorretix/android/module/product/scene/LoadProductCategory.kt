/*
 * Fetches the product category and drives the processor's callbacks directly: start, then either
 * error or response plus data, then end. It queries by city and module when no store is set, and
 * by store otherwise. The response callback hands off to handleCategoryResponse.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.state.ProductStore
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductModule

suspend fun ProductDetailScene.loadProductCategory() {

    val processor = RespProcessor<ProductCategory>()
    processor.onResp { resp -> handleCategoryResponse(resp) }

    processor.apply {
        // Default city code used when the selected city has no stores
        val cityCode = if (isEmptyStoreOfCity()) {
            330100000L
        } else {
            cityId
        }

        onStart?.invoke()

        (if(storeId<=0){
            ProductStore.getProductCategory(categoryId,cityCode,
                ProductModule.get(module))
        }else{
            ProductStore.getProductCategoryByStore(categoryId,storeId)
        }).apply {

            // apiError is set before the success check so that onError receives it.
            apiError = parseError(this)
            if (!success()) {
                onError?.invoke(apiError)
            } else {


                onResp?.invoke(this)


                this.data()?.let {
                    onData?.invoke(it)
                }
            }
            onEnd?.invoke()
        }
    }
}
