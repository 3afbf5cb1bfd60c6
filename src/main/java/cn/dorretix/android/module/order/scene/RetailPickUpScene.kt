/*
 * Loads retail pick-up details and lists them. The source is chosen from the arguments: a
 * birthday-gift exchange by order id, a retail order by number, or the welfare retail when neither
 * is given. initView builds the recycler and adapter before onViewCreated reads the arguments and
 * calls request, so the adapter exists when the coroutine's response arrives. A failed response
 * shows a toast, a non-empty one replaces the list, and an empty one is only logged.
 */
package cn.dorretix.android.module.order.scene

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.order.api.body.OrderIdBody
import cn.dorretix.android.bu.order.model.RetailPickUp
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.adapter.RetailPickUpAdapter
import cn.dorretix.android.module.order.databinding.OrderSceneRetailPickUpBinding
import kotlinx.coroutines.launch

class RetailPickUpScene : BaseScene() {

    override val titleRes: Int
        get() = R.string.order_retail_pick_up_title

    private val binding by viewBind(OrderSceneRetailPickUpBinding::inflate)
    private val orderStore by StoreViewModel(this, OrderDetailStore())

    /**
     * A value of 0 or less means no order id was given. request then falls back to the retail
     * order number or the welfare retail.
     */
    private var orderId: Long = 0L
    private var retailOrderNo = ""

    private lateinit var adapter: RetailPickUpAdapter

    override fun initView(): OrderSceneRetailPickUpBinding {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(binding.context)
            adapter = RetailPickUpAdapter(this@RetailPickUpScene).also {
                // The qualified name is needed because inside run, plain adapter refers to the
                // RecyclerView's property, not this field.
                this@RetailPickUpScene.adapter = it
            }
        }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getLong yields 0 when the key is missing, so a missing id and an explicit 0 behave the
        // same.
        orderId = arguments?.getLong("order_id") ?: 0
        retailOrderNo = arguments?.getString("retail_order_no") ?: ""
        // This must come after super.onViewCreated, which runs initView and so sets the adapter
        // that request writes to.
        request()
    }

    private fun request() {
        asyncScope.launch {
            val defaultError = "小海马迷路了～"
            // An order id means a birthday gift; otherwise a retail order number or the welfare retail
            val response =
                if (orderId <= 0L) {
                    // For example, with order_id 0 and retail_order_no "R1", this fetches
                    // getRetailPickUp("R1"); with both missing, it fetches the welfare retail.
                    if (retailOrderNo.isNotEmpty()) {
                        OrderDetailStore.getRetailPickUp(retailOrderNo)
                    } else {
                        OrderDetailStore.getWelfareRetail()
                    }
                } else {
                    OrderDetailStore.exchangeBirthdayGift(OrderIdBody(orderId))
                }
            when {
                // When the error has no message, the fixed fallback text is shown instead, and the
                // list keeps its previous contents.
                !response.success() -> Toaster.toast(response.error().message ?: defaultError)
                response.notEmpty() -> adapter.replace(response.data()!!)
                else -> Logger.d("resp of ${RetailPickUp::class.java} is empty!")
            }
        }
    }
}
