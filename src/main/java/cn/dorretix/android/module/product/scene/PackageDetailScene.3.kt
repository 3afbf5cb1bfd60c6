package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.utils.ProductDetailImgDialogCask
import cn.dorretix.android.module.product.utils.UserShowPackageImgState
import com.bytedance.scene.ktx.replace
import com.squareup.moshi.Types
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.launch

class PackageDetailScene : BaseScene(R.layout.product_package_detail_layout) {

    private var packageId: Long = 0

    private var cityId: Long = 0

    private var storeId: Long = 0

    private lateinit var module: ProductModule

    private var productPackage: ProductPackage? = null

    private var selectedPackageCategoryList: List<SubPackageCategoryVisible> = emptyList()

    /**
     * 取已选套餐子项的唯一标识，未选中时生成一个随机标识
     */
    private fun getSubPkgCategoryUniqueId(cartProduct: CartProduct): String {
        // Matches on categoryId only; if two selected items share a categoryId, the first one's
        // unique id is used.
        return selectedPackageCategoryList.firstOrNull {
            it.categoryId == cartProduct.categoryId
        }?.categoryUniqueId ?: UUID.randomUUID().toString().substring(6)
    }

    // region UI 相关方法

    private fun handlerView() {
        when (module) {
            ProductModule.HIMO_GOLD -> {
                if (null == findSceneByTag<BaseScene>("ProductPackageDetailSceneTag")) {
                    add(R.id.clContainer, getGoldScene(), "ProductPackageDetailSceneTag")
                } else {
                    // Replacing only when the tagged scene is of the other kind keeps an existing
                    // gold scene and its state across repeated calls, such as after reRequest.
                    if (findSceneByTag<BaseScene>("ProductPackageDetailSceneTag") !is PackageDetailGoldScene) {
                        replace(
                            R.id.clContainer,
                            getGoldScene(),
                            "ProductPackageDetailSceneTag"
                        )
                    }
                }
                // productPackage must already be loaded before handlerView runs; the !! throws
                // otherwise.
                getGoldScene().renderPackage(
                    productPackage!!,
                    cityId,
                    isEmptyStoreOfCity(),
                    module.himoType,
                    storeId > 0
                )
                // 购物车点击
                getGoldScene().setOnShoppingCartBtnClick {
                    // Every cart, booking and package-choice action goes through checkLogin, so a
                    // logged-out tap only opens the login route and the action is not run after
                    // login.
                    checkLogin { shoppingCartLoginAction() }
                }
                // 加入购物车点击
                getGoldScene().setOnAddShoppingCartBtnClick {
                    checkLogin { addShoppingCartLoginAction() }
                }
                // 立即预约
                getGoldScene().setOnAppointmentBtnClick {
                    checkLogin { appointmentLoginAction() }
                }
                // 实体门店预约
                getGoldScene().setOnStoreAppointmentBtnClick {
                    checkLogin { storeAppointmentLoginAction() }
                }
                // 选择套餐
                getGoldScene().setOnChoosePackageClick {
                    checkLogin { choosePackageLoginAction() }
                }
                // 选择套餐子项
                getGoldScene().setOnChoosePackageProductClick {
                    checkLogin { choosePackageProductLoginAction(it) }
                }
                // 服务标准
                getGoldScene().setOnServiceStandardClick { showServiceStandardDialog() }
                // 允许预约的城市
                getGoldScene().setOnAllowAppointmentCityClick { checkHasCityCanShoot(packageId) }
                // 点亮城市
                getGoldScene().setOnLightCityClick { onLightTheCity() }
            }

            else -> {
                if (null == findSceneByTag<BaseScene>("ProductPackageDetailSceneTag")) {
                    add(R.id.clContainer, getBlueScene(), "ProductPackageDetailSceneTag")
                } else {
                    // Same rule as the gold branch: every module other than HIMO_GOLD shares the
                    // blue scene under the same tag, so switching module swaps the child scene in
                    // place.
                    if (findSceneByTag<BaseScene>("ProductPackageDetailSceneTag") !is PackageDetailBlueScene) {
                        replace(
                            R.id.clContainer,
                            getBlueScene(),
                            "ProductPackageDetailSceneTag"
                        )
                    }
                }
                getBlueScene().renderPackage(
                    productPackage!!,
                    cityId,
                    isEmptyStoreOfCity(),
                    module.himoType,
                    storeId > 0
                )
                // 购物车点击
                getBlueScene().setOnShoppingCartBtnClick {
                    checkLogin { shoppingCartLoginAction() }
                }
                // 加入购物车点击
                getBlueScene().setOnAddShoppingCartBtnClick {
                    checkLogin { addShoppingCartLoginAction() }
                }
                // 立即预约
                getBlueScene().setOnAppointmentBtnClick {
                    checkLogin { appointmentLoginAction() }
                }
                // 实体门店预约
                getBlueScene().setOnStoreAppointmentBtnClick {
                    checkLogin { storeAppointmentLoginAction() }
                }
                // 选择套餐
                getBlueScene().setOnChoosePackageClick {
                    checkLogin { choosePackageLoginAction() }
                }
                // 选择套餐子项
                getBlueScene().setOnChoosePackageProductClick {
                    checkLogin { choosePackageProductLoginAction(it) }
                }
                // 服务标准
                getBlueScene().setOnServiceStandardClick { showServiceStandardDialog() }
                // 允许预约的城市
                getBlueScene().setOnAllowAppointmentCityClick { checkHasCityCanShoot(packageId) }
                // 点亮城市
                getBlueScene().setOnLightCityClick { onLightTheCity() }
            }
        }
    }

    // endregion

    // region 登录相关方法

    private fun checkLogin(block: () -> Unit) {
        if (UserCask.isLogin()) {
            block()
        } else {
            route("mainto://app/login")
        }
    }

    private fun request() {
        getAsyncScope().launch {
            // Detail and sub-item requests run as sibling coroutines in parallel; either may
            // finish first, so neither may depend on the other's result.
            launch { requestPackageDetail(this@PackageDetailScene) }
            launch { requestPackageSubItems(this@PackageDetailScene) }
        }
    }

    private fun loadNoneScene() {
        // The none scene uses its own tag, separate from the detail scene tag, so both can be in
        // clContainer at the same time.
        if (null == findSceneByTag<BaseScene>("ProductDetailSceneTag")) {
            add(R.id.clContainer, getNoneScene(), "ProductDetailSceneTag")
        } else {
            if (findSceneByTag<BaseScene>("ProductDetailSceneTag") !is ProductNoneScene) {
                replace(R.id.clContainer, getNoneScene(), "ProductDetailSceneTag")
            }
        }
        getNoneScene().renderView(R.string.product_package_detail_title, this, packageId = packageId)
    }

    fun reRequest(cityId: Long) {
        // A cityId of zero is taken as no city chosen and closes this scene instead of requesting
        // again.
        if (cityId == 0L) {
            pop()
        } else {
            // cityId is updated before request() so the new requests and the later render use the
            // chosen city.
            this.cityId = cityId
            request()
        }
    }
    // endregion

    // region 购物车相关

    /**
     * 打开购物车
     */
    private fun openShoppingCart() = getCartDialog().show()

    // endregion

    // region 服务标准方法

    /**
     * 是否今日已查看
     *
     * 如果查看了，不在弹窗
     */
    private fun checkTodayShowImgDialog(): Boolean {
        if (UserCask.isLogin()) {
            val userInfo = ProductDetailImgDialogCask.packageDetailImgDialog
            // An empty cache string is never parsed; that case returns false, so the dialog shows.
            if (userInfo.isNotEmpty()) {
                val listType = Types.newParameterizedType(
                    List::class.java, UserShowPackageImgState::class.java
                )
                val list = MoshiUtils.SINGLETON.adapter<List<UserShowPackageImgState>>(
                    listType
                ).fromJson(userInfo)
                // Only the first entry matching both user and package is compared; a missing entry
                // or a null parse gives null, which never equals today, so the dialog shows.
                return list?.filter {
                    it.userId == UserCask.user?.userId && it.packageId == packageId
                }?.firstOrNull()?.showDate == LocalDate.now()
            }
        }
        return false;
    }


    /**
     * 将弹窗的状态缓存起来
     */
    private fun cacheTodayShowImgDialogState() {
        if (UserCask.isLogin()) {
            val userInfo = ProductDetailImgDialogCask.packageDetailImgDialog
            if (userInfo.isNotEmpty()) {
                val listType = Types.newParameterizedType(
                    MutableList::class.java, UserShowPackageImgState::class.java
                )
                val adapter = MoshiUtils.SINGLETON.adapter<MutableList<UserShowPackageImgState>>(
                    listType
                )
                val origin = adapter.fromJson(userInfo)
                // Every entry for the current user is dropped, whatever its packageId, so the
                // cache keeps at most one record per user; viewing package B after A makes
                // checkTodayShowImgDialog false again for A.
                origin?.removeIf { it.userId == (UserCask.user?.userId ?: 0L) }
                origin?.add(
                    UserShowPackageImgState(
                        UserCask.user?.userId ?: 0,
                        packageId,
                        LocalDate.now()
                    )
                )
                ProductDetailImgDialogCask.packageDetailImgDialog = adapter.toJson(origin)
            } else {
                val listType = Types.newParameterizedType(
                    MutableList::class.java, UserShowPackageImgState::class.java
                )
                val adapter = MoshiUtils.SINGLETON.adapter<MutableList<UserShowPackageImgState>>(
                    listType
                )
                ProductDetailImgDialogCask.packageDetailImgDialog = adapter.toJson(
                    mutableListOf(
                        UserShowPackageImgState(
                            UserCask.user?.userId ?: 0,
                            packageId,
                            LocalDate.now()
                        )
                    ),
                )
            }
        }
    }

    // endregion

}
