package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.cart.model.ext.count
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.bu.product.state.ProductStore
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.product.databinding.ProductSceneProductDetailBinding
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGongGeVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import cn.dorretix.android.module.product.model.SubPackageProductPeopleNumVisible
import cn.dorretix.android.module.product.model.SubPackageSkuVisible
import cn.dorretix.android.service.cart.dialog.CartSceneDialog
import kotlinx.coroutines.launch

class PackageDetailScene : BaseScene() {

    companion object {
        const val SCENE_TAG = "ProductPackageDetailSceneTag"
        const val CUR_SPM_PAGER = "1001.1012.0.0"
        const val CUR_SPM_TO_SELECT_PACKAGE = "1001.1012.1201_loc1.1"
        const val CUR_SPM_SHOPPING_CART = "1001.1012.1203_loc2.1"
        const val CUR_SPM_ADD_TO_CART = "1001.1012.1203_loc2.2"
        const val CUR_SPM_APPOINTMENT = "1001.1012.1203_loc2.3"
        private const val SPM_B = "1012" // 页面B表示套餐页面
        private const val SPM_C_LOC1 = "1201_loc1" // 套餐页面一级标签入口区域
        private const val SPM_C_LOC2 = "1203_loc2" // 套餐页面底部购物车入口区域
        private const val SPM_B_DIALOG = "1010" // 弹窗页面B表示套餐弹窗
        private const val SPM_C_DIALOG = "1010" // 套餐弹窗页一级页面
        // 弹窗页面sku框spm
        const val CUR_SKU_DIALOG = "1001.1010.1010.1"
    }

    private val binding: ProductSceneProductDetailBinding by viewBind()
    private val fullScreen: Boolean = true
    private var fromSource: String? = null
    lateinit var module: ProductModule
    var packageId = 0L
    var storeId = 0L
    var cityId = 0L

    var isGotPackageDetail = false

    override fun isFullScreen(): Boolean = fullScreen

    private val blueScene: PackageDetailBlueScene by lazy { PackageDetailBlueScene() }
    private val goldScene: PackageDetailGoldScene by lazy { PackageDetailGoldScene() }
    private val noneScene: ProductNoneScene by lazy { ProductNoneScene() }
    internal val productStore by StoreViewModel(this, ProductStore())

    //门店
    private val shopStore by StoreViewModel(this, ShopStore.SINGLETON)
    private val cityStore by StoreViewModel(this, CityStore.SINGLETON)

    internal val cartCategoryStore by StoreViewModel(this, CartCategoryStore.SINGLETON)

    /**
     * True when no shop in the current city's list has a store type whose serial matches the
     * current module, including when the city has no shops at all.
     */
    internal fun isEmptyStoreOfCity(): Boolean {
        return shopStore.state.cityShops.none {
            it.storeType?.serial == ProductModule.get(module)
        }
    }

    /**
     * Created lazily on first use, with the shopping-cart spm as its source position.
     */
    private val cartDialog by lazy { CartSceneDialog.newInstance(this, CUR_SPM_SHOPPING_CART) }

    // 套餐下产品分类数据
    var isLastToSelectProductCategory = false
    /**
     * Count of visible sub-package entries.
     */
    private var subPackageVisibleCount = 0 //可视个数
    var selectedPackageCategoryList: List<SubPackageCategoryVisible> = mutableListOf()
    private var selectedPackagePeopleNumList: List<SubPackageProductPeopleNumVisible> = mutableListOf()
    private var selectedPackageGroupList: List<SubPackageProductGroupVisible> = mutableListOf()
    private var selectedPackageGongGeList: List<SubPackageProductGongGeVisible> = mutableListOf()
    private val selectedRetailSkuList: List<SubPackageSkuVisible> = mutableListOf()
    private val shopCartProds: List<CartProduct> = mutableListOf()
    private val shopCartRetailSkus: List<CartRetailSku> = mutableListOf()
    var showDialogImgUrl = ""
    var spmClickToAppointment = ""
    var productPackage: ProductPackage? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromSource = arguments?.getString("from_source")
        packageId = arguments?.getLong("package_id") ?: 0L
        storeId = arguments?.getLong("store_id") ?: 0L
        val moduleArg = (arguments?.getString("module") ?: "")
        // Both a positive package_id and a non-empty module argument are required, so a missing or
        // zero id fails fast here instead of loading an empty detail page.
        if (packageId <= 0 || moduleArg.isEmpty()) throw IllegalArgumentException("You Must pass arguments to ProductPackageDetailScene.")
        // An unrecognised module name falls back to HIMO_BLUE, so only a missing module aborts; an
        // unknown one still renders the blue layout.
        module = ProductModule.get(moduleArg) ?: ProductModule.HIMO_BLUE

        // 加载当前选中的城市
        asyncScope.launch {
            // A city the user picked takes precedence over the located city, and with neither the
            // id stays 0.
            val locatedCity = cityStore.state.userSelectedCity ?: cityStore.state.userLocatedCity
            cityId = locatedCity?.cityId ?: 0L
            // A positive city id is needed before the cart dialog or the detail request can be
            // scoped to a city; with none, only the shootable-city check for the package runs.
            if (cityId > 0L) {
                cartDialog.setCityId(cityId)
                request()
            } else {
                checkHasCityCanShoot(packageId)
            }
        }
        cartDialog.setOnProdItemClick {
            // A positive subPackageId marks an item that belongs to a sub-package, which is
            // handled apart from a plain product item.
            if (it.subPackageId > 0L) {
                asyncScope.launch {
                    handleSubPackageProdItemClick(it)
                }
            } else {
                asyncScope.launch {
                    handleProdItemClick(it)
                }
            }
        }
        // The previous page's spm is set before trackSpmPage so the page-view record can carry
        // where the user came from.
        arguments?.getString("arg_pre_spm")?.let {
            setPreSpm(it)
        }
        trackSpmPage()
    }

    internal fun renderShoppingCartBadge() {
        var count = CartStore.SINGLETON.state.cartInfo.count()
        // A logged-out user always sees a zero badge, whatever count the cart state holds.
        if (!UserCask.isLogin()) count = 0
        // The badge goes to the gold scene only for HIMO_GOLD; every other module uses the blue
        // scene, matching the fallback in onViewCreated.
        if (module == ProductModule.HIMO_GOLD) {
            goldScene.renderShoppingCartBadge(count)
        } else {
            blueScene.renderShoppingCartBadge(count)
        }
    }

}
