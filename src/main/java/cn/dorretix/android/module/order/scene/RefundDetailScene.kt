/*
 * Drives a refund request screen for one order, whose number arrives in the "order_no" argument.
 * onViewCreated builds the two reason dialogs and starts concurrent loads. readerView later stores
 * the RefundInfo in refundOrder, fills the order summary and picks either a gift-card-only layout
 * or a cash-plus-gift layout, while getCurrentServerTimeAndRefreshTip supplies the clock that the
 * overdue-refund tip uses. The user picks a first reason, a second reason when the first has
 * children, and a refund type; the confirm button checks those choices and, for Douyin orders, the
 * Alipay fields. showRefundReasonDialog may first show a server-configured alert; doRefund then
 * sends gift-card refunds straight to requestRefund, while cash refunds go through a Douyin Alipay
 * confirmation, a direct request or the account-replenishing scene. The selected reasons,
 * refundType, refundOrder and the tip values are shared mutable fields, and several of these paths
 * re-run renderRefundTip after changing them.
 */
package cn.dorretix.android.module.order.scene

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.ext.resDrawable
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.dialog.PhoneListBottomDialog
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.base.utils.toYmfHm
import cn.dorretix.android.bu.order.api.body.RefundBody
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.RefundInfo
import cn.dorretix.android.bu.order.model.RefundReason
import cn.dorretix.android.bu.order.model.TemplateContentAction
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.databinding.OrderPopupRefundGiftCardTipBinding
import cn.dorretix.android.module.order.databinding.OrderPopupRefundNotSupportDouyinBinding
import cn.dorretix.android.module.order.databinding.OrderRefundDetailBinding
import cn.dorretix.android.module.order.dialog.AliPayAccountDialog
import cn.dorretix.android.module.order.dialog.RefundFirstReasonDialog
import cn.dorretix.android.module.order.dialog.RefundSecondReasonDialog
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps its screen state in plain mutable fields that the click listeners, dialog callbacks and
 * coroutine callbacks below all read and write.
 */
class RefundDetailScene : BaseScene() {

    /**
     * The binding is created by the viewBind delegate; initView returns it, and initDialog and the
     * listener lambdas capture it through local copies.
     */
    private val binding: OrderRefundDetailBinding by viewBind(OrderRefundDetailBinding::inflate)

    //页面标题
    override val titleRes = R.string.order_request_refund_title

    internal val orderStore by StoreViewModel(this, OrderDetailStore())

    //订单号
    internal var orderNO: String = ""

    //判断当前是否为抖音订单
    internal val isDouYinOrder: Boolean
        get() = refundOrder?.orderInfo?.platform == Order.Platform.DOU_YIN

    //退款方式
    private enum class RefundType {
        /**
         * GIFT_CARD marks a request as a fast refund in requestRefund and sends doRefund straight
         * to the request; CASH goes through handleOrderCashRefund.
         */
        GIFT_CARD, CASH
    }

    ////选中的一级原因
    private var selectedFirstReason: RefundReason? = null
    //选中的二级原因
    private var selectedSecondReasons: List<RefundReason> = emptyList()
    //退款原因选择
    internal lateinit var refundFirstReasonDialog: RefundFirstReasonDialog
    /**
     * Both reason dialogs are lateinit and are built in initDialog; the first dialog's confirm
     * callback clears this one, which works because that callback only runs after initDialog has
     * assigned both.
     */
    private lateinit var refundSecondReasonDialog: RefundSecondReasonDialog

    //根据这个状态值展示不同退款 UI
    private var refundOrder: RefundInfo? = null

    //抖音tip弹窗
    private var isExtendProductName = false
    /**
     * Each show call builds a new popup and stores it here, so onDestroyView can dismiss the one
     * shown last.
     */
    private var douYinTipPopup: PopupWindow? = null
    private var giftCardTipPopup: PopupWindow? = null
    /**
     * Set by readerView when the allowed refund equals the gift-card payment; the confirm button
     * then forces GIFT_CARD.
     */
    private var isOnlyGiftRefund = false
    private var isCheckedRefundGiftCard = false
    /**
     * Starts true to match the cash option being preselected; the cash row only redraws when this
     * is false, that is after a switch to gift card.
     */
    private var isCheckedRefundCash = true
    /**
     * Decides which branch doRefund takes; defaults to cash and is overwritten by taps on either
     * option, by updateOnlyShowGiftView, by handleOrderCashRefund and by the gift-only rule in the
     * confirm button.
     */
    private var refundType = RefundType.CASH
    /**
     * Null until the server time arrives; isInChargeTime falls back to the device clock meanwhile.
     */
    private var currentServerTime: LocalDateTime? = null

    //是否支持主订单修改预约时间
    private var canContinueModify = true
    private var orderId: Long? = null
    private var storeId: Long? = null

    //设置逾期申请退款的提示时间
    private var tipHour = 24
    /**
     * These defaults only feed the tip text until refund info arrives; the time-window check
     * itself reads refundChangeTime from the refund info, not tipHour.
     */
    private var tipRate = 15
    private var tipMaxCommission = 300

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument and an empty one both end as "", which makes the require below throw
        // IllegalArgumentException. Once set, orderNO is sent in the refund body, passed to the
        // replenish scene and appended to the change-reservation route.
        orderNO = arguments?.getString("order_no", "").orEmpty()
        require(orderNO.isNotEmpty()) {
            "You Must pass orderNO to RefundDetailScene."
        }
        // Builds the lateinit reason dialogs; touching either before this would throw
        // UninitializedPropertyAccessException.
        initDialog()
        // The four child coroutines run concurrently, so the refund info and the server time may
        // land in either order; readerView and getCurrentServerTimeAndRefreshTip both finish with
        // renderRefundTip, so the tip reflects whichever arrived last.
        asyncScope.launch {
            launch { ObserveOrderState(this@RefundDetailScene)(this) }
            launch { LoadRefundReason(this@RefundDetailScene)(this) }
            // readerView writes tipHour, tipRate and tipMaxCommission from the refund info.
            launch { LoadRefundInfo(this@RefundDetailScene)(this) }
            launch { RefreshServerTime(this@RefundDetailScene)(this) }
        }
    }

    /**
     * On failure it toasts the server message or a fixed fallback text; on a non-empty success it
     * stores the time and redraws the tip; an empty success is only logged and leaves
     * currentServerTime as it was.
     */
    internal suspend fun getCurrentServerTimeAndRefreshTip() {
        val resp = OrderDetailStore.getServerTime()
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
        } else if (resp.notEmpty()) {
            // The response is read as epoch seconds at a fixed +08:00 offset, so 0 becomes
            // 1970-01-01T08:00 and 3600 becomes 1970-01-01T09:00.
            currentServerTime = LocalDateTime.ofEpochSecond(resp.data()!!, 0, ZoneOffset.ofHours(8))
            renderRefundTip()
        } else {
            Logger.d("resp of " + Long::class.javaObjectType.toString() + " is empty!")
        }
    }

    /**
     * Popup windows live in their own window rather than in the scene's view tree, so they are
     * dismissed here to keep them from outliving the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        douYinTipPopup?.dismiss()
        giftCardTipPopup?.dismiss()
    }

    private fun initDialog() {
        // Reads the delegated binding once; the dialog lambdas below capture this instance.
        val binding = binding
        refundFirstReasonDialog = RefundFirstReasonDialog(requireSceneContext())
        refundFirstReasonDialog.onConfirmBtnClick = {
            it?.let {
                // A null confirmation is ignored and keeps the previous first reason and label.
                selectedFirstReason = it
                binding.apply {
                    tvRefundFirstReason.text = it.option
                    tvRefundFirstReason.setTextColor(
                        root.context.resColor(R.color.base_theme_black)
                    )
                    tvRefundFirstReason.setTypeface(
                        Typeface.DEFAULT, Typeface.BOLD
                    )

                    //选择一级原因时，二级原因重置
                    selectedSecondReasons = emptyList()
                    // The dialog's checked items are cleared along with the stored second reasons,
                    // since both belonged to the previous first reason.
                    refundSecondReasonDialog.clearSelection()
                    //一级原因被选中后，如果没有二级原因，则二级原因选择区域不显示
                    if (it.children == null) {
                        // Only a null children list hides the area; an empty list still shows it,
                        // yet the confirm button demands no second reason for an empty list.
                        clRefundSecondReason.visibility = View.GONE
                    } else {
                        clRefundSecondReason.visibility = View.VISIBLE
                        tvRefundSecondReason.text =
                            root.context.resString(R.string.order_please_select)

                        tvRefundSecondReason.setTextColor(
                            resColor(
                                R.color.base_text_forth
                            )
                        )
                        tvRefundSecondReason.setTypeface(
                            Typeface.DEFAULT, Typeface.NORMAL
                        )
                    }
                }
            }
        }

        refundSecondReasonDialog = RefundSecondReasonDialog(requireSceneContext())
        // The second dialog's checks are cleared on every confirm, so reopening it starts
        // unchecked while selectedSecondReasons keeps the chosen items.
        refundSecondReasonDialog.onConfirmBtnClick = {
            //清除选择状态
            refundSecondReasonDialog.clearSelection()
            selectedSecondReasons = it
            val secondReasonListStringBuilder = StringBuilder()
            it.forEach { reason ->
                secondReasonListStringBuilder.append(reason.option).append("、")
            }
            if (secondReasonListStringBuilder.isNotEmpty()) {
                // Options are joined with "、" and the last separator is cut, so ["A", "B"] shows
                // "A、B"; an empty selection leaves the label text unchanged even though the stored
                // list is now empty.
                binding.tvRefundSecondReason.text =
                    secondReasonListStringBuilder.subSequence(
                        0, secondReasonListStringBuilder.length - 1
                    ).toString()
                binding.tvRefundSecondReason.setTextColor(
                    resColor(R.color.base_theme_black)
                )
                binding.tvRefundSecondReason.setTypeface(
                    Typeface.DEFAULT, Typeface.BOLD
                )
            }
        }
    }

    override fun initView(): ViewBinding {
        val binding = binding
        binding.apply {
            //选择一级退款原因
            flRefundFirstReason.setOnClickListener {
                refundFirstReasonDialog.show()
            }
            //选择二级退款原因
            clRefundSecondReason.setOnClickListener {
                // The second dialog is refilled on every open from the current first reason's
                // children, so it matches the latest first choice; without a first reason it gets
                // an empty list.
                refundSecondReasonDialog.setReasonData(
                    list = selectedFirstReason?.children ?: emptyList()
                )
                refundSecondReasonDialog.show()
            }

            //退现金
            clRefundCash.setOnClickListener {
                // refundType switches to cash on every tap, but the row state is only redrawn when
                // gift card was the checked option.
                refundType = RefundType.CASH
                //退现金选择框的初始状态为选中状态,如果之前进行过选择，则需要切换状态
                if (!isCheckedRefundCash) {
                    binding.cbRefundCash.isChecked = true
                    isCheckedRefundCash = true
                    binding.llRefundCashPrice.visibility =
                        if (isCheckedRefundCash) View.VISIBLE else View.GONE
                    binding.llRefundGiftPrice.visibility =
                        if (!isCheckedRefundCash) View.VISIBLE else View.GONE

                    renderRefundTip()

                    isCheckedRefundGiftCard = false
                    binding.cbRefundGiftCard.isChecked = isCheckedRefundGiftCard
                }
            }
            //退爱乐赠余额
            clRefundGiftCard.setOnClickListener {
                // The type is set before the view update because updateRefundView branches on it.
                refundType = RefundType.GIFT_CARD
                //仅显示礼品卡退款考虑
                if (isOnlyGiftRefund) {
                    updateOnlyShowGiftView()
                } else {
                    updateRefundView()
                }
            }

            flGiftCardTipIcon.setOnClickListener {
                showGiftCardTipPopupWindow()
            }

            llTipNotSupportDouYin.setOnClickListener {
                showDouYinTipPopupWindow()
            }

            // Checks run in a fixed order and stop at the first failure: first reason, then second
            // reasons when the first has children, then for Douyin orders the trimmed Alipay name
            // and account.
            confirmBtn.debounceClick {

                //判断是否未选择退款原因
                if (selectedFirstReason == null) {
                    Toaster.toast(R.string.order_toast_select_refund_reason)
                    return@debounceClick
                }

                //判断是否未选择对商户不满意原因
                if (!selectedFirstReason?.children.isNullOrEmpty()) {
                    if (selectedSecondReasons.isEmpty()) {
                        Toaster.toast(R.string.order_toast_select_unsatisfactory_reason)
                        return@debounceClick
                    }
                }

                //判断抖音订单名称和账号是否填写完整
                val alipayName = getAlipayNameEdited()
                val alipayAccount = getAlipayAccountEdited()
                if (isDouYinOrder) {
                    if (alipayName.isNullOrEmpty()) {
                        Toaster.toast(R.string.order_toast_alipay_info_not_complete)
                        return@debounceClick
                    }
                    if (alipayAccount.isNullOrEmpty()) {
                        Toaster.toast(R.string.order_toast_alipay_info_not_complete)
                        return@debounceClick
                    }
                }
                mutableListOf(selectedFirstReason?.refundReasonId).apply {
                    addAll(selectedSecondReasons.map { it.refundReasonId })
                }
                // readerView's gift-only layout leaves refundType alone, so without this a
                // gift-only order would be submitted with the cash default.
                if (isOnlyGiftRefund) {
                    refundType = RefundType.GIFT_CARD
                }
                showRefundReasonDialog()
            }
        }
        return binding
    }

    //仅可退礼品卡时的界面
    private fun updateOnlyShowGiftView() {
        // Hides every cash element and checks the gift box; the price falls back to 0 when no
        // refund info is stored.
        binding.apply {
            refundType = RefundType.GIFT_CARD
            cbRefundGiftCard.isChecked = true
            cbRefundCash.isChecked = false
            clRefundCash.visibility = View.GONE
            llRefundCashPrice.visibility = View.GONE
            clRefundGiftCard.visibility = View.VISIBLE

            tvRefundGiftCardPrice.text =
                resString(R.string.order_format_price, refundOrder?.realAllowRefundMoney ?: 0f)

        }

        renderRefundTip()
    }

    //按退款类型展示退款原因选择界面
    private fun updateRefundView() {
        // Without payment info readerView has chosen no layout, so nothing is changed here.
        if (refundOrder?.orderInfo?.paymentInfo == null) return
        val binding = binding
        binding.clRefundCash.visibility = View.VISIBLE
        binding.clRefundGiftCard.visibility = View.VISIBLE

        renderRefundTip()
        // From the gift-card tap refundType is already GIFT_CARD, so that caller always reaches
        // the gift-card branch.
        if (refundType == RefundType.CASH) {
            binding.cbRefundCash.isChecked = true
            binding.cbRefundGiftCard.isChecked = false
            binding.clRefundGiftCard.visibility = View.GONE

            binding.tvRefundTotalMoney.text =
                resString(R.string.order_money, refundOrder?.realAllowRefundMoney ?: 0f)

            //析出区间价格文案的特定样式
            binding.tvRefundMoney.text =
                HtmlCompat.fromHtml(
                    getString(
                        R.string.order_refund_cash_price,
                        refundOrder?.refundCashMoney ?: 0f,
                        refundOrder?.refundGiftCardMoney ?: 0f
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )


        } else { //礼品卡
            binding.cbRefundCash.isChecked = false
            binding.llRefundCashPrice.visibility = View.GONE
            // Clearing isCheckedRefundCash lets a later cash tap detect the switch and restore the
            // cash layout.
            isCheckedRefundCash = false
            isCheckedRefundGiftCard = true
            binding.cbRefundGiftCard.isChecked = true
            binding.clRefundGiftCard.visibility = View.VISIBLE
            binding.llRefundGiftPrice.visibility = View.VISIBLE

            binding.tvRefundGiftCardPrice.text =
                resString(R.string.order_format_price, refundOrder?.realAllowRefundMoney ?: 0f)

        }
    }

    /**
     * 渲染退款提示语
     */
    private fun renderRefundTip() {
        // Without refund info there is no commission data to show, so the tip area is hidden.
        if (refundOrder == null) {
            binding.flTips1.visibility = View.GONE
            return
        }
        binding.flTips1.visibility = View.VISIBLE
        // Example: with refundChangeTime 24 and a reservation 10 hours away, 36000 s is below
        // 86400 s, so the within-window text is used, with the default tip values "24", "15%",
        // "300" and the service commission; outside the window the commission text is still used
        // when commissionTag is true, otherwise the text without it.
        if (isInChargeTime()) {
            binding.tvTips1.text =
                HtmlCompat.fromHtml(
                    getString(
                        R.string.order_refund_tip_within_24,
                        tipHour.toString(), tipRate.toString() + "%", tipMaxCommission.toString(),refundOrder!!.serviceCommissionMoney.toString()
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        } else if (refundOrder?.commissionTag == true) {
            binding.tvTips1.text =
                HtmlCompat.fromHtml(
                    getString(
                        R.string.order_refund_tip_change_24,
                        tipHour.toString(), tipRate.toString() + "%", tipMaxCommission.toString(),refundOrder!!.serviceCommissionMoney.toString()
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        } else {
            binding.tvTips1.text =
                HtmlCompat.fromHtml(
                    getString(
                        R.string.order_refund_tip_without_24,
                        tipHour.toString(), tipRate.toString() + "%", tipMaxCommission.toString()
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }
    }

    /**
     * 处理退现金情况
     */
    private fun handleOrderCashRefund() {
        // Douyin orders always confirm the typed Alipay details in a dialog; other orders refund
        // directly when refundDirect is true and otherwise collect an account in another scene.
        if (isDouYinOrder) {
            //抖音订单，退现金时直接填写支付宝信息
            refundType = RefundType.CASH
            showDouYinAlipayInfoConfirmDialog()
        } else {
            //如果该支付方式可自动退款，则直接退款
            if (refundOrder?.refundDirect == true) {
                refundType = RefundType.CASH
                requestRefund()
            } else {
                //否则跳转到补充支付宝账号页面
                jumpReplenishAliPayScene()
            }
        }

    }

    //跳转到售后补充信息Scene
    internal fun jumpReplenishAliPayScene() {
        // Reason ids go as a LongArray with the first reason's id first, or 0 when none is
        // selected, followed by the second reasons' ids.
        val bundle = bundleOf(
            //订单号
            "order_no" to orderNO,
            //退款原因
            "refund_reason" to (selectedFirstReason?.option ?: ""),
            //退款原因Ids
            "refund_reason_ids" to getReasonIds().toLongArray(),
            //非修改
            "is_update_alipay_account" to false
        )
        push(ReplenishAliAccountScene::class.java, bundle)
    }

    //抖音订单退现金需要弹窗二次确认
    private fun showDouYinAlipayInfoConfirmDialog() {
        val alipayName = getAlipayNameEdited()
        val alipayAccount = getAlipayAccountEdited()
        // Both fields were checked as non-empty by the confirm button before any path reaches this
        // dialog.
        AliPayAccountDialog(requireSceneContext(), alipayName!!, alipayAccount!!).apply {
            onConfirmBtnClick = {
                requestRefund()
            }
            show()
        }
    }

    private fun requestRefund() {
        // Only gift-card refunds are flagged as fast; the Alipay name and account are sent only
        // for Douyin orders and are null otherwise.
        val isFastRefund = refundType == RefundType.GIFT_CARD
        val alipayName = if (isDouYinOrder) getAlipayNameEdited() else null
        val alipayAccount = if (isDouYinOrder) getAlipayAccountEdited() else null
        asyncScope.launch {
            // Callbacks are registered first and then invoked by hand in a fixed order: onStart,
            // the request, error parsing, then either onError or onResp followed by onData, and
            // onEnd after either outcome.
            val processor = RespProcessor<Boolean>()
            processor.onStart { ShowRefundLoading(this@RefundDetailScene)() }
            processor.onEnd { DismissRefundModal(this@RefundDetailScene)() }
            processor.onError { error ->
                error?.message?.let { Toaster.toast(it) }
            }
            processor.onData {
                // On success the result is announced; on failure the scene stays open to retry.
                LaunchRefundAfterDelay(this@RefundDetailScene)(it)
            }
            processor.onStart?.invoke()
            val resp = OrderDetailStore.refund(
                RefundBody(
                    orderNo = orderNO,
                    reasonIds = getReasonIds(),
                    reason = selectedFirstReason?.option ?: "",
                    isFastRefund = isFastRefund,
                    userName = alipayName,
                    userAccount = alipayAccount
                )
            )
            processor.apiError = processor.parseError(resp)
            if (!resp.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(resp)
                // A successful response with null data skips onData, so only the loading is
                // dismissed.
                resp.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * Example: first reason id 3 and second reasons 7 and 9 give [3, 7, 9]; with no first reason
     * the list starts with 0.
     */
    private fun getReasonIds() = mutableListOf(selectedFirstReason?.refundReasonId ?: 0L).apply {
        addAll(selectedSecondReasons.map { it.refundReasonId })
    }.toList()

    /**
     * Stores the info in refundOrder first because isDouYinOrder, renderRefundTip and later refund
     * steps read it; it then fills the summary rows, picks the refund layout, applies the Douyin
     * limits and redraws the tip last.
     */
    fun readerView(refundItem: RefundInfo) {
        refundOrder = refundItem
        binding.apply {
            tipHour = refundItem.refundChangeTime
            tipRate = refundItem.refundRate
            tipMaxCommission = refundItem.refundMaxMoney
            // A missing modify flag defaults to allowing changes; refundDialogDoAction reads it
            // for the change-reservation action.
            canContinueModify = refundOrder?.orderInfo?.canContinueModify?: true
            orderId = refundOrder?.orderInfo?.orderId
            storeId = refundOrder?.orderInfo?.storeInfo?.storeId
            tvOrderNo.text = root.context.resString(
                R.string.order_order_no,
                refundItem.orderInfo?.orderNo.orEmpty()
            )
            // An empty product list leaves no image to show.
            svProductImg.setImageURI(refundItem.orderInfo?.products?.firstOrNull()?.productImage)
            tvShotStoreName.text = root.context.resString(
                R.string.order_shot_store_name,
                refundItem.orderInfo?.storeInfo?.storeName.orEmpty()
            )
            tvArrivalStoreTime.text = root.context.resString(
                R.string.order_reserve_time,
                refundItem.orderInfo?.reserveTime?.toYmfHm().orEmpty()
            )
            /**
             * 商品列表
             */
            val productNamesStringBuilder = StringBuilder()
            refundItem.orderInfo?.products?.forEach {
                productNamesStringBuilder.append(it.productName).append("、")
            }
            // The trailing separator is dropped; with no products the name is empty.
            tvProductName.text =
                root.context.resString(
                    R.string.order_shot_product,
                    productNamesStringBuilder.removeSuffix("、")
                )
            // lineCount is only known after layout, so the check runs in a posted task; fewer than
            // three lines hides the arrow.
            tvProductName.post {
                val lineCount = tvProductName.lineCount
                if (lineCount < 3) {
                    ivExtendProduct.visibility = View.GONE
                } else {
                    // Long names start fully shown with the up arrow; the first tap collapses them
                    // to two ellipsized lines and the next restores the line count measured here.
                    ivExtendProduct.visibility = View.VISIBLE
                    isExtendProductName = true
                    ivExtendProduct.setImageResource(R.drawable.base_ic_arrow_up_grey)
                    flProductName.setOnClickListener {
                        if (isExtendProductName) {
                            tvProductName.setLines(2)
                            tvProductName.ellipsize = TextUtils.TruncateAt.END
                            ivExtendProduct.setImageResource(R.drawable.base_ic_arrow_down_grey)
                        } else {
                            tvProductName.setLines(lineCount)
                            ivExtendProduct.setImageResource(R.drawable.base_ic_arrow_up_grey)
                        }
                        isExtendProductName = !isExtendProductName
                    }
                }
            }

            refundItem.orderInfo?.paymentInfo?.let {
                // Example: allowed 100 and gift-card payment 100 give the gift-only layout;
                // allowed 100 against 60 give the cash layout with cash preselected. Without
                // payment info neither branch runs and isOnlyGiftRefund keeps its previous value.
                if (it.allowRefundMoney == it.giftCardPayMoney) {
                    isOnlyGiftRefund = true
                    //仅支持退礼品卡
                    tvRefundGiftCardPrice.text =
                        resString(R.string.order_money, refundItem.realAllowRefundMoney)
                    cbRefundGiftCard.isChecked = true
                    llRefundGiftPrice.visibility = View.VISIBLE
                    clRefundCash.visibility = View.GONE
                    llRefundCashPrice.visibility = View.GONE
                } else {
                    isOnlyGiftRefund = false
                    tvRefundTotalMoney.text =
                        resString(R.string.order_money, refundItem.realAllowRefundMoney)
                    tvRefundMoney.text =
                        HtmlCompat.fromHtml(
                            getString(
                                R.string.order_refund_cash_price,
                                refundItem.refundCashMoney,
                                refundItem.refundGiftCardMoney
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    tvRefundGiftCardPrice.text = resString(
                        R.string.order_money,
                        refundItem.realAllowRefundMoney
                    )
                    clRefundCash.visibility = View.VISIBLE
                    cbRefundCash.isChecked = true
                    cbRefundGiftCard.isChecked = false
                    llRefundGiftPrice.visibility = View.GONE
                }
            }

            // For Douyin orders the gift-card tip gives way to a not-supported tip, the gift-card
            // row and its checkbox stop responding, and the Alipay fields are shown.
            flGiftCardTipIcon.visibility =
                if (!isDouYinOrder) View.VISIBLE else View.GONE

            llTipNotSupportDouYin.visibility =
                if (isDouYinOrder) View.VISIBLE else View.GONE

            clRefundGiftCard.isClickable = !isDouYinOrder
            cbRefundGiftCard.isEnabled = !isDouYinOrder

            llInnerAlipayInfo.visibility =
                if (isDouYinOrder) View.VISIBLE else View.GONE

            // Runs after refundOrder and the tip values are set, so the text uses this info.
            renderRefundTip()
        }
    }

    /**
     * The local binding shadows the scene's, so inside this method binding means the popup layout.
     */
    private fun showDouYinTipPopupWindow() {
        val icon = binding.ivDouYinTipIcon
        val binding = OrderPopupRefundNotSupportDouyinBinding.inflate(
            LayoutInflater.from(icon.context)
        )
        val douYinTipPopup = PopupWindow(icon.context)
        douYinTipPopup.apply {
            setBackgroundDrawable(
                icon.context.resDrawable(
                    R.drawable.order_bg_refund_not_support_douyin_popup_tip
                )
            )
            // With both flags set, a tap outside the popup dismisses it.
            isOutsideTouchable = true
            isFocusable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView = binding.root

        }

        this.douYinTipPopup = douYinTipPopup

        // Measuring with UNSPECIFIED yields the content's natural size before it is shown, which
        // the offsets below need.
        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val contentWidth = binding.root.measuredWidth
        val contentHeight = binding.root.measuredHeight

        val location = IntArray(2)
        icon.getLocationInWindow(location)

        // Example: an icon at x 600, y 1000 with content 300×120 px puts the popup at x 360 and y
        // 880 minus 5 dp, above the icon and mostly to its left.
        douYinTipPopup.showAtLocation(
            icon,
            Gravity.NO_GRAVITY,
            (location[0] - contentWidth * 0.80).toInt(),
            location[1] - contentHeight - icon.context.dp2px(5f)
        )
    }

    private fun showGiftCardTipPopupWindow() {
        val icon = binding.ivGiftCardTipIcon
        val binding = OrderPopupRefundGiftCardTipBinding.inflate(
            LayoutInflater.from(icon.context)
        )
        binding.tvGiftCardPopupTip.text =
            HtmlCompat.fromHtml(
                getString(R.string.order_refund_gift_card_popup_tips),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        val giftCardTipPopup = PopupWindow(icon.context)
        giftCardTipPopup.apply {
            setBackgroundDrawable(
                icon.context.resDrawable(
                    R.drawable.order_bg_refund_gift_card_popup_tip
                )
            )
            isOutsideTouchable = true
            isFocusable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView = binding.root
        }

        this.giftCardTipPopup = giftCardTipPopup

        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val contentWidth = binding.root.measuredWidth
        val contentHeight = binding.root.measuredHeight

        val location = IntArray(2)
        icon.getLocationInWindow(location)

        // Same placement as the Douyin tip but shifted left by 13% of its width: a 300 px tip
        // starts 39 px left of the icon.
        giftCardTipPopup.showAtLocation(
            icon,
            Gravity.NO_GRAVITY,
            (location[0] - contentWidth * 0.13).toInt(),
            location[1] - contentHeight - icon.context.dp2px(5f)
        )
    }

    private fun getAlipayNameEdited(): String? {
        // Trimmed so that blank input counts as empty in the confirm checks.
        return binding.etAlipayName.text?.toString()?.trim()
    }

    private fun getAlipayAccountEdited(): String? {
        return binding.etAlipayAccount.text?.toString()?.trim()
    }

    private fun isInChargeTime(): Boolean {
        // Without a reservation time the within-window tip never applies.
        if (refundOrder?.orderInfo?.reserveTime == null) return false
        val currentTime = currentServerTime ?: LocalDateTime.now()
        val between = Duration.between(currentTime, refundOrder!!.orderInfo!!.reserveTime)
        // True only while the reservation lies strictly in the future and less than
        // refundChangeTime hours away; a past reservation or one exactly now gives false.
        return between.seconds > 0 && between.seconds < refundOrder!!.refundChangeTime*3600
    }

    private fun showRefundReasonDialog() {
        //有三个值才弹窗
        if ((selectedFirstReason?.resourceTemplate?.templateContents?.size ?: 0) >= 3) {
            // Template entries are used by position: entry 0 is the message, 1 the cancel text and
            // action, 2 the confirm text and action; fewer than three skips the alert and refunds
            // at once.
            val templateContents = selectedFirstReason?.resourceTemplate?.templateContents ?: return
            val message = templateContents.firstOrNull()?.value ?: ""
            val cancelText = templateContents.get(1)?.value ?: ""
            val confirmText = templateContents.get(2)?.value ?: ""
            val context: Context = binding.root.context
            val builder = Alert.Builder(context)
            builder.setTitle(R.string.base_tip)
            builder.setContent(message)
            builder.setCancelText(cancelText)
            builder.setConfirmTextColor(
                ContextCompat.getColor(
                    requireSceneContext(),
                    R.color.base_text_forth
                )
            )
            builder.setCancelTextColor(
                ContextCompat.getColor(
                    requireSceneContext(),
                    R.color.base_theme_green
                )
            )
            // Each button dismisses first and then runs its entry's action, if any; an entry
            // without an action just closes the alert.
            builder.setOnCancelClick { dialog ->
                dialog.dismiss()
                selectedFirstReason?.resourceTemplate?.templateContents?.get(1)?.action?.let {
                    refundDialogDoAction(it)
                }
            }
            builder.setConfirmText(confirmText)
            builder.setOnConfirmClick { dialog ->
                dialog.dismiss()
                selectedFirstReason?.resourceTemplate?.templateContents?.get(2)?.action?.let {
                    refundDialogDoAction(it)
                }
            }.show()
            builder.create()
        } else {
            doRefund()
        }
    }

    private fun refundDialogDoAction(refundDialogAction: TemplateContentAction) {
        // Unknown action types do nothing, so the alert simply closes.
        when(refundDialogAction.type){
            "customerService" -> {
                val content = "https://customer-service.example/chat/h5/v6/index.html?sysnum=SOBOT_SYSNUM_PLACEHOLDER"
                // A non-empty action content replaces the built-in customer-service page; the
                // chosen address is URL-encoded into the web route.
                val url = if (refundDialogAction.content.isNotEmpty()) refundDialogAction.content else content
                route("mainto://app/web?url=" + url.urlEncode())
            }
            "changeReserve" -> {
                // When modification is allowed the time-selection route opens and this scene is
                // removed 200 ms later; otherwise the customer-service page opens and the scene
                // stays.
                if (canContinueModify){
                    route("mainto://app/select_shop_time?source=change_appoint&orderNo=" + orderNO)
                    asyncScope.launch {
                        delay(200)
                        navigator.remove(this@RefundDetailScene)
                    }
                }else{
                    route(
                        "mainto://app/web?url=" +
                            "https://customer-service.example/chat/h5/v6/index.html?sysnum=SOBOT_SYSNUM_PLACEHOLDER".urlEncode()
                    )
                }
            }
            "callStore" -> {
                PhoneListBottomDialog(binding.root.context).apply {
                    // The action content is passed on as the store phone.
                    setStorePhone(refundDialogAction.content, false)
                    show()
                }
            }
            "confirmRefund" -> {
                // Only this action goes on to the refund after the alert.
                doRefund()
            }
        }
    }

    private fun doRefund() {
        // Gift-card refunds call requestRefund directly; cash refunds pass through
        // handleOrderCashRefund, which may confirm or collect Alipay details first.
        if (refundType == RefundType.GIFT_CARD) {
            requestRefund()
        } else {
            handleOrderCashRefund()
        }
    }

}
