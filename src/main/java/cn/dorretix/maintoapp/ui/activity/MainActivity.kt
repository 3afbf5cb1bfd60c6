package cn.dorretix.maintoapp.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.os.bundleOf

import cn.dorretix.base.BaseConsts
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.navUrlScheme
import cn.dorretix.base.event.OrderEvent
import cn.dorretix.base.event.SelectTabEvent
import cn.dorretix.booking.ui.fragment.StoreFragment
import cn.dorretix.maintoapp.api.UserService
import cn.dorretix.maintoapp.databinding.ActivityMainBinding
import cn.dorretix.maintoapp.ui.TabMainHelper
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.model.Message
import cn.dorretix.mine.ui.activity.MemberActivity
import cn.dorretix.mine.ui.activity.MineWebActivity
import cn.dorretix.mine.ui.fragment.MessagesFragment
import cn.dorretix.mine.ui.fragment.MineFragment
import cn.dorretix.order.OrderConstants
import cn.dorretix.order.api.OrderService
import cn.dorretix.order.api.requestBody.CheckPhotoTypeBody
import cn.dorretix.order.model.Order
import cn.dorretix.order.ui.activity.OrderWebActivity
import cn.dorretix.order.ui.fragment.OrdersFragment
import cn.dorretix.push.PushModel
import cn.dorretix.ushare.ShareActor

import com.gyf.immersionbar.ImmersionBar

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {
    companion object {
        const val TAG_BOOKING = "booking"
        const val TAG_ORDER = "order"
        const val TAG_MESSAGES = "message"
        const val TAG_MINE = "mine"
    }

    private lateinit var tabMainHelper: TabMainHelper
    private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSwipeBackEnable(false)
        ImmersionBar.with(this).transparentStatusBar().autoStatusBarDarkModeEnable(true).init()
        BaseConsts.statusHeight = ImmersionBar.getStatusBarHeight(this)

        initView()
        initEvents()
        parseIntent()

        if (BaseConsts.IS_TOKEN_INVALID) {
            BaseConsts.IS_TOKEN_INVALID = false
            navUrlScheme(this, "mainto://app/authCode")
        }

        loginByToken()
        isMessagesRead()
    }

    private fun initView() {
        tabMainHelper = TabMainHelper(supportFragmentManager).apply {
            init(
                TabMainHelper.Tab(binding.tabBooking, TAG_BOOKING, StoreFragment()),
                TabMainHelper.Tab(binding.tabOrders, TAG_ORDER, OrdersFragment()),
                TabMainHelper.Tab(binding.tabMessages, TAG_MESSAGES, MessagesFragment()),
                TabMainHelper.Tab(binding.tabMine, TAG_MINE, MineFragment())
            )
            onTabSelected = {
                when (it) {
                    "booking" -> RxBus.Instance().send("event_tab_booking_selected")
                    "order" -> RxBus.Instance().send("event_tab_order_selected")
                    "message" -> {
                        RxBus.Instance().send("event_tab_message_selected")
                        setMessagesRead()
                    }
                    "mine" -> RxBus.Instance().send("event_tab_mine_selected")
                }
            }
            selectTab(TAG_BOOKING)
        }
        // Position the badge once the tab has been laid out
        binding.tabMessages.post { locateMessageBadge() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntent()
    }

    private fun parseIntent() {
        val bundle = intent.getBundleExtra("extra_bundle")
        if (bundle != null) {
            val push = bundle.getSerializable("extra_push") as PushModel?
            val message = bundle.getSerializable("extra_message") as Message.Extend?
            if (push != null) {
                handlePush(push)
                RxBus.Instance().send("event_refresh_messages")
            } else if (message != null) {
                handlePush(PushModel(message.type, message.params))
            }
        }
    }

    private fun initEvents() {
        // Switch to the orders tab first, then tell it which state tab to show
        compose {
            RxBus.Instance().toFlowable(OrderEvent::class.java)
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    tabMainHelper.selectTab(TAG_ORDER)
                }
                .delay(500, TimeUnit.MILLISECONDS)
                .doOnNext {
                    RxBus.Instance().send(it.orderStateTab)
                }
                .subscribe()
        }

        compose {
            RxBus.Instance().toFlowable(SelectTabEvent::class.java)
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { tabMainHelper.selectTab(it.tabTag) }
                .subscribe()
        }

        compose {
            RxBus.Instance().toFlowable(String::class.java)
                .filter { it == "event_update_account" }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { updateUserInfo() }
                .subscribe()
        }
    }

    private fun handlePush(push: PushModel) {
        when (push.type) {
            "nps" -> {
                val url = String.format(
                    OrderConstants.DOWNLOAD_PHOTO_URL,
                    AccountManager.xStreamId,
                    push.params
                )
                val arg = bundleOf(
                    "extra_url" to url,
                    "extra_order_no" to push.params,
                    "extra_is_download_photo" to true
                )
                navActivity(this, OrderWebActivity::class.java, arg)
            }
            "url" -> {
                val arg = bundleOf("extra_url" to push.params)
                navActivity(this, MineWebActivity::class.java, arg)
            }
            "membership" -> navActivity(this, MemberActivity::class.java)
            "onlinePhoto" -> {
                val orderNO = push.params
                if (orderNO != null) checkOnlinePhotos(orderNO)
            }
            "coupons" -> {
                navActivity(this, MineWebActivity::class.java, bundleOf("extra_url" to MineConstants.MY_COUPON_URL))
            }
            "chooseCloth" -> {
                val orderNO = push.params
                if (orderNO != null) checkSelectClothes(orderNO)
            }
            "orders" -> tabMainHelper.selectTab(TAG_ORDER)
        }
    }

    private fun loginByToken() {
        val token = AccountManager.token
        if (token.isEmpty()) return

        compose {
            UserService.INSTANCE.loginByToken(token)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (!it.isSuccessful && BaseConsts.IS_TOKEN_INVALID) {
                        AccountManager.logout()
                    }
                }
                .filter { it.isSuccessful }
                .doOnNext {
                    // Prefer the stream id from the response, fall back to the stored one
                    val xStreamId = it.headers()["x-stream-id"]
                    if (!xStreamId.isNullOrEmpty()) {
                        AccountManager.saveXStreamId(xStreamId)
                        updateUserInfo()
                    } else if (AccountManager.xStreamId.isNotEmpty()) {
                        updateUserInfo()
                    } else AccountManager.logout()
                }
                .subscribe()
        }
    }

    internal fun updateUserInfo() {
        if (AccountManager.xStreamId.isEmpty()) return

        compose {
            UserService.INSTANCE.getUserInfo()
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext { AccountManager.saveAccount(it) }
                .subscribe()
        }
    }

    private fun isMessagesRead() {
        if (!AccountManager.isLogin()) return

        compose(
            UserService.INSTANCE.isMessagesRead()
                .filter { it.success }
                .doOnNext {
                    binding.messageBadge.visibility =
                        if (it.msg == true) View.VISIBLE else View.INVISIBLE
                }
                .subscribe()
        )
    }

    private fun setMessagesRead() {
        if (binding.messageBadge.visibility != View.VISIBLE) return

        compose(
            UserService.INSTANCE.setMessagesRead()
                .doOnTerminate { binding.messageBadge.visibility = View.INVISIBLE }
                .subscribe()
        )
    }

    private fun locateMessageBadge() {
        val rect = Rect().also {
            binding.tabMessages.getGlobalVisibleRect(it)
        }

        val marginStart =
            binding.tabMessages.left + binding.tabMessages.measuredWidth / 2 + dp2px(10f)
        val marginTop = dp2px(3f)
        val layoutParams = (binding.messageBadge.layoutParams as FrameLayout.LayoutParams).apply {
            this.marginStart = marginStart
            this.topMargin = marginTop
        }
        binding.messageBadge.layoutParams = layoutParams
    }

    private fun checkOnlinePhotos(orderNO: String) {
        compose(
            OrderService.INSTANCE.getOrderDetail(orderNO)
                .filter { it.success && it.msg !== null }
                .map { it.msg!! }
                .doOnNext {
                    if (canCheckPhotos(it)) {
                        setCheckPhotoTypeOnline(it)
                    }
                }
                .subscribe()
        )
    }

    private fun checkSelectClothes(orderNO: String) {
        compose(
            OrderService.INSTANCE.getOrderDetail(orderNO)
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext {
                    if (it.status == Order.Status.WAIT_SHOOTING && it.needChooseCloth == 1) {
                        val url = String.format(
                            OrderConstants.SELECT_CLOTHES_URL,
                            AccountManager.xStreamId,
                            it.orderNO
                        )
                        navActivity(this, OrderWebActivity::class.java, bundleOf("extra_url" to url))
                    }
                }
                .subscribe()
        )
    }

    private fun canCheckPhotos(order: Order): Boolean {
        return (order.pendingStatus == Order.PendingStatus.WAIT_LOOKING
                || order.pendingStatus == Order.PendingStatus.PICTURE_ONLINE
                || order.pendingStatus == Order.PendingStatus.WAIT_LOOK_PHOTO)
                && order.isPictureOnline
    }

    private fun setCheckPhotoTypeOnline(order: Order) {
        compose {
            OrderService.INSTANCE.setCheckPhotoOnline(CheckPhotoTypeBody(order.orderNO))
                .filter { it.success }
                .doOnNext {
                    OrderConstants.editPhotoOrder = order
                    ShareActor(this@MainActivity).gotoWxMini(
                        ShareActor.WXMiniInfo(
                            "HIMO_ONLINE_CHECK_PHOTO",
                            "pages/watch-record/list/index?outsideNo=${order.orderNO}"
                        )
                    )
                }
                .subscribe()
        }
    }
}
