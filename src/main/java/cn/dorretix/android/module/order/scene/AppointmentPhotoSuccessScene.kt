/*
 * Shows the confirmation screen after a photo-viewing appointment is booked, with its time, store
 * and duration, plus a list of recommended products. When the view is created, a collector on the
 * order store's flow starts first; the scene then reads the required order number and launches two
 * store actions, one for the recommendations and one for the appointment details. Their results
 * reach the screen only through that collector, which fills in the appointment fields and shows or
 * hides the recommendation section. Buttons route to the orders tab or the all-products tab, or
 * open navigation to the store.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.getGuessULike
import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.getAppointmentLookPhoto
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.nav2Store
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.toYmfHm
import cn.dorretix.android.bu.order.model.AppointmentLookPhotoInfo
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.adapter.GuessYouLikeAdapter
import cn.dorretix.android.module.order.databinding.OrderSceneAppointmentPhotoSuccessBinding
import kotlinx.coroutines.launch

class AppointmentPhotoSuccessScene : BaseScene() {

    private val binding by viewBind<OrderSceneAppointmentPhotoSuccessBinding> { i, c, _ ->
        OrderSceneAppointmentPhotoSuccessBinding.inflate(i, c, false)
    }

    /**
     * Each scene gets its own order store, while the city store is the shared singleton, so the
     * city selected elsewhere applies here.
     */
    private val orderStore: OrderDetailStore by StoreViewModel(this, OrderDetailStore())
    private val cityStore: CityStore by StoreViewModel(this, CityStore.SINGLETON)

    override val titleRes: Int
        get() = R.string.order_appointment_photo_success_title
    private var orderNO = ""
    /**
     * Assigned in initView and used by the flow collector, so it must be set before any non-empty
     * recommendation list arrives.
     */
    lateinit var adapter:GuessYouLikeAdapter

    /**
     * Set only by the flow collector and read by render and the map button, so it stays null until
     * the store delivers appointment info.
     */
    var appointmentInfo: AppointmentLookPhotoInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before either request is launched, so results the requests write into
        // the store are not missed.
        requestCallback()

        orderNO = arguments?.getString("order_no", "") ?: ""
        // A missing or empty order_no argument fails fast with IllegalArgumentException instead of
        // requesting with an empty order number.
        if (orderNO.isEmpty()) {
            throw IllegalArgumentException("You Must pass arguments to AppointmentPhotoSuccessScene.")
        }
        requestGuessLike()
        request()
    }

    private fun request() {
        asyncScope.launch {
            orderStore.action.getAppointmentLookPhoto(orderNO)
        }
    }

    private fun render() {
        binding.tvAppointmentTime.text =
            appointmentInfo?.lookPhotoReserveTime?.toYmfHm()
        binding.tvAppointmentStore.text = appointmentInfo?.storeName
        binding.tvAppointmentDuration.text =
            "${appointmentInfo?.appointmentStartTime}-${appointmentInfo?.appointmentEndTime}"
    }

    override fun initView(): ViewBinding {
        binding.recycler.layoutManager = LinearLayoutManager(binding.context)
        adapter=GuessYouLikeAdapter()
        binding.recycler.adapter = adapter

        binding.viewOrderDetailBtn.setOnClickListener {
            route("mainto://app/main?tab=orders")
        }

        binding.viewOtherProductBtn.setOnClickListener {
            route("mainto://app/main?tab=all_products")
        }

        binding.tvViewMapNav.setOnClickListener {
            appointmentInfo?.storeLocation?.let {
                // the two comma-separated parts of storeLocation are passed in reverse order
                val list = it.split(",")
                val loc = list[1].toDouble() to list[0].toDouble()
                val destName = appointmentInfo?.storeName ?: ""
                binding.context.nav2Store(loc, destName)
            }
        }


        return binding
    }

    private fun requestGuessLike() {
        asyncScope.launch {
            orderStore.action.getGuessULike(
                "guess_you_like_share_order",
                cityStore.state.defaultUsedCity.cityId
            )
        }
    }

    private fun requestCallback() {
        asyncScope.launch {
            orderStore.flow.collect {
                // An emission without look-photo info leaves the previously rendered appointment
                // details in place.
                if (it.lookPhotoInfo != null) {
                    appointmentInfo = it.lookPhotoInfo?.appointmentLookPhotoInfo
                    render()
                }
                // Each emission re-checks the list. A null or empty list hides both the section
                // and the recycler, and a non-empty list shows them again.
                if (it.guessULikes?.data.isNullOrEmpty().not()) {
                   binding.llGuessYouLike.visibility = View.VISIBLE
                   binding.recycler.visibility = View.VISIBLE
                   it.guessULikes?.data?.let {data->
                       adapter.replace(data)
                   }
                }else{
                    binding.llGuessYouLike.visibility = View.GONE
                    binding.recycler.visibility = View.GONE
                }
            }
        }
    }
}
