/*
 * Loads a birthday gift, shows it in a horizontal list that pages one card at a time, and
 * exchanges it when the confirm button is tapped. onViewCreated reads and checks the order_id and
 * order_no arguments, then request() puts the gift into the adapter. A tap runs requestExchange():
 * it posts the exchange, then loads the order by orderNo, broadcasts it, and replaces this scene
 * with RetailPickUpScene. initView must run before request(), because the response is written into
 * the lateinit adapter.
 */
package cn.dorretix.android.module.order.scene

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.api.body.OrderIdBody
import cn.dorretix.android.bu.order.model.MemberRetailProduct
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.RetailPickUp
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.adapter.ExchangeBirthdayAdapter
import cn.dorretix.android.module.order.databinding.OrderSceneExchangeBirthdayBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 生日福利天降
 */
class ExchangeBirthdayScene : BaseScene() {

    private val orderStore: OrderDetailStore by StoreViewModel(this, OrderDetailStore())

    /**
     * Starts as the order_id argument and is sent in the exchange body. After the order lookup
     * succeeds, it is overwritten with the fetched order's id, which is then passed to the pickup
     * scene.
     */
    private var orderId = 0L

    private var orderNo = "" // 兑换生日券之后 给兑换订单使用

    private val binding by viewBind(OrderSceneExchangeBirthdayBinding::inflate)

    override val titleRes: Int = R.string.order_exchange_birthday_title

    /**
     * Assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ExchangeBirthdayAdapter

    private var snapHelper: SnapHelper? = null

    override fun initView(): OrderSceneExchangeBirthdayBinding {
        binding.recycler.layoutManager = LinearLayoutManager(binding.context, RecyclerView.HORIZONTAL, false)
        adapter = ExchangeBirthdayAdapter()
        binding.recycler.adapter = adapter
        // PagerSnapHelper makes each fling settle on exactly one card.
        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(binding.recycler)
        binding.confirmBtn.setOnClickListener {
            requestExchange()
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getLong returns 0 when the key is absent, so a missing id fails the check below, just
        // like an explicit 0.
        orderId = arguments?.getLong("order_id") ?: 0L
        orderNo = arguments?.getString("order_no") ?: ""
        // A non-positive id or an empty order number crashes scene creation instead of loading the
        // gift.
        if (orderId <= 0L || orderNo.isEmpty()) {
            throw IllegalArgumentException("You Must pass arguments to ExchangeBirthdayScene.")
        }
        request()
    }

    private fun requestExchange() {
        asyncScope.launch {
            // onStart shows a loading modal, and onData handles the RetailPickUp result of the
            // request block below. Each failure branch must dismiss that modal itself.
            RespProcessor<RetailPickUp>().apply {
                onStart {
                    modal.loading(R.string.order_exchange_birth_loading)
                }
                // 兑换成功后拉取订单详情，再跳转到自提页
                onData {
                    with(OrderDetailStore) {
                        // The lookup uses the orderNo argument, not anything from the RetailPickUp
                        // result.
                        val resp = getOrderDetail(orderNo)
                        when {
                            // On failure, show the server message, or fixed fallback text when the
                            // message is null.
                            resp.success().not() -> {
                                val msg = resp.error().message
                                modal.dismiss()
                                Toaster.toast(msg ?: "小海马迷路了～")
                            }
                            resp.notEmpty() -> {
                                val entity = resp.data()!!
                                // Other subscribers receive the full Order entity through this
                                // event.
                                BUS.send(Event("event_order_exchange_birth_gift", entity))
                                orderId = entity.orderId
                                modal.success(R.string.order_exchange_birth_success)
                                // Keeps the success modal on screen for 2 seconds before it is
                                // dismissed and navigation happens.
                                delay(2_000)
                                modal.dismiss()
                                push(
                                    RetailPickUpScene::class.java, bundleOf("order_id" to orderId)
                                )
                                // Removing this scene keeps it from staying under the pickup
                                // scene.
                                navigator.remove(this@ExchangeBirthdayScene)
                            }
                            else -> {
                                modal.dismiss()
                                Logger.d("resp of ${Order::class.java} is empty!")
                            }
                        }
                    }
                }
            }.request {
                with(OrderDetailStore) {
                    // Sends the current orderId, which at this point is still the argument value.
                    exchangeBirthdayGift(OrderIdBody(orderId))
                }
            }
        }

    }

    private fun request() {
        asyncScope.launch {
            with(OrderDetailStore) {
                val resp = getBirthdayGift()
                when {
                    resp.success().not() -> {
                        val msg = resp.error().message
                        Toaster.toast(msg ?: "小海马迷路了～")
                    }
                    resp.notEmpty() -> {
                        // The single gift is wrapped in a one-item list that replaces whatever the
                        // adapter held.
                        adapter.replace(arrayListOf(resp.data()!!))
                    }
                    else -> {
                        Logger.d("resp of ${MemberRetailProduct::class.java} is empty!")
                    }
                }
            }
        }
    }


}
