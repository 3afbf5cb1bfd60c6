/*
 * Hosts the order page: a tab strip bound to a ViewPager2 whose pages are five OrderListScene
 * instances, each given a different "order_status" argument. On view creation it listens on the
 * bus for a page index to switch to. It also asks OrderListStore whether to show a family-order
 * entry, and binds that entry's click to a mini-program jump. A floating contact button opens a
 * web page for logged-in users, with a tracking event, and sends everyone else to login.
 */
package cn.dorretix.android.module.order.scene

import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.resStringArray
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.getMainTabBarHeight
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.order.model.FamilyOrderJump
import cn.dorretix.android.bu.order.state.OrderListStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.databinding.OrderSceneOrderPagerBinding
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist
import com.airbnb.paris.extensions.layoutMarginBottom
import com.airbnb.paris.extensions.style
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OrderPagerScene : BaseScene() {

    private val binding by viewBind(OrderSceneOrderPagerBinding::inflate)

    private val orderListStore by StoreViewModel(this, OrderListStore())

    override val backPressedEnable = false

    /**
     * Assigned only in loadTabChildSceneList, so reading it before that call throws.
     */
    private lateinit var sceneAdapter: BriefSceneAdapter

    override val titleRes = R.string.order_order_scene_pager_title

    override val sensorsDataTitleRes = R.string.order_order_scene_pager_sensors_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHomeUpEnable(false)
        initEvent()
        checkFamilyOrder()
    }

    override fun initView() = binding.apply {
        setHomeUpEnable(false)
        // Each string in the order_tab array becomes one tab, in array order, and withViewPager2
        // pairs tab positions with pager positions.
        tabLayout.addTabs(ArrayList(resStringArray(R.array.order_tab).map { tabLayout.newTab().setText(it) }))
        tabLayout.selectTab(0)
        // Keeps one page on each side of the current one alive, so neighbouring order lists are
        // not rebuilt on every swipe.
        viewPager2.offscreenPageLimit = 1
        tabLayout.withViewPager2(viewPager2)
        loadTabChildSceneList()
        ibContactService.style {
            // The margin is 32dp plus the main tab bar height, which keeps the button above the
            // bar.
            layoutMarginBottom(dp2px(32f) + getMainTabBarHeight())
        }
        binding.ibContactService.setOnClickListener {
            if (UserCask.isLogin) {
                val serverUrl = "https://m.customer-service.example/index.html#/customerService"
                route("mainto://app/web?url=${urlEncode(serverUrl)}")
                trackFloatButtonClick("小海马", serverUrl)
            } else {
                route("mainto://app/login")
            }
        }
    }

    private fun initEvent() {
        asyncScope.launch {
            launch {
                // Each Int posted under this key is used directly as the page index; for example,
                // 2 selects the third page, the "process" list.
                BUS.match<Int>("event_order_switch_tab").collectLatest {
                    binding.viewPager2.currentItem = it
                }
            }
        }
    }

    /*
     * 查询家庭订单入口，按结果显示入口并绑定跳转
     */
    private fun checkFamilyOrder() {
        asyncScope.launch {
            // Only onData is set here; the other hooks are called with ?. below, so unset ones are
            // skipped.
            val processor = RespProcessor<FamilyOrderJump>().apply {
                onData { familyOrderJump ->
                    binding.clFamilyOrder.isVisible = familyOrderJump.showJump
                    binding.clFamilyOrder.debounceClick {
                        // A null jump makes the click a no-op, and only the MINI_APP type triggers
                        // any action.
                        familyOrderJump.jump?.let { jump ->
                            when (jump.type) {
                                FamilyOrderJump.Jump.JumpType.MINI_APP -> {
                                    // activity!! throws if the scene is no longer attached when
                                    // the user taps.
                                    Sharer(activity!!, this@OrderPagerScene).gotoWxMini(
                                        jump.miniOriginalAppId,
                                        jump.miniPagePath.getUrlAppendXStreamId()
                                    )
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
            // The processor's hooks are driven by hand: onStart, then the request, then error or
            // success, then onEnd on both paths.
            processor.onStart?.invoke()
            val response = OrderListStore.checkUserFamilyOrder()
            // apiError is stored before branching, so onError receives the parsed error.
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                // A successful response with no data skips onData, leaving the entry's visibility
                // and click untouched.
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    private fun loadTabChildSceneList() {
        // List order sets page order, so a status's index here is the index that
        // "event_order_switch_tab" must send.
        val sceneList: MutableList<OrderListScene> = mutableListOf()
        sceneList.add(OrderListScene().apply {
            arguments = bundleOf("order_status" to "total")
        })
        sceneList.add(OrderListScene().apply {
            arguments = bundleOf("order_status" to "wait")
        })
        sceneList.add(OrderListScene().apply {
            arguments = bundleOf("order_status" to "process")
        })
        sceneList.add(OrderListScene().apply {
            arguments = bundleOf("order_status" to "complete")
        })
        sceneList.add(OrderListScene().apply {
            arguments = bundleOf("order_status" to "close")
        })
        sceneAdapter = BriefSceneAdapter(this).apply { setScenes(sceneList) }
        binding.viewPager2.adapter = sceneAdapter
    }

    /** 埋点: 公共浮标栏点击事件 */
    private fun trackFloatButtonClick(type: String, url: String? = null) {
        // Sends a "floatClick" event with a fixed page type; page_url is null when no url is
        // passed.
        Statist.onEvent(
            "floatClick", arrayMapOf(
                "page_type" to "订单-首页",
                "float_title" to type,
                "page_url" to url,
            )
        )
    }
}
