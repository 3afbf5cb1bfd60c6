/*
 * Shows the detail screen for one product category. onCreate builds the booking and share dialogs,
 * reads store and category ids plus an optional store type from the intent, and then styles the
 * view. The store type can switch the shared current store and the IS_GOLDEN flag, and initView
 * reads that flag, so parseIntent must run before initView. Dialogs come first because the loaded
 * category is pushed into the booking dialog and the share payload. The app bar's scroll offset
 * drives the toolbar and header look through scrollAnimate.
 */
package cn.dorretix.booking.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.collection.arrayMapOf
import cn.dorretix.base.BaseApp
import cn.dorretix.base.BaseConsts
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.widget.ShadowDrawable
import cn.dorretix.base.utils.Logger
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.refString
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.api.ProductService
import cn.dorretix.booking.databinding.BookingActivityProductDetailBinding
import cn.dorretix.booking.model.Product
import cn.dorretix.booking.model.ProductCategory
import cn.dorretix.booking.model.Storetype
import cn.dorretix.booking.ui.adapter.ProductContentFragmentAdapter
import cn.dorretix.booking.ui.dialog.SelectedProductDialog
import cn.dorretix.android.third.statistic.Statist as Statistic
import cn.dorretix.ushare.ShareDialog
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 商品详情界面
 */
class ProductDetailActivity: BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; no locking is used,
     * so it is only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BookingActivityProductDetailBinding.inflate(layoutInflater)
    }

    /**
     * Both dialogs are assigned in initDialogs; onDestroy and the loaded-data path use them
     * without checks, so initDialogs must run first.
     */
    private lateinit var shareDialog: ShareDialog
    private lateinit var selectedProductDialog: SelectedProductDialog

    /**
     * Stays null until a successful load; updateView and onBookClick return early while it is
     * null.
     */
    private var category: ProductCategory? = null
    private var product: Product? = null

    /**
     * -1 means the extra was absent; the detail request is sent only when both ids differ from -1.
     */
    private var storeId: Long = -1L
    private var productCategoryId: Long = -1L
    /**
     * Selects the share link format in updateView, adding a "p_" prefix to the category ids.
     */
    private var isFromProduct: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true)
            .init()
        initDialogs()
        parseIntent()
        initView()
    }

    private fun parseIntent() {
        storeId = intent.getLongExtra("extra_store_id", -1L)
        productCategoryId = intent.getLongExtra("extra_product_category_id", -1L)
        isFromProduct = intent.getBooleanExtra("extra_is_from_product", false)

        // The extra is matched against each enum's toString; an unmatched value changes no flags
        // but still replaces storeId below.
        val type = intent.getStringExtra("extra_store_type")
        if(type != null) {
            if(type == Storetype.BLUE.toString()) {
                selectStore(Storetype.BLUE)
                // IS_GOLDEN follows the requested type even when selectStore finds no store of
                // that type.
                BookingConstants.IS_GOLDEN = false
            } else if(type == Storetype.GOLD.toString()) {
                selectStore(Storetype.GOLD)
                BookingConstants.IS_GOLDEN = true
            }
            // With a type extra, the id comes from the current store and extra_store_id is
            // discarded; with no current store it becomes 0L, which passes the -1 check below.
            storeId = BookingConstants.CUR_STORE?.id ?:0L
        }

        if(storeId != -1L && productCategoryId != -1L) {
            getProductDetail()
        }
    }

    private fun initDialogs() {
        // Choosing a product in this dialog closes the detail screen.
        selectedProductDialog = SelectedProductDialog(this,"详情页")
            .apply {
            setOnSelectedClick { finish() }
        }

        // Success and cancel dismiss the share dialog; an error only shows a toast and leaves it
        // open.
        shareDialog = ShareDialog(this, object :
            UMShareListener {
            override fun onResult(platform: SHARE_MEDIA?) {
                Toaster.toast("分享成功")
                shareDialog.dismiss()
            }

            override fun onCancel(platform: SHARE_MEDIA?) {
                Logger.d("result: $platform")
                Toaster.toast("分享取消")
                shareDialog.dismiss()
            }

            override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                Logger.d("result: $platform, $throwable")
                Toaster.toast("分享失败")
            }

            override fun onStart(share_media: SHARE_MEDIA?) {
                // Labels the target platform for the statistics event; any other platform is sent
                // as an empty string.
                var type = ""
                when (share_media) {
                    SHARE_MEDIA.WEIXIN -> type = "微信"
                    SHARE_MEDIA.WEIXIN_CIRCLE -> type = "朋友圈"
                    SHARE_MEDIA.QQ -> type = "qq"
                    SHARE_MEDIA.QZONE -> type = "qq空间"
                    SHARE_MEDIA.SINA -> type = "微博"
                    else-> type = ""
                }

                // storeType may be null, and toString() on null yields the text "null" in the
                // event.
                val storeType = BookingConstants.CUR_STORE?.storeType

                Statistic.onEvent(
                    "shareMethod",
                    mapOf(
                        "category_id" to productCategoryId,
                        "category_name" to category?.name,
                        "original_price" to category?.price?.originalPrice,
                        "brand_name" to storeType.toString(),
                        "share_type" to type
                    ))
            }
        })
    }

    // 获取详情
    private fun getProductDetail() {
      // Responses that are unsuccessful or carry a null msg are filtered out without a toast; only
      // a stream error shows "加载失败". category is assigned before updateView and the dialog update
      // run, which is what makes the !! safe there.
      compose(
          ProductService.INSTANCE.getProductCategory(storeId, productCategoryId)
              .filter { it.success && it.msg != null }
              .doOnNext { category = it.msg }
              .doOnNext { updateView() }
              .doOnNext { selectedProductDialog.updateCategoryInfo(category!!) }
              .subscribe({}, { Logger.d("result: $it"); Toaster.toast("加载失败") })
      )
    }

    private fun initView() = binding.apply {
        ivShare.setOnClickListener {
            shareDialog.show()
        }
        // Pages change only through the tabs; swiping is disabled.
        pager.isUserInputEnabled = false
        // The offset runs from 0 when expanded to -totalScrollRange when collapsed, so the
        // fraction runs from 0 to 1; with a range of 300px and an offset of -180, the fraction is
        // 0.6.
        appBar.addOnOffsetChangedListener { appBarLayout, i ->
            val fraction = i.toFloat() * -1 / appBarLayout.totalScrollRange
            BookingConstants.PRODUCT_DETAIL_FRACTION = fraction
            scrollAnimate(i, fraction)
        }
        flCover.background = ShadowDrawable(
            0,
            refColor(R.color.base_shadow_grey),
            BaseApp.sAppContext.dp2px(6),
            0f,
            BaseApp.sAppContext.dp2px(3),
            BaseApp.sAppContext.dp2px(12f)
        )
        // The margin is screen width minus 48dp plus 12dp minus 67dp; on a 1080px screen at
        // density 3 this is 1080 - 144 + 36 - 201 = 771px.
        val endMarginTop= this@ProductDetailActivity.screenWidth()-BaseApp.sAppContext.dp2px(24)*2+BaseApp.sAppContext.dp2px(12f) -
            BaseApp.sAppContext.dp2px(67)
        val layoutParams = llTopInfo.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(layoutParams.leftMargin,endMarginTop,layoutParams.rightMargin,layoutParams.bottomMargin)
        llTopInfo.layoutParams = layoutParams
        val lp = toolbar.layoutParams as LinearLayout.LayoutParams
        // Pushes the toolbar below the status bar.
        lp.topMargin = BaseConsts.statusHeight
        toolbar.requestLayout()

        // initView runs after parseIntent, so this branch reads IS_GOLDEN as set by the store
        // type extra.
        if(BookingConstants.IS_GOLDEN) {

            ivBgHead.setActualImageResource(R.drawable.booking_header_product_detail_golden)
            tvPrice.setTextColor(refColor(R.color.base_golden_secondary))
            tabs.setSelectedTabIndicatorColor(refColor(R.color.base_golden_secondary))
            btnBookNow.setBackgroundResource(R.drawable.base_bg_btn_golden)
            btnBookNow.setTextColor(refColor(R.color.base_golden_primary_dark))

            services.itemMakeup.setIcon(refDrawable(R.drawable.booking_ic_product_content_makeup_golden))
            services.itemClothes.setIcon(refDrawable(R.drawable.booking_ic_product_content_clothes_golden))
            services.itemCamera.setIcon(refDrawable(R.drawable.booking_ic_product_content_camera_golden))
            services.itemPS.setIcon(refDrawable(R.drawable.booking_ic_product_content_ps_golden))
            services.itemPrint.setIcon(refDrawable(R.drawable.booking_ic_product_content_print_golden))

        } else {

            ivBgHead.setActualImageResource(R.drawable.booking_header_product_detail_blue)
            tvPrice.setTextColor(refColor(R.color.base_blue_primary))
            tabs.setSelectedTabIndicatorColor(refColor(R.color.base_blue_primary))
            btnBookNow.setBackgroundResource(R.drawable.base_bg_btn_blue)
            btnBookNow.setTextColor(refColor(R.color.base_text_white))

            services.itemMakeup.setIcon(refDrawable(R.drawable.booking_ic_product_content_makeup_blue))
            services.itemClothes.setIcon(refDrawable(R.drawable.booking_ic_product_content_clothes_blue))
            services.itemCamera.setIcon(refDrawable(R.drawable.booking_ic_product_content_camera_blue))
            services.itemPS.setIcon(refDrawable(R.drawable.booking_ic_product_content_ps_blue))
            services.itemPrint.setIcon(refDrawable(R.drawable.booking_ic_product_content_print_blue))

        }



    }

    private fun updateView() = binding.apply {
        // Does nothing until a category has loaded.
        val category = category ?: return@apply
        val price = category.price
        tvProductName.text = category.name
        tvPrice.text = refString(R.string.booking_format_price, price?.frontendPrice)
        // The builder starts empty, so the strikethrough covers the whole formatted original
        // price.
        val span = SpannableStringBuilder().apply {
            val start = length
            append(
                refString(
                    R.string.booking_format_price,
                    price?.frontendOriginalPrice
                )
            )
            setSpan(
                StrikethroughSpan(),
                start,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        tvOriginPrice.text = SpannedString(span)
        // The original price is shown only when it is above the current price; a null price hides
        // it.
        tvOriginPrice.visibility = if (price != null && price.frontendOriginalPrice > price.frontendPrice)
            View.VISIBLE
        else
            View.GONE
        ivProduct.setImageURI(category.detailImgUrl())
        // Each load installs a new adapter; the mediator titles positions 0 to 2, and any other
        // position gets no title.
        pager.adapter = ProductContentFragmentAdapter(this@ProductDetailActivity, category)
        TabLayoutMediator(tabs,pager){tab, position ->
            when (position) {
                0 -> tab.setText("展示")
                1 -> tab.setText("服务体验")
                2 -> tab.setText("买家秀")
            }
        }.attach()
        // Each service row shows one field of serviceItemSet; a null extend or set passes null.
        services.itemMakeup.setDesc(category.extend?.serviceItemSet?.hz)
        services.itemClothes.setDesc(category.extend?.serviceItemSet?.fz)
        services.itemCamera.setDesc(category.extend?.serviceItemSet?.ps)
        services.itemPS.setDesc(category.extend?.serviceItemSet?.xt)
        services.itemPrint.setDesc(category.extend?.serviceItemSet?.cy)

        // For category id 42 this gives shareLink/<store type>/p_42/p_42/1 when isFromProduct is
        // true, and shareLink/<store type>/42/42/1 otherwise.
        val link = if(isFromProduct) {
            "${category.shareLink}/${BookingConstants.CUR_STORE?.storeType.toString()}/p_${category.id}/p_${category.id}/1"
        } else {
            "${category.shareLink}/${BookingConstants.CUR_STORE?.storeType.toString()}/${category.id}/${category.id}/1"
        }

        // A null shareDesc becomes an empty string; the mini link passes the store type as brand
        // and the category id as both showPid and pickPid.
        shareDialog.setShareLink(
            category.name,
            category.shareDesc ?: "",
            link,category.detailImgUrl(),
            "${category.shareMiniLink}?brand=${BookingConstants.CUR_STORE?.storeType.toString()}&showPid=${category.id}&pickPid=${category.id}"
        )

        val type = BookingConstants.CUR_STORE?.storeType

        // Sent once for every successful load.
        Statistic.onEvent(
            "productDetailPageView",
            arrayMapOf(
                "category_id" to category.id,
                "category_name" to category.name,
                "original_price" to price?.originalPrice,
                "present_price" to price?.price,
                "store_id" to BookingConstants.CUR_STORE?.id,
                "store_name" to BookingConstants.CUR_STORE?.name,
                "brand_name" to type.toString()
            ))
    }

    // 标题栏颜色切换
    private fun scrollAnimate(offset: Int, fraction: Float) = binding.apply {
        (ivBgHead.layoutParams as FrameLayout.LayoutParams).topMargin = offset - dp2px(1f)
        // The header's top margin tracks the offset less 1dp, so it moves with the collapsing bar.
        ivBgHead.requestLayout()
        // Above 0.6 the toolbar is solid white with dark icons and the header is hidden; at or
        // below 0.6 the header fades as 1 - fraction, so 0.4 gives alpha 0.6.
        if (fraction > 0.6f) {
            darkStatusBarText(true, refColor(R.color.base_white))

            ivBgHead.alpha =  0F
            toolbar.setBackgroundColor(Color.WHITE)
            toolbar.tvToolbarTitle.setTextColor(refColor(R.color.base_text_primary))
            toolbar.ivHomeUp.setImageResource(R.drawable.base_ic_home_up_black)
            ivShare.setImageResource(R.drawable.booking_ic_menu_share_black)
        } else {
            darkStatusBarText(false, refColor(android.R.color.transparent))

            ivBgHead.alpha = 1 - fraction
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            toolbar.tvToolbarTitle.setTextColor(Color.WHITE)
            toolbar.ivHomeUp.setImageResource(R.drawable.base_ic_home_up_white)
            ivShare.setImageResource(R.drawable.booking_ic_menu_share_white)
        }

        // The tab strip turns white only at an exact fraction of 1, when the bar is fully
        // collapsed.
        if(fraction == 1f) {
            llTabs.setBackgroundColor(Color.WHITE)
        } else {
            llTabs.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    // 立即预约
    fun onBookClick(view: View) {
        // Booking stays disabled until the category loads; the dialog already holds its data from
        // getProductDetail.
        category ?: return
        val category = category
        val type = BookingConstants.CUR_STORE?.storeType

        // The event uses productCategoryId from the intent, not category.id.
        Statistic.onEvent(
            "bookingClick",
            mapOf(
                "category_id" to productCategoryId,
                "category_name" to category?.name,
                "brand_name" to type.toString()
            ))

        selectedProductDialog.show()
    }

    private fun selectStore(type: Storetype) {
        // Nothing changes when the current store already has the requested type.
        if (BookingConstants.CUR_STORE?.storeType == type) return

        //选择最近店铺
        BookingConstants.USER_LOCATION?.let {
            // Among the current city's stores of the requested type, this takes the one at the
            // smallest straight-line distance from the user; with no known user location nothing
            // changes.
            val nears = BookingConstants.STORES_OF_CUR_CITY.asSequence()
                .filter { s -> s.storeType == type }
                .map { s -> s to AMapUtils.calculateLineDistance(
                    LatLng(it.latitude, it.longitude),
                    LatLng(s.latLang().first, s.latLang().second)
                ) }
                .minByOrNull { pair -> pair.second }
                ?.first

            // With no store of that type nearby, the current store is kept.
            if (nears != null) {
                BookingConstants.CUR_STORE = nears
                // Announces the store change on the bus after CUR_STORE is updated.
                RxBus.Instance().send("bus_msg_change_store")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to UMShareAPI so the share listener receives its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share dialog, then dismisses it.
        shareDialog.release()
        shareDialog.dismiss()
    }
}
