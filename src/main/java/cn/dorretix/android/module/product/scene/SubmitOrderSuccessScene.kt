/*
 * Shows the screen after orders are paid. It reads the order numbers passed in the arguments, then
 * loads the paid-order details and a recommendation list in two parallel coroutines; each one
 * pushes the current orders and recommendations into one adapter. Once the orders arrive, it
 * fetches marketing activities for them and shows either an image dialog for the first activity
 * found or, when the list is empty, a workplace charm dialog built from the loaded orders. Going
 * back sends two refresh events and routes to the orders tab.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.ImgDialog
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.order.model.ActivityList
import cn.dorretix.android.bu.order.model.ConfigInfo
import cn.dorretix.android.bu.order.model.GuessYouLike
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.StoreInfo
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.SubmitOrderSuccessAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneSubmitOrderSuccessBinding
import cn.dorretix.android.module.product.dialog.WorkPlaceCharmDialog
import cn.dorretix.android.third.share.Sharer

import kotlinx.coroutines.launch

class SubmitOrderSuccessScene : BaseScene() {

    private val binding: ProductSceneSubmitOrderSuccessBinding by viewBind(ProductSceneSubmitOrderSuccessBinding::inflate)
    private val orderStore: OrderDetailStore by StoreViewModel(this, OrderDetailStore())
    private val cityStore: CityStore by StoreViewModel(this, CityStore.SINGLETON)
    /**
     * Created lazily on first use in initView, so sceneContext must be non-null by then.
     */
    private val adapter by lazy { SubmitOrderSuccessAdapter(this, sceneContext!!) }

    /**
     * Filled by the order-detail coroutine and read by the recommendation coroutine and
     * showCharmWorkPlaceProduct. It is cleared before each refill so a repeated load does not
     * duplicate orders.
     */
    private val orders = mutableListOf<Order>()
    override val titleRes: Int = R.string.product_title_submit_order_success
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var orderNum: List<String> = emptyList()
        // Any argument that is not a List leaves the list empty; the cast below does not check the
        // element type.
        val arg = arguments?.getSerializable("order_num_list")
        if (arg is List<*>) {
            orderNum = arg as List<String>
        }
        // With no order numbers, nothing is loaded and no dialog is shown.
        if (orderNum.isEmpty()) return
        asyncScope.launch {
            // Shared by both child coroutines so whichever finishes second passes both sets of
            // data. If recommendations finish first, orders is still empty at that call, and the
            // later order call carries upLoadData.
            var upLoadData: List<ConfigInfo> = emptyList()
            //订单列表
            launch {
                val resp = OrderDetailStore.payedOrderDetails(orderNum)
                if (!resp.success()) {
                    Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                } else if (resp.notEmpty()) {
                    resp.data()!!
                    orders.clear()
                    resp.data()?.let { orders.addAll(it) }
                    //设置列表数据
                    adapter.setData(orders, upLoadData)
                    // Runs only after orders are filled, because the fallback dialog reads them.
                    checkActivityDialog(orderNum)
                } else {
                    Logger.d("resp of ${List::class.java} is empty!")
                }
            }
            //为您推荐
            launch {
                val action = orderStore.action
                val cityId = cityStore.state.defaultUsedCity.cityId
                // with brings OrderDetailStore's members into scope so getGuessULike can be called
                // on action.
                val resp = with(OrderDetailStore) { action.getGuessULike("guess_you_like_review_success", cityId) }
                if (!resp.success()) {
                    Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                } else if (resp.notEmpty()) {
                    upLoadData = resp.data()!!.data
                    //设置猜你喜欢数据
                    adapter.setData(orders, upLoadData)
                } else {
                    Logger.d("resp of ${GuessYouLike::class.java} is empty!")
                }
            }
        }
    }

    /**
     * 检查营销活动
     */
    private fun checkActivityDialog(orderNumList: List<String>) {
        asyncScope.launch {
            // The processor's callbacks are invoked by hand in the order start, then error or
            // resp-and-data, then end. Only onData is set here, so the rest are null-safe no-ops.
            val processor = RespProcessor<List<ActivityList>>()
            // For example, [[], [A, B]] picks A, while [] falls back to the charm dialog.
            processor.onData { list ->
                //如果营销活动数组为空则展示工位圈广告
                if (list.isNotEmpty()) {
                    // The first activity of the first non-empty activity list is used; if every
                    // inner list is empty, no dialog is shown.
                    list.firstOrNull { activityList ->
                        activityList.marketingActivityList.isNotEmpty()
                    }?.marketingActivityList?.first()?.let { checkIsShowDialog(it) }
                } else {
                    showCharmWorkPlaceProduct()
                }
            }
            processor.onStart?.invoke()
            val resp = OrderDetailStore.getActivityList(orderNums = orderNumList, position = "payment_success")
            // Stored before branching so onError receives the parsed error.
            processor.apiError = processor.parseError(resp)
            if (!resp.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(resp)
                // Null data calls neither the activity dialog nor the fallback.
                resp.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * 是否展示工位圈相关广告
     */
    private fun showCharmWorkPlaceProduct() {
        //工位圈商品
        val tmpOrder = orders.firstOrNull { it.hasCharmWorkplaceProduct }
        // Only the first order with a charm product is used. A null storeInfo or storeType hits
        // the return, which exits the whole function without a dialog.
        tmpOrder?.apply {
            val tmpStoreType = storeInfo?.let {
                it.storeType
            } ?: return
            WorkPlaceCharmDialog(
                this@SubmitOrderSuccessScene, this.orderId,
                if (tmpStoreType == StoreInfo.StoreType.GOLD) "himo_gold" else "himo_blue"
            ).show()
        }
    }

    private fun checkIsShowDialog(tmpData: ActivityList.MarketingActivityList) {
        // A dialog appears only when an element exists and its image is non-empty.
        tmpData.element?.let { marketingActivityElement ->
            if (marketingActivityElement.img.isNotEmpty()) {
                binding.context.run {
                    val dialog = ImgDialog(this)
                    dialog.setData(marketingActivityElement.img, false)
                    dialog.onImgClick = {
                        marketingActivityElement.jumpType?.apply {
                            when (this) {
                                ActivityList.MarketingActivityList.MarketingActivityElement.JumpType.MINI_APP -> {
                                    // activity!! requires the scene to be attached when the image
                                    // is clicked.
                                    Sharer(activity!!, this@SubmitOrderSuccessScene).gotoWxMini(
                                        marketingActivityElement.jumpOriginalAppid,
                                        marketingActivityElement.jumpUrl
                                    )
                                }
                                ActivityList.MarketingActivityList.MarketingActivityElement.JumpType.REDIRECT -> {
                                    // The jump URL is encoded so it travels as a single url query
                                    // value.
                                    route("mainto://app/web?url=" + marketingActivityElement.jumpUrl.urlEncode())
                                }
                                else -> {}
                            }
                        }
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * apply returns the binding after wiring the recycler to the shared adapter.
     */
    override fun initView(): ProductSceneSubmitOrderSuccessBinding = binding.apply {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
    }

    /**
     * Returns true to consume the back press; both refresh events are sent before routing to the
     * orders tab.
     */
    override fun onBackPressed(): Boolean {
        //通知刷新订单列表
        BUS.send(Event<Any>("event_order_refresh"))
        BUS.send(Event<Any>("event_refresh_index_order"))
        route("mainto://app/main?tab=orders")
        return true
    }
}
