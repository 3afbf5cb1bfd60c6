/*
 * Shows a product page with a horizontal brand strip in expanded and collapsed forms, a view pager
 * of per-brand pages, and floating cart and customer-service buttons. onViewCreated starts
 * bus-event collectors and store observers in asyncScope, and requestBrand fetches the brand list
 * for cityId and hands the result or error to a RespProcessor. curBrandPos is the shared selected
 * brand, and the click handlers of both brand lists and the next-brand event keep it in sync with
 * the pager and list selections. Boolean flags hold the current expanded or collapsed state, so
 * repeated bus events do not replay the animations.
 */
package cn.dorretix.android.module.product.scene

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.product.model.AllProductBrand
import cn.dorretix.android.bu.product.state.AllProdsStore
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.bu.product.state.SearchStore
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.ProductCollapseBrandListAdapter
import cn.dorretix.android.module.product.adapter.ProductExpandBrandListAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneAllProductPagerBinding
import cn.dorretix.android.module.product.utils.RecyclerViewSmoothScrollHelper
import cn.dorretix.android.service.cart.dialog.CartSceneDialog
import cn.dorretix.android.third.statistic.Statist
import com.airbnb.paris.utils.setPaddingBottom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AllProductPagerScene : BaseScene() {

    companion object {
        private const val CUR_SPM_PAGER = "1001.1002.0.0"
        private const val SPM_B = "1002"
    }

    /**
     * View binding for the scene layout; every view used below, including the brand lists and the
     * pager, is reached through it.
     */
    internal val binding by AllProductPagerSceneViewBind(this)

    internal val prodsStore by StoreViewModel(this, AllProdsStore.SINGLETON)

    /**
     * Unlike the other stores, this one is built here with SearchStore() rather than taken from a
     * shared SINGLETON.
     */
    internal val searchStore by StoreViewModel(this, SearchStore())

    internal val cartStore by StoreViewModel(this, CartStore.SINGLETON)

    internal val cityStore by StoreViewModel(this, CityStore.SINGLETON)

    internal val cartCategoryStore by StoreViewModel(this, CartCategoryStore.SINGLETON)

    internal val pagerAdapter by lazy {
        BriefSceneAdapter(this)
    }

    internal val cartDialog by lazy {
        CartSceneDialog.newInstance(this, CUR_SPM_PAGER)
    }

    /**
     * City sent to getBrandList by requestBrand; it starts at 0 until something assigns a city.
     */
    internal var cityId = 0L

    /**
     * Index of the selected brand, shared by both brand lists, the pager and the next-brand event;
     * it must stay below allBrandList.size.
     */
    internal var curBrandPos = 0

    /**
     * Running sum of horizontal scroll deltas of the expanded brand list, added to by the listener
     * in renderBrandExpand.
     */
    internal var indicatorScrollX = 0

    /**
     * Set by a user-update event and cleared when the tab-select event triggers a brand reload, so
     * brands reload at most once per user update.
     */
    internal var isToRefreshBrand = false

    /**
     * lateinit: the click handlers check isInitialized before touching the other list's adapter,
     * because either list can exist without the other.
     */
    internal lateinit var mProductCollapseBrandListAdapter: ProductCollapseBrandListAdapter

    internal lateinit var mProductExpandBrandListAdapter: ProductExpandBrandListAdapter

    internal var isBrandExpanded = true

    internal var isContactShoppingCarExpanded = true

    internal var allBrandList: List<AllProductBrand> = emptyList()

    override val sensorsDataTitleRes: Int = R.string.product_all_prod_sensors_title

    /**
     * The scene reports back presses as disabled to BaseScene.
     */
    override val backPressedEnable = false

    /**
     * Wires click handlers only; nothing here loads data.
     */
    override fun initView() = binding.apply {
        tvCityName.debounceClick {
            route("mainto://app/select_city")
        }

        ivCity.debounceClick {
            route("mainto://app/select_city")
        }

        ivSearch.debounceClick {
            push(SearchScene::class.java)
        }

        tvDefaultSearchWorld.debounceClick {
            push(SearchScene::class.java)
        }

        // The cart dialog is lazy, so this first access creates it with the page's statistics
        // code.
        cartDialog.onProdItemClick = {
            if (it.subPackageId > 0) {
                // Routing runs in asyncScope from the dialog's item callback. Items with a
                // positive subPackageId open their package page; all others open the product
                // detail page by productId.
                asyncScope.launch {
                    route("mainto://app/package_detail?id=${it.packageId}&module=${it.module}")
                }
            } else {
                asyncScope.launch {
                    route("mainto://app/product_detail?id=${it.productId}")
                }
            }
        }

        // Retry from the default (error) page re-runs the brand request on asyncScope.
        viewDefaultPage.btnRefresh.setOnClickListener {
            asyncScope.launch { requestBrand() }
        }

        // Shows the cart dialog and records the float-button click under the cart title.
        ibCartFloat.debounceClick {
            cartDialog.show()
            trackFloatButtonClick("购物车")
        }

        ibContactService.debounceClick {
            // The customer-service page opens only for logged-in users; everyone else is routed to
            // login, and no click is tracked for them.
            if (UserCask.isLogin) {
                route("mainto://app/web?url=${("https://m.studio.example/index.html#/customerService").urlEncode()}")
                trackFloatButtonClick("小海马", "https://m.studio.example/index.html#/customerService")
            } else {
                route("mainto://app/login")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All collectors below are children of asyncScope, so they stop when that scope is
        // cancelled.
        asyncScope.launch {
            // initEvent is an extension on this scope, so its launches become siblings of the
            // observers started next.
            initEvent()

            // The city collector reloads the brands whenever the selected city changes.
            launch { observeCityState() }
            launch { observeSearchState() }
            launch { observeCartState() }
            launch { with(SearchStore) { searchStore.action.getDefaultWord() } }
        }
    }

    /**
     * Each bus event gets its own collector. collectLatest cancels an unfinished handler when a
     * new event arrives, which matters only for the suspending requestBrand call.
     */
    internal fun CoroutineScope.initEvent() {
        launch {
            BUS.match<Any?>("event_select_all_prods_tab").collectLatest {
                // A tab selection reloads brands only if a user update arrived since the last
                // reload. The flag is cleared before the request, so a second tab event during the
                // request does not queue another reload.
                if (isToRefreshBrand) {
                    isToRefreshBrand = false
                    requestBrand()
                }
            }
        }

        launch {
            BUS.match<Any?>("event_user_update").collectLatest {
                isToRefreshBrand = true
            }
        }

        launch {
            BUS.match<Any?>("event_product_jump_to_next_brand").collectLatest {
                // Advances one brand. The bound check makes the event do nothing at the last
                // brand, for example with 5 brands and curBrandPos 4 the next value 5 is rejected.
                val next = curBrandPos + 1
                if (next < allBrandList.size) {
                    curBrandPos = next
                    binding.viewPager.setCurrentItem(next, true)
                }
            }
        }

        launch {
            BUS.match<Any?>("event_product_expand_brand").collectLatest {
                // The flag is checked before the call, so repeated expand events do nothing while
                // the strip is already expanded.
                if (!isBrandExpanded) {
                    isBrandExpanded = true
                    expandCollapseAnim(true)
                }
            }
        }

        launch {
            BUS.match<Any?>("event_product_collapse_brand").collectLatest {
                if (isBrandExpanded) {
                    isBrandExpanded = false
                    expandCollapseAnim(false)
                }
            }
        }

        launch {
            BUS.match<Any?>("event_hide_contact_shopping_car").collectLatest {
                // The hide event slides the buttons out only if they are shown, and the show event
                // does the reverse, so the translation never jumps.
                if (isContactShoppingCarExpanded) {
                    isContactShoppingCarExpanded = false
                    expandCollapseShoppingCarAnim(false)
                }
            }
        }

        launch {
            BUS.match<Any?>("event_show_contact_shopping_car").collectLatest {
                if (!isContactShoppingCarExpanded) {
                    isContactShoppingCarExpanded = true
                    expandCollapseShoppingCarAnim(true)
                }
            }
        }
    }

    /**
     * Slides the contact button and the cart frame together along X over 300 ms, between 0 (in
     * place) and 170 px (shifted right). Expanding runs 170 to 0 and collapsing runs 0 to 170.
     * Unlike expandCollapseAnim, there is no running-animation guard.
     */
    internal fun expandCollapseShoppingCarAnim(isExpand: Boolean) =
        ObjectAnimator.ofFloat(
            binding.ibContactService,
            "translationX",
            if (isExpand) 170F else 0F,
            if (isExpand) 0F else 170F
        ).let {
            val flCartAnim = ObjectAnimator.ofFloat(
                binding.flayoutCart,
                "translationX",
                if (isExpand) 170F else 0F,
                if (isExpand) 0F else 170F
            )
            val animSet = AnimatorSet()
            animSet.playTogether(it, flCartAnim)
            animSet.duration = 300
            animSet.start()
        }

    internal var isInAnimator = false

    /**
     * Cross-fades the full brand strip and the collapsed strip over 300 ms. Each view scales
     * vertically between 0.4 and 1 and fades between 0 and 1, in opposite directions. A call made
     * while isInAnimator is true returns with no effect.
     */
    internal fun expandCollapseAnim(isExpand: Boolean) {
        if (isInAnimator) {
            return
        }
        ObjectAnimator.ofFloat(
            binding.rlayoutBrandRoot,
            "scaleY",
            if (isExpand) 0.4F else 1F,
            if (isExpand) 1F else 0.4F
        ).let {
            // Expanding takes the full strip from alpha 0 to 1, and collapsing takes it from 1 to
            // 0.
            val alphaHide = ObjectAnimator.ofFloat(
                binding.rlayoutBrandRoot,
                "alpha",
                if (isExpand) 0F else 1F,
                if (isExpand) 1F else 0F
            )
            // The collapsed strip always runs the reverse of the full strip, for example to 0.4
            // scale and alpha 0 when expanding.
            val scaleShow = ObjectAnimator.ofFloat(
                binding.rlayoutBrandCollapse,
                "scaleY",
                if (isExpand) 1F else 0.4F,
                if (isExpand) 0.4F else 1F
            )
            val alphaShow = ObjectAnimator.ofFloat(
                binding.rlayoutBrandCollapse,
                "alpha",
                if (isExpand) 1F else 0F,
                if (isExpand) 0F else 1F
            )
            val animSet = AnimatorSet()
            animSet.playTogether(scaleShow, alphaShow, it, alphaHide)
            animSet.addListener(object : Animator.AnimatorListener {
                // The busy flag is set in onAnimationStart rather than before start(). Collapsing
                // drops the scroll view's bottom padding right away.
                override fun onAnimationStart(animation: Animator) {
                    isInAnimator = true
                    binding.rlayoutBrandCollapse.visibility = if (isExpand) View.INVISIBLE else View.VISIBLE
                    if (!isExpand) {
                        binding.nestedScrollView.setPaddingBottom(0)
                    }
                }

                // Expanding restores the 50 dp bottom padding only after the animation ends.
                // Cancel clears the busy flag but leaves the padding unchanged.
                override fun onAnimationEnd(animation: Animator) {
                    isInAnimator = false
                    if (isExpand)
                        binding.nestedScrollView.setPaddingBottom(dp2px(50F))
                }

                override fun onAnimationCancel(animation: Animator) {
                    isInAnimator = false
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animSet.duration = 300
            animSet.start()
        }
    }

    /**
     * coroutineScope ties the request to the caller's coroutine, so a cancelled collector cancels
     * the request as well.
     */
    internal suspend fun requestBrand() {
        coroutineScope {
            val processor = RespProcessor<List<AllProductBrand>>().apply {
                onData { brands -> onAllProductBrandsLoaded(brands) }
                onError { onAllProductBrandsError(it) }
            }
            // Calls onStart and onEnd around the request. A response is handled in one of four
            // ways: an HTTP failure gives API_ERROR_NET; success with success != true gives the
            // parsed API error; success with a non-null msg passes the brand list to onData;
            // success with a null msg goes to onJavaResp.
            processor.onStart?.invoke()
            val response = with(AllProdsStore) { prodsStore.action.getBrandList(cityId) }
            if (response.isSuccessful) {
                if (response.body()?.success == true) {
                    if (response.body()?.msg != null) {
                        response.body()?.msg?.let { processor.onData?.invoke(it) }
                    } else {
                        processor.onJavaResp?.invoke(response)
                    }
                } else {
                    processor.apiError = processor.parseJavaError(response)
                    processor.onError?.invoke(processor.apiError)
                }
            } else {
                processor.onError?.invoke(API_ERROR_NET)
            }
            processor.onEnd?.invoke()
        }
    }

    internal fun renderBrandExpand(allProductBrands: List<AllProductBrand>) {
        // Selecting a brand updates curBrandPos, the pager and this list. It also updates the
        // collapsed list when that list exists, so both strips show the same selection.
        mProductExpandBrandListAdapter = ProductExpandBrandListAdapter(allProductBrands) { _, i ->
            curBrandPos = i
            mProductExpandBrandListAdapter.setSelection(i)
            binding.viewPager.setCurrentItem(i, true)
            rvSmoothScrollToPosition(binding.rvExpandBrand, i)
            if (this::mProductCollapseBrandListAdapter.isInitialized) {
                mProductCollapseBrandListAdapter.setSelection(i)
                rvSmoothScrollToPosition(binding.rvCollapseBrand, i)
            }
            trackBrandClick(allProductBrands[i].name)
        }
        binding.rvExpandBrand.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mProductExpandBrandListAdapter
            // Adds a new scroll listener each time this method runs.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    indicatorScrollX += dx
                }
            })
        }
    }

    // Keeps two items ahead of the selected one visible
    internal fun rvSmoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
        // Worked numbers: position 5 gives a scroll target of 3, and positions 0 and 1 give
        // negative values that are clamped to 0.
        val target = position - 2
        RecyclerViewSmoothScrollHelper.smoothScrollToPosition(recyclerView, -1, if (target < 0) 0 else target)
    }

    internal fun renderBrandCollapse(allProductBrands: List<AllProductBrand>) {
        // The adapter gets a mutable copy of the list, while the click handler reads names from
        // the list that was passed in.
        mProductCollapseBrandListAdapter = ProductCollapseBrandListAdapter(allProductBrands.toMutableList()) { _, i ->
            curBrandPos = i
            mProductCollapseBrandListAdapter.setSelection(i)
            rvSmoothScrollToPosition(binding.rvCollapseBrand, i)
            binding.viewPager.setCurrentItem(i, true)
            // Mirrors renderBrandExpand, with the roles of the two lists swapped.
            if (this::mProductExpandBrandListAdapter.isInitialized) {
                mProductExpandBrandListAdapter.setSelection(i)
                rvSmoothScrollToPosition(binding.rvExpandBrand, i)
            }
            trackBrandClick(allProductBrands[i].name)
        }
        binding.rvCollapseBrand.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mProductCollapseBrandListAdapter
        }
    }

    /**
     * Records a brand-area click in Statist with the brand name as the title.
     */
    internal fun trackBrandClick(title: String) {
        Statist.onEvent(
            "prdmarksClick",
            arrayMapOf(
                "marks_area_name" to "品牌",
                "marks_title" to title
            )
        )
    }

    /**
     * url defaults to null and is still sent as page_url, so callers without a link, such as the
     * cart button, record a null value.
     */
    internal fun trackFloatButtonClick(
        title: String,
        url: String? = null
    ) {
        Statist.onEvent(
            "floatClick",
            arrayMapOf(
                "page_type" to "全部产品页",
                "float_title" to title,
                "page_url" to url
            )
        )
    }
}
