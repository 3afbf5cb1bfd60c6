package cn.dorretix.booking.ui.activity

import android.os.Bundle
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.call
import cn.dorretix.base.utils.nav2Store
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingActivityStoreDetailBinding
import cn.dorretix.booking.model.Store
import cn.dorretix.booking.model.Storetype
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Store detail screen built from a Store passed as the serializable extra "extra_store".
 * parseIntent fills in the header, cover, name, address, hours and phone. It picks the golden or
 * blue header by store type, links the address row to navigation and links the phone row to a
 * call. The store is kept in a field so onPostCreate can set the title after onCreate. If the
 * extra is missing, the views stay unfilled and the title is left unchanged.
 */
class StoreDetailActivity : BaseActivity() {

    private var store: Store? = null
    private val binding: BookingActivityStoreDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        BookingActivityStoreDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true)
            .init()

        parseIntent()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        store?.also {
            this.title = it.name
        }
    }

    private fun parseIntent() {
        // The nullable cast turns a missing extra into null, which skips all binding below.
        val store = intent.getSerializableExtra("extra_store") as Store?
        store?.also { s ->
            this@StoreDetailActivity.store = s
            binding.also {
                // Only GOLD stores get the golden header; every other type falls back to blue.
                if (s.storeType == Storetype.GOLD) {
                    it.ivBgHead.setActualImageResource(R.drawable.booking_header_store_detail_golden)
                } else {
                    it.ivBgHead.setActualImageResource(R.drawable.booking_header_store_blue)
                }
                // extend may be null, so the photo, address and phone shown here can all be null.
                it.ivStoreCover.setImageURI(s.extend?.photo)
                it.tvStoreName.text = s.name
                it.tvAddress.text = s.extend?.address
                it.tvOpenTime.text = refString(it.root.context, R.string.booking_store_detail_business_time, s.openTime())
                it.tvPhone.text = refString(it.root.context, R.string.booking_store_detail_phone, s.extend?.phone)

                // 导航
                it.llAddress.setOnClickListener { view ->
                    nav2Store(s.latLang(), s.name)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                it.llPhone.setOnClickListener { view ->
                    call(s.extend?.phone)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }
}
