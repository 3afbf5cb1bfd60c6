/*
 * Shows an order's photos in a swipeable pager and lets the customer confirm or dispute each one,
 * pick a crop size, and then choose how to receive the finished photos. Startup reads the order
 * number from the intent, loads the delivery type, then the photo hosts and photo list, and
 * finally requests watermarks for photos not yet confirmed or typeset. Each page change or server
 * update redraws the indicator and the bottom buttons from the current photo's status and the
 * delivery type. Data for other screens goes through shared fields in OrderConstants, which are
 * cleared on destroy, and a bus event reloads the whole chain.
 */
package cn.dorretix.order.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.dialog.BaseAlertDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.AppInfoUtils
import cn.dorretix.base.utils.GsonInstance
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.checkApkExist
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.order.OrderConstants
import cn.dorretix.order.R
import cn.dorretix.order.api.OrderService
import cn.dorretix.order.api.requestBody.UpdatePhotoBody
import cn.dorretix.order.api.requestBody.WatermarkBody
import cn.dorretix.order.databinding.OrderActivityCheckPhotosBinding
import cn.dorretix.order.model.City
import cn.dorretix.order.model.OrderPhotos
import cn.dorretix.order.model.PhotoSize
import cn.dorretix.order.model.PhotoStatus
import cn.dorretix.order.model.TakePhotoInfo
import cn.dorretix.order.ui.adapter.OrderPhotoAdapter
import cn.dorretix.order.ui.dialog.IMDialog
import cn.dorretix.order.ui.dialog.OrderExpressDialog
import cn.dorretix.order.utils.IMUtils

import com.google.gson.reflect.TypeToken

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class CheckPhotosActivity : BaseActivity() {

    private lateinit var photoAdapter: OrderPhotoAdapter
    private lateinit var orderExpressDialog: OrderExpressDialog
    private lateinit var imDialog: IMDialog
    /**
     * Built in initDialog; the listeners that read it are only set up in initView, and it is
     * assigned before any tap can happen.
     */
    private lateinit var satisfyDialog: BaseAlertDialog

    /**
     * Unsynchronized lazy binding, first read by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OrderActivityCheckPhotosBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Replaced as a whole by each getImages load; its indexes match pager positions because the
     * same list is handed to the adapter.
     */
    private var photos: List<OrderPhotos.Photo> = listOf()
    /**
     * Null until the delivery-type request succeeds; while null, setButtons shows per-photo review
     * actions instead of delivery actions.
     */
    private var takePhotoInfo: TakePhotoInfo.Type? = null
    /**
     * Empty means no order, and parseIntent finishes the activity in that case.
     */
    private var orderNO: String = ""
    /**
     * Last selected page, kept so updatePhotos can redraw the indicator and buttons for the same
     * page after a reload.
     */
    private var curPoi = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()
        initDialog()
        initEvent()

        // Runs after initDialog because it feeds the parsed cities into orderExpressDialog, which
        // initDialog creates.
        parseCities()
        // Starts the load chain: delivery type, then hosts and photos, then watermarks.
        parseIntent()
    }

    private fun initView() {
        photoAdapter = OrderPhotoAdapter()
        binding.pager.adapter = photoAdapter

        // Keeps the indicator, the buttons and curPoi in step with the visible page.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setIndicator(position)
                curPoi = position
            }
        })
        // Keeps up to five pages on each side attached, so the neighbouring pages that the
        // transformer below pulls into view are already laid out.
        binding.pager.offscreenPageLimit = 5
        // Shrink side pages and pull them towards the current one
        binding.pager.setPageTransformer { p, position ->
            val v = abs(position)
            val scale = 1 - 0.2f * v
            p.translationX = -0.22f * screenWidth() * position
            p.scaleX = scale
            p.scaleY = scale
        }

        // Starting listeners only; setButtons reassigns the text and listeners of btn1, btn2 and
        // btn3 whenever the page or the data changes.
        binding.btn1.isSelected = true
        binding.btn1.setOnClickListener { satisfyDialog.show() }
        binding.btn2.isSelected = true
        binding.btn1.setOnClickListener { navActivity(SelectPhotoSizeActivity::class.java) }

        // Opening the chat dialog counts as seeing the unread messages, so the badge is hidden at
        // once.
        binding.flMsgUread.setOnClickListener {
            imDialog.show()
            binding.flMsgUread.visibility = View.GONE
        }
    }

    private fun initDialog() {
        // Confirm closes the dialog and then sends the satisfied status for the photo on the
        // current page.
        satisfyDialog = BaseAlertDialog.Builder(this)
            .setTitle(getString(R.string.order_dialog_satisfy_photos_title))
            .setContent(getString(R.string.order_dialog_satisfy_photos_content))
            .setOnCancelClick {
                satisfyDialog.dismiss()
            }
            .setOnConfirmClick {
                satisfyDialog.dismiss()
                satisfyPhoto()
            }
            .create()

        orderExpressDialog = OrderExpressDialog(this)
        imDialog = IMDialog(this)
        // Runs on each incoming message. The badge shows only when there are unread messages, the
        // chat dialog is closed and the activity is resumed; otherwise it is hidden, so 3 unread
        // messages while paused still hide it.
        imDialog.onNewMessage = {
            val count = IMUtils.getCurrentSession().unreadMessageNum
            if (count > 0 && !imDialog.isShowing &&
                lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                binding.flMsgUread.visibility = View.VISIBLE
                binding.tvMsgCount.text = getString(R.string.order_format_msg_unread, count)
            } else {
                binding.flMsgUread.visibility = View.GONE
            }
        }
    }

    private fun initEvent() {
        // Either event reruns the whole chain from getTakePhotoType, so changes posted from other
        // screens appear here.
        compose {
            RxBus.Instance().toFlowable()
                .filter { it == "event_crop_image_success" || it == "event_refresh_order_photos" }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    getTakePhotoType()
                }
                .subscribe()
        }
    }

    private fun parseIntent() {
        // A missing bundle and a missing key both give an empty order number.
        val bundle = intent.getBundleExtra("extra_bundle")
        orderNO = bundle?.getString("extra_order_no", "") ?: ""
        if (orderNO.isEmpty()) finish()

        getTakePhotoType()
    }

    private fun getTakePhotoType() {
        compose {
            // Only successful responses with a body update the delivery type and the express
            // dialog.
            OrderService.INSTANCE.getTakePhotoType(orderNO)
                .filter { it.success && it.msg != null }
                .doOnNext {
                    takePhotoInfo = it.msg?.takeType
                    it.msg?.let { orderExpressDialog.setExpressInfo(it) }
                }
                .doFinally {
                    getImages()
                }
                .subscribe()
        }
    }

    private fun getImages() {
        compose {
            // Hosts are written to OrderConstants before the photo list is requested; a failed or
            // empty host response stops the chain, so no photos load.
            OrderService.INSTANCE.getPhotoHosts()
                .filter { it.success && it.msg != null }
                .doOnNext {
                    OrderConstants.compressPhotoHost = it.msg?.compress ?: ""
                    OrderConstants.uploadPhotoHost = it.msg?.upload ?: ""
                }
                .flatMap {
                    OrderService.INSTANCE.getOrderPhotos(orderNO)
                }
                .filter { it.msg?.photos != null }
                .map {
                    OrderConstants.editPhotoSerialNO = it.msg!!.serialNO
                    // The callback redraws the unread badge from the current session and then
                    // loads messages into imDialog; unlike onNewMessage it checks neither the
                    // dialog nor the lifecycle state.
                    IMUtils.setLogIMInfo(it.msg?.customerPhone, it.msg?.userSig, it.msg?.retoucherNO) {
                        val unreadCount = IMUtils.getCurrentSession().unreadMessageNum
                        if (unreadCount > 0) {
                            binding.flMsgUread.visibility = View.VISIBLE
                            binding.tvMsgCount.text =
                                getString(R.string.order_format_msg_unread, unreadCount)
                        } else {
                            binding.flMsgUread.visibility = View.GONE
                        }
                        imDialog.getMessages()
                    }
                    it.msg!!.photos!!
                }
                .doOnNext {
                    photos = it
                    updatePhotos()
                    // Confirmed and typeset photos are not watermarked; every other photo and each
                    // of its history entries gets one request.
                    it.forEachIndexed { i: Int, photo: OrderPhotos.Photo ->
                        if (photo.status != PhotoStatus.CONFIRMED && photo.status != PhotoStatus.TYPESETED) {
                            // Index i is the pager position because photos was just passed to the
                            // adapter; history entries pass -1 because they have no page of their
                            // own.
                            watermarked(photo, i)
                            photo.histories?.forEach { watermarked(it, -1) }
                        }
                    }
                }
                .subscribe()
        }
    }

    /**
     * Fills photo.watermarkData at most once: a non-empty value returns early, and an empty
     * display path sends no request. The result is stored on the photo object, and the adapter
     * item is redrawn only for a real position, not for -1.
     */
    private fun watermarked(photo: OrderPhotos.Photo, position: Int) {
        photo.watermarkData?.let { if (it.isNotEmpty()) return }
        if (photo.displayPath().isNotEmpty()) {
            compose {
                OrderService.INSTANCE.watermark(WatermarkBody(photo.displayPath()))
                    .filter { it.success && !it.msg.isNullOrEmpty() }
                    .map { it.msg!! }
                    .doOnNext { photo.watermarkData = it
                        if (position != -1) photoAdapter.notifyItemChanged(position)
                    }
                    .subscribe()
            }
        }
    }

    /**
     * Picks the photo from the page showing now. Photos that skip trimming are sent as TYPESETED
     * and all others as CONFIRMED. Only a response with msg == true refreshes the page and the
     * buttons, and only photos that need trimming then go on to crop size selection.
     */
    private fun satisfyPhoto() {
        compose {
            val position = binding.pager.currentItem
            val photo = photos[position]
            val state = if (photo.skipTrim) PhotoStatus.TYPESETED else PhotoStatus.CONFIRMED
            rxProgress(OrderService.INSTANCE.updatePhoto(UpdatePhotoBody(photo.id, state)))
                .filter { it.success && it.msg == true }
                .doOnNext {
                    photo.status = PhotoStatus.CONFIRMED
                    photoAdapter.notifyItemChanged(position)
                    setButtons(position)
                    if (!photo.skipTrim) {
                        selectCropSize(photo)
                    }
                }
                .subscribe()
        }
    }

    /**
     * Redraws the page the user was on; curPoi is 0 on the first load.
     */
    private fun updatePhotos() {
        photoAdapter.updateData(photos)
        setIndicator(curPoi)
    }

    private fun setIndicator(position: Int) {
        // For example, position 0 of 3 photos shows 1/3, and an empty list shows 1/0.
        binding.indicator.text = "${position + 1}/${photos.size}"
        setButtons(position)
    }

    /**
     * Chooses the bottom controls in priority order. A known delivery type shows delivery actions;
     * otherwise, when every photo is handled, it offers the delivery-type choice; otherwise the
     * current photo's status picks the buttons.
     */
    private fun setButtons(position: Int) {
        binding.cvBtns.visibility = View.VISIBLE

        // Null when photos is empty or the position is out of range. It is only called after the
        // list has been set.
        val photo = photos.getOrNull(position)
        if (takePhotoInfo != null) {
            binding.llBtns.visibility = View.VISIBLE
            binding.btn3.visibility = View.GONE
            // POST shows the express info, SELF navigates to the stored order's store, and any
            // other type leaves btn1's text and listener as they were.
            if (takePhotoInfo == TakePhotoInfo.Type.POST) {
                binding.btn1.setText(R.string.order_select_check_post_info)
                binding.btn1.setOnClickListener {
                    orderExpressDialog.show()
                }
            } else if (takePhotoInfo == TakePhotoInfo.Type.SELF) {
                binding.btn1.setText(R.string.order_nav_store)
                binding.btn1.setOnClickListener {
                    OrderConstants.editPhotoOrder?.let {
                        nav2Store(it.latLang(), it.storeName)
                    }
                }
            }
            binding.btn2.setText(R.string.order_btn_download_photos)
            binding.btn2.setOnClickListener {
                // The download URL fills DOWNLOAD_PHOTO_URL with the account's xStreamId and this
                // order number.
                navActivity(OrderWebActivity::class.java, bundleOf(
                    "extra_url" to String.format(OrderConstants.DOWNLOAD_PHOTO_URL, AccountManager.xStreamId, orderNO),
                    "extra_order_no" to orderNO,
                    "extra_is_download_photo" to true))
            }
        } else {
            // An empty photo list also passes here, because all returns true when there are no
            // elements.
            if (isAllSatisfied()) {
                binding.llBtns.visibility = View.GONE
                binding.btn3.visibility = View.VISIBLE
                binding.btn3.setText(R.string.order_select_check_type)
                binding.btn3.setOnClickListener {
                    navActivity(OrderWebActivity::class.java, bundleOf(
                        "extra_url" to OrderConstants.SELECT_TAKE_PHOTO_TYPE_URL,
                        "extra_order_no" to orderNO))
                }
            } else if (photo != null) {
                when (photo.status) {
                    // A confirmed photo that skips trimming needs nothing more, so every control
                    // is hidden; otherwise the photo still needs a crop size.
                    PhotoStatus.CONFIRMED -> {
                        if (photo.skipTrim) {
                            binding.cvBtns.visibility = View.GONE
                        } else {
                            binding.cvBtns.visibility = View.VISIBLE
                            binding.llBtns.visibility = View.GONE
                            binding.btn3.visibility = View.VISIBLE
                            binding.btn3.setText(R.string.order_select_crop_size)
                            binding.btn3.setOnClickListener { selectCropSize(photo) }
                        }
                    }
                    PhotoStatus.UNTREATED,
                    PhotoStatus.SENT,
                    PhotoStatus.PROCESSING,
                    PhotoStatus.UPDATED -> {
                        binding.cvBtns.visibility = View.VISIBLE
                        binding.llBtns.visibility = View.VISIBLE
                        binding.btn3.visibility = View.GONE
                        binding.btn1.setText(R.string.order_satisfied_photo)
                        // SENT and PROCESSING get the online-feedback label, while UNTREATED and
                        // UPDATED get the dissatisfied label. Both open OnlineFeedbackActivity
                        // with the photo placed in OrderConstants.editPhoto.
                        if (photo.status == PhotoStatus.SENT || photo.status == PhotoStatus.PROCESSING) {
                            binding.btn2.setText(R.string.order_dissatisfied_online_feedback)
                        } else {
                            binding.btn2.setText(R.string.order_dissatisfied_photo)
                        }
                        binding.btn1.setOnClickListener {
                            satisfyDialog.show()
                        }
                        binding.btn2.setOnClickListener {
                            OrderConstants.editPhoto = photo
                            navActivity(OnlineFeedbackActivity::class.java)
                        }
                    }
                    PhotoStatus.TYPESETED -> {
                        binding.cvBtns.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Passes the photo and a crop type to SelectPhotoSizeActivity through OrderConstants. Product
     * id 5443 selects MARRIAGE, and every other id selects ID.
     */
    private fun selectCropSize(photo: OrderPhotos.Photo) {
        OrderConstants.editPhoto = photo
        OrderConstants.cropPhotoType = if (photo.productId == 5443L) {
            PhotoSize.PhotoType.MARRIAGE
        } else {
            PhotoSize.PhotoType.ID
        }
        navActivity(SelectPhotoSizeActivity::class.java)
    }

    private fun isAllSatisfied(): Boolean {
        return checkIsAllHandled()
    }

    /**
     * A photo counts as handled when it is TYPESETED, or CONFIRMED with skipTrim set. For example,
     * the statuses TYPESETED and CONFIRMED with skipTrim false give false, because the second
     * photo still needs trimming.
     */
    private fun checkIsAllHandled(): Boolean {
        return photos.all {
            (it.status == PhotoStatus.CONFIRMED || it.status == PhotoStatus.TYPESETED) &&
                    !(it.status == PhotoStatus.CONFIRMED && !it.skipTrim)
        }
    }

    /**
     * Clears the shared order, photo and crop size so later screens do not pick up this order's
     * selections, and resets the chat identity.
     */
    override fun onDestroy() {
        super.onDestroy()
        OrderConstants.editPhotoOrder = null
        OrderConstants.editPhoto = null
        OrderConstants.cropSize = null
        IMUtils.setLogIMInfo(null, null, null, null)
    }

    /**
     * Reads the bundled city list on an io thread and hands it to the express dialog, which
     * initDialog must already have created.
     */
    private fun parseCities() {
        compose {
            Flowable.just(0)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    val inputStream = assets.open("cities.json")
                    // Sizes the buffer from available() and reads once; Kotlin's String(ByteArray)
                    // then decodes the bytes as UTF-8.
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    inputStream.close()
                    val json = String(buffer)
                    val cities: List<City> = GsonInstance.instance().fromJson(
                        json, object : TypeToken<List<City>>() {}.type
                    )
                    orderExpressDialog.setCities(cities)
                }
                .subscribe()
        }
    }

    /**
     * Opens the store in the first of three map apps found installed, checked in a fixed order,
     * each with its own URI scheme carrying the store name and coordinates. When none of them is
     * installed, only a toast is shown. A null coordinate or name is written into the URI as the
     * text null.
     */
    private fun nav2Store(latLang: Pair<Double?, Double?>, storeName: String?) {
        if (checkApkExist("com.autonavi.minimap")) {
            val uri = Uri.parse("androidamap://viewMap?sourceApplication=${AppInfoUtils.pkgName()}" +
                    "&poiname=$storeName&lat=${latLang.first}&lon=${latLang.second}&dev=0")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } else if (checkApkExist("com.baidu.BaiduMap")) {
            val uri = Uri.parse("baidumap://map/marker?" +
                    "location=${latLang.first},${latLang.second}&title=$storeName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } else if (checkApkExist("com.tencent.map")) {
            val uri = Uri.parse("qqmap://map/marker?" +
                    "marker=coord${latLang.first},${latLang.second};title=$storeName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } else {
            Toaster.toast("请先安装高德地图客户端")
        }
    }
}
