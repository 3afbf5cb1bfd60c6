/*
 * Collects an Alipay name and account for a refund and, once the user confirms them in
 * AliPayAccountDialog, either files a new refund or updates the account on the refund already
 * filed. onViewCreated reads the order number and refund details from the arguments, keeps
 * alipayName and alipayAccount in step with the two fields through text watchers, and wires the
 * confirm button. On success, either request path waits a second, fetches the refund detail, posts
 * it on the bus as "event_order_refund", toasts and pops to the root scene.
 */
package cn.dorretix.android.module.order.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.text.HtmlCompat
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.api.body.AliPayAccountBody
import cn.dorretix.android.bu.order.api.body.RefundBody
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.databinding.OrderRefundReplenishAlipayAccountBinding
import cn.dorretix.android.module.order.dialog.AliPayAccountDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response

class ReplenishAliAccountScene : BaseScene() {

    private val binding by viewBind(OrderRefundReplenishAlipayAccountBinding::inflate)
    private val orderStore by StoreViewModel(this, OrderDetailStore())

    /**
     * Hold the trimmed field text; both stay null until the user types, and the confirm check
     * treats null and empty alike.
     */
    var alipayName: String? = null
    var alipayAccount: String? = null
    /**
     * Stays empty unless the "order_no" argument is given, which makes the require below throw.
     */
    var orderNO = ""
    var isUpdateInfo = true

    /**
     * Used only by requestCreate, where they go into RefundBody together with the confirmed
     * account.
     */
    private var reason = ""
    private val reasonIds = mutableListOf<Long>()

    override val titleRes: Int = R.string.order_refund_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("order_no")?.let { orderNO = it }
        // Only the refund screen passes "is_update_alipay_account" (false: it submits a new refund);
        // opened by its link, the scene updates the account of the refund already filed.
        arguments?.let { isUpdateInfo = it.getBoolean("is_update_alipay_account", true) }
        arguments?.getString("refund_reason")?.let { reason = it }
        // The ids are appended to the list, not swapped in for it.
        arguments?.getLongArray("refund_reason_ids")?.let { reasonIds += it.toTypedArray() }
        // Throws IllegalArgumentException when "order_no" is missing or empty, so the scene cannot
        // run without an order.
        require(orderNO.isNotEmpty()) {
            "You Must pass orderNO to ReplenishAliAccountScene."
        }

        // The tips string holds HTML markup, which legacy mode turns into styled spans.
        binding.tvAliTips.text = HtmlCompat.fromHtml(getString(R.string.order_refund_alipay_tips), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.etAlipayName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, so a field of only spaces gives an empty string and fails the
            // confirm check.
            override fun afterTextChanged(s: Editable?) {
                alipayName = s?.trim()?.toString()
            }
        })
        binding.etAlipayAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                alipayAccount = s?.trim()?.toString()
            }
        })
        binding.confirmBtn.setOnClickListener {
            // The name is checked first, so when both fields are empty only the name field gets
            // focus and a toast.
            if (alipayName.isNullOrEmpty()) {
                binding.etAlipayName.requestFocus()
                Toaster.toast(R.string.order_refund_toast_alipay_name)
                return@setOnClickListener
            }
            if (alipayAccount.isNullOrEmpty()) {
                Toaster.toast(R.string.order_refund_toast_alipay_account)
                binding.etAlipayAccount.requestFocus()
                return@setOnClickListener
            }
            // By this point both checks have passed, so both values are non-empty.
            val dialog = AliPayAccountDialog(requireSceneContext(), alipayName!!, alipayAccount!!)
            // The account is sent only after the user confirms in the dialog, and isUpdateInfo
            // decides whether that is an update or a new refund.
            dialog.onConfirmBtnClick = {
                if (isUpdateInfo) {
                    requestUpdate()
                } else {
                    requestCreate()
                }
            }
            dialog.show()
        }
    }

    private fun requestCreate() {
        asyncScope.launch {
            val action = RefundBody(orderNO, reasonIds, reason, false, alipayName, alipayAccount)
            val resp = OrderDetailStore.refund(action)
            if (!resp.success()) {
                resp.error()
                Toaster.toast(R.string.order_refund_toast_failed)
            }
            // Shows the server's error message, or the fixed fallback text when that message is
            // null.
            if (!resp.success()) {
                val msg = resp.error().message ?: "小海马迷路了～"
                Toaster.toast(msg)
            } else if (resp.notEmpty()) {
                resp.data()!!
                // Waits one second before fetching the refund detail; the bus event carries that
                // detail's msg, which is null if the fetch returns no body.
                asyncScope.launch {
                    delay(1000)
                    val resp = OrderDetailStore.getRefundOrderDetail(orderNO)
                    BUS.send(Event("event_order_refund", resp.body()?.msg))
                    Toaster.toast(R.string.order_refund_alipay_success)
                    popToRoot()
                }
            } else {
                // A success with an empty body only logs, with no toast and no navigation.
                Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
            }
        }
    }

    private fun requestUpdate() {
        asyncScope.launch {
            launch {
                with(OrderDetailStore) {
                    val body = AliPayAccountBody(orderNO, alipayName!!, alipayAccount!!)
                    updateAliPayAccount(body)
                }.let { result: Response<Msg<Boolean>> ->
                    val updated = result.isSuccessful && result.body()?.msg == true
                    if (updated) {
                        asyncScope.launch {
                            // Same tail as the create path: after a one-second wait it refreshes
                            // the detail, notifies listeners and returns to the root.
                            delay(1000)
                            val resp = OrderDetailStore.getRefundOrderDetail(orderNO)
                            BUS.send(Event("event_order_refund", resp.body()?.msg))
                            Toaster.toast(R.string.order_refund_alipay_success)
                            popToRoot()
                        }
                    } else {
                        Toaster.toast(R.string.order_refund_toast_failed)
                    }
                }
            }
        }
    }

}
