/*
 * Shows one status tab of the user's orders as a paged, pull-to-refresh list and runs the order
 * actions started from its rows. Rows report clicks through OrderAdapter callbacks: cancel and
 * delete wait for a confirm dialog, pay goes through closeOrder to PayDialog, and the other
 * actions call OrderService or open another screen. Orders load ten per page, and getOrders keeps
 * total, count and page in step; a refresh resets all three. RxBus events reload or patch the
 * rows, above all the string event_refresh_orders, which cancel, delete and a confirmed payment
 * send. The payment outcome comes from onActivityResult or, failing that, from an order-detail
 * query made in onResume.
 */
package cn.dorretix.order.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.model.CouponChangeTimeEvent
import cn.dorretix.base.ui.BaseFragment
import cn.dorretix.base.ui.dialog.BaseAlertDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.viewBinding
import cn.dorretix.base.BaseConsts
import cn.dorretix.order.OrderConstants
import cn.dorretix.order.R
import cn.dorretix.order.api.OrderService
import cn.dorretix.order.api.requestBody.CompleteOrdersBody
import cn.dorretix.order.api.requestBody.OrderNOBody
import cn.dorretix.order.api.requestBody.OrderNumBody
import cn.dorretix.order.databinding.OrderFragmentOrderListBinding
import cn.dorretix.order.event.ExchangedBirthdayGiftEvent
import cn.dorretix.order.model.EventSubmittedCount
import cn.dorretix.order.model.Order
import cn.dorretix.order.model.RefundOrder
import cn.dorretix.order.ui.activity.ExchangeRetailActivity
import cn.dorretix.order.ui.activity.OrderWebActivity
import cn.dorretix.order.ui.activity.PickupCodeActivity
import cn.dorretix.order.ui.activity.RefundActivity
import cn.dorretix.order.ui.adapter.OrderAdapter
import cn.dorretix.order.utils.ReviewOrderSuccessEvent
import cn.dorretix.pay.api.requestbody.PayCodeBody
import cn.dorretix.pay.ui.dialog.PayDialog
import cn.dorretix.photo.ui.activity.GalleryActivity
import cn.dorretix.ushare.ShareActor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The no-arg constructor leaves status empty, so only the secondary constructor picks which order
 * list the tab requests.
 */
class OrderListFragment() : BaseFragment() {

    /**
     * Values passed as status, both to the getOrders query and to the checks that enable the
     * countdown and the submitted-count event.
     */
    companion object {
        const val STATUS_TOTAL = "total"
        const val STATUS_SUBMIT = "submit"
        const val STATUS_WAIT = "wait"
        const val STATUS_PROCESS = "process"
        const val STATUS_COMPLETE = "complete"
        const val STATUS_CLOSE = "close"
    }

    private val binding by viewBinding(OrderFragmentOrderListBinding::bind)
    /**
     * Assigned in initView; dialogs and the bus handlers reach it afterwards, so initView must run
     * before initDialogs and initEvents.
     */
    private lateinit var adapter: OrderAdapter

    /**
     * All four dialogs are lateinit and built in initDialogs during onViewCreated, before any row
     * can be clicked.
     */
    private lateinit var cancelOrderDialog: BaseAlertDialog
    private lateinit var deleteOrderDialog: BaseAlertDialog
    private lateinit var payDialog: PayDialog
    private lateinit var canntRefundDialog: BaseAlertDialog

    /**
     * Holds the one-second repaint ticker so that a new load or onDestroyView can dispose of the
     * previous one.
     */
    private var tickDownDisposable: Disposable? = null

    /**
     * total is the server's order count for this status and count is how many rows have arrived;
     * their comparison decides whether more pages remain.
     */
    private var total = 0
    private var count = 0
    /**
     * One-based page number sent to getOrders; load-more raises it, and a failed later page steps
     * it back.
     */
    private var page = 1
    /**
     * Set while a getOrders request is in flight, so a pull-to-refresh cannot start a second
     * request over it.
     */
    private var isRequestingOrders = false

    /**
     * Kept only in this field, not in fragment arguments.
     */
    private var status: String = ""
        set(value) {
            field = value
        }

    /**
     * cancelOrderNO and deleteOrderNO carry the clicked order number from the row callback to the
     * dialog's confirm handler, and are cleared after the request succeeds.
     */
    private var cancelOrderNO = ""
    private var deleteOrderNO = ""
    /**
     * Number of the order being paid; onResume needs it non-empty before it queries the payment
     * outcome, and checkOrderPaySuccess clears it.
     */
    private var payFailedOrderNo = ""
    /**
     * isPaying is true while a PayDialog payment may be pending; isGetPayResult becomes true once
     * onActivityResult has delivered a result, which stops onResume from querying again.
     */
    private var isPaying = false
    private var isGetPayResult = false

    /**
     * Stores the tab's status before the view exists, so the first getOrders from initView already
     * filters by it.
     */
    constructor(status: String) : this() {
        this.status = status
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.order_fragment_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView may start getOrders, but the dialogs it uses are only touched later from click
        // handlers, so this order is enough.
        initView()
        initDialogs()
        initEvents()
    }

    private fun initView() {
        adapter = OrderAdapter()

        // Load-more asks for the next page; getOrders steps the page back again if the request
        // fails.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getOrders()
        }

        adapter.setOnCancelClick {
            cancelOrderNO = it
            cancelOrderDialog.show()
        }

        adapter.setOnDeleteClick {
            deleteOrderNO = it
            deleteOrderDialog.show()
        }

        // Builds one payment for the main order and every attached retail order. For a main order
        // of 30 with retail orders of 10 and 5, totalPay is 45, orderPrices has three entries, and
        // orderNOs holds only the two retail numbers (null when retailOrder is null).
        adapter.setOnPayClick { order, orderNO, realPayMoney ->
            payFailedOrderNo = orderNO
            var totalPay = realPayMoney
            val orderPrices = arrayListOf<PayCodeBody.OrderPrice>()
            orderPrices.add(PayCodeBody.OrderPrice(orderNO, realPayMoney))
            val orderNOs = order.retailOrder?.map {
                orderPrices.add(PayCodeBody.OrderPrice(it.orderNO, it.realMoney))
                totalPay += it.realMoney
                it.orderNO
            }
            payDialog.setPayContext(
                this,
                PayCodeBody(
                    orderNO,
                    totalPay,
                    orderNOs,
                    orderPrices
                )
            )

            // The dialog is not shown here; closeOrder shows it only after the server answers.
            closeOrder(orderNO)
        }

        adapter.setOnDownloadClick {
            getCompleteSubOrders(it)
        }

        adapter.setOnCheckPhotoClick {
            // Passes ShareActor a fixed name plus a page path whose outsideNo query holds this
            // order's number.
            ShareActor(activity!!).gotoWxMini(
                ShareActor.WXMiniInfo(
                    "HIMO_ONLINE_CHECK_PHOTO",
                    "pages/watch-record/list/index?outsideNo=${it.orderNO}"
                )
            )
        }

        adapter.setOnChristmasClick { orderNO, isOne ->
            getChristmasInfo(orderNO, isOne)
        }

        adapter.setOnRefundClick {
            checkCanRefund(it)
        }

        adapter.setOnExchangeBirthdayGiftClick { order, isExchanged ->
            exchangeBirthdayGift(order, isExchanged)
        }

        val layoutManager = LinearLayoutManager(context)
        binding.rvOrders.layoutManager = layoutManager
        binding.rvOrders.adapter = adapter
        // No item animator, because the ticker redraws waiting-payment rows every second.
        binding.rvOrders.itemAnimator = null

        binding.refresh.setColorSchemeResources(
            R.color.base_blue_secondary,
            R.color.base_red_primary,
            R.color.base_yellow_primary
        )

        // 重置参数从第一页开始请求
        binding.refresh.setOnRefreshListener {
            // Skipped while a request is in flight, so page and count are not reset under a
            // running load.
            if (isRequestingOrders) {
                return@setOnRefreshListener
            }

            // Load-more is switched back on because an earlier loadMoreEnd may have switched it
            // off.
            adapter.loadMoreModule.isEnableLoadMore = true
            total = 0
            count = 0
            page = 1
            getOrders()
        }

        binding.rvOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val refresh = binding.refresh
                // Pull-to-refresh is allowed only when item 0 is visible with its top exactly at
                // 0. Otherwise any spinner still showing is stopped.
                refresh.isEnabled = layoutManager.findFirstVisibleItemPosition() == 0 &&
                        layoutManager.findViewByPosition(0)?.top == 0
                if (!refresh.isEnabled) {
                    refresh.isRefreshing = false
                }
            }
        })

        // Uses the shared empty layout, hides its button and sets its text.
        binding.root.findViewById<Button>(R.id.btnEmpty).visibility = View.GONE
        binding.root.findViewById<TextView>(R.id.tvEmpty).text = "您暂时没有订单"

        // A logged-out user sees the empty view, and no request is made.
        if (AccountManager.isLogin()) {
            getOrders()
        } else {
            binding.root.findViewById<View>(R.id.empty)?.visibility = View.VISIBLE
            binding.rvOrders.visibility = View.GONE
        }
    }

    private fun initDialogs() {
        cancelOrderDialog = BaseAlertDialog.Builder(context!!)
            .setTitle("取消订单")
            .setContent("是否进行取消订单操作？")
            .setOnCancelClick(View.OnClickListener {
                cancelOrderDialog.dismiss()
            })
            .setOnConfirmClick(View.OnClickListener {
                cancelOrderDialog.dismiss()
                cancelOrder()
            })
            .create()

        deleteOrderDialog = BaseAlertDialog.Builder(context!!)
            .setTitle("删除订单")
            .setContent("是否进行删除订单操作？")
            .setOnCancelClick(View.OnClickListener {
                deleteOrderDialog.dismiss()
            })
            .setOnConfirmClick(View.OnClickListener {
                deleteOrderDialog.dismiss()
                deleteOrder()
            })
            .create()

        // onCancelClick only clears isPaying; without it, onResume would query a payment that was
        // abandoned.
        payDialog = PayDialog(context!!)
        payDialog.onCancelClick = {
            isPaying = false
        }

        // Single-button notice whose confirm only dismisses it.
        val canntRefundDialogBuilder = BaseAlertDialog.Builder(context!!)
            .setContent(R.string.order_alert_cannt_refund)
            .setSingleButton(true)
            .setConfirmText(R.string.base_btn_alter_dialog_confirm)
            .setOnConfirmClick(View.OnClickListener {
                canntRefundDialog.dismiss()
            })

        canntRefundDialog = canntRefundDialogBuilder.create()
    }

    /**
     * Registers four bus subscriptions, each observed on the main thread because each one touches
     * the adapter or views.
     */
    private fun initEvents() {
        compose(
            RxBus.Instance().toFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it == "event_refresh_orders" }
                .doOnNext {
                    // Unlike the pull-to-refresh path, this reload does not re-enable load-more or
                    // check isRequestingOrders.
                    if (AccountManager.isLogin()) {
                        total = 0
                        count = 0
                        page = 1
                        getOrders()
                    } else {
                        // After logout the rows are cleared and the empty view shown, so no orders
                        // of the previous account stay on screen.
                        adapter.clear()
                        adapter.notifyDataSetChanged()
                        binding.root.findViewById<View>(R.id.empty)?.visibility = View.VISIBLE
                        binding.rvOrders.visibility = View.GONE
                    }
                }
                .subscribe(),

            RxBus.Instance().toFlowable(ReviewOrderSuccessEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    adapter.notifyOrderReviewed(it.orderNO)
                }
                .subscribe(),

            RxBus.Instance().toFlowable(CouponChangeTimeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { event ->
                    adapter.data.firstOrNull { it is Order && it.orderNO == event.orderNO }?.let {
                        // Raising modifyCount on the matching order, then redrawing, lets the
                        // adapter show the changed coupon time; an unknown order number only
                        // triggers the redraw.
                        it.modifyCount++
                    }
                    adapter.notifyDataSetChanged()
                }
                .subscribe(),

            RxBus.Instance().toFlowable(ExchangedBirthdayGiftEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Only the item whose id matches the event is marked EXCHANGED; every other
                    // non-null item is set to NONE.
                    adapter.data.forEach { item ->
                        item ?: return@forEach
                        if (item.id == it.id) {
                            item.birthdayGiftStatus =
                                Order.BirthdayGiftStatus.EXCHANGED
                        } else {
                            item.birthdayGiftStatus =
                                Order.BirthdayGiftStatus.NONE
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
                .subscribe()
        )
    }

    /**
     * Requests page `page` with ten items for this status, then updates the counters, the footer
     * state, the rows, the empty view and the countdown, all in that order.
     */
    private fun getOrders() {
        compose {
            isRequestingOrders = true
            // The flag is set when compose's block runs and is cleared in doFinally, success or
            // not.
            OrderService.INSTANCE.getOrders(page, 10, status)
                .doOnNext {
                    // A later page that is not successful ends loading as failed and steps the
                    // page back, so the footer's retry asks for the same page again.
                    if (!it.success && page > 1) {
                        page--
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
                .filter { it.success }
                .doOnNext {
                    // count grows by each page's size; a null data list counts as 0.
                    total = it.msg?.total!!
                    count += it.msg?.data?.size ?: 0
                }
                .map {
                    it.msg?.data ?: listOf()
                }.doOnNext {
                    // With total 23: page 1 makes count 10, so loadMoreComplete; page 3 brings 3
                    // more, so count reaches 23 and loadMoreEnd(false) ends paging.
                    if (total > count) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }

                    // Page 1 replaces the rows, which covers both refresh and bus reload; later
                    // pages are appended.
                    if (page == 1) {
                        adapter.clear()
                    }
                    adapter.addOrders(it)
                    // The empty view shows while the adapter holds one item or none.
                    if (adapter.data.size <= 1) {
                        binding.root.findViewById<View>(R.id.empty)?.visibility = View.VISIBLE
                        binding.rvOrders.visibility = View.GONE
                    } else {
                        binding.root.findViewById<View>(R.id.empty)?.visibility = View.GONE
                        binding.rvOrders.visibility = View.VISIBLE
                    }

                    // On the submit tab's first page, the count sent is total minus the loaded
                    // orders whose leftPayTime() is empty. With total 5 and two such orders, 3 is
                    // sent.
                    if (status == OrderListFragment.STATUS_SUBMIT && page == 1) {
                        val pureTotalOrderCount = total - adapter.data.filterIsInstance<Order>().filter {
                            it.leftPayTime().isEmpty()
                        }.size
                        RxBus.Instance().send(EventSubmittedCount(pureTotalOrderCount))
                    }

                    // Called after every successful page, so the countdown restarts even for a
                    // status where startTickDown returns at once.
                    startTickDown()
                }
                .doFinally {
                    // Runs on success, failure or a filtered-out result, so the spinner and the
                    // request flag never stay set.
                    binding.refresh.isRefreshing = false
                    isRequestingOrders = false
                }
                .subscribe()
        }
    }

    /**
     * Sends the saved cancelOrderNO through rxProgress with a success message; on success it
     * clears the number.
     */
    private fun cancelOrder() {
        compose {
            rxProgress(OrderService.INSTANCE.cancelOrder(OrderNOBody(cancelOrderNO)), "取消成功")
                .doOnNext {
                    cancelOrderNO = ""
                    // The reload reaches this fragment and any other subscriber through the bus,
                    // not through a direct getOrders call.
                    RxBus.Instance().send("event_refresh_orders")
                    RxBus.Instance().send("event_update_account")
                }
                .subscribe()
        }
    }

    private fun deleteOrder() {
        compose {
            rxProgress(OrderService.INSTANCE.deleteOrder(deleteOrderNO), "删除成功")
                .doOnNext {
                    deleteOrderNO = ""
                    RxBus.Instance().send("event_refresh_orders")
                }
                .subscribe()
        }
    }

    /**
     * The old ticker is disposed before the status check, so a tab without countdowns is left with
     * none running.
     */
    private fun startTickDown() {
        tickDownDisposable?.dispose()
        if (status != STATUS_TOTAL && status != STATUS_SUBMIT) {
            return
        }

        // Every second the adapter redraws waiting-for-payment orders, for as long as the
        // disposable lives.
        tickDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { adapter.notifyWaitPayOrder() }
            .subscribe()
    }

    /**
     * Not yet exchanged opens PickupCodeActivity with gift type birthday and the order id; already
     * exchanged opens ExchangeRetailActivity with just the id.
     */
    private fun exchangeBirthdayGift(order: Order, isExchanged: Boolean) {
        if (!isExchanged) {
            navActivity(
                context!!,
                PickupCodeActivity::class.java,
                bundleOf(
                    "extra_retail_gift_type" to "birthday",
                    "extra_id" to order.id
                )
            )
        } else {
            navActivity(
                context!!,
                ExchangeRetailActivity::class.java,
                bundleOf(

                    "extra_id" to order.id
                )
            )
        }
    }

    /**
     * Android delivers onActivityResult before onResume, so a pay result from request 11000 sets
     * isGetPayResult first and this check then skips the query.
     */
    override fun onResume() {
        super.onResume()
        if (isPaying && !isGetPayResult && payFailedOrderNo.isNotEmpty()) {
            checkOrderPaySuccess()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticker so it no longer redraws an adapter whose view is gone.
        tickDownDisposable?.dispose()
    }

    /**
     * Uses the order's detail status to decide whether the payment went through when no result
     * came back from the pay screen.
     */
    private fun checkOrderPaySuccess() {
        compose {
            rxProgress(OrderService.INSTANCE.getOrderDetail(payFailedOrderNo), "", false)
                .map { it.msg!! }
                .doOnNext {
                    // Only the WAIT_SHOOTING status counts as paid; any other status shows the
                    // not-successful toast.
                    if (it?.status == Order.Status.WAIT_SHOOTING) {
                        Toaster.toast("支付成功")
                        RxBus.Instance().send("event_refresh_orders")
                    } else {
                        Toaster.toast("支付未成功")
                    }

                    // All payment tracking is reset whatever the outcome, so the next onResume
                    // does not ask again.
                    payFailedOrderNo = ""
                    isGetPayResult = false
                    isPaying = false
                }
                .subscribe()
        }
    }

    /**
     * Asks the server about the order before payment; the pay dialog opens either on a body with
     * success and msg true, or on an unsuccessful HTTP reply while BaseConsts.IS_ORDER_CLOSED is
     * set.
     */
    private fun closeOrder(orderNO: String) {
        compose {
            OrderService.INSTANCE.closeOrder(OrderNumBody(orderNO))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Unsuccessful replies are handled here first, then removed by the filter
                    // below.
                    if (!it.isSuccessful) {
                        if (BaseConsts.IS_ORDER_CLOSED) {
                            payDialog.show()
                            isPaying = true
                        }
                    }
                }
                .filter {
                    it.isSuccessful && it.body() != null
                }
                .map { it.body()!! }
                .doOnNext {
                    // Besides opening the dialog, isGetPayResult is reset so that a result from an
                    // earlier payment does not block the onResume check.
                    if (it.success && it.msg == true) {
                        payDialog.show()
                        isPaying = true
                        isGetPayResult = false
                    }
                }
                .subscribe()
        }
    }

    /**
     * completeOrders is posted only when the server returns at least one complete sub-order for
     * this number.
     */
    private fun getCompleteSubOrders(orderNO: String) {
        compose {
            OrderService.INSTANCE.getCompleteOrders(orderNO)
                .filter { it.success && it.msg?.data?.isNotEmpty() == true }
                .doOnNext {
                    completeSubOrders(orderNO)
                }
                .subscribe()
        }
    }

    private fun completeSubOrders(orderNO: String) {
        compose {
            OrderService.INSTANCE.completeOrders(CompleteOrdersBody(orderNO))
                .subscribe()
        }
    }

    /**
     * RefundActivity opens only after a successful detail response with a non-null msg, and it
     * receives the row's RefundOrder.
     */
    private fun checkCanRefund(refundOrder: RefundOrder) {
        compose {
            OrderService.INSTANCE.getOrderDetail(refundOrder.orderNO)
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext {
                    navActivity(
                        binding.root.context,
                        RefundActivity::class.java,
                        bundleOf(
                            "extra_refund_order" to refundOrder
                        )
                    )
                }
                .subscribe()
        }
    }

    /**
     * isOne picks msg.one or msg.many. Either branch opens the gallery on host plus christmasPhoto
     * when a photo exists, or a web page built from CHRISTMAS_ACTIVITY_URL; a null branch does
     * nothing.
     */
    private fun getChristmasInfo(orderNO: String, isOne: Boolean) {
        compose {
            OrderService.INSTANCE.getChristmasInfo()
                .filter { it.success }
                .doOnNext { response ->
                    if (isOne) {
                        response.msg?.one?.let {
                            if (!it.christmasPhoto.isNullOrEmpty()) {
                                val intent = Intent(context, GalleryActivity::class.java)
                                intent.putExtra("extra_photo_urls",
                                    arrayOf(
                                        it.host + it.christmasPhoto
                                    )
                                )
                                intent.putExtra("extra_can_save", true)
                                context!!.startActivity(intent)
                            } else {
                                // Fills the format's placeholders with the literal "one" and the
                                // account's xStreamId.
                                val url = String.format(
                                    OrderConstants.CHRISTMAS_ACTIVITY_URL,
                                    "one",
                                    AccountManager.xStreamId
                                )
                                navActivity(
                                    context!!,
                                    OrderWebActivity::class.java,
                                    bundleOf(
                                        "extra_url" to url
                                    )
                                )
                            }
                        }

                    } else {
                        response.msg?.many?.let {
                            if (!it.christmasPhoto.isNullOrEmpty()) {
                                val intent = Intent(context, GalleryActivity::class.java)
                                intent.putExtra("extra_photo_urls",
                                    arrayOf(
                                        it.host + it.christmasPhoto
                                    )
                                )
                                intent.putExtra("extra_can_save", true)

                                context!!.startActivity(intent)
                            } else {
                                val url = String.format(
                                    OrderConstants.CHRISTMAS_ACTIVITY_URL,
                                    "many",
                                    AccountManager.xStreamId
                                )
                                navActivity(
                                    context!!,
                                    OrderWebActivity::class.java,
                                    bundleOf(
                                        "extra_url" to url
                                    )
                                )
                            }
                        }
                    }

                }
                .subscribe()
        }
    }

    /**
     * Only an OK result with data under request code 11000 is read here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 11000) {
                // A missing extra counts as 1, so it is treated as a failed payment.
                val result = data.getIntExtra(
                    "extra_pay_result",
                    1
                )

                // 0 means success: it sets isGetPayResult, toasts and reloads the lists. 1 records
                // a failure. Any other value is ignored, which leaves isPaying set for the
                // onResume query.
                when (result) {
                    0 -> {
                        isGetPayResult = true
                        isPaying = false
                        Toaster.toast("支付成功")
                        RxBus.Instance().send("event_refresh_orders")
                    }
                    1 -> {
                        Toaster.toast("支付失败")
                        isGetPayResult = true
                        isPaying = false
                    }
                }
            }
        }
    }
}
