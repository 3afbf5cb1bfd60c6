/*
 * Runs a full-screen scene for buying gift cards of one topic: it reads the topic and cover ids
 * from its arguments, loads topic detail and money settings in parallel, and shows the chosen
 * cover in a horizontal banner. The user picks a preset par value or types a custom one and sets a
 * count, and the total is recomputed after each change. Paying runs login, amount-range, agreement
 * and total checks, may ask for buyer identity, shows a fraud warning, then submits a buy request
 * whose callbacks go to handler objects held as fields. When the pay checker reports a return, the
 * order detail is fetched, and store state is collected for the scene's lifetime and passed to a
 * renderer.
 */
package cn.dorretix.android.module.giftcard.scene

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.http.httpProcess
import cn.dorretix.android.base.http.respProcessor
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.giftcard.api.body.BuyGiftCardBody
import cn.dorretix.android.bu.giftcard.api.body.Extend
import cn.dorretix.android.bu.giftcard.model.GiftCardCoverV1
import cn.dorretix.android.bu.giftcard.model.GiftCardInfo
import cn.dorretix.android.bu.giftcard.model.GiftCardOrderDetailV1
import cn.dorretix.android.bu.giftcard.model.GiftCardTopicV1
import cn.dorretix.android.bu.giftcard.model.OrderNumberV1
import cn.dorretix.android.bu.giftcard.state.GiftCardStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.adapter.BannerAdapter
import cn.dorretix.android.module.giftcard.adapter.ParValueAdapter
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneBuyBinding
import cn.dorretix.android.module.giftcard.dialog.GiftCardBuyerDialog
import cn.dorretix.android.base.ui.ext.afterTextChanged
import cn.dorretix.android.service.pay.dialog.PayDialog
import cn.dorretix.android.service.pay.model.PayParams
import cn.dorretix.android.service.pay.utils.PayChecker
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GiftCardBuyScene : BaseScene() {

    internal val binding: GiftCardSceneBuyBinding by viewBind()
    internal val giftStore: GiftCardStore by StoreViewModel(this, GiftCardStore())
    internal val payChecker: PayChecker by lazy { PayChecker(this) }
    /**
     * Each handler is built around this scene; the order and buy handlers are invoked from the
     * request callbacks in checkGiftOrder and requestBuy, and the store renderer receives every
     * store emission.
     */
    private val onGiftStoreUpdated = GiftCardStateRender(this)
    private val onGiftOrderStart = CheckGiftOrderShowLoading(this)
    private val onGiftOrderError = CheckGiftOrderShowFailed(this)
    private val onGiftOrderData = CheckGiftOrderShowSuccess(this)
    private val onGiftOrderEnd = CheckGiftOrderDismiss(this)
    private val onBuyStart = RequestBuyShowLoading(this)
    private val onBuyEnd = RequestBuyDismissModal(this)
    private val onBuyError = RequestBuyError(this)
    /**
     * Lazy, so sceneContext must be non-null at first use; it shares payChecker, whose onPayReturn
     * is set in onViewCreated.
     */
    private val payDialog: PayDialog by lazy { PayDialog(sceneContext!!, payChecker, false) }

    /**
     * Preset par values shown three per row; the first one is also the initial
     * selectedParValueNumber.
     */
    private val parValueList = listOf(300, 500, 520, 666, 888, 999)
    private val giftCardCovers = mutableListOf<GiftCardCoverV1>()

    private lateinit var bannerAdapter: BannerAdapter
    private var currentGiftCardId = 0L
    private var currentGiftCardName = ""
    /**
     * Zero means no custom amount, and calculationTotalMoney then falls back to the preset value.
     */
    internal var customParValueNumber = 0
    private var defaultSelectedCoverId = 0L
    private var extend: Extend? = null
    private var isCheckConstitution = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var cardItemList = arrayListOf<GiftCardInfo>()
    private var totalPayMoney = 0
    internal lateinit var parValueAdapter: ParValueAdapter
    /**
     * Inclusive bounds for a custom amount, enforced in toPay and shown as the input hint.
     */
    internal var minCustomMoney = 10
    internal var maxCustomMoney = 1000
    internal var selectedParValueNumber = parValueList.first()
    internal var buyCount = 1
    /**
     * requestBuy sends the preset amount when true and the custom amount when false; a preset
     * click always sets it back to true.
     */
    internal var currentSelectParValueAction = true
    internal var isAllowChangeCount = true

    override val titleRes: Int
        get() = R.string.gift_card_detail_title

    override val isFullScreen: Boolean
        get() = true

    internal var topicId = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to 0, which the check below rejects for the topic id.
        topicId = arguments?.getLong("gift_card_topic_id") ?: 0L
        defaultSelectedCoverId = arguments?.getLong("gift_card_cover_id") ?: 0L

        // A non-positive topic id throws here, so the scene cannot be shown without one.
        if (topicId <= 0L)
            throw IllegalArgumentException("You must use arguments in GiftCardBuyScene.")

        // Only the first returned order is checked; an empty list still calls checkGiftOrder, with
        // an empty order number.
        payChecker.onPayReturn = { orders ->
            val orderNumber = orders.firstOrNull()?.orderNum ?: ""
            checkGiftOrder(orderNumber)
        }

        // collectLatest cancels a render still in progress when a newer state arrives.
        asyncScope.launch {
            giftStore.flow.collectLatest { onGiftStoreUpdated(it) }
        }

        requestDetail()
    }

    private fun requestDetail() {
        // Both requests run as sibling coroutines, so neither waits for the other and they may
        // finish in either order.
        asyncScope.launch {
            launch { requestTopicDetail() }
            launch { requestGiftCardMoney() }
        }
    }

    /**
     * With a default cover id, only that cover is selected; if no cover matches, the list is
     * stored but nothing is rendered and the current ids stay unchanged. Without one, the first
     * cover is used, and an empty cover list renders nothing.
     */
    internal fun render(topicDetail: GiftCardTopicV1) {
        giftCardCovers.clear()
        giftCardCovers.addAll(topicDetail.giftCardCovers)

        val selectedCover = if (defaultSelectedCoverId > 0L) {
            topicDetail.giftCardCovers.firstOrNull { it.giftCardCoverId == defaultSelectedCoverId }
        } else {
            topicDetail.giftCardCovers.firstOrNull()
        }

        selectedCover?.let {
            currentGiftCardId = it.giftCardCoverId
            currentGiftCardName = it.giftCardCoverTitle
            binding.tvGiftCardName.text = topicDetail.giftCardTopicTitle

            // The cover came from this same list, so the index is found; 0 is only a fallback.
            val poi = topicDetail.giftCardCovers.indexOf(it).takeIf { idx -> idx >= 0 } ?: 0
            renderCover(it, poi)
        }
    }

    private fun checkGiftOrder(orderNum: String) {
        asyncScope.launch {
            // The four callbacks drive the order-check handlers through loading, failure, success
            // and dismissal.
            respProcessor<GiftCardOrderDetailV1> {
                onStart { onGiftOrderStart() }
                onError { e -> onGiftOrderError(e) }
                onData { data -> onGiftOrderData(data) }
                onEnd { onGiftOrderEnd() }
            } httpProcess {
                GiftCardStore.getGiftCardOrderDetail(orderNum)
            }
        }
    }

    /**
     * Called both after topic detail loads and when the user taps a banner item, so it updates
     * texts, the big image and the banner selection together.
     */
    private fun renderCover(it: GiftCardCoverV1, selectedPoi: Int) {
        binding.svGiftCard.setImageURI(it.giftCardCoverImgPath)
        binding.tvGiftCardNameSelected.text = getContext(binding)
            .resString(R.string.gift_card_selected_cover, it.giftCardCoverTitle)
        binding.tvGiftCardCoverName.text = it.giftCardCoverTitle
        bannerAdapter.replace(giftCardCovers, selectedPoi)
        // For example, a 1080 px wide screen at 3x density gives an offset of 540 - 144 = 396 px
        // from the left edge for the selected item.
        val wm = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getSize(point)
        // Keep the selected cover roughly centred on screen
        linearLayoutManager.scrollToPositionWithOffset(selectedPoi, point.x / 2 - dp2px(48f))
    }

    /**
     * Must run before render or renderCover, because it initialises the lateinit banner adapter
     * and layout manager they use.
     */
    override fun initView(): GiftCardSceneBuyBinding {
        binding.etCustomParValue.hint = getContext(binding)
            .resString(R.string.gift_card_custom_money_limit, minCustomMoney, maxCustomMoney)
        bannerAdapter = BannerAdapter().apply {
            onSelectedGiftCard = { item, poi ->
                renderCover(item, poi)
            }
        }
        linearLayoutManager = LinearLayoutManager(getContext(binding), LinearLayoutManager.HORIZONTAL, false)
        binding.hsvGiftCardCover.layoutManager = linearLayoutManager
        binding.hsvGiftCardCover.adapter = bannerAdapter
        binding.hsvGiftCardCover.addItemDecoration(MarginLinearItemDecorator(dp2px(10f), dp2px(36f), dp2px(36f)))

        binding.rvParValue.layoutManager = GridLayoutManager(requireSceneContext(), 3)
        parValueAdapter = ParValueAdapter()
        binding.rvParValue.adapter = parValueAdapter
        parValueAdapter.replace(parValueList)
        // The total starts at 0 even though a preset is held by default, so toPay rejects paying
        // until the user picks a value.
        totalPayMoney = 0
        binding.tvTotalMoney.text = getContext(binding).resString(R.string.gift_card_money_format, totalPayMoney)

        parValueAdapter.parValueClick = { poi, value ->
            if (!currentSelectParValueAction) {
                // Switching from a custom amount back to a preset clears the custom amount, its
                // text and focus, so the total uses the preset again.
                customParValueNumber = 0
                binding.etCustomParValue.setText("")
                binding.etCustomParValue.hint = getContext(binding).resString(
                    R.string.gift_card_custom_money_limit,
                    minCustomMoney,
                    maxCustomMoney
                )
                binding.etCustomParValue.clearFocus()
            }
            selectedParValueNumber = value
            parValueAdapter.updateState(poi)
            binding.numberView.isDisable(poi < 0)
            calculationTotalMoney()
            currentSelectParValueAction = true
        }

        binding.etCustomParValue.afterTextChanged(CustomParValueChanged(binding, this))

        // Counts are capped at 50, and the counter stays disabled until a par value is chosen.
        binding.numberView.setMaxNumber(50)
        binding.numberView.isDisable(true)
        binding.numberView.setDoNumberChanged {
            buyCount = it
            calculationTotalMoney()
        }

        binding.ivGiftCardConstitution.setOnClickListener {
            changeConstitution(binding.ivGiftCardConstitution)
        }

        binding.tvConstitution.setOnClickListener {
            changeConstitution(binding.ivGiftCardConstitution)
        }

        binding.tvGiftCardConstitution.setOnClickListener {
            route("mainto://app/web?url=" + "https://m.studio.example/index.html#/giftCard/rule".urlEncode())
        }

        binding.llViewMore.setOnClickListener {
            pop()
        }

        binding.btnPay.setOnClickListener {
            toPay()
        }

        // Full-screen layout draws under the status bar, so the toolbar is pushed down by its
        // height.
        binding.toolbar.root.layoutParams = (binding.toolbar.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin += BaseApp.STATUS_HEIGHT
        }
        binding.clContainer.setBackgroundColor(resColor(R.color.base_bg_accent))
        binding.rootView.setBackgroundColor(resColor(R.color.base_theme_white))

        return binding
    }

    /**
     * Checks run in order and the first failure stops with a toast: login, custom-amount range,
     * agreement, then the total.
     */
    private fun toPay() {
        if (!UserCask.isLogin) {
            route("mainto://app/login")
            return
        }
        // The range check applies only while a custom amount is the active choice.
        if (!currentSelectParValueAction && (customParValueNumber < minCustomMoney || customParValueNumber > maxCustomMoney)) {
            Toaster.toast(getContext(binding).resString(R.string.gift_card_custom_money_limit, minCustomMoney, maxCustomMoney))
            return
        }
        if (!isCheckConstitution) {
            Toaster.toast(R.string.gift_card_toast_select)
            return
        }
        // Large orders ask for the buyer's identity before the fraud warning
        if (totalPayMoney > 50000) {
            Toaster.toast(R.string.gift_card_allow_buy_max_money_toast)
        } else if (totalPayMoney >= 10000) {
            // For example, 300 × 50 = 15000 needs buyer identity first, 520 × 3 = 1560 goes
            // straight to the fraud warning, and 60000 is refused.
            showIdentityDialog()
        } else if (totalPayMoney > 0) {
            showDefraudDialog()
        } else {
            Toaster.toast(R.string.gift_card_unselect_money)
        }
    }

    private fun changeConstitution(view: ImageView) {
        // The icon is picked from the state before flipping, so the shown image always matches the
        // new flag value.
        view.setImageResource(if (isCheckConstitution) R.drawable.base_cb_unselect_grey else R.drawable.base_cb_selected_green)
        isCheckConstitution = !isCheckConstitution
    }

    /**
     * Always sends one card item carrying the count, cover id and active amount, with the already
     * computed total.
     */
    private fun requestBuy() {
        val giftCardMoney = if (currentSelectParValueAction) selectedParValueNumber else customParValueNumber
        cardItemList.clear()
        cardItemList.add(
            GiftCardInfo(
                count = buyCount,
                coverId = currentGiftCardId,
                money = giftCardMoney
            )
        )
        // Empty extend fields are sent when the identity dialog was not used; once that dialog
        // sets extend, it stays set for later requests in this scene.
        val extendData = extend ?: Extend("", "", "")
        val buyGiftCardBody =
            BuyGiftCardBody(totalPayMoney, cardItemList, extendData)
        asyncScope.launch {
            respProcessor<OrderNumberV1> {
                onStart { onBuyStart() }
                onEnd { onBuyEnd() }
                onError { e -> onBuyError(e) }
                onResp { resp -> handleBuyResponse(resp) }
            } httpProcess {
                GiftCardStore.buy(buyGiftCardBody)
            }
        }
    }

    private fun showDefraudDialog() {
        // The dialog has only a confirm button, and only confirming places the order.
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.gift_card_dialog_title)
            .setContent(R.string.gift_card_dialog_content_defraud)
            .setSingleButton(true)
            .setConfirmText(R.string.base_confirm)
            .setOnConfirmClick {
                it.dismiss()
                requestBuy()
            }
            .show()
    }

    internal fun showPayDialog(orderNum: String) {
        // The pay amount is the current total converted to a float.
        val order = PayParams.Order(orderNum, totalPayMoney.toFloat(), "gift_card_order")
        payDialog.show(PayParams(listOf(order), false))
    }

    private fun showIdentityDialog() {
        // Confirming stores the buyer details in extend and then continues to the fraud warning.
        val dialog = GiftCardBuyerDialog(requireSceneContext())
        dialog.setOnConfirmBtnClick {
            extend = it
            showDefraudDialog()
        }
        dialog.show()
    }

    /**
     * For example, with no custom amount, a preset of 520 and a count of 3 give 1560, while a
     * custom amount of 150 and a count of 2 give 300.
     */
    internal fun calculationTotalMoney() {
        totalPayMoney = if (customParValueNumber == 0) {
            buyCount * selectedParValueNumber
        } else {
            customParValueNumber * buyCount
        }
        binding.tvTotalMoney.text =
            getContext(binding).resString(R.string.gift_card_money_format, totalPayMoney)
    }

    internal fun trackOrderClick(orderNum: String) {
        // Unlike requestBuy, this picks the amount by whether the preset value is positive, not by
        // which input was last used.
        val giftCardMoney =
            if (selectedParValueNumber <= 0) customParValueNumber else selectedParValueNumber
        Statist.onEvent(
            "gift_submitOrder", arrayMapOf(
                "order_num" to orderNum,
                "order_total_price" to totalPayMoney,
                "gift_card_id" to currentGiftCardId,
                "gift_name" to currentGiftCardName,
                "gift_money" to giftCardMoney,
                "card_amount" to buyCount
            )
        )
    }

}
