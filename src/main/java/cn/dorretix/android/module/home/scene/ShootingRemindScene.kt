/*
 * Shows a list screen for one order, identified by an order number passed in the arguments. On
 * creation it fetches the order detail and the shoot remind info in two separate coroutines, and
 * hands each result to the adapter as it arrives. The order is also kept in orderStore so that
 * analytics events can read its store id and name. Scroll offsets drive a back-to-top button.
 * Resume and pause bracket a page-view duration event.
 */
package cn.dorretix.android.module.home.scene

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager

import androidx.collection.arrayMapOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.ShootRemindInfo
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.module.home.R
import cn.dorretix.android.module.home.adapter.ShootingRemindAdapter
import cn.dorretix.android.module.home.databinding.HomeSceneShootingRemindBinding
import cn.dorretix.android.third.statistic.Statist

import kotlinx.coroutines.launch

class ShootingRemindScene : BaseScene() {

    private val binding by viewBind(HomeSceneShootingRemindBinding::inflate)

    override val titleRes: Int = R.string.home_shooting_remind_title

    /**
     * Holds the loaded order; analytics read store info from here, so those fields are null until
     * the detail request succeeds.
     */
    private val orderStore by StoreViewModel(this, OrderDetailStore())

    private var orderNO: String = ""
    private var fromPage: String = ""
    /**
     * Lateinit, so initView must assign it before the loads in onViewCreated call setOrderInfo or
     * setRemindInfo.
     */
    private lateinit var adapter: ShootingRemindAdapter

    /**
     * Running sum of vertical scroll deltas, approximating the distance from the top: scrolling
     * down 300 then up 100 leaves 200.
     */
    private var recyclerVerticalScrolled: Int = 0
    /**
     * Set in onResume; the duration reported on pause is pause time minus this.
     */
    private var pageBeginTime: Long = 0L
    private var pageEndTime: Long = 0L

    override fun initView(): HomeSceneShootingRemindBinding {
        return binding.apply {
            adapter = ShootingRemindAdapter(this@ShootingRemindScene, this@ShootingRemindScene)
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = adapter
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    recyclerVerticalScrolled += dy
                    // back-to-top only appears once the expanded guide is scrolled past one screen height
                    val shouldShowButton = if (adapter.isGuideExtend()) {
                        // Screen height in pixels; with a 1920 px tall display the button shows
                        // once the sum exceeds 1920.
                        val service = recyclerView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val point = Point()
                        service.defaultDisplay.getSize(point)
                        recyclerVerticalScrolled > point.y
                    } else {
                        false
                    }
                    // Only writes visibility when it actually changes, since onScrolled fires for
                    // every scroll frame.
                    if (ivBackToTop.isVisible != shouldShowButton) {
                        ivBackToTop.isVisible = shouldShowButton
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // do nothing
                }
            })
            // The adapter decides when this fires; each call sends one tips exposure event.
            adapter.onServiceExpose = {
                trackTipsPageView()
            }
            ivBackToTop.setOnClickListener {
                recycler.smoothScrollToPosition(0)
                // Hidden at once rather than waiting for the smooth scroll's negative deltas to
                // bring the sum back under the screen height.
                ivBackToTop.isGone = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderNO = arguments?.getString("order_no", "") ?: ""
        fromPage = arguments?.getString("from_source", "") ?: ""
        // Throws IllegalArgumentException when the order number argument is missing or empty,
        // before any request is launched.
        require(orderNO.isNotEmpty()) { "You Must pass orderNO to ShootingRemindScene." }

        // The two requests run independently and may finish in either order; the adapter receives
        // each result separately.
        asyncScope.launch {
            val resp = OrderDetailStore.getOrderDetail(orderNO)
            if (!resp.success()) {
                // Falls back to a fixed message when the error carries none.
                Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
            } else if (resp.notEmpty()) {
                // notEmpty was checked just above, so data() is asserted non-null.
                val order = resp.data()!!
                orderStore.state.order = order
                adapter.setOrderInfo(order)
            } else {
                Logger.d("resp of ${Order::class.java} is empty!")
            }
        }
        asyncScope.launch {
            val resp = OrderDetailStore.getShootRemindInfo(orderNO)
            if (!resp.success()) {
                Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
            } else if (resp.notEmpty()) {
                adapter.setRemindInfo(resp.data()!!)
            } else {
                Logger.d("resp of ${ShootRemindInfo::class.java} is empty!")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The start time is only refreshed while the scene is visible; otherwise the previous
        // value is kept.
        if (isVisible) {
            pageBeginTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onPause() {
        super.onPause()
        // elapsedRealtime is monotonic, so the millisecond duration is unaffected by wall-clock
        // changes.
        pageEndTime = SystemClock.elapsedRealtime()
        trackShootingTipPageView(pageEndTime - pageBeginTime)
    }

    private fun trackShootingTipPageView(pageDuration: Long) {
        // If the order has not loaded yet or lacks store info, null ids and names are sent in the
        // event.
        val storeId = orderStore.state.order?.storeInfo?.storeId
        val storeName = orderStore.state.order?.storeInfo?.storeName
        Statist.onEvent(
            "guide_page_view", arrayMapOf(
                "page_name" to "\u62cd\u524d\u63d0\u9192",
                "from_page_name" to fromPage,
                "store_id" to storeId,
                "store_name" to storeName,
                "duration" to pageDuration
            )
        )
    }

    private fun trackTipsPageView() {
        val storeId = orderStore.state.order?.storeInfo?.storeId
        val storeName = orderStore.state.order?.storeInfo?.storeName
        Statist.onEvent(
            "guide_tips_page_view", arrayMapOf(
                "page_name" to "\u62cd\u524d\u63d0\u9192",
                "from_page_name" to fromPage,
                "store_id" to storeId,
                "store_name" to storeName
            )
        )
    }
}
