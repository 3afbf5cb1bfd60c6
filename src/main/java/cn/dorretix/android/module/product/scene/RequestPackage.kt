/*
 * Loads the package detail by store when a store id is set and by city otherwise. The response
 * goes to handlePackageResponse and errors go to handleRequestError, using the same hook order as
 * the popup image request.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.state.ProductStore

/**
 * 请求套装数据
 */
internal suspend fun PackageDetailScene.requestPackage() {
    val processor = RespProcessor<ProductPackage>()
    processor.onResp(this::handlePackageResponse)
    processor.onError(this::handleRequestError)
    processor.onStart?.invoke()
    // When isEmptyStoreOfCity is true, a fixed city id replaces the scene's cityId.
    val resultCityId = if (isEmptyStoreOfCity()) 330100000L else cityId
    val resp = with(productStore.action) {
        // 门店ID大于0根据门店获取，否则根据城市获取
        return@with if (storeId <= 0L) {
            ProductStore.getProductPackage(packageId, resultCityId, module.himoType)
        } else {
            ProductStore.getProductPackageByStore(packageId, storeId)
        }
    }
    // apiError is parsed before the success check so that onError receives it.
    processor.apiError = processor.parseError(resp)
    if (!resp.success()) {
        processor.onError?.invoke(processor.apiError)
    } else {
        // onResp receives the whole response even when its data is null, and handlePackageResponse
        // then shows the empty scene.
        processor.onResp?.invoke(resp)
        resp.data()?.let { data -> processor.onData?.invoke(data) }
    }
    processor.onEnd?.invoke()
}
