/*
 * Payment dialog that lets the user pick WeChat or Alipay and then opens WXEntryActivity with the
 * chosen PayType and the PayCodeBody. A setPayContext overload must be called before confirm is
 * tapped, because the confirm listener reads the lateinit payCodeBody; that overload also stores
 * the activity or fragment that starts the payment screen with request code 11000 and shows the
 * formatted price. The two row listeners keep the checkboxes mutually exclusive and mirrored in
 * payType, and show() resets the choice to WeChat every time the dialog opens.
 */
package cn.dorretix.pay.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.maintoapp.wxapi.WXEntryActivity
import cn.dorretix.pay.PayType
import cn.dorretix.pay.R
import cn.dorretix.pay.api.requestbody.PayCodeBody

class PayDialog constructor(context: Context) : Dialog(context) {

    /**
     * Fields
     */
    private lateinit var llWxPay: LinearLayout
    private lateinit var llAliPay: LinearLayout
    private lateinit var cbWXPay: CheckBox
    private lateinit var cbAliPay: CheckBox
    private lateinit var btnCancel: Button
    private lateinit var btnConfirm: Button

    private var fragmentReceiver: Fragment? = null
    private var activityReceiver: Activity? = null
    private lateinit var payCodeBody: PayCodeBody

    /**
     * Starts as WX_PAY to match the checked WeChat box set in init; show() restores both together.
     */
    private var payType: PayType = PayType.WX_PAY

    /**
     * Event
     */
    var onCancelClick: (() -> Unit)? = null

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.pay_dialog_pay)
        llWxPay = findViewById(R.id.llWXPay)
        llAliPay = findViewById(R.id.llAliPay)
        cbWXPay = findViewById(R.id.cbWXPay)
        cbAliPay = findViewById(R.id.cbAliPay)
        btnCancel = findViewById(R.id.btnCancel)
        btnConfirm = findViewById(R.id.btnConfirm)
        cbWXPay.isChecked = true // 默认选中微信支付
        /**
         * 选择微信支付、微信逻辑
         */
        llWxPay.setOnClickListener {
            // Tapping the row that is already selected changes nothing, so only a real switch
            // touches the checkboxes.
            if (payType != PayType.WX_PAY) {
                cbWXPay.isChecked = true
                cbAliPay.isChecked = false
                payType = PayType.WX_PAY
            }
        }
        /**
         * 选择支付宝支付、支付宝逻辑
         */
        llAliPay.setOnClickListener {
            if (payType != PayType.ALI_PAY) {
                cbAliPay.isChecked = true
                cbWXPay.isChecked = false
                payType = PayType.ALI_PAY
            }
        }
        /**
         * 取消支付逻辑
         */
        btnCancel.setOnClickListener {
            // Runs only for the cancel button, before the dialog is dismissed.
            onCancelClick?.invoke()
            dismiss()
        }
        /**
         * 确认支付逻辑
         */
        btnConfirm.setOnClickListener {
            // payCodeBody is lateinit, so this throws UninitializedPropertyAccessException if no
            // setPayContext overload was called first.
            val intent = Intent(context, WXEntryActivity::class.java).also {
                it.putExtra("extra_pay_type", payType)
                it.putExtra("extra_pay_code_body", payCodeBody)
            }
            // The activity wins when set, because startActivityForResult returns Unit, which is
            // non-null, so the fragment call runs only when activityReceiver is null. If neither
            // is set, nothing starts but the dialog still dismisses.
            activityReceiver?.startActivityForResult(intent, 11000)
                ?: fragmentReceiver?.startActivityForResult(intent, 11000)
            dismiss()
        }
    }

    /**
     * 设置支付环境
     */
    fun setPayContext(activity: Activity, payCodeBody: PayCodeBody) {
        // fragmentReceiver is not cleared here, so if both overloads were called, confirm goes
        // through the activity.
        activityReceiver = activity
        this.payCodeBody = payCodeBody
        val tip = refString(context, R.string.pay_price, payCodeBody.payMoney)
        val sp = SpannableStringBuilder(tip)
        val color = refColor(context, R.color.base_yellow_primary)
        // Colours from index 5 to the end, so the first five characters of the formatted price
        // text keep the default colour. The text must be at least five characters long or setSpan
        // throws.
        sp.setSpan(ForegroundColorSpan(color), 5, sp.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvPrice).text = sp
    }

    /**
     * 设置支付环境
     */
    fun setPayContext(fragment: Fragment, payCodeBody: PayCodeBody) {
        // Same as the activity overload, except that the result goes to the fragment.
        fragmentReceiver = fragment
        this.payCodeBody = payCodeBody
        val tip = refString(context, R.string.pay_price, payCodeBody.payMoney)
        val sp = SpannableStringBuilder(tip)
        val color = refColor(context, R.color.base_yellow_primary)
        sp.setSpan(ForegroundColorSpan(color), 5, sp.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvPrice).text = sp
    }

    override fun show() {
        super.show()
        // Runs after super.show(), so a reopened dialog starts on WeChat whatever was chosen last
        // time.
        cbWXPay.isChecked = true
        cbAliPay.isChecked = false
        payType = PayType.WX_PAY
    }
}
