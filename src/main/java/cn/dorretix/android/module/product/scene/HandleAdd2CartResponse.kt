/*
 * Reacts to an add-to-cart call: only an HTTP 2xx status triggers the scene's tracking and then
 * the clearing of the selected categories, and the Msg body is never read.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.http.Msg
import retrofit2.Response

/**
 * 处理加入购物车的接口结果
 */
internal class HandleAdd2CartResponse(
    private val scene: PackageDetailScene,
) {
    suspend fun invoke(response: Response<Msg<Boolean>>) {
        if (response.isSuccessful) {
            scene.trackAddToCartDetailData()
            scene.selectedPackageCategoryList.clear() //Response成功之后清空选中状态
        }
    }
}
