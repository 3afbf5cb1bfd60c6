/*
 * Shows a status-filtered, paged list of orders and turns each row action into a refund, cancel,
 * payment or exchange step. onViewCreated requires an order_status argument, then collects the
 * list store's flow: ListLoadCollector starts once collection is attached, and
 * OrderListStateCollector receives each state. initView connects the adapter's click callbacks to
 * dialogs, pushed scenes or coroutines on asyncScope, and initEvent starts the event collectors
 * side by side. A pay click records the order number and starts a risk check, and gotoPayOrder
 * builds the payment list the pay dialog shows.
 */
package cn.dorretix.android.module.order.scene

import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.dialog.PhoneListBottomDialog
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator
import cn.dorretix.android.base.ui.scene.SwipeListScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.getMainTabBarHeight
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.RiskManagement
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.order.state.OrderListState
import cn.dorretix.android.bu.order.state.OrderListStore
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.adapter.OrderListAdapter
import cn.dorretix.android.module.order.databinding.OrderSceneOrderListBinding
import cn.dorretix.android.module.order.utils.Constant
import cn.dorretix.android.service.pay.dialog.PayDialog
import cn.dorretix.android.service.pay.model.PayParams
import cn.dorretix.android.service.pay.utils.PayChecker
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class OrderListScene: SwipeListScene() {

  /**
   * Inflated through viewBind; initView configures it and returns it to the base scene.
   */
  internal val binding: OrderSceneOrderListBinding by viewBind(OrderSceneOrderListBinding::inflate)
  override val backPressedEnable: Boolean = false
  /**
   * Assigned in initView; render and the countdown read it, so neither may run before initView.
   */
  lateinit var orderListAdapter: OrderListAdapter
  override val isFullScreen: Boolean = true

  /**
   * Both stores come through StoreViewModel bound to this scene; the list store serves loadData
   * and the flow collected in onViewCreated.
   */
  internal val orderListStore: OrderListStore by StoreViewModel(this, OrderListStore())
  internal val orderStore: OrderDetailStore by StoreViewModel(this, OrderDetailStore())

  /**
   * Filled from the order_status argument; it filters loadData and decides whether the wait-pay
   * countdown runs.
   */
  var orderStatus: String = ""

  /**
   * Both are built on first use; payDialog reads sceneContext with !!, so it must first be touched
   * while the scene has a context.
   */
  private val payChecker by lazy { PayChecker(this) }
  private val payDialog by lazy { PayDialog(sceneContext!!, payChecker) }

  /**
   * Holds the order number of the most recent pay click, set before that order's risk check
   * starts.
   */
  var toPayingOrderNo: String = ""

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A missing bundle and a missing key both yield "", so either case reaches the exception
    // below.
    orderStatus = arguments?.getString("order_status", "") ?: ""
    if (orderStatus.isEmpty()) {
      throw IllegalArgumentException("You Must pass orderStatus to OrderListScene.")
    }
    // On pay return, the checker's pending pay is cancelled before OrderDetailRouter runs. That
    // keeps one payment result from being handled twice.
    payChecker.onPayReturn = {
      payChecker.cancelPay()
      asyncScope.launch {
        OrderDetailRouter(this@OrderListScene, it)()
      }
    }
    asyncScope.launch {
      // onSubscription runs ListLoadCollector only once the collector is attached, so
      // nothing it triggers is emitted before render can receive it.
      orderListStore.flow.onSubscription {
        ListLoadCollector(this@OrderListScene)(this)
      }.collect(OrderListStateCollector(this@OrderListScene))
    }
    initEvent()
  }

  /**
   * Each collector gets its own child coroutine because a collecting call suspends; run one after
   * another, the first would keep the rest from starting. All are children of one launch on
   * asyncScope.
   */
  private fun initEvent() {
    asyncScope.launch {
      launch { collectBirthGiftExchange() }
      launch { collectCancelAppointment() }
      launch { cancelCollector() }
      launch { observeOrderPaySuccess() }
      launch { observeOrderRefresh() }
      launch { observeOrderUpdate() }
      launch { onAppointmentChangeEvent() }
      launch { onOrderDeleteEvent() }
      launch { payAddCollector() }
      launch { payUpdateCollector() }
      launch { refundCollector() }
      launch { collectShareOrder() }
      launch { collectSubmitOrderPayFail() }
      launch { collectUserUpdate() }
    }
  }

  override fun initView(): OrderSceneOrderListBinding {
    binding.recycler.layoutManager = LinearLayoutManager(binding.context);
    orderListAdapter = OrderListAdapter(this)
    binding.recycler.layoutManager = LinearLayoutManager(sceneContext)
    binding.recycler.adapter = orderListAdapter
    binding.recycler.addItemDecoration(LinearItemDecorator(marginEnd = getMainTabBarHeight()))
    orderListAdapter.onDeleteClick = {
      asyncScope.launch {
        // Inside launch, this is the coroutine's scope rather than the scene, and that scope is
        // what deleteOrderLauncher receives.
        deleteOrderLauncher(this, it)
      }
    }
    orderListAdapter.onCancelClick = {
      asyncScope.launch {
        // The flow is built with the scene and the order, then invoked with the coroutine's scope.
        CancelOrderFlow(this@OrderListScene, it)(this)
      }
    }
    // The order number is stored first because the risk check runs asynchronously.
    orderListAdapter.onPayClick = {
      toPayingOrderNo = it.orderNo
      checkRiskManagement(it)
    }
    orderListAdapter.onPayTimeOutClick = {
      asyncScope.launch(Dispatchers.Main) {
        UpdateOrderInAdapter(this@OrderListScene, it)()
      }
    }
    orderListAdapter.onExchangeBirthdayGiftClick = {order ->
      push(ExchangeBirthdayScene::class.java, bundleOf("order_id" to order.orderId, "order_no" to order.orderNo))
    }
    orderListAdapter.onPickUpCodeClick = { order ->
      push(RetailPickUpScene::class.java, bundleOf("order_id" to order.orderId))
    }
    orderListAdapter.onCancelAppointClick = { order ->
      asyncScope.launch {
        CancelAppointmentProcessor(this@OrderListScene, order)()
      }
    }
    orderListAdapter.onExchangeCloudMusicVipClick = { order, productId, saleSkuId ->
      if (order.serviceCompletedAt == null || order.status != Order.Status.FINISHED) {
        showCloudMusicDialog()
      } else {
        requestCloudMusicStatus(order.orderNo, productId, saleSkuId)
      }
    }
    orderListAdapter.onPublishCommunityClick = {
      trackPublishCommunityClick()
    }
    orderListAdapter.onRefundClick = {
      asyncScope.launch {
        checkRefundType(it)
      }
    }
    // With no item animator, the once-a-second wait-pay refreshes redraw rows without change
    // animations.
    binding.recycler.itemAnimator = null
    return binding
  }

  /**
   * 提示当天取消订单
   */
  internal fun showTodayRefundTipDialog(order: Order) {
    // Without a store phone no dialog appears at all.
    order.storeInfo?.storePhone?.let { storePhone ->
      Alert.Builder(requireSceneContext())
        .setTitle(R.string.base_tip)
        .setContent(R.string.order_today_refund_content)
        .setCancelTextColor(
          ContextCompat.getColor(
            requireSceneContext(),
            R.color.base_theme_green
          )
        )
        .setConfirmTextColor(
          ContextCompat.getColor(
            requireSceneContext(),
            R.color.base_theme_green
          )
        )
        .setCancelText(R.string.order_call_store_phone)
        .setConfirmText(R.string.order_call_service)
        .setOnCancelClick {
          it.dismiss()
          val dialog = PhoneListBottomDialog(binding.context)
          dialog.setStorePhone(storePhone, false)
          dialog.show()
        }
        .setOnConfirmClick {
          it.dismiss()
          // The chat address is URL-encoded so its own query string stays inside the url parameter
          // of the in-app web route.
          route(
            "mainto://app/web?url=${
              "https://chat.example/chat/h5/v6/index.html?sysnum=SOBOT_SYSNUM_PLACEHOLDER".urlEncode()
            }"
          )
        }
        .show()
    }
  }

  /**
   * A retake order only gets a call-the-store alert. Other orders open the retail refund list when
   * the linked retail goods are being refunded, otherwise the refund detail scene.
   */
  internal fun originRefundProcess(order: Order) {
    if (order.isRetakeOrder) {
      Alert.Builder(binding.context)
        .setTitle(R.string.order_cozy_tip)
        .setContent(
          binding.context.resString(
            R.string.order_format_alert_refund_retake,
            order.storeInfo?.storePhone ?: ""
          )
        )
        .setCancelText(R.string.base_cancel)
        .setConfirmText(R.string.order_call_phone)
        .setOnCancelClick { it.dismiss() }
        .setOnConfirmClick {
          it.dismiss()
          // The phone may be null here, because the alert text above falls back to "" for a
          // missing phone.
          binding.context.call(order.storeInfo?.storePhone)
        }
        .show()
    } else {
      if (order.withRetailOrder?.isRefundTheGoods == true) {
        push(
          RetailRefundListScene::class.java,
          bundleOf("order_no" to order.orderNo)
        )
      } else {
        push(
          RefundDetailScene::class.java,
          bundleOf("order_no" to order.orderNo)
        )
      }
    }
  }

  /**
   * 风控检查
   */
  private fun checkRiskManagement(order: Order) {
    asyncScope.launch {
      RespProcessor<List<RiskManagement>>().apply {
        // Results go to the two-argument checkRiskManagement overload together with the order;
        // failures go to onRiskManagementError.
        onData { checkRiskManagement(it, order) }
        onError { onRiskManagementError(it) }
      }.request {
        // "orderPay" names the scene checked. checkRiskManagement decides whether paying goes ahead.
        OrderDetailStore.checkRiskManagement("orderPay")
      }
    }
  }

  /**
   * Builds one entry per payable order: the main order at needPayMoney, or 0F without diff info,
   * then each retail order at realMoney minus giftCardMoney. For example needPayMoney 30 plus a
   * retail order with realMoney 50 and giftCardMoney 20 yields entries of 30 ("order") and 30
   * ("retail_order").
   */
  internal fun gotoPayOrder(order: Order) {
    val orders = mutableListOf<PayParams.Order>()
    orders.add(PayParams.Order(order.orderNo, order.orderDiffInfo?.needPayMoney ?: 0F, "order"))
    order.withRetailOrder?.retailOrderList?.forEach {
      orders.add(PayParams.Order(it.retailOrderNo, it.realMoney - it.giftCardMoney, "retail_order"))
    }
    payDialog.show(PayParams(orders, false))
  }

  /**
   * Shows a loading modal for the check and opens the exchange web page only when the request
   * returns data.
   */
  private fun requestCloudMusicStatus(orderNo: String, productId: Long, saleSkuId: Long) {
    asyncScope.launch {
      RespProcessor<String>().apply {
        onStart { showLoadingModal() }
        onEnd { dismissModal() }
        onError { defaultOnError(it) }
        onData {
          // The exchange URL is filled in the order orderNo, productId, saleSkuId, xStreamId, then
          // encoded as the url parameter.
          route("mainto://app/web?url=${Constant.URL_CLOUD_MUSIC_EXCHANGE.format(orderNo, productId, saleSkuId, UserCertCask.xStreamId).urlEncode()}")
        }
      }.request {
        OrderListStore.checkCloudMusicStatus(orderNo, productId, saleSkuId)
      }
    }
  }

  private fun showCloudMusicDialog() {
    // A single-button notice shown when the order is not yet eligible for the exchange.
    Alert.Builder(sceneContext!!)
      .setTitle(R.string.base_tip)
      .setContent(R.string.order_dialog_cloud_music_content)
      .setConfirmText(R.string.base_confirm)
      .setSingleButton(true)
      .setOnConfirmClick { it.dismiss() }
      .show()
  }

  /**
   * The adapter's contents are replaced when pagerInfo is on page 1, and later pages are appended.
   * An empty page leaves the state view as it was.
   */
  internal fun render(state: OrderListState) {
    if (state.pager.data.isNotEmpty()) {
      binding.state.showContent()
    }
    if (pagerInfo.page == 1) {
      orderListAdapter.replace(state.pager.data)
    } else {
      orderListAdapter.addAll(state.pager.data)
    }
    // Runs on every render, including empty pages.
    startWaitPayTickDown()
  }

  /**
   * Hands the base list scene its refresh layout and recycler.
   */
  override fun swipeLoaderParams(): Triple<SwipeRefreshLayout, RecyclerView, Boolean> {
    return Triple(binding.refresh, binding.recycler, true)
  }

  public override suspend fun loadData(page: Int, pageSize: Int) {
    // with puts OrderListStore's companion in scope as a receiver for the getOrders call on this
    // scene's store action, filtered by orderStatus.
    with(OrderListStore) { orderListStore.action.getOrders(page, pageSize, orderStatus) }
  }


  /**
   * 待付款订单倒计时
   */
  private fun startWaitPayTickDown() {
    // Ticking runs only for the "total" status. Each render call starts another endless loop, so
    // loops pile up with every page or refresh, and each one calls notifyWaitPayOrder once a
    // second.
    if (orderStatus == "total") {
      asyncScope.launch {
        // The first tick waits one second, so a freshly rendered list is not refreshed
        // immediately.
        delay(1000)
        while (true) {
          // MainScope's context uses the main dispatcher, so the adapter refresh runs on the UI
          // thread.
          launch(MainScope().coroutineContext) {
            orderListAdapter.notifyWaitPayOrder()
          }
          delay(1000)
        }
      }
    }
  }

  /**
   * Reports the publish-community click with a fixed page name and button text.
   */
  private fun trackPublishCommunityClick() {
    Statist.onEvent("to_publish_click", arrayMapOf("page_name" to "订单-首页", "text" to "发布圈圈"))
  }

}
