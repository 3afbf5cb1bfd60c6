package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.bu.cart.api.body.ProductBody
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.Schedule
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.getAllProdIds
import cn.dorretix.android.bu.order.api.body.LookPhotoBody
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.dialog.ChangeAppointRefundDialog
import cn.dorretix.android.module.product.utils.Constant
import cn.dorretix.android.module.product.utils.ScheduleDateParams
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.interfaces.PushResultCallback
import kotlinx.coroutines.launch
import java.time.LocalDate

class SelectShopTimeScene : BaseScene() {
    private var isGoldStyle = false
    private var order: Order? = null
    private var source = Constant.SOURCE_NORMAL

    private val allShops = mutableListOf<Shop>()

    private val usableShops = mutableListOf<Shop>()

    private var currentCombination: SelectedCombination? = null

    private var selectedStoreId: Long = 0

    private var minDay: LocalDate = LocalDate.now()

    private var maxDay: LocalDate = LocalDate.now()

    private var selectedDay: LocalDate = LocalDate.now()

    private var selectedSchedule: Schedule? = null

    /**
     * Shows the refund notice for changing an appointment, with the 24-hour text when isWithin24H
     * is true; block runs only on confirm.
     */
    private fun showChangeAppointRefundDialog(isWithin24H: Boolean, appointTime: String, block: () -> Unit) {
        val tip = if (isWithin24H) {
            binding.context.getString(R.string.product_change_appoint_refund_24)
        } else {
            binding.context.getString(R.string.product_change_appoint_refund)
        }
        val dialog = ChangeAppointRefundDialog(
            binding.context,
            tip,
            appointTime
        )
        dialog.setOnConfirmClick {
            block()
        }
        dialog.show()
    }

    /**
     * Confirm dialog for the appointment time; cancelling does nothing and block runs only on
     * confirm.
     */
    private fun showChangeAppointTimeDialog(block: () -> Unit, appointTime: String) {
        Alert.Builder(requireSceneContext()).apply {
            setTitle(R.string.base_tip)
            setContent(binding.context.resString(R.string.product_appoint_time, appointTime))
            setOnCancelClick { }
            setOnConfirmClick { block() }.show()
        }.create()
    }

    /**
     * 预约看照片
     */
    private fun appointLookPhoto() {
        if (selectedSchedule == null) {
            Toaster.toast("请选择时间")
            return
        }
        val order = order ?: return
        asyncScope.launch {
            val processor = RespProcessor<Unit>()
                .apply {
                    onStart { loadingView.show() }
                    onEnd { loadingView.dismiss() }
                    onData { pop() }
                }
            // 依次回调 onStart、请求结果（onError 或 onResp/onData）与 onEnd
            processor.onStart?.invoke()
            val response = OrderDetailStore.appointLookPhoto(
                LookPhotoBody(
                    storeId = selectedStoreId,
                    orderNo = order.orderNo,
                    appointDate = "${YMD_FORMATTER.format(selectedDay)} ${selectedSchedule!!.time}:00",
                )
            )
            // apiError is parsed before branching so onError receives the same value that stays
            // stored on the processor.
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                // onData only fires when the response carries a body; with a null body the scene
                // is not popped even though the request succeeded.
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * 选择其他服务日
     */
    private fun appoint2OtherDay() {
        // The combination is checked before launching, so the later non-null assertions rely on
        // nothing clearing it meanwhile.
        if (currentCombination == null) return
        asyncScope.launch {
            // The combination is committed with the chosen shop before the cart is read, so the
            // cart store holds the shop the dates will be queried for.
            cartStore.commit {
                setCombination(
                    currentCombination!!.copy(
                        shopId = selectedStoreId
                    )
                )
            }
            // Products come from the cart or from the direct-buy cart depending on buyType;
            // reading the other one would send the wrong products.
            val cartProds = if (cartStore.state.buyType == BuyType.CART) {
                cartStore.state.cartInfo.cartProds()
            } else {
                cartStore.state.directCartInfo.cartProds()
            }
            val allProdIds = currentCombination!!.getAllProdIds()
            val itemList = cartProds.filter { it.productId in allProdIds }

            // Cart items without shopCart are dropped rather than failing, so the product list may
            // be shorter than itemList.
            val body = itemList.mapNotNull {
                it.shopCart
            }.map {
                ProductBody(
                    productNum = it.num,
                    peopleNum = it.peopleNum,
                    productId = it.productId,
                    packageId = it.packageId,
                    subPackageId = it.subPackageId,
                    categoryId = it.categoryId,
                    isEntity = it.isEntity,
                    jxjy = it.jxjyNum.map { num ->
                        ProductBody.Jxjy(num, it.peopleNum)
                    },
                    service = it.services.map { service ->
                        ProductBody.Service(
                            num = service.num,
                            peopleNum = service.peopleNum,
                            serviceId = service.serviceId
                        )
                    }
                )
            }

            // Only usable shops are searched here, so shop is null when the selected store is not
            // among them.
            val selectedShop = usableShops.find { it.storeId == selectedStoreId }
            // SelectDateScene receives its inputs through the shared Constant fields rather than
            // push arguments, so these must be set before push.
            Constant.scheduleDateParams = ScheduleDateParams(
                source = source,
                storeId = selectedStoreId,
                shop = selectedShop,
                pds = body,
                curOrderNo = "",
                minDay = minDay,
                maxDay = maxDay,
                isGoldStyle = isGoldStyle
            )
            // The current day is stored as the preselected date; the result callback reads
            // Constant.selectedDate back instead of the result argument.
            Constant.selectedDate = selectedDay
            push(
                SelectDateScene::class.java,
                PushOptions.Builder().setPushResultCallback(object : PushResultCallback {
                    override fun onResult(result: Any?) {
                        // If the date scene leaves selectedDate null, the previously selected day
                        // is kept.
                        Constant.selectedDate?.let {
                            selectedDay = it
                            selectDay(selectedDay)
                        }
                    }
                }).build()
            )
        }
    }

    /**
     * 改约
     */
    private fun changeAppoint2OtherDay() {
        // Without an order the reschedule does nothing.
        order?.let {
            // Order products carry no package or category, so packageId and categoryId are sent as
            // 0 and isEntity as false.
            val body = it.products.map { product ->
                ProductBody(
                    productNum = product.num,
                    peopleNum = product.peopleNum,
                    productId = product.productId,
                    packageId = 0L,
                    subPackageId = product.subPackageId,
                    categoryId = 0L,
                    isEntity = false,
                    jxjy = product.jxjyService.map { service ->
                        ProductBody.Jxjy(service.jxjyNum, service.jxjyPeopleNum)
                    },
                    service = product.service.map { service ->
                        ProductBody.Service(
                            num = service.num,
                            peopleNum = service.peopleNum,
                            serviceId = service.serviceId
                        )
                    }
                )
            }
            // Unlike the new-booking path, rescheduling looks the shop up in allShops, since the
            // order's store may not be in usableShops.
            val selectedShop = allShops.find { it.storeId == selectedStoreId }
            Constant.scheduleDateParams = ScheduleDateParams(
                source = source,
                storeId = selectedStoreId,
                shop = selectedShop,
                pds = body,
                curOrderNo = "",
                minDay = minDay,
                maxDay = maxDay,
                isGoldStyle = isGoldStyle
            )
            Constant.selectedDate = selectedDay
            push(
                SelectDateScene::class.java,
                PushOptions.Builder().setPushResultCallback(object : PushResultCallback {
                    override fun onResult(result: Any?) {
                        Constant.selectedDate?.let {
                            selectedDay = it
                            selectDay(selectedDay)
                        }
                    }
                }).build()
            )
        }
    }

    companion object
}
