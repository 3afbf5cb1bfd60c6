/*
 * Runs the app's main screen. A bottom navigation bar maps each item id to a child scene. Each
 * scene is added to one container the first time its tab is picked, and after that it is shown or
 * hidden. onViewCreated first wires the navigation, which selects the first tab. It then starts
 * bus listeners on asyncScope. These listeners clear or act on the login state when user events
 * arrive, toggle the mine badge, jump to tabs from "key=value" parameter strings, and turn bursts
 * of 401 responses into a logout plus a trip to login.
 */
package cn.dorretix.maintoapp.scene

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.cask.CommunityCask
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.bu.user.state.UserStore.Companion.pbcLogout
import cn.dorretix.android.module.community.scene.CommunityScene
import cn.dorretix.android.module.home.scene.HomeScene
import cn.dorretix.android.module.login.scene.StartLoginScene
import cn.dorretix.android.module.login.utils.OneLoginActor
import cn.dorretix.android.module.mine.scene.MineScene
import cn.dorretix.android.module.order.scene.OrderPagerScene
import cn.dorretix.android.module.product.scene.AllProductPagerScene
import cn.dorretix.maintoapp.R
import cn.dorretix.maintoapp.databinding.SceneMainBinding
import com.bytedance.scene.Scene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class MainScene : BaseScene() {

    private val binding by viewBind { inflater, viewGroup, _ ->
        SceneMainBinding.inflate(inflater, viewGroup, false)
    }

    /**
     * Lazy, so the helper is only built when the first "logout" event needs it.
     */
    private val oneLoginActor by lazy { OneLoginActor(this) }

    override val isFullScreen: Boolean
        get() = true

    override fun initView() = binding.apply {
        bottomNav.itemRippleColor = ColorStateList.valueOf(resColor(R.color.base_ripple_dark))
        // A null tint list keeps the icons' own colours rather than tinting them by selection
        // state.
        bottomNav.itemIconTintList = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs synchronously before the listeners launch, so the first tab is already
        // selected and added when any bus message is handled.
        bindBottomNav()
        asyncScope.launch {
            initEvent()
        }
    }

    // Keep the app alive in the background instead of closing the main screen
    override fun onBackPressed(): Boolean {
        activity?.moveTaskToBack(true)
        // Returning true marks the back press as consumed, so the scene stack is left untouched.
        return true
    }

    private fun CoroutineScope.initEvent() {
        launch {
            BUS.match<String>("event_user_update").collectLatest {
                when (it) {
                    "update",
                    "login" -> BaseApp.isApi401 = false

                    "logout" -> oneLoginActor.getPreInfo()
                }
            }
        }

        launch {
            BUS.match<Boolean>("event_show_tab_mine_badge").collectLatest {
                binding.badgeMine.isGone = !it
            }
        }

        launch {
            BUS.match<String>("event_main_params").collectLatest {
                // Params arrive as "key=value" pairs joined by "&"
                val maps = it.split("&").map { it.split("=") }.filter { it.size > 1 }.associateBy({ it[0] }, { it[1] })
                // Example: "tab=orders&orderState=wait" gives {tab=orders, orderState=wait}. A
                // piece without "=" is dropped, "a=b=c" keeps only "b", and when a key repeats the
                // last value wins. A missing or unknown tab changes nothing.
                when (maps["tab"]) {
                    "home" -> binding.bottomNav.selectedItemId = R.id.tab_home
                    "all_products" -> {
                        binding.bottomNav.selectedItemId = R.id.tab_products
                        maps["brand"]?.let {
                            if (it.isNotEmpty()) {
                                asyncScope.launch {
                                    // The brand is sent on a separate coroutine after a short
                                    // delay, so the tab switch above has already run when it goes
                                    // out.
                                    delay(200)
                                    BUS.send("event_select_all_prods_tab", it)
                                }
                            }
                        }

                    }
                    "community" -> binding.bottomNav.selectedItemId = R.id.tab_community
                    "orders" -> {
                        binding.bottomNav.selectedItemId = R.id.tab_orders
                        val tab = maps["orderState"]
                        asyncScope.launch {
                            delay(100)
                            // Maps the order state to a pager index. For example, "process" gives
                            // 2, and a missing or unknown state gives 0.
                            val index = when (tab) {
                                "wait" -> 1
                                "process" -> 2
                                "complete" -> 3
                                "close" -> 4
                                else -> 0
                            }
                            BUS.send("event_order_switch_tab", index)
                        }
                    }
                    "mine" -> binding.bottomNav.selectedItemId = R.id.tab_mine
                }
            }
        }

        launch {
            // Log out once per burst of 401 responses and send the user to login
            BUS.match<Any?>("event_http_401").debounce(2000).collectLatest {
                // Skips the event if a 401 logout is already under way, if no user is logged in,
                // or if the token is empty.
                if (BaseApp.isApi401 || !UserCask.isLogin || UserCertCask.token.isEmpty()) return@collectLatest
                BaseApp.isApi401 = true
                UserStore.SINGLETON.action.pbcLogout()
                // Navigates only when a login scene isn't already current, so a second login scene
                // is never stacked.
                if (navigator.currentScene == null || navigator.currentScene !is StartLoginScene) {
                    popToRoot()
                    route("mainto://app/login")
                }
            }
        }
    }

    /**
     * Each pair holds the scene and whether its tab requires login. mapOf keeps insertion order,
     * so home comes first and becomes the initial tab.
     */
    private fun setChildScenes() = mapOf<Int, Pair<Scene, Boolean>>(
        R.id.tab_home to (HomeScene() to false),
        R.id.tab_products to (AllProductPagerScene() to false),
        R.id.tab_community to if (CommunityCask.communityStatus == CommunityStatus.CommunityEnvironment.PUBLICITY_PERIOD.name) {
            CommunityScene() to false
        } else {
            CommunityScene() to false
        },
        R.id.tab_orders to (OrderPagerScene() to true),
        R.id.tab_mine to (MineScene() to false),
    )

    private fun bindBottomNav() = binding.bottomNav.apply {
        val scenes = setChildScenes()
        // The community tab is visible only while the stored status equals PUBLICITY_PERIOD.
        menu.findItem(R.id.tab_community).isVisible = CommunityCask.communityStatus == CommunityStatus.CommunityEnvironment.PUBLICITY_PERIOD.name
        setOnItemSelectedListener {
            // An item id missing from the map skips straight to the tab broadcast below.
            scenes[it.itemId]?.let { pair ->
                if (pair.second && !UserCask.isLogin) {
                    route("mainto://app/login")
                    return@setOnItemSelectedListener false
                }
                // Scenes are tagged with their item id as a string. Re-selecting a tab shows the
                // existing instance, so its state is kept.
                findSceneByTag(it.itemId.toString())?.let { scene ->
                    show(scene)
                } ?: run {
                    add(R.id.flContainer, pair.first, it.itemId.toString())
                }

                // Every other tab scene that is added and visible gets hidden, which leaves only
                // the chosen one showing.
                scenes.filter { entry -> entry.key != it.itemId }.forEach { item ->
                    findSceneByTag(item.key.toString())?.let {
                        if (isAdded(it) && isShowing(it)) hide(it)
                    }
                }

                if (it.itemId == R.id.tab_home) BUS.send(Event<String>("event_refresh_index_order"))
            }
            // Tells listeners which tab is now selected. An unmapped id sends an empty string.
            BUS.send(Event("event_main_tab_selected", when (it.itemId) {
                R.id.tab_home -> "tab_home"
                R.id.tab_products -> "tab_all_prods"
                R.id.tab_community -> "tab_community"
                R.id.tab_orders -> "tab_orders"
                R.id.tab_mine -> "tab_mine"
                else -> ""
            }))

            true
        }
        // Setting the selection calls the listener above, which adds HomeScene to the container.
        selectedItemId = scenes.keys.first()
    }


}
