/*
 * Shows an empty-product screen with two actions: go back to the home tab, or look for cities
 * where the product or package can be shot. Pressing the shoot button fetches a city ID list. An
 * empty list opens AnyCityProductNoneScene. A non-empty list opens a city picker, and the city
 * chosen there is handed back to the parent scene's reRequest.
 */
package cn.dorretix.android.module.product.scene

import androidx.core.os.bundleOf
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.product.state.ProductStore
import cn.dorretix.android.module.product.databinding.ProductSceneProductNoneBinding
import com.bytedance.scene.interfaces.PushOptions
import kotlinx.coroutines.launch

class ProductNoneScene : BaseScene() {

    private val binding: ProductSceneProductNoneBinding by viewBind(ProductSceneProductNoneBinding::inflate)

    private val productStore: ProductStore by StoreViewModel(this, ProductStore())

    /**
     * Sets the title and wires both buttons. The click closure keeps parentScene and the nullable
     * IDs, and the IDs are passed to the request unchanged.
     */
    fun renderView(
        sceneTitle: Int,
        parentScene: BaseScene,
        categoryId: Long? = null,
        packageId: Long? = null,
    ) {
        setTitle(sceneTitle)

        binding.btnBlueViewAllowShootStore.debounceClick {
            checkHasCityCanShoot(parentScene, categoryId, packageId)
        }

        binding.tvBackHome.debounceClick {
            route("mainto://app/main?tab=home")
        }
    }

    private fun checkHasCityCanShoot(
        parentScene: BaseScene,
        categoryId: Long? = null,
        packageId: Long? = null
    ) {
        asyncScope.launch {
            // The first apply only registers callbacks. The second apply runs them by hand in this
            // order: start, request, then error or resp and data, then end. Because onEnd runs
            // after both branches, the loading modal is dismissed whether the call fails or
            // succeeds.
            RespProcessor<List<Long>>().apply {
                onStart {
                    modal.loading()
                }
                onEnd {
                    modal.dismiss()
                }
                onData {
                    // An empty list means no city is available, so a different scene is pushed
                    // instead of the picker.
                    if (it.isEmpty()) {
                        push(AnyCityProductNoneScene::class.java)
                    } else {
                        toSelectCity(parentScene, it)
                    }
                }
            }.apply {
                onStart?.invoke()
                productStore.action
                val resp = ProductStore.getCityListOfProduct(categoryId, packageId)
                apiError = parseError(resp)
                if (!resp.success()) {
                    onError?.invoke(apiError)
                } else {
                    onResp?.invoke(resp)
                    // onData runs only on success with non-null data, so a null body opens neither
                    // screen.
                    resp.data()?.let { onData?.invoke(it) }
                }
                onEnd?.invoke()
            }
        }
    }

    private fun toSelectCity(parentScene: BaseScene, cities: List<Long>) {
        // IDs travel as a LongArray under "city_list"; for example, [3, 7] becomes longArrayOf(3,
        // 7).
        val arguments = bundleOf("city_list" to cities.toLongArray())

        val rule = PushOptions.Builder().apply {
            // A positive Long result is used as the city ID, and any other result becomes 0.
            // Parent scenes other than the two matched types get no callback.
            setPushResultCallback { result ->
                if (result is Long && result > 0) {
                    when (parentScene) {
                        is ProductDetailScene -> {
                            toCallProductDetail(result, parentScene)
                        }
                        is PackageDetailScene -> {
                            toCallPackageDetail(result, parentScene)
                        }
                    }
                } else {
                    when (parentScene) {
                        is ProductDetailScene -> {
                            toCallProductDetail(0, parentScene)
                        }
                        is PackageDetailScene -> {
                            toCallPackageDetail(0, parentScene)
                        }
                    }
                }
            }
        }

        route("mainto://app/can_shoot_city", arguments, rule.build())
    }

    private fun toCallProductDetail(cityId: Long, parentScene: ProductDetailScene) {
        parentScene.reRequest(cityId)
    }

    private fun toCallPackageDetail(cityId: Long, parentScene: PackageDetailScene) {
        parentScene.reRequest(cityId)
    }

}
