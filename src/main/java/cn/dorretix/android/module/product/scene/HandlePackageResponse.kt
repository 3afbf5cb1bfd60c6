/*
 * Turns a package response into scene state: no body message, or a package without sub-packages,
 * shows the empty scene. Otherwise the package is stored, rendered and tracked, and async loading
 * starts.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.base.http.Msg
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * 处理套装数据
 */
internal fun PackageDetailScene.handlePackageResponse(resp: Response<Msg<ProductPackage>>) {
    val data = resp.body()?.msg
    if (data == null) {
        loadNoneScene()
    } else {
        if (data.subPackages.isNotEmpty()) {
            isGotPackageDetail = true
            productPackage = data
            handlerView()
            trackDetailData()
            // The two tasks are launched separately, so collecting the cart flow, which suspends
            // while it runs, does not hold up the detail load.
            asyncScope.launch {
                loadAsyncDetails()
            }
            asyncScope.launch {
                collectCartFlow()
            }
        } else {
            loadNoneScene()
        }
    }
}
