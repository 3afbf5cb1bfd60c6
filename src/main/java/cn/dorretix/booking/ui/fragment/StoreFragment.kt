/*
 * Shows a store's product menu for ordering and works out which store to show, either from the
 * device location or from a store picked elsewhere. Startup runs as a chain: the city list is
 * fetched once into BookingConstants, then location permission and GPS are checked. One location
 * fix is matched to a city by name, that city's stores are fetched, and the nearest store becomes
 * curStore. refreshStoreInfo then publishes the store to shared constants and starts the per-store
 * product, discount and coupon requests. The flags noStoreInfo, isCityNoStore and isNetError,
 * together with curStore and the cart, feed updateView, which sets every visibility and text on
 * the page.
 */
package cn.dorretix.booking.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dorretix.amap.AmapLocater
import cn.dorretix.base.BaseApp
import cn.dorretix.base.BaseConsts
import cn.dorretix.base.ui.BaseFragment
import cn.dorretix.base.ui.dialog.BaseAlertDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.TabSelectListener
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.isGPSOn
import cn.dorretix.base.utils.observeOnMain
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.refString
import cn.dorretix.base.utils.viewBinding
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.BookingRouter
import cn.dorretix.booking.R
import cn.dorretix.booking.api.ProductRequester
import cn.dorretix.booking.api.ProductService
import cn.dorretix.booking.api.StoreService
import cn.dorretix.booking.api.requestbody.CityIdsBody
import cn.dorretix.booking.databinding.BookingFragmentStoreBinding
import cn.dorretix.booking.model.City
import cn.dorretix.booking.model.ProductSeries
import cn.dorretix.booking.model.Store
import cn.dorretix.booking.model.Storetype
import cn.dorretix.booking.ui.adapter.StoreProductAdapter
import cn.dorretix.booking.ui.dialog.CartDialog
import cn.dorretix.booking.ui.dialog.SelectedProductDialog
import cn.dorretix.booking.utils.CartHolder
import cn.dorretix.booking.utils.StringUtils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tbruyelle.rxpermissions2.RxPermissions

class StoreFragment : BaseFragment() {
    /**
     * Built in initLocator. Started from onResume or requirePermissions, and its listener calls
     * endLocate after handling a result, so each start leads to one city and store lookup.
     */
    private lateinit var locater: AmapLocater
    private lateinit var rxPermissions: RxPermissions
    /**
     * Has a cancel path that marks the page as having no store, and a confirm path that opens this
     * app's settings page. The permission state is checked again in onResume when the user comes
     * back.
     */
    private lateinit var locatePermissionDialog: BaseAlertDialog
    /**
     * Same pattern as the permission dialog, but its confirm path opens the system location
     * settings so GPS can be switched on.
     */
    private lateinit var locateGPSDialog: BaseAlertDialog
    private lateinit var cartDialog: CartDialog
    private lateinit var selectedProductDialog: SelectedProductDialog
    private lateinit var productsLM: LinearLayoutManager
    /**
     * Replaced each time a category list loads. updateProductsViews removes the previous instance
     * first, so only one listener drives tab selection.
     */
    internal lateinit var productsScrollListener: RecyclerView.OnScrollListener
    /**
     * Nullable so getStoreProducts can safely detach it before the first category list has ever
     * loaded.
     */
    private var tabSelectListener: TabLayout.OnTabSelectedListener? = null
    private lateinit var storeProductAdapter: StoreProductAdapter
    /**
     * When true, updateView hides the product content and shows the no-store layout. It is set on
     * location failure or denial, on an unmatched city, and on an empty or failed store list.
     */
    private var noStoreInfo: Boolean = false
    /**
     * Picks which no-store message is shown. True means the city was found but has no store; false
     * means locating failed or was refused.
     */
    private var isCityNoStore: Boolean = false
    private var isLocatePermissionDialogShowed: Boolean = false
    private var isLocateGPSDialogShowed: Boolean = false
    /**
     * Copied from the city and product-category responses. When true, updateView shows the error
     * layout, whose reload button calls getCities.
     */
    private var isNetError: Boolean = false
    /**
     * 0 when the app bar is fully expanded and 1 when it is fully collapsed. It is updated by the
     * offset listener set up in initView.
     */
    internal var scrollFraction: Float = 0f
    /**
     * Null between clearing the old store's menu and receiving the new categories, so
     * updateProductsViews does nothing in that window.
     */
    private var storeProductSeries: List<ProductSeries>? = null
    internal var curCity: City? = null
    internal var curStore: Store? = null

    private val binding by viewBinding(BookingFragmentStoreBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.booking_fragment_store, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rxPermissions = RxPermissions(this)
        rxPermissions.setLogging(false)

        // The order matters. getCities can call requirePermissions synchronously when the cities
        // are already cached, and that uses rxPermissions, the dialogs and locater, so all of them
        // must exist first.
        initView()
        initLocator()
        initDialog()
        initEvents()
        getCities()
        getUserConsumedStore()
    }

    override fun onResume() {
        super.onResume()

        // Without the city list no location can be matched to a city, so nothing is checked here.
        // The getCities chain runs the permission and GPS checks once the list arrives.
        if (BookingConstants.CITIES.isEmpty()) {
            return
        }
        updateView()
        cartDialog.update()

        //已自动完成定位
        if (BookingConstants.USER_LOCATION != null) {
            return
        }

        //判断是否获取到定位权限
        val hasPermission = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        // The dialog pops up automatically only once per view. After that the user must enable the
        // permission themselves, or pick a store.
        if (!hasPermission) {
            // 第一次进入弹窗
            if (!isLocatePermissionDialogShowed)
                locatePermissionDialog.show().apply { isLocatePermissionDialogShowed = true }
            // A city already chosen by hand keeps its store on screen. Only with no city does the
            // page fall back to the no-store layout, which shows the locate-fail text because
            // isCityNoStore is false.
            noStoreInfo = curCity == null
            isCityNoStore = false
            return
        }

        //GPS开启判断
        if (!context!!.isGPSOn()) {
            // 第一次进入弹窗
            if (!isLocateGPSDialogShowed)
                locateGPSDialog.show().apply { isLocateGPSDialogShowed = true }
            noStoreInfo = curCity == null
            isCityNoStore = false
            return
        }
        // The user may have fixed both the permission and GPS in settings, so both dialogs are
        // closed before locating starts.
        locatePermissionDialog.dismiss()
        locateGPSDialog.dismiss()
        //可触发GPS定位
        locater.startLocate()
    }

    private fun initView() = binding.apply {
        //初始化数据
        productsLM = LinearLayoutManager(root.context)
        storeProductAdapter = StoreProductAdapter()
        rvProducts.layoutManager = productsLM
        rvProducts.adapter = storeProductAdapter
        // Pushes the store name row below the status bar, because the header image is drawn behind
        // it.
        llStoreName.updateLayoutParams<LinearLayout.LayoutParams> {
            topMargin = BaseConsts.statusHeight
        }
        //事件监听
        llUnLogin.btnLogin.setOnClickListener {
            // Login is reached through an implicit deep-link intent rather than a direct screen,
            // so whichever screen handles that link in the app opens.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mainto://app/authCode")))
        }
        layoutNoStore.btnSelect.setOnClickListener(OpenSelectStoreClickListener(this, this@StoreFragment))
        layoutNoStore.tvTopTip.setOnClickListener(OpenSelectStoreClickListener(this, this@StoreFragment))

        // getCities refetches only while the cached city list is empty. Otherwise it just reruns
        // the permission and tips steps.
        root.findViewById<Button>(R.id.btnReload).setOnClickListener {
            getCities()
        }

        tvStoreName.setOnClickListener(OpenSelectStoreWithSelectionClickListener(this, this@StoreFragment))
        ivStoreCover.setOnClickListener(OpenStoreDetailClickListener(this, this@StoreFragment))
        ibCart.setOnClickListener {
            cartDialog.show()
        }
        // verticalOffset runs from 0 down to minus the total scroll range, so the fraction runs
        // from 0 to 1. For example, an offset of -150 with a range of 300 gives 0.5.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            scrollFraction = verticalOffset * -1f / appBarLayout.totalScrollRange
            scrollAnimate(scrollFraction)
        })
    }

    private fun initDialog() {
        locatePermissionDialog = BaseAlertDialog.Builder(context!!)
            .setTitle(R.string.booking_dialog_title_grant_locate_permission)
            .setContent(R.string.booking_dialog_content_grant_locate_permission)
            .setOnCancelClick {
                // Refusing the permission leaves the page in its locate-fail state right away
                // instead of waiting for a location.
                noStoreInfo = true
                isCityNoStore = false
                locatePermissionDialog.dismiss()
                updateView()
            }
            .setOnConfirmClick {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Points the settings screen at this app's own details page, where the location
                // permission can be granted.
                intent.data = Uri.fromParts("package", context!!.packageName, null)
                startActivity(intent)
                locatePermissionDialog.dismiss()
            }
            .create()

        locateGPSDialog = BaseAlertDialog.Builder(context!!)
            .setTitle(R.string.booking_dialog_title_grant_locate_permission)
            .setContent(R.string.booking_dialog_content_gps_off)
            .setOnCancelClick {
                noStoreInfo = true
                isCityNoStore = false
                locateGPSDialog.dismiss()
                updateView()
            }
            .setOnConfirmClick {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                locateGPSDialog.dismiss()
            }
            .create()

        cartDialog = CartDialog(context!!).apply {
            setCartItemClick {
                // Precondition: the tapped item's category must be found among the categories
                // CartHolder has added, because the non-null assertion fails otherwise.
                selectedProductDialog.updateCategoryInfo(CartHolder.INSTANCE.findAddedCategory(it.categoryId)!!)
                selectedProductDialog.show()
            }
            // Emptying the cart changes the badge and its visibility, and updateView is the only
            // method that sets them.
            onRemoveAll = {
                updateView()
            }
        }

        selectedProductDialog = SelectedProductDialog(context!!, "列表页").apply {
            setOnSelectedClick {
                // Keeps the cart dialog's contents in step with changes made in the product
                // dialog.
                cartDialog.update()
            }
        }
    }

    private fun initLocator() {
        locater = AmapLocater.Builder(context!!).setLocateListener(AMapLocationListener { location ->
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                BookingConstants.USER_LOCATION = location
                noStoreInfo = false
                var isNotOpen = true
                for (city in BookingConstants.CITIES) {
                    if (city.name == location.city) {
                        this@StoreFragment.curCity = city
                        BookingConstants.USER_CITY = curCity
                        isNotOpen = false
                        // The stores are fetched asynchronously. getStore may still set
                        // noStoreInfo and isCityNoStore later if the city turns out to have no
                        // store.
                        getStore(listOf(city.id))//查询门店
                        break
                    }
                }
                // A location in a city that is not in the list counts as having no store.
                // isCityNoStore is left as it was, so the tip text depends on the earlier state.
                if (isNotOpen) {
                    noStoreInfo = true
                }
                SensorsDataAPI.sharedInstance().setGPSLocation(location.latitude, location.longitude)
            } else {
                // Any location error code is treated as a failed locate and shows the locate-fail
                // message.
                noStoreInfo = true
                isCityNoStore = false
            }
            updateView()
            // Stops the locator after one result, so one start triggers one store lookup.
            locater.endLocate()
        }).build()
    }

    private fun initEvents() {
        // The subscriptions are registered through compose, so the fragment owns and ends them.
        compose {
            AccountManager.onLoginStateChanged
                .observeOnMain()
                .doOnNext {
                    // With no cities yet, getCities covers the permission and tips steps.
                    // Otherwise they run again here, along with a coupon reload, because both can
                    // depend on who is logged in.
                    if (BookingConstants.CITIES.isEmpty()) {
                        getCities()
                    } else {
                        requirePermissions()
                        getProdTips()
                        getUserCoupons()
                    }
                    // Runs on every login change. getUserConsumedStore itself returns early for a
                    // logged-out user.
                    getUserConsumedStore()
                }
                .subscribe()
        }

        compose {
            BookingRouter.selectStoreReceiver.bindLifecycle(lifecycle)
                .observeOnMain()
                .doOnNext {
                    this.curCity = it.city
                    this.curStore = it.store
                    // curCity and curStore are assigned first, and the store is applied only when
                    // both are present. That also clears the no-store flags so the content comes
                    // back.
                    if (curCity != null && curStore != null) {
                        noStoreInfo = false
                        isCityNoStore = false
                        refreshStoreInfo()
                    }
                }
                .subscribe()
        }

        compose {
            BookingRouter.createOrderEvent
                .observeOnMain()
                .doOnNext {
                    // 创建订单成功后重新获取门店信息
                    getStoreProducts(curStore!!.id)
                    curCity = BookingConstants.CITIES.find { city -> city.id == curStore!!.areaId }
                    BookingConstants.CUR_CITY = curCity
                    refreshStoreInfo(false)
                    getUserCoupons()
                }
                .subscribe()
        }
    }

    /**
     * Does nothing when curStore is null. Otherwise it publishes the store type, reservation
     * window and store globally before the requests, so code reading BookingConstants sees the new
     * store.
     */
    internal fun refreshStoreInfo(clearCart: Boolean = true) {
        curStore?.apply {
            BookingConstants.IS_GOLDEN = storeType == Storetype.GOLD
            BookingConstants.SELECT_DATE_RANGE = reservationDuration

            BookingConstants.CUR_STORE = this@apply
            // The cart is emptied by default because its items belong to the store that was shown
            // before. After a successful order the caller passes false.
            if (clearCart) CartHolder.INSTANCE.clear()
            updateView()
            getStoreProducts(id)
            getStoreDiscount(id)
            getUserCoupons()
        }
    }

    private fun getCities() {
        // The city list is cached in BookingConstants beyond this fragment, so a cached list skips
        // the network call but still runs the same follow-up steps.
        if (BookingConstants.CITIES.isNotEmpty()) {
            requirePermissions()
            getProdTips()
            return
        }
        // A failed response records isNetError and then stops at the filter, leaving the cities
        // empty so that reload or a login change can try again.
        compose(
            StoreService.INSTANCE.getCities()
                .doOnNext { isNetError = it.isNetError }
                .filter { it.success }
                .doOnNext { BookingConstants.CITIES = it.msg!!.data!! }
                .doOnNext {
                    requirePermissions()
                    getProdTips()
                }
                .subscribe()
        )
    }

    @SuppressLint("MissingPermission")
    private fun requirePermissions() {
        // RxPermissions emits a single boolean for the whole request, and it is true only when
        // both location permissions are granted.
        compose(
            rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
                .doOnNext {
                    // 若权限没打开，则弹出窗口，指引打开
                    if (!it) {
                        locatePermissionDialog.show()
                        // Marks the dialog as shown so onResume does not pop it up a second time.
                        isLocatePermissionDialogShowed = true// 防止重复弹窗
                    }
                }
                .filter { it }
                .doOnNext {
                    // GPS开启判断
                    if (context!!.isGPSOn()) {
                        locater.startLocate()
                    } else {
                        // GPS未开启，则弹窗指引开启
                        locateGPSDialog.show()
                        // Marks the GPS dialog as shown, matching the check in onResume.
                        isLocateGPSDialogShowed = true
                    }
                }
                .doOnError { it.printStackTrace() }
                .subscribe()
        )
    }

    private fun getStore(cityIds: List<Long>) {
        compose(
            StoreService.INSTANCE.getStores(CityIdsBody(cityIds))
                .filter {
                    // The filter has a side effect: a failed or empty store list marks the city as
                    // having no store and ends the chain.
                    val flag = it.success && !it.msg?.data.isNullOrEmpty()
                    if (!flag) {
                        noStoreInfo = true
                        isCityNoStore = true
                    }
                    flag
                }
                .map { it.msg!!.data!! }
                .doOnNext {
                    // The full list is cached so other screens can use this city's stores.
                    BookingConstants.STORES_OF_CUR_CITY = it
                    selectNearestStore(it)
                }
                .subscribe()
        )
    }

    /**
     * Acts only after a successful automatic locate. Selection by hand goes through
     * selectStoreReceiver or onActivityResult instead.
     */
    private fun selectNearestStore(stores: List<Store>) {
        if (BookingConstants.USER_LOCATION != null) { //自动定位成功
            // A linear scan by straight-line distance, where a tie keeps the earlier store because
            // the comparison is strict. For example, distances of 1200, 300 and 800 metres pick
            // index 1.
            var dist = Int.MAX_VALUE.toFloat()
            var sI = 0
            stores.forEachIndexed { index, it ->
                var latLang = it.latLang()
                val distance = AMapUtils.calculateLineDistance(
                    LatLng(
                        BookingConstants.USER_LOCATION!!.latitude,
                        BookingConstants.USER_LOCATION!!.longitude
                    ), LatLng(latLang.first, latLang.second)
                )
                if (distance < dist) {
                    dist = distance
                    sI = index
                }
            }

            // The list is never empty here, because getStore filters out empty results first.
            curStore = stores[sI]
            BookingConstants.USER_NEAREST_STORE = curStore
            refreshStoreInfo()
        }
    }

    private fun getStoreProducts(storeId:Long) {
        // 初始化数据、清除UI
        storeProductAdapter.updateData(emptyList(), curStore)
        // The old tab listener is detached so updateProductsViews can attach a fresh one without
        // stacking them.
        tabSelectListener?.let { binding.tabs.removeOnTabSelectedListener(it) }
        binding.tabs.removeAllTabs()
        storeProductSeries = null
        compose(
            ProductService.INSTANCE.getProductCategories(storeId)
                .doOnNext { isNetError = it.isNetError }
                .filter { it.success && it.msg!!.data != null }
                .doOnNext { storeProductSeries = it.msg!!.data }
                .doOnNext {
                    updateProductsViews()
                }
                .subscribe()
        )
    }

    private fun getStoreDiscount(storeId: Long) {
        compose(
            ProductService.INSTANCE.getStoreDiscount(storeId)
                .filter { it.success && it.msg!!.data != null }
                .map { it.msg!!.data!! }
                .doOnNext {
                    // The discounts are stored globally and the cart totals are recomputed so
                    // prices reflect this store.
                    BookingConstants.DISCOUNTS = it
                    CartHolder.INSTANCE.calc()
                }
                .subscribe()
        )
    }

    internal fun getUserCoupons() {
        // A logged-out user has no coupons, so they are cleared and the totals are recomputed
        // without them.
        if (!AccountManager.isLogin()) {
            BookingConstants.COUPONS = emptyList()
            CartHolder.INSTANCE.calc()
            return
        }
        compose {
            // After the coupons load, the cart totals are recomputed. Errors are only printed.
            ProductRequester.getUserCoupons().doOnNext {
                CartHolder.INSTANCE.calc()
            }.subscribe({ }, { it.printStackTrace() })
        }
    }

    private fun getProdTips() {
        // Both the result and any error are ignored here.
        compose { ProductRequester.getProdTips().subscribe({ }, { }) }
    }

    internal fun getUserConsumedStore() {
        if (!AccountManager.isLogin()) return
        compose { ProductRequester.getUserConsumedStore().subscribe() }
    }

    // 本页面的所有界面显示状态，都在此方法中赋值
    // 请勿新开方法，进行视图研发，绑定数据，防止界面数据交错
    internal fun updateView() = binding.apply {
        // A gold-type store gets the golden header, dots and accent colours. Every other type gets
        // the blue set, with the dots hidden but still taking up space.
        if (BookingConstants.IS_GOLDEN) {
            ivBgHead.setActualImageResource(R.drawable.booking_header_store_golden)
            ivDot1.visibility = View.VISIBLE
            ivDot2.visibility = View.VISIBLE
            tvStoreInfo.setBackgroundResource(R.drawable.booking_bg_label_store_cover_golden)
            tvStoreInfo.setTextColor(refColor(R.color.base_text_gold_dark))
            tabs.setSelectedTabIndicatorColor(refColor(R.color.base_golden_secondary))
        } else {
            ivBgHead.setActualImageResource(R.drawable.booking_header_store_blue)
            ivDot1.visibility = View.INVISIBLE
            ivDot2.visibility = View.INVISIBLE
            tvStoreInfo.setBackgroundResource(R.drawable.booking_bg_label_store_cover_blue)
            tvStoreInfo.setTextColor(refColor(R.color.base_text_white))
            tabs.setSelectedTabIndicatorColor(refColor(R.color.base_blue_primary))
        }
        curStore?.apply {
            ivStoreCover.setImageURI(extend?.photo)
            tvStoreName.text = name

            // The store-type tip and the golden banner appear only for a logged-in user whose city
            // has stores and whose network calls succeeded.
            val isUseStore = AccountManager.isLogin() && isCityNoStore.not() && isNetError.not()
            tvTipBlue.isVisible = isUseStore && storeType == Storetype.BLUE
            llGoldenUnLogin.root.isVisible = isUseStore && storeType == Storetype.GOLD

            // The distance shows only after a successful automatic locate, because no location is
            // stored otherwise.
            if (BookingConstants.USER_LOCATION == null) {
                tvDistance.isGone = true
            } else {
                tvDistance.isVisible = true
                tvDistance.text =
                    StringUtils.formatDistance(
                        BookingConstants.USER_LOCATION!!.latitude,
                        BookingConstants.USER_LOCATION!!.longitude,
                        this.latLang().first,
                        this.latLang().second
                    )
            }
        }

        // The no-store layout and the content, set below, depend on the same flag, so only one of
        // them is visible unless a network error hides the content too.
        layoutNoStore.root.isVisible = noStoreInfo

        //提示文本
        layoutNoStore.tvTopTip.text =
            if (isCityNoStore) curCity?.name else refString(R.string.booking_tip_locate_fail)
        layoutNoStore.tvNoStoreTip.text =
            if (isCityNoStore) refString(R.string.booking_store_city_no_store) else refString(R.string.booking_store_locate_fail)

        // 网络错误
        layoutNetError.root.isVisible = isNetError

        // 有门店信息、有网络时展示
        llContent.isVisible = !noStoreInfo and !isNetError

        // 登录引导界面
        llUnLogin.root.isVisible = !AccountManager.isLogin()

        // The cart button shows only when the cart holds something, and the badge shows the count
        // CartHolder reports.
        flCart.isVisible = CartHolder.INSTANCE.size() > 0

        tvCart.text = CartHolder.INSTANCE.size().toString()
    }

    private fun updateProductsViews() {
        storeProductSeries?.apply {
            with(binding) {
                // Up to three categories fill the tab bar evenly, while more than three become
                // scrollable. For example, 4 categories use the scrollable mode.
                tabs.tabMode = if (size <= 3) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
                // Tab i matches series i, and the adapter's headerPositions[i] is the list
                // position of that series' header.
                for(index in 0 until  size) tabs.addTab(tabs.newTab().setText(get(index).name))
                storeProductAdapter.updateData(this@apply, curStore)
                tabSelectListener = object : TabSelectListener() {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.apply {
                            // Selecting a tab puts that series' header at the top of the list.
                            productsLM.scrollToPositionWithOffset(
                                storeProductAdapter.headerPositions[position],
                                0
                            )
                        }
                    }
                }
                tabs.addOnTabSelectedListener(tabSelectListener!!)

                if (::productsScrollListener.isInitialized)
                    rvProducts.removeOnScrollListener(productsScrollListener)
                productsScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Syncs in the other direction. When a header is the first visible item,
                        // its tab is selected. For example, with headerPositions [0, 5, 12], a
                        // first visible position of 5 selects tab 1, while 7 matches no header and
                        // leaves the tab unchanged.
                        val firstVisibleItemPosition =
                            productsLM.findFirstVisibleItemPosition()
                        val index =
                            storeProductAdapter.headerPositions.indexOf(firstVisibleItemPosition)
                        if (index != -1 && index != tabs.selectedTabPosition) {
                            tabs.selectTab(tabs.getTabAt(index))
                        }
                    }

                }
                rvProducts.addOnScrollListener(productsScrollListener)

            }
        }
    }

    internal fun scrollAnimate(fraction: Float) = binding.apply {
        //背景图片
        ivBgHead.alpha = 1 - fraction
        ivDot1.alpha = 1 - fraction
        ivDot2.alpha = 1 - fraction

        // Only a fully collapsed bar, at exactly 1, switches to the solid white bars with dark
        // text and a flat card. Any lower value restores the transparent look with white text.
        if (fraction == 1f) {
            darkStatusBarText(true, refColor(R.color.base_white))
            llStoreName.setBackgroundColor(Color.WHITE)
            flTabs.setBackgroundColor(Color.WHITE)
            appBar.setPadding(0, 0, 0, 0)
            cvProducts.radius = 0f
            tvStoreName.setTextColor(refColor(R.color.base_text_primary))
            tvStoreName.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                refDrawable(R.drawable.booking_ic_store_head_arrow_down_black),
                null
            )
            tvDistance.setTextColor(refColor(R.color.base_text_primary))
            tvDistance.setCompoundDrawablesWithIntrinsicBounds(
                refDrawable(R.drawable.booking_ic_store_head_locate_black),
                null, null, null
            )
        } else {
            darkStatusBarText(false, 0)
            llStoreName.setBackgroundColor(Color.TRANSPARENT)
            flTabs.setBackgroundColor(Color.TRANSPARENT)
            // The bottom padding and card radius measured in dp are brought back only in the
            // expanded style.
            appBar.setPadding(0, 0, 0, BaseApp.sAppContext.dp2px(8))
            cvProducts.radius = BaseApp.sAppContext.dp2px(6).toFloat()
            tvStoreName.setTextColor(Color.WHITE)
            tvStoreName.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                refDrawable(R.drawable.booking_ic_store_head_arrow_down_white),
                null
            )
            tvDistance.setTextColor(Color.WHITE)
            tvDistance.setCompoundDrawablesWithIntrinsicBounds(
                refDrawable(R.drawable.booking_ic_store_head_locate_white),
                null, null, null
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Handles a store picked on the screen started with this request code. Both the
                // city and the store must come back before the store is applied, just as in the
                // selectStoreReceiver path.
                BookingConstants.REQUEST_CODE_STORE -> data?.apply {
                    this@StoreFragment.curCity = getSerializableExtra("extra_city") as City?
                    this@StoreFragment.curStore =
                        getSerializableExtra("extra_store") as Store?
                    if (curCity != null && curStore != null) {
                        noStoreInfo = false
                        isCityNoStore = false
                        refreshStoreInfo()
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any locate in progress and empties the shared cart, so the next view of this page
        // starts with an empty cart.
        locater.endLocate()
        CartHolder.INSTANCE.clear()
        // Closes any dialog still showing, since the dialogs are tied to the view that is going
        // away.
        locatePermissionDialog.dismiss()
        cartDialog.dismiss()
        locateGPSDialog.dismiss()
        cartDialog.dismiss()
    }
}
