/*
 * Shows an order's finished photos in a horizontally paging list and offers two ways to view them:
 * booking a store visit or opening a mini-program page through Sharer. On view creation it starts
 * collecting the order store's flow, reads the order number from the arguments, then asks the
 * store to load the look-photo info. Each emitted info is cached in lookPhotoInfo and redraws the
 * screen through render(). The store buttons run valid(), then checkBigOrder(), which either
 * offers a phone call or routes to shop-time selection. A scroll listener keeps the progress bar
 * matched to the photo on screen.
 */
package cn.dorretix.android.module.order.scene

import android.os.Bundle
import android.view.View

import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.MiniAppId
import cn.dorretix.android.bu.order.model.LookPhotoInfo
import cn.dorretix.android.bu.order.model.ext.isValidLookPhotoNoticeTime
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.getAppointmentLookPhoto
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.adapter.PhotoAdapter
import cn.dorretix.android.module.order.databinding.OrderSceneAppointmentReviewPhotoBinding
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppointmentReviewPhotoScene : BaseScene() {

    /**
     * Null until the store emits info. While null, render() shows the empty placeholder and the
     * store buttons skip the time check and route straight to shop-time selection.
     */
    var lookPhotoInfo: LookPhotoInfo? = null

    private val binding by viewBind { inflater, container, _ ->
        OrderSceneAppointmentReviewPhotoBinding.inflate(inflater, container, false)
    }

    private val orderStore by StoreViewModel(this, OrderDetailStore())

    private val photoLayoutManager by lazy {
        LinearLayoutManager(sceneContext, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Its callback reads photoLayoutManager, so it only reports correct positions on the recycler
     * that uses that manager.
     */
    private var photoOnScrollListener = PhotoOnScrollListener()

    private val adapter by lazy {
        PhotoAdapter()
    }

    /**
     * Empty until onViewCreated fills it. The click handlers read it when clicked, not when they
     * are created.
     */
    private var orderNO: String = ""

    override val titleRes: Int = R.string.order_appointment_photo_title

    override fun initView(): ViewBinding {
        binding.recycler.layoutManager = photoLayoutManager
        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(photoOnScrollListener)
        // Snapping makes each fling settle on exactly one photo, so the first visible position is
        // the photo being shown.
        PagerSnapHelper().attachToRecyclerView(binding.recycler)
        binding.btnStoreViewPhoto.setOnClickListener {
            valid()
        }
        binding.btnOnlineViewPhoto.setOnClickListener { view ->
            Sharer(activity!!, this).gotoWxMini(MiniAppId.ONLINE_PHOTO, "pages/watch-record/list/index?outsideNo=$orderNO")
            trackGoToMiniProgramClick()
        }
        //预约查看图片界面-到店查看
        binding.btnAppointmentStoreViewPhoto.setOnClickListener {
            valid()
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestCallback()
        orderNO = this.arguments?.getString("order_no", "") ?: ""
        // Throws IllegalArgumentException when order_no is missing or empty, before any load is
        // requested.
        require(orderNO.isNotEmpty()) { "You Must pass arguments to AppointmentReviewPhotoScene." }
        request()
    }

    private fun requestCallback() {
        asyncScope.launch {
            // collectLatest drops an unfinished block when a newer state arrives. States whose
            // lookPhotoInfo is null are ignored, which leaves the last info and view in place.
            orderStore.flow.collectLatest {
                it.lookPhotoInfo?.let { info ->
                    this@AppointmentReviewPhotoScene.lookPhotoInfo = info
                    render()
                }
            }
        }
    }

    private fun request() {
        asyncScope.launch {
            orderStore.action.getAppointmentLookPhoto(orderNO)
        }
    }

    fun render() {
        // A null or empty photo list falls through to the run branch, which shows the completed
        // placeholder. Otherwise each URL is templateDomain followed by path, so domain "D" and
        // path "/p1" give "D/p1".
        lookPhotoInfo?.cloudCompletePhotos?.takeIf {
            it.isNotEmpty()
        }?.map {
            lookPhotoInfo?.templateDomain + it.path
        }?.also {
            adapter.update(binding.context, it)
            binding.pbIndicator.max = it.size
            // For example, three photos give max 3 and progress 1. The bar is hidden when there is
            // only one photo.
            binding.pbIndicator.progress = 1
            binding.ivTruingCompleted.isVisible = false
            binding.recycler.isVisible = true
            binding.pbIndicator.isVisible = it.size > 1
        } ?: run {
            binding.ivTruingCompleted.isVisible = true
            binding.recycler.isVisible = false
            binding.pbIndicator.isVisible = false
        }

        //为true表示是线上查看人，也就是上面没有到店查看图片的按钮
        if (lookPhotoInfo?.isOnlineLookPhoto == true) {
            binding.llOnlineViewPhoto.isVisible = true
            binding.btnAppointmentStoreViewPhoto.isVisible = false
        } else {
            binding.llOnlineViewPhoto.isVisible = false
            binding.btnAppointmentStoreViewPhoto.isVisible = true
        }
    }

    private fun valid() {
        lookPhotoInfo?.let {
            // Shows a toast and stops when the notice time is invalid.
            if (!it.isValidLookPhotoNoticeTime()) {
                Toaster.toast(R.string.order_look_photo_time_not_valid)
                return
            }
        }
        checkBigOrder()
    }

    private fun checkBigOrder() {
        if (lookPhotoInfo?.isBigOrder == true) {
            // Big orders get a dialog instead of the route. Confirming dismisses the dialog and
            // then calls the appointment phone, or an empty string when that phone is missing.
            Alert.Builder(sceneContext!!)
                .setTitle(R.string.order_alert_title_look_photo_is_big_order)
                .setContent(
                    sceneContext!!.resString(
                        R.string.order_alert_msg_look_photo_is_big_order,
                        lookPhotoInfo?.appointmentLookPhotoInfo?.phone ?: ""
                    )
                )
                .setOnCancelClick {
                    it.dismiss()
                }
                .setOnConfirmClick {
                    it.dismiss()
                    sceneContext!!.call(lookPhotoInfo?.appointmentLookPhotoInfo?.phone ?: "")
                }
                .create()
                .show()
        } else {
            openSelectStoreDate()
        }
    }

    private fun openSelectStoreDate() {
        // The target screen receives the order number and look_photo as its source.
        route("mainto://app/select_shop_time?source=look_photo&orderNo=${orderNO}")
    }

    private fun trackGoToMiniProgramClick() {
        val pagePath = "pages/watch-record/list/index?outsideNo=$orderNO"
        Statist.onEvent(
            "app_to_miniProgram",
            arrayMapOf(
                "miniProgram_path" to pagePath,
                "miniProgram_originId" to MiniAppId.ONLINE_PHOTO,
                "jump_page_name" to "online_view_photo"
            )
        )
    }

    inner class PhotoOnScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Positions count from 0 and progress counts from 1, so the second photo (position 1)
            // sets progress to 2.
            binding.pbIndicator.progress =
                photoLayoutManager.findFirstVisibleItemPosition() + 1
        }
    }
}
