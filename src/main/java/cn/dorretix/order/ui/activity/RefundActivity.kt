/*
 * Shows a refund form for an order passed in through the launching intent. The user either picks
 * reasons for a gift-card refund, which is posted to the server, or chooses cash, which only
 * places a phone call. onCreate wires the views, then the dialogs, then reads the intent. That
 * order matters because parseIntent starts the reason fetch that fills refundFirstReasonDialog.
 * The dialog callbacks and type clicks write the selection fields and refundType, then call
 * updateView, which redraws the whole screen from that state and from refundOrder.
 */
package cn.dorretix.order.ui.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.call
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.order.R
import cn.dorretix.order.api.OrderService
import cn.dorretix.order.api.requestBody.RefundGiftCardBody
import cn.dorretix.order.databinding.OrderActivityRefundBinding
import cn.dorretix.order.model.RefundOrder
import cn.dorretix.order.model.RefundReason
import cn.dorretix.order.ui.dialog.RefundFirstReasonDialog
import cn.dorretix.order.ui.dialog.RefundSecondReasonDialog
import kotlin.LazyThreadSafetyMode

class RefundActivity : BaseActivity() {

    /**
     * Created on first use inside onCreate on the main thread, so the unsynchronized NONE mode is
     * enough.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OrderActivityRefundBinding.inflate(layoutInflater)
    }

    private lateinit var refundOrder: RefundOrder
    /**
     * Starts as GIFT_CARD, so the gift-card section and submit label are shown until the user
     * picks cash.
     */
    private var refundType = RefundType.GIFT_CARD

    private var selectedFirstReason: RefundReason? = null
    /**
     * The option text of the chosen first reason, kept apart so updateView can show it directly.
     */
    private var firstReason: String? = null
    private var selectedSecondReasons: List<RefundReason> = emptyList()
    /**
     * True only while the chosen first reason has non-empty children; controls whether the
     * second-reason row is visible.
     */
    private var showSecondReasons = false

    private lateinit var refundFirstReasonDialog: RefundFirstReasonDialog
    private lateinit var refundSecondReasonDialog: RefundSecondReasonDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initDialogs()
        parseIntent()
    }

    /**
     * The listeners only touch the dialogs when clicked, which happens after initDialogs has
     * assigned them.
     */
    private fun initView() = binding.apply {
        llFirstReason.setOnClickListener {
            refundFirstReasonDialog.show()
        }
        llSecondReason.setOnClickListener {
            refundSecondReasonDialog.show()
        }
        llTypeGiftCard.setOnClickListener {
            refundType = RefundType.GIFT_CARD
            updateView()
        }

        llTypeCash.setOnClickListener {
            refundType = RefundType.CASH
            updateView()
        }

        btnSubmit.setOnClickListener {
            when (refundType) {
                RefundType.GIFT_CARD -> {
                    // If no first reason is chosen, run shows a toast and leaves the click
                    // listener. Otherwise the chosen reason becomes the receiver, so children, id
                    // and option below belong to it.
                    with(selectedFirstReason ?: run {
                        Toaster.toast("请选择退款原因")
                        return@setOnClickListener
                    }) {
                        // A first reason that has children also needs at least one second reason
                        // before submitting.
                        if (!children.isNullOrEmpty() && selectedSecondReasons.isEmpty()) {
                            Toaster.toast("请选择不满意原因")
                        } else {
                            // The id list puts the first reason first, then the second reasons in
                            // selection order. For example, first id 3 with second ids 7 and 9
                            // gives [3, 7, 9]. option!! throws if the first reason has no option.
                            refundGiftCard(RefundGiftCardBody(
                                refundOrder.orderNO,
                                mutableListOf(id).apply {
                                    addAll(selectedSecondReasons.map { r -> r.id })
                                },
                                option!!))
                        }
                    }
                }
                RefundType.CASH -> {
                    // The cash path sends no request; it only starts a call.
                    call("400-000-0000")
                }
            }
        }

        tvTipGiftCard.text = SpannableStringBuilder(refString(R.string.order_refund_tip_git_card))
            .apply {
                // Colors from index 39 to the end of the resource text; the fixed offsets depend
                // on that string's length.
                setSpan(ForegroundColorSpan(refColor(R.color.base_red_primary)), 39, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        tvTipCash.text = SpannableStringBuilder(refString(R.string.order_refund_tip_cash))
            .apply {
                setSpan(ForegroundColorSpan(refColor(R.color.base_red_primary)), 10, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        tvTip2Cash.text = SpannableStringBuilder(refString(R.string.order_refund_tip2_cash))
            .apply {
                setSpan(ForegroundColorSpan(refColor(R.color.base_red_primary)), 0, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
    }

    private fun initDialogs() {
        refundFirstReasonDialog = RefundFirstReasonDialog(this).apply {
            onConfirmClick = { refundReason ->
                if (selectedFirstReason != refundReason) {
                    selectedFirstReason = refundReason
                    firstReason = refundReason.option
                    selectedSecondReasons = emptyList()
                    // Clears the second dialog's checks so choices made under an earlier first
                    // reason are not carried over.
                    refundSecondReasonDialog.clearSelection()
                    if (refundReason.children.isNullOrEmpty()) {
                        showSecondReasons = false
                    } else {
                        refundSecondReasonDialog.updateFirstReasons(refundReason.children)
                        showSecondReasons = true
                    }
                    updateView()
                }
                dismiss()
            }
        }
        refundSecondReasonDialog = RefundSecondReasonDialog(this).apply {
            onConfirmClick = { refundReasons ->
                selectedSecondReasons = refundReasons
                updateView()
                dismiss()
            }
        }
    }

    private fun parseIntent() {
        // The order comes from a nested bundle. If the bundle or the order is missing, nothing
        // runs, refundOrder stays uninitialized and no reasons are fetched.
        val bundle = intent.getBundleExtra("extra_bundle")
        (bundle?.getSerializable("extra_refund_order") as RefundOrder?)?.let { refundOrder ->
            this.refundOrder = refundOrder
            val tip = getString(R.string.order_refund_tip_retail, this.refundOrder.retailProds)
            binding.tvTipRetail.text = SpannableStringBuilder(tip).apply {
                // The clickable range runs from 17 to 5 characters before the end of the formatted
                // tip, so it is counted from the tail whatever retailProds adds.
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        call("400-000-0000")
                    }
                }, length - 17, length - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Without LinkMovementMethod, the TextView would not deliver taps to the
            // ClickableSpan.
            binding.tvTipRetail.movementMethod = LinkMovementMethod.getInstance()
            updateView()
            getReasons()
        }
    }

    /**
     * Responses that fail or lack data are filtered out silently, so the first dialog keeps
     * whatever list it had.
     */
    private fun getReasons() {
        compose {
            OrderService.INSTANCE.getRefundReason()
                .filter {
                    it.success && it.msg?.data != null
                }
                .map {
                    it.msg!!.data!!
                }
                .doOnNext { refundReasons ->
                    refundFirstReasonDialog.updateFirstReasons(refundReasons)
                }
                .subscribe()
        }
    }

    private fun refundGiftCard(refundGiftCardBody: RefundGiftCardBody) {
        compose {
            // On each successful result, it broadcasts an account-update event through RxBus and
            // closes the screen.
            rxProgress(OrderService.INSTANCE.refundGiftCard(refundGiftCardBody))
                .doOnNext {
                    RxBus.Instance().send("event_update_account")
                    finish()
                }
                .subscribe()
        }
    }

    private fun updateView() = binding.apply {
        ivCover.setImageURI(refundOrder.cover)
        tvOrderNo.text = refString(R.string.order_format_refund_order_no, refundOrder.orderNO)
        tvStore.text = refString(R.string.order_format_refund_store, refundOrder.storeName)
        tvReverse.text = refString(R.string.order_format_refund_reserve, refundOrder.reverse)
        tvProd.text = refString(R.string.order_format_refund_prod, refundOrder.prods)
        tvFirstReason.text = firstReason
        // Second reasons are joined with "、"; a reason whose option is null throws here.
        tvSecondReason.text = selectedSecondReasons.joinToString(separator = "、") { it.option!! }
        // Shows the refund minus the retail part. For example, refundPrice 100 and retailPrice 30
        // show 70 here and 30 below.
        tvRefundPrice.text = refString(R.string.order_format_price, refundOrder.refundPrice - refundOrder.retailPrice)
        tvRetailPrice.text = refString(R.string.order_format_price, refundOrder.retailPrice)
        btnSubmit.text =
            if (refundType == RefundType.GIFT_CARD) refString(R.string.order_refund_submit)
            else refString(R.string.order_refund_contact_service)
        cbRefundCash.isChecked = refundType == RefundType.CASH
        cbRefundGiftCard.isChecked = refundType == RefundType.GIFT_CARD
        divider1.isVisible = showSecondReasons
        llSecondReason.isVisible = showSecondReasons
        divider2.isVisible = refundType == RefundType.GIFT_CARD
        llRefundGiftCard.isVisible = refundType == RefundType.GIFT_CARD
        // The retail row and tip appear only for gift-card refunds when retailPrice is positive.
        val showRetail = refundType == RefundType.GIFT_CARD && refundOrder.retailPrice > 0
        divider3.isVisible = showRetail
        llRefundRetail.isVisible = showRetail
        tvTipGiftCard.isVisible = refundType == RefundType.GIFT_CARD
        tvTipRetail.isVisible = showRetail
        llRefundCash.isVisible = refundType == RefundType.CASH
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses both dialogs so neither stays attached to a window the activity no longer
        // owns.
        refundFirstReasonDialog.dismiss()
        refundSecondReasonDialog.dismiss()
    }

    enum class RefundType {
        GIFT_CARD,
        CASH
    }
}
