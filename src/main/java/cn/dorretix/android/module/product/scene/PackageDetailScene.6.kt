package cn.dorretix.android.module.product.scene

import androidx.core.os.bundleOf
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.api.body.SaveShopCartBody
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.cart.model.ext.count
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.cart.state.CartStore.Companion.saveCartInfo
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.state.ProductStore.Companion.getCityListOfProduct
import cn.dorretix.android.bu.store.state.ShopStore.Companion.getCityShops
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.dialog.ProductDetailLightCityDialog
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.interfaces.PushResultCallback
import kotlinx.coroutines.launch

class PackageDetailScene : BaseScene() {

    // 下单所属城市
    private var cityId: Long = -1
    // 套餐所属货品系列
    private lateinit var module: ProductModule
    private var subPackageVisibleCount = 0
    private lateinit var selectedPackageCategoryList: List<SubPackageCategoryVisible>

    private val shopCartProds = listOf<CartProduct>()
    private val shopCartRetailSkus = listOf<CartRetailSku>()

    // 检查该套餐城市是否能摄影，唤起城市列表
    private fun checkHasCityCanShoot(packageId: Long) {
        getAsyncScope().launch {
            requestTask({
                getProductStore().action.getCityListOfProduct(packageId = packageId)
            }, {
                onData { data ->
                    if (data.shootCities.isNotEmpty()) { // 有摄影城市选择
                        val selectList = arrayListOf<Long>()
                        data.shootCities.forEach {
                            selectList.add(it.cityId)
                        }
                        openCitySelector(selectList)
                    } else { // 无摄影城市
                        // With no shoot cities the selector is skipped and shops are requested
                        // with city id 0.
                        cityId = 0
                        requestShopOfCity(cityId)
                    }
                }
            })
        }
    }

    // 打开可选择的城市列表
    private fun openCitySelector(cities: List<Long>) {
        val bundle = bundleOf("city_list" to cities.toLongArray())
        val options = PushOptions.Builder()
            .setPushResultCallback(object : PushResultCallback {
                override fun onResult(result: Any?) {
                    // Only a positive Long counts as a chosen city; null, any other type, or a
                    // value of zero or below pops this scene.
                    if (result is Long) {
                        if (result > 0) {
                            cityId = result
                            // The cart dialog is given the city before the shop request starts.
                            getCartDialog().setCityId(cityId)
                            requestShopOfCity(cityId)
                        } else {
                            pop()
                        }
                    } else {
                        pop()
                    }
                }
            })
            .build()
        route("mainto://app/can_shoot_city", bundle, options)
    }

    // 根据摄影城市获取对应城市下门店
    private fun requestShopOfCity(cityId: Long) {
        getAsyncScope().launch {
            getShopStore().action.getCityShops(cityId)
            // request() runs only after getCityShops returns, so it sees the shops of the chosen
            // city.
            request()
        }
    }

    // 点亮城市
    private fun onLightTheCity() {
        trackLightCity()
        val dialog = ProductDetailLightCityDialog(binding.context)
        // HIMO_GOLD gets the gold icon; every other module gets the blue one.
        if (module == ProductModule.HIMO_GOLD) {
            dialog.setData(R.drawable.product_ic_city_light_gold)
        } else {
            dialog.setData(R.drawable.product_ic_city_light_blue)
        }
        dialog.show()
    }

    // 加入购物车
    private fun add2Cart() {
        val cartCount = CartStore.SINGLETON.state.cartInfo.count()
        // 按子套餐 id 去重
        val idSet = hashSetOf<Long>()
        val cartList = arrayListOf<SubPackageCategoryVisible>()
        selectedPackageCategoryList.forEach {
            // HashSet.add returns false for a repeated subPackageId, so only the first entry per
            // id reaches cartList and the count check sees unique sub-packages.
            if (idSet.add(it.subPackageId)) {
                cartList.add(it)
            }
        }
        // The limit is 50 entries after the save; subPackageVisibleCount is subtracted from the
        // current count first. Example: 48 in cart, 3 unique sub-packages, 1 visible → 48 + 3 - 1
        // = 50, which is allowed; a fourth unique sub-package would give 51 and only show the
        // alert.
        if (cartCount + cartList.size - subPackageVisibleCount > 50) {
            Alert.Builder(sceneContext!!).apply {
                setContent(R.string.cart_alert_over_count)
                setSingleButton(true)
                setOnConfirmClick { it.dismiss() }
            }.create().show()
        } else {
            getAsyncScope().launch {
                // Products whose shopCart is null are left out, so the !! cannot throw.
                val shops = shopCartProds.filter { it.shopCart != null }.map { it.shopCart!! }
                requestTask({
                    val body = SaveShopCartBody(cityId, shops, shopCartRetailSkus)
                    CartStore.SINGLETON.action.saveCartInfo(body)
                }, {
                    onStart { showLoading() }
                    onEnd { hideLoading() }
                    // The cart dialog is dismissed only when a response arrives; the loading
                    // indicator is hidden in onEnd either way.
                    onResp { getCartDialog().dismiss() }
                })
            }
        }
    }

    companion object
}
