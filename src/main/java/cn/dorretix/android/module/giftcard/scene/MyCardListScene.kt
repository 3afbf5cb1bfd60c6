/*
 * Shows the signed-in user's gift cards, their total gift-card balance and buttons to bind, buy
 * and give cards. onViewCreated first starts collectors on the GiftCardStore flow, on the
 * UserStore flow and on the refresh bus event, then starts the list and user-info loads. Store
 * emissions alone decide whether the empty view, the list or the giving-in-progress banner shows.
 * Binding a code, typed into BindGiftCardDialog or returned by ScanCodeScene after the camera
 * permission is granted, calls the recharge API and, on success, broadcasts a refresh and reloads
 * both the list and the balance.
 */
package cn.dorretix.android.module.giftcard.scene

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.priceShow
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.giftcard.api.body.GiftCardCodeBody
import cn.dorretix.android.bu.giftcard.model.GiftCard
import cn.dorretix.android.bu.giftcard.state.GiftCardStore
import cn.dorretix.android.bu.giftcard.state.GiftCardStore.Companion.getGiftCardList
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.bu.user.state.UserStore.Companion.getUserInfo
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.adapter.MyCardListAdapter
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneMyListBinding
import cn.dorretix.android.module.giftcard.dialog.BindGiftCardDialog
import cn.dorretix.android.module.giftcard.dialog.GiftCardUsageRulesDialog
import cn.dorretix.android.module.giftcard.scan.ScanCodeScene
import com.bytedance.scene.ui.SceneNavigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 礼品卡列表界面
 */
class MyCardListScene : BaseScene() {
    /***
     * 礼品卡列表界面适配器
     */
    private lateinit var adapter: MyCardListAdapter
    /**
     * Bound through viewBind; initView must return this same binding for the scene to display it.
     */
    private val binding: GiftCardSceneMyListBinding by viewBind()

    /**
     * Built on the first usage-rules click; sceneContext!! throws if the scene has no context at
     * that moment.
     */
    private val usageRulesDialog: GiftCardUsageRulesDialog by lazy {
        GiftCardUsageRulesDialog(sceneContext!!)
    }
    val giftStore: GiftCardStore by StoreViewModel(this, GiftCardStore())

    override val isFullScreen: Boolean = true

    override fun initView(): GiftCardSceneMyListBinding {
        // The clicked card's giftCardId fills the %s slot, and the whole URL is URL-encoded so it
        // travels as a single url parameter of the in-app web route.
        adapter = MyCardListAdapter().apply {
            //赠送礼品卡
            onGiveBtnClick = {
                // 赠送（跳H5赠送页面）
                val url = "https://m.giftshop.example/index.html#/giftCard/given/%s".format(this.giftCardId)
                route("mainto://app/web?url=${url.urlEncode()}")
            }
            //查看使用规则
            onUsageRulesClick = {
                usageRulesDialog.tipInfo = this.description
                usageRulesDialog.show()
            }
        }
        binding.rvGiftCard.adapter = adapter
        //绑定礼品卡
        binding.btnGiftCodeBind.setOnClickListener {
            showBindDialog()
        }
        //购买礼品卡
        binding.btnGiftCodeBuy.setOnClickListener {
            push(GiftCardTopicListScene::class.java)
        }
        //赠送中提示
        binding.flGivingTips.setOnClickListener {
            // Tapping the giving banner only posts the record-tab event with payload 3; this scene
            // does not navigate.
            BUS.send(Event("event_change_record_tab", 3))
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors start before the loads are requested, so results from these first requests
        // reach the UI handlers.
        requestCallback()
        initEvent()
        requestList()
        requestMoney()
        asyncScope.launch {
            UserStore.SINGLETON.flow.collectLatest {
                // A null user, preferentialInfo or giftCardMoney anywhere in the chain shows 0
                // instead of a formatted price.
                binding.tvTotalMoney.text = (it.user?.preferentialInfo?.giftCardMoney?.priceShow() ?: 0).toString()
            }
        }
    }

    /**
     * 请求金额
     */
    private fun requestMoney() {
        asyncScope.launch {
            UserStore.SINGLETON.action.getUserInfo(false)
        }
    }

    /***
     * 更新数据回调
     */
    private fun requestCallback() {
        asyncScope.launch {
            launch {
                giftStore.flow.collectLatest {
                    // On an empty list the giving banner keeps whatever visibility it last had.
                    if (it.giftCardList.isEmpty()) {
                        binding.emptyView.isVisible = true
                        binding.rvGiftCard.isVisible = false
                    } else {
                        //查找赠送中是否有数据
                        binding.flGivingTips.isVisible = it.giftCardList.any { item ->
                            item.giveStatus == GiftCard.GiftCardGiveRecordStatus.GIVING
                        }
                        // The banner is decided from the full list, but rows must have a positive
                        // balance, must not be GIVING, and must be RECEIVED or USED. A RECEIVED
                        // card with balance 5 is listed, and so is a USED card with balance 5. A
                        // RECEIVED card with balance 0 is hidden. A GIVING card is hidden even
                        // with a balance.
                        val list = it.giftCardList.filter { item ->
                            item.balance > 0.0f && item.giveStatus != GiftCard.GiftCardGiveRecordStatus.GIVING && (item.giveStatus == GiftCard.GiftCardGiveRecordStatus.RECEIVED || item.status == GiftCard.GiftCardStatus.USED)
                        }
                        if (list.isNotEmpty()) {
                            adapter.replace(list)
                            binding.emptyView.isVisible = false
                            binding.rvGiftCard.isVisible = true
                        } else {
                            binding.emptyView.isVisible = true
                            binding.rvGiftCard.isVisible = false
                        }
                    }
                }
            }
        }
    }

    /***
     * 事件处理
     */
    private fun initEvent() {
        asyncScope.launch {
            launch {
                // collectLatest means a refresh event arriving while a previous handler is still
                // running cancels that handler before requestList runs again.
                BUS.match<Any?>("event_refresh_gift_card_list").collectLatest {
                    requestList()
                }
            }
        }
    }

    /***
     * 请求列表
     */
    private fun requestList() {
        asyncScope.launch {
            giftStore.action.getGiftCardList()
        }
    }

    /***
     * 绑定弹框
     */
    private fun showBindDialog() {
        // A new dialog is built on each click, so its callbacks always point to this scene's
        // current methods.
        val dialog = BindGiftCardDialog(requireSceneContext())
        dialog.setOnBindBtnClick { code ->
            requestExchangeCode(code)
        }
        dialog.setOnScanCodeClick {
            // The two string resources give the camera rationale and the go-to-settings text; only
            // a grant opens the scanner.
            permissionHandler.apply {
                explain(R.string.base_reason_alert_content_camera_gift_card, R.string.base_to_settings_alert_content_camera)
                onGranted { gotoScanScene() }
                request(Manifest.permission.CAMERA, true)
            }
        }
        dialog.show()
    }

    /***
     * 请求兑换码
     * @param code String
     */
    private fun requestExchangeCode(code: String) {
        asyncScope.launch {
            GiftCardStore.giftCardRecharge(GiftCardCodeBody(code)).let { res ->
                if (!res.success()) {
                    Toaster.toast(res.error().message ?: "小海马迷路了～")
                    return@launch
                }
                // Null data skips both the toast and the refresh. Non-null data always refreshes,
                // and a blank message only suppresses the toast.
                res.data()?.let {
                    if (it.isNotBlank()) {
                        Toaster.toast(it)
                    }
                    // This scene also listens for this event, so the list is requested once via
                    // the bus and once by the direct call below.
                    BUS.send(Event<Any>("event_refresh_gift_card_list"))
                    requestList()
                    requestMoney()
                }
            }
        }
    }

    /***
     * 跳到扫码界面
     */
    private fun gotoScanScene() {
        val navigator = SceneNavigator(requireActivity(), theme)
        // Only a String result is treated as a code; any other result, including null, is ignored.
        navigator.startSceneForResult(ScanCodeScene::class.java, null) {
            if (it is String) {
                requestExchangeCode(it)
            }
        }
    }
}
