/*
 * Lists the refund entries of one order and opens a detail screen for the tapped entry.
 * onViewCreated reads the order number from the arguments, rejects an empty one and calls request.
 * request fetches the order through OrderDetailStore and passes it to the adapter. The adapter is
 * lateinit and is only set in initView, so it must exist before the data callback runs.
 */
package cn.dorretix.android.module.order.scene

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.adapter.RefundRetailListAdapter
import cn.dorretix.android.module.order.databinding.OrderRetailRefundListBinding
import kotlinx.coroutines.launch

class RetailRefundListScene : BaseScene() {

    private val binding: OrderRetailRefundListBinding by viewBind(OrderRetailRefundListBinding::inflate)

    override val titleRes: Int = R.string.order_request_refund_title

    lateinit var  adapter :  RefundRetailListAdapter

    private val orderStore: OrderDetailStore by StoreViewModel(this, OrderDetailStore())

    private var mOrderNO : String = ""

    override fun initView(): OrderRetailRefundListBinding = binding.apply {
        adapter = RefundRetailListAdapter().also {
            // A product refund opens RefundDetailScene with only the order number, under the same
            // "order_no" key this scene reads.
            it.onProductRefundClick = { order: Order ->
                push(
                    RefundDetailScene::class.java,
                    bundleOf("order_no" to order.orderNo)
                )
            }

            // A retail refund passes the whole order and the tapped list position to the detail
            // scene.
            it.onRetailRefundClick = { position: Int, order: Order ->
                push(
                    RetailRefundDetailScene::class.java,
                    bundleOf(
                        "order" to order,
                        "position" to position
                    )
                )
            }

            rvRefundRetail.adapter = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key becomes "", so the check below rejects both.
        mOrderNO = arguments?.getString("order_no", "") ?: ""
        if (mOrderNO.length <= 0) {
            throw IllegalArgumentException("You Must pass orderNO to RetailRefundListScene.")
        }
        request()
    }

    // Loads the order detail, running the processor's start, error, response, data and end callbacks in turn
    private fun request() {
        asyncScope.launch {
            val processor = RespProcessor<Order>()
            processor.onData {
                adapter.setData(it)
            }
            processor.onStart?.invoke()
            val response = OrderDetailStore.getOrderDetail(mOrderNO)
            // The error is parsed before the success check, so apiError is assigned on every
            // response.
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                // A successful response with null data skips onData, and the list keeps its
                // current contents.
                response.data()?.let { processor.onData?.invoke(it) }
            }
            // onEnd is called after both the success and the error branch.
            processor.onEnd?.invoke()
        }
    }
}
