/*
 * Payment method picker shown before paying. show(params) stores the params, sums the order
 * amounts into the total label and opens the dialog. The two rows switch the selected PayType and
 * its checkboxes together. Confirm hands the stored params and type to PayChecker.pay, and cancel
 * clears the checker's paying flag.
 */
package cn.dorretix.android.service.pay.dialog

import android.app.Dialog
import android.content.Context
import androidx.core.view.isVisible
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.service.pay.R
import cn.dorretix.android.service.pay.databinding.PayDialogPayBinding
import cn.dorretix.android.service.pay.model.PayParams
import cn.dorretix.android.service.pay.model.PayType
import cn.dorretix.android.service.pay.utils.PayChecker

class PayDialog(context: Context, payChecker: PayChecker, showAlipay: Boolean = true) :
    Dialog(context, R.style.base_Dialog) {

    private val binding = PayDialogPayBinding.inflate(layoutInflater).also { setContentView(it.root) }

    private var payParams: PayParams? = null
    /**
     * Starts as WX_PAY to match the checkbox ticked in init; show does not reset it, so a reopened
     * dialog keeps the last choice.
     */
    private var payType: PayType = PayType.WX_PAY

    init {
        with(binding) {
            cbWxPay.isChecked = true
            // With showAlipay false only the WeChat row is visible, so payType can only stay
            // WX_PAY.
            divider.isVisible = showAlipay
            llAliPay.isVisible = showAlipay

            llWxPay.setOnClickListener {
                payType = PayType.WX_PAY
                cbWxPay.isChecked = true
                cbAliPay.isChecked = false
            }
            llAliPay.setOnClickListener {
                payType = PayType.ALI_PAY
                cbAliPay.isChecked = true
                cbWxPay.isChecked = false
            }
            btnCancel.setOnClickListener {
                dismiss()
                payChecker.setIsPaying(false)
            }
            btnConfirm.setOnClickListener {
                // If show(params) was never called, confirm just dismisses without paying.
                payParams?.let { payChecker.pay(it, payType) }
                dismiss()
            }
        }
    }

    fun show(payParams: PayParams) {
        this.payParams = payParams
        // Orders of 12.5 and 7.5 give 20.0 for the format string, and an empty order list gives 0.
        val totalPrice = payParams.payOrders.fold(0f) { sum, order -> sum + order.payAmount }
        binding.tvTotalPrice.text =
            context.resString(R.string.pay_format_dialog_total_price, totalPrice)
        super.show()
    }
}
