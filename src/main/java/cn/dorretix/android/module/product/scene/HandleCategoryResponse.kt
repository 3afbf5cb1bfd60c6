/*
 * Stores a fetched product category on the scene, or shows the empty scene when the body, message
 * or children are missing; otherwise it refreshes views, recommendations and the pet check, then
 * cart info and tracking.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.product.model.ProductCategory
import kotlinx.coroutines.delay
import retrofit2.Response

suspend fun ProductDetailScene.handleCategoryResponse(
    response: Response<Msg<ProductCategory>>
) {
    if (response.body()?.msg == null) {
        loadNoneScene()
        return
    }

    val category = response.body()?.msg ?: return
    if (category.children.isEmpty()) {
        loadNoneScene()
        return
    }

    productCategory = category
    // Scenes without a store take their module from the category.
    if (storeId <= 0) {
        productCategory?.module?.let {
            module = it
        }
    }


    handlerView()

    requestRecommendPackage()
    isGotCategoryDetail = true
    checkPetId()


    delay(200)
    renderCartInfo()


    trackDetailData()
}
