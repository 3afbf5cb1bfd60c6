/*
 * Shows one shop's details. The shop id comes from the arguments, the detail is fetched in a
 * coroutine, and the result fills the bound views and the title. The loaded shop is kept in a
 * field that the phone and address click handlers read. Until a fetch succeeds with data, those
 * clicks do nothing except report the tap for analytics.
 */
package cn.dorretix.android.service.store.scene

import android.os.Bundle
import android.view.View
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.nav2Store
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.model.ext.openTime
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.service.store.R
import cn.dorretix.android.service.store.databinding.StoreSceneShopDetailBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch

class ShopDetailScene : BaseScene() {

    /**
     * Stays null until the detail request succeeds with data. The click handlers treat null as
     * nothing to act on.
     */
    private var shop: Shop? = null

    private val binding by viewBind(StoreSceneShopDetailBinding::inflate)

    private val shopStore by StoreViewModel(this, ShopStore.SINGLETON)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle and a missing key both give 0, which counts as no shop and skips the
        // request entirely.
        val shopId = arguments?.getLong("shop_id") ?: 0L
        if (shopId == 0L) return
        asyncScope.launch {
            val response = ShopStore.getShopDetail(shopId)
            // There are three outcomes: a failed response toasts its error message or a fixed
            // fallback text; a successful response with data fills the views; a successful but
            // empty response is only logged.
            if (!response.success()) {
                Toaster.toast(response.error().message ?: "小海马迷路了～")
            } else if (response.notEmpty()) {
                val detail = response.data()!!
                shop = detail
                binding.apply {
                    ivStoreCover.setImageURI(detail.storePhoto)
                    tvAddress.text = detail.storeAddress
                    tvOpenTime.text =
                        context.resString(R.string.store_store_detail_business_time, detail.openTime())
                    tvPhone.text = context.resString(R.string.store_store_detail_phone, detail.storePhone)
                }
                setTitle(detail.storeName)
            } else {
                Logger.d("resp of ${Shop::class.java} is empty!")
            }
        }
    }

    override fun initView(): StoreSceneShopDetailBinding {
        return binding.apply {
            llPhone.setOnClickListener { view->
                shop?.storePhone?.let { context.call(it) }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)

            }
            llAddress.setOnClickListener { view->
                val latLang = shop?.latLang()
                // Navigation needs coordinates, so when latLang() gives null (including before any
                // shop has loaded) the tap is only tracked.
                if (latLang != null) {
                    context.nav2Store(latLang, shop!!.storeName)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)

            }
        }
    }
}
