/*
 * Shows the user's birthday retail gift and lets them exchange it against an order. onCreate
 * inflates the layout, builds the views and the list adapter, reads the order id from the
 * launching intent, and then loads the gift into the list. When the confirm button is tapped and
 * an order id was read, the exchange request is sent. On success it opens PickupCodeActivity for
 * that order, posts ExchangedBirthdayGiftEvent on RxBus and closes this screen.
 */
package cn.dorretix.order.ui.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.BaseApp
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.widget.ShadowDrawable
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.clickWithDebounce
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refColor
import cn.dorretix.order.R
import cn.dorretix.order.api.OrderService
import cn.dorretix.order.api.requestBody.OrderIdBody
import cn.dorretix.order.databinding.OrderActivityExchangeRetailBinding
import cn.dorretix.order.event.ExchangedBirthdayGiftEvent
import cn.dorretix.order.ui.adapter.ExchangeRetailAdapter
import kotlin.LazyThreadSafetyMode

/**
 * 兑换零售餐
 */
class ExchangeRetailActivity : BaseActivity() {

    /**
     * NONE mode skips locking, so the binding should only be read from the thread that first
     * creates it, here the UI thread in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OrderActivityExchangeRetailBinding.inflate(layoutInflater)
    }

    /**
     * 零售餐列表的适配器
     */
    private lateinit var exchangeRetailAdapter: ExchangeRetailAdapter

    /**
     * Stays 0 when no id was passed, which keeps the confirm button from doing anything.
     */
    private var orderId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initView must run before getBirthdayRetail, since it assigns the lateinit adapter that
        // the load result is written into.
        initView()
        parseIntent()
        getBirthdayRetail()
    }

    private fun initView() = binding.apply {
        llTips.background = ShadowDrawable(
            refColor(this@ExchangeRetailActivity, R.color.base_white),
            refColor(this@ExchangeRetailActivity, R.color.base_shadow_grey),
            BaseApp.sAppContext.dp2px(10f),
            0f,
            BaseApp.sAppContext.dp2px(4f),
            BaseApp.sAppContext.dp2px(12f)
        )
        rvRetails.background = ShadowDrawable(
            rvRetails.refColor(R.color.base_white),
            rvRetails.refColor(R.color.base_shadow_grey),
            BaseApp.sAppContext.dp2px(10f),
            0f,
            BaseApp.sAppContext.dp2px(4f),
            BaseApp.sAppContext.dp2px(12f)
        )
        exchangeRetailAdapter = ExchangeRetailAdapter()
        rvRetails.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = exchangeRetailAdapter
        }
        btnConfirm.clickWithDebounce {
            // A zero or negative id means no order was given, so the tap is ignored rather than
            // sending an exchange request.
            if (orderId > 0) {
                exchangeBirthdayGift()
            }
        }
    }

    /**
     * 解析传入的订单 id
     */
    private fun parseIntent() {
        intent.getBundleExtra("extra_bundle")?.apply {
            // getLong returns 0 for a missing key, so orderId keeps the "no order" value.
            orderId = getLong("extra_id")
        }
    }

    /**
     * 获取生日零售礼品
     */
    private fun getBirthdayRetail() {
        compose {
            OrderService.INSTANCE.getBirthdayGift()
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext {
                    // The response carries a single gift, so the list holds one item. Responses
                    // that fail the filter leave the adapter unchanged.
                    exchangeRetailAdapter.retails = listOf(it)
                }
                .subscribe()
        }
    }

    private fun exchangeBirthdayGift() {
        compose {
            rxProgress(
                OrderService.INSTANCE.exchangeBirthdayGift(
                    OrderIdBody(orderId)
                ), "兑换成功"
            )
                .filter { it.success }
                .doOnNext {
                    // The pickup screen is told the gift type is "birthday" and receives the same
                    // order id.
                    navActivity(
                        this@ExchangeRetailActivity,
                        PickupCodeActivity::class.java,
                        bundleOf(
                            "extra_retail_gift_type" to "birthday",
                            "extra_id" to orderId
                        )
                    )
                    RxBus.Instance().send(ExchangedBirthdayGiftEvent(orderId))
                    // Closing here means Back from the pickup screen skips this already-used
                    // exchange page.
                    finish()
                }
                .subscribe()
        }
    }
}
