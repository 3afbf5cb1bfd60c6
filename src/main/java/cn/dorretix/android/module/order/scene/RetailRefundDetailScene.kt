/*
 * Collects a refund request for one retail item of an order. onViewCreated reads the order and a
 * list position from arguments and fills the item summary, then async() watches the store's state
 * for refund reasons while asking the store to load them. initView keeps alipayName and
 * alipayAccount in step with the two inputs and wires the reason dialog. The confirm button checks
 * reason, name and account in that order, then opens a confirmation dialog. Confirming there sends
 * the refund, and on success posts the refreshed detail on the bus and pops to root.
 */
package cn.dorretix.android.module.order.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.toYmfHm
import cn.dorretix.android.bu.order.api.body.RetailOrderRefundBody
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.RefundReason
import cn.dorretix.android.bu.order.model.RetailOrder
import cn.dorretix.android.bu.order.state.OrderDetailState
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.getRetailRefundReason
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.databinding.OrderRetailRefundDetailBinding
import cn.dorretix.android.module.order.dialog.AliPayAccountDialog
import cn.dorretix.android.module.order.dialog.RetailRefundReasonDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 小店退款申请
 */
class RetailRefundDetailScene : BaseScene() {

    private val binding by viewBind(OrderRetailRefundDetailBinding::inflate)

    /**
     * The state flow of this store feeds readerReasonView, and its action loads the reasons.
     */
    internal val orderStore by StoreViewModel(this, OrderDetailStore())

    override val titleRes: Int = R.string.order_retail_refund_title

    private var order: Order? = null
    /**
     * Set only when the order carries a retail list; otherwise it stays empty and is sent that way
     * in the refund body.
     */
    private var retailOrderNo: String = ""

    /**
     * 退货原因选择 Dialog
     */
    private lateinit var reasonDialog: RetailRefundReasonDialog

    /**
     * 选择的退货原因
     */
    private var selectedReason: RefundReason? = null

    /**
     * 支付宝名字
     */
    private var alipayName: String? = null

    /**
     * 支付宝账号
     */
    private var alipayAccount: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (
            arguments?.containsKey("position") == true
            && arguments?.containsKey("order") == true
        ) {
            val position = arguments?.getInt("position") ?: 0
            order = arguments?.getSerializable("order") as Order

            order?.let {
                it.withRetailOrder?.retailOrderList?.let {
                    // position must index into the retail list; for example, position 2 on a
                    // two-item list throws before anything is rendered.
                    retailOrderNo = it.get(position).retailOrderNo
                    readerView(it.get(position))
                }
            }
        } else if (order == null) {
            throw IllegalArgumentException("You Must pass arguments to RetailRefundDetailScene.")
        }
        async()
    }

    private fun async() {
        asyncScope.launch {
            launch {

                // collectLatest drops the handling of an older state when a newer one arrives; a
                // null or empty reason list leaves the current reason untouched.
                orderStore.flow.collectLatest { state: OrderDetailState ->

                    state.refundReasonList?.let {
                        if (it.isNotEmpty()) {
                            readerReasonView(it)
                        }
                    }
                }
            }

            // This is a separate child coroutine because the collector above suspends for as long
            // as the flow lives, so the request could not run after it in the same coroutine.
            launch {
                orderStore.action.getRetailRefundReason()
            }
        }
    }

    /**
     * 渲染 退款原因的视图
     *
     * @param list
     */
    internal fun readerReasonView(list: List<RefundReason>) {
        with(binding) {
            // The default reason is the second entry whenever there is more than one; for example,
            // three reasons give index 1 and a single reason gives index 0.
            val position = if (list.size > 1) {
                1
            } else {
                0
            }
            selectedReason = list[position]
            tvRefundReason.text = getString(R.string.order_refund_reason, list[position].option)
            // reasonDialog is lateinit and assigned in initDialog, so this fails if a state with
            // reasons arrives before initView has run.
            reasonDialog.setData(list)
        }
    }

    override fun initView(): ViewBinding = binding.apply {

        // This must run before the listeners below and before any reason state is rendered, since
        // both use reasonDialog.
        initDialog()

        etAlipayName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Trimming turns whitespace-only input such as "  " into "", which the confirm
                // check then rejects.
                alipayName = s?.trim()?.toString()
            }
        })

        etAlipayAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                alipayAccount = s?.trim()?.toString()
            }
        })

        flRefundReason.setOnClickListener {
            reasonDialog.show()
        }

        confirmBtn.debounceClick {

            // The first missing value toasts, focuses its field where there is one, and stops the
            // click; no request is made until all three are present.
            if (selectedReason == null) {
                Toaster.toast(R.string.order_refund_toast_reason)
                return@debounceClick
            }

            if (alipayName.isNullOrEmpty()) {
                etAlipayName.requestFocus()
                Toaster.toast(R.string.order_refund_toast_alipay_name)
                return@debounceClick
            }

            if (alipayAccount.isNullOrEmpty()) {
                etAlipayAccount.requestFocus()
                Toaster.toast(R.string.order_refund_toast_alipay_account)
                return@debounceClick
            }

            // The !! assertions hold because both values passed the empty checks just above.
            val dialog = AliPayAccountDialog(requireSceneContext(), alipayName!!, alipayAccount!!)
            dialog.onConfirmBtnClick = {
                asyncScope.launch {
                    // orderId and storeId fall back to 0 when the order or its store info is null,
                    // and the reason is sent as its category, not the option text shown on screen.
                    OrderDetailStore.retailOrderRefund(
                        RetailOrderRefundBody(
                            orderId = order?.orderId ?: 0,
                            retailOrderNo,
                            storeId = order?.storeInfo?.storeId ?: 0,
                            refundReason = selectedReason!!.category,
                            alipayName!!, alipayAccount!!
                        )
                    ).run {
                        if (!success()) {
                            error().run {
                                Toaster.toast(R.string.order_refund_toast_failed)
                            }
                        }
                        // A failed response ends here after toasting the server message, or the
                        // fixed fallback text when the message is null.
                        if (!success()) {
                            Toaster.toast(error().message ?: "小海马迷路了～")
                            return@launch
                        }
                        // A successful but empty response only logs, and the form stays open.
                        if (notEmpty()) {
                            // a successful response must carry its result
                            data()!!

                            // Waits one second before fetching the updated refund detail, whose
                            // message becomes the payload of the refund event.
                            delay(1000)

                            //刷新订单详情
                            BUS.send(Event("event_order_refund", OrderDetailStore.getRefundOrderDetail(
                                order?.orderNo ?: "").body()?.msg
                            ))

                            Toaster.toast(R.string.order_refund_alipay_success)

                            // Leaving the scene happens only on this path, so failures keep the
                            // entered values for another attempt.
                            popToRoot()

                        } else {

                            Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
                        }
                    }
                }
            }
            dialog.show()
        }
    }

    private fun initDialog() {
        reasonDialog = RetailRefundReasonDialog(requireSceneContext())
        // A null choice from the dialog is ignored, so the previous reason and its label stay.
        reasonDialog.onConfirmBtnClick = {
            it?.let {
                selectedReason = it
                binding.tvRefundReason.text = getString(R.string.order_refund_reason, selectedReason!!.option)
            }
        }
    }

    private fun readerView(retailOrder: RetailOrder) {
        with(binding) {
            // The image URI is the retail host joined directly to the first product's image path.
            svRetailImg.setImageURI(
                order?.withRetailOrder?.retailHost +
                        retailOrder.retailProducts.firstOrNull()?.productImage
            )
            tvShotStoreName.text = context.resString(
                R.string.order_shot_store_name,
                order?.storeInfo?.storeName ?: ""
            )
            // An order with no reserve time shows the label with an empty value.
            tvArrivalStoreTime.text = context.resString(
                R.string.order_reserve_time,
                order?.reserveTime?.toYmfHm() ?: ""
            )

            // Each product name is followed by "-" and each of its SKU names, and products are
            // separated by "、" except after the last; for example, A with SKUs S1 and S2 followed
            // by B gives "A-S1-S2、B".
            StringBuilder().run {
                retailOrder.retailProducts.forEachIndexed { index, product ->
                    append(product.retailProductName)
                    product.retailProductSku.forEach {
                        append("-")
                        append(it.retailProductSkuName)
                    }
                    if (index < retailOrder.retailProducts.size - 1) {
                        append("、")
                    }
                }
                tvRetailProduct.text = context.resString(
                    R.string.order_retail_product_name,
                    toString()
                )
            }

            // The amount shown is the retail order's realMoney, put into the shared money format
            // string.
            tvRefundPrice.text =
                context.resString(R.string.order_money, retailOrder.realMoney)
        }
    }
}
