package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import cn.dorretix.android.base.cask.GuideCask
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.cart.model.DateSchedules
import cn.dorretix.android.bu.cart.model.Schedule
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.ActivityStore
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.CombinationProgressAdapter
import cn.dorretix.android.module.product.adapter.ScheduleAdapter
import cn.dorretix.android.module.product.adapter.ShopTimeShopAdapter
import cn.dorretix.android.module.product.adapter.WeekdayAdapter
import cn.dorretix.android.module.product.databinding.ProductSelectShopTimeBinding
import cn.dorretix.android.module.product.dialog.SpringFestivalTipDialog
import cn.dorretix.android.module.product.dialog.StoreBusyTipDialog
import cn.dorretix.android.module.product.dialog.Tip520Dialog
import cn.dorretix.android.module.product.dialog.WeekendTipDialog
import cn.dorretix.android.module.product.utils.Constant
import com.bytedance.scene.ktx.post
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectShopTimeScene : BaseScene() {
    private val titleRes = R.string.product_title_select_shop_time
    override fun getTitleRes(): Int = titleRes

    internal val binding by viewBind<ProductSelectShopTimeBinding>()
    private val shopStore by StoreViewModel(this, ShopStore.SINGLETON)
    internal val cartStore by StoreViewModel(this, CartStore.SINGLETON)

    internal val orderStore by StoreViewModel(this, OrderDetailStore())
    private val cityStore by StoreViewModel(this, CityStore.SINGLETON)

    private val activityStore by StoreViewModel(this, ActivityStore.SINGLETON)

    private val combinationAdapter by lazy { CombinationProgressAdapter(this) }
    internal val shopAdapter by lazy { ShopTimeShopAdapter(this) }
    private val weekdayAdapter by lazy { WeekdayAdapter() }
    private val scheduleAdapter by lazy { ScheduleAdapter() }
    private val dateSchedules: MutableList<DateSchedules> = mutableListOf()
    private val allShops: MutableList<Shop> = mutableListOf()
    private val usableShops: MutableList<Shop> = mutableListOf()

    private var minDay = LocalDate.now()
    /**
     * The bookable range runs from today to today plus 89 days, which is 90 days counting both
     * ends.
     */
    private var maxDay = LocalDate.now().plusDays(89)
    private var dayStart = LocalDate.now()
    /**
     * The visible week is seven days counting both ends, from dayStart to dayStart plus 6.
     */
    private var dayEnd = LocalDate.now().plusDays(6)
    internal var selectedDay: LocalDate = LocalDate.now()
    internal var indexDay: LocalDate = LocalDate.now()
    private var changeAppointStoreIds = emptyList<Long>()
    private var source = ""

    private var shopPage = 1
    /**
     * Shops are requested five per page, starting from page 1.
     */
    private val shopPageSize = 5
    private var shopHasMore = true

    internal var currentActivityType: String = ""

    private var lookPhotoStartDay = LocalDate.now()

    private val springFestivalStartTime = 1643040000L
    private val springFestivalEndTime = 1644163200L

    private val weekendTipDialog by lazy {
        // sceneContext is asserted non-null, so these dialogs must first be used only while the
        // scene is attached.
        WeekendTipDialog(sceneContext!!).apply {
            setOnKnowClick(WeekendKnowClickListener(this@SelectShopTimeScene))
        }
    }

    private val storeBusyTipDialog by lazy {
        StoreBusyTipDialog(sceneContext!!).apply {
            setOnKnowClick(
                StoreBusyKnowClickListener(
                    this@SelectShopTimeScene
                )
            )
        }
    }

    private val springFestivalTipDialog by lazy {
        SpringFestivalTipDialog(sceneContext!!).apply {
            setOnKnowClick(
                SpringFestivalKnowClickListener(
                    this@SelectShopTimeScene
                )
            )
        }
    }

    private val tip520Dialog by lazy {
        Tip520Dialog(sceneContext!!)
    }

    internal var currentCombination: SelectedCombination? = null

    private var guidePopupWindow: PopupWindow? = null
    private var isGoldStyle = false
    private var isSearchingShop = false
    private var isShowGuide = false

    internal var order: Order? = null
    private var preSelectedSelectedId: Long = 0L

    private var searchShopText: String? = null
    internal var selectedSchedule: Schedule? = null
    internal var selectedStoreId: Long = 0L
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion fails when the scene has no arguments, because the empty default
        // only applies when arguments exist but lack the key.
        source = arguments?.getString("source", "")!!
        val orderNO = arguments?.getString("order_no") ?: ""
        // The shared selected date is reset to today on every entry, so a date left over from an
        // earlier visit is never reused.
        Constant.setSelectedDate(LocalDate.now())
        // The collector starts before any request, so the reply from requestActivity in the
        // appoint branch is not missed.
        flowActivity()

        // The guide popup is shown only after the source branch has finished loading and the shop
        // list height has been set, and a further one-second delay follows. An unrecognised source
        // skips every render step and still reaches the guide.
        asyncScope.launch {
            when (source) {
                "appoint" -> {

                    renderAppoint()
                    requestActivity()
                }

                "change_appoint" -> {
                    // Order detail is awaited before rendering, because the change and look-photo
                    // screens read the loaded order.
                    getOrderDetail(orderNO)
                    renderChangeAppoint()
                }

                "look_photo", "change_look_photo" -> {
                    getOrderDetail(orderNO)
                    renderLookPhoto()
                    // The look-photo flows load all shops at once, so paging is turned off after
                    // rendering.
                    shopHasMore = false
                }
            }

            // This is posted so the shop list height is measured after the rendered items have
            // been laid out.
            post { setRvShopHeight() }

            delay(1000)
            // The first guide step appears only until GuideCask.guideProdSelectStore is set, and
            // the third step appears after that.
            if (!GuideCask.guideProdSelectStore) {
                showGuideStepOne()
            } else {
                showGuideThree()
            }
        }
        arguments?.getString("arg_pre_spm")?.let {
            setPreSpm(it)
        }
        trackSpmPage()
    }

    private fun flowActivity() {
        asyncScope.launch {
            // With collectLatest, a new activity state cancels the handling of the previous one
            // that is still running.
            activityStore.flow.collectLatest(flowActivityCollector)
        }
    }

    private fun requestActivity() {
        asyncScope.launch {
            with(ActivityStore) {
                activityStore.action.getAppointmentMarkActivity()
            }
        }
    }


    companion object {
        const val CUR_SPM_PAGER = "1001.1005.0.0"

        const val CUR_SPM_SUBMIT = "1001.1005.1401_loc6.1"

        private const val SPM_B = "1005"
        private const val SPM_C_LOC6 = "1401_loc6"
        private const val SPM_D_LOC6 = "1"
    }

}
