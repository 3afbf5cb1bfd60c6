/*
 * Renders a list in which row 0 is a fixed invoice entry and rows 1 to data.size each show one
 * Order, with every data index shifted by one through listViewPosition. The owner feeds orders
 * through replace, addAll, add, update and remove, which keep _data and the per-order expand-state
 * maps in step and then send change notifications. bindData fills an order row from top to bottom,
 * hands the product list to renderProductList and the action buttons to setOperates. Every action
 * button and popup entry ends in orderOperateClick, which routes through scene, opens a dialog, or
 * passes the order to one of the on...Click callbacks the owner sets. Clicks are reported through
 * the track helpers at the bottom.
 */
package cn.dorretix.android.module.order.adapter

import android.content.Context
import android.graphics.Point
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.nav2Store
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resDrawable
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.LoadAdapter
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.cask.CommunityCask
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.dialog.ImgDialog
import cn.dorretix.android.base.ui.dialog.PhoneListBottomDialog
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.MiniAppId
import cn.dorretix.android.base.utils.urlAppendXStreamId
import cn.dorretix.android.base.utils.toYmfHm
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.order.model.ActivityInfo
import cn.dorretix.android.bu.order.model.MarketingActivityList
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.Product
import cn.dorretix.android.bu.order.model.RetailOrder
import cn.dorretix.android.bu.order.model.RetailProduct
import cn.dorretix.android.bu.order.model.ShootingBeforeChoose
import cn.dorretix.android.bu.order.model.StoreInfo
import cn.dorretix.android.bu.order.model.ext.canChangeReverse
import cn.dorretix.android.bu.order.model.ext.canRefund
import cn.dorretix.android.bu.order.model.ext.is520LoverOrder
import cn.dorretix.android.bu.order.model.ext.isAllRetakeProduct
import cn.dorretix.android.bu.order.model.ext.isValidLookPhotoNoticeTime
import cn.dorretix.android.bu.order.model.ext.leftPayTime
import cn.dorretix.android.bu.order.model.ext.stateShow
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.databinding.OrderItemInvoiceBinding
import cn.dorretix.android.module.order.databinding.OrderItemOrderActivityListItemBinding
import cn.dorretix.android.module.order.databinding.OrderItemOrderBinding
import cn.dorretix.android.module.order.databinding.OrderPopWindowOrderMoreBinding
import cn.dorretix.android.module.order.dialog.ActivityImgDialog
import cn.dorretix.android.module.order.scene.AppointmentReviewPhotoScene
import cn.dorretix.android.module.order.scene.RetailPickUpListScene
import cn.dorretix.android.module.order.scene.RetailPickUpScene
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist

/**
 * The scene is used for routing, pushing scenes, string lookup and, through scene.activity, for
 * Sharer mini-program jumps. Callbacks left null make their buttons only record the click and do
 * nothing more.
 */
class OrderListAdapter(internal val scene: BaseScene) : LoadAdapter() {

    /**
     * Invoked from bindData, not from a click: each bind of a SUBMITTED mobile order whose
     * leftPayTime is empty passes a copy with status CANCELED, while the entry in _data keeps its
     * old status.
     */
    var onPayTimeOutClick: ((order: Order) -> Unit)? = null
    /**
     * Receives the order when the PAY button is tapped; the adapter itself only records the click.
     */
    var onPayClick: ((order: Order) -> Unit)? = null
    /**
     * Called only after the user confirms the cancel Alert, not on the first tap.
     */
    var onCancelClick: ((order: Order) -> Unit)? = null
    /**
     * Called only after the user confirms the delete Alert.
     */
    var onDeleteClick: ((order: Order) -> Unit)? = null
    /**
     * Called with no argument just before the adapter routes to the community publish page on its
     * own.
     */
    var onPublishCommunityClick: (() -> Unit)? = null
    /**
     * Fired from the More popup entry EXCHANGE_BIRTHDAY, which is offered only while
     * birthGiftStatus is WAITING.
     */
    var onExchangeBirthdayGiftClick: ((order: Order) -> Unit)? = null
    /**
     * Fired by the pick-up code link, which is visible only when birthGiftStatus is EXCHANGED.
     */
    var onPickUpCodeClick: ((order: Order) -> Unit)? = null
    /**
     * Called after the user confirms the cancel-look-photo Alert.
     */
    var onCancelAppointClick: ((order: Order) -> Unit)? = null
    /**
     * Receives the order for REFUND, which setOperates offers for WAIT_SHOOTING and closed or
     * canceled orders when canRefund() is true.
     */
    var onRefundClick: ((order: Order) -> Unit)? = null
    /**
     * Filled from the child adapter's two-id callback in renderProductList, with the row's Order
     * added as the first argument.
     */
    var onExchangeCloudMusicVipClick: ((order: Order, marketingActivityId: Long, packId: Long) -> Unit)? =
        null

    companion object {
        /**
         * Extra dp added to the product list height for each CLOUD_MUSIC product, which the child
         * list draws with an extra button.
         */
        const val CLOUD_MUSIC_BTN_HEIGHT = 44F

        /**
         * Rows visible while the product list is folded; more products than this make the expand
         * toggle appear.
         */
        const val DEFAULT_SHOW_ITEM_COUNT = 3

        /**
         * Height in dp reserved for one product row when sizing rvProduct.
         */
        const val PRODUCT_ITEM_HEIGHT = 110F

        /**
         * View type of the single invoice row at position 0.
         */
        const val TYPE_INVOICE = 1

        /**
         * View type of every order row, positions 1 through data.size.
         */
        const val TYPE_ORDER = 2
    }

    /**
     * Backing list mutated by replace, addAll, add, update, remove and clear; index 0 here is list
     * row 1.
     */
    private val _data: MutableList<Order> = mutableListOf()
    /**
     * Holds the same list instance as _data, so mutations of _data are seen here without
     * reassignment.
     */
    var data: List<Order> = _data
    /**
     * Adapter-wide scratch flag; the per-order truth lives in cacheExtendStateMap, keyed by
     * orderId.
     */
    private var isExtendProduct = false
    /**
     * True when the product list of that orderId is unfolded. An entry is written the first time
     * an order with more than three products binds; replace and clear leave this map alone, so
     * fold state survives a reload of the same order.
     */
    private var cacheExtendStateMap: HashMap<Long, Boolean> = hashMapOf()
    /**
     * Whether the shooting-appointment detail is open per orderId; seeded by replace and addAll,
     * and a missing key renders as collapsed.
     */
    private var appointmentExtendStateMap: HashMap<Long, Boolean> = hashMapOf()
    /**
     * Whether the look-photo appointment detail is open per orderId; only orders with an
     * appointmentLookPhotoInfo get a seeded true.
     */
    private var lookPhotoExtendStateMap: HashMap<Long, Boolean> = hashMapOf()
    /**
     * Written by replace with false for SUBMITTED orders that still have pay time left.
     */
    private var isPayTimeOutMap: MutableMap<Long, Boolean> = mutableMapOf()

    /**
     * Area types sent as banner_area_type: buttons use the first value, text links and the More
     * trigger use the second.
     */
    private val TRACK_TYPE_BUTTON = "button"
    private val TRACK_TYPE_LINK = "link"

    /**
     * With three orders, position 0 is TYPE_INVOICE, 1 to 3 are TYPE_ORDER, and position 4 onward
     * falls through to LoadAdapter.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_INVOICE
            in 1..data.size -> TYPE_ORDER
            else -> super.getItemViewType(position)
        }
    }

    /**
     * One more than the order count because of the invoice row; excessViewTypeCount is 1.
     */
    override val dataCount: Int
        get() = data.size + excessViewTypeCount

    /**
     * Returns the generated inflate function for the requested type; any type other than the two
     * constants makes error() throw IllegalStateException.
     */
    override fun createDataBind(viewType: Int): (
    (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> ViewBinding
    ) {
        // The returned reference is invoked later with inflater, parent and attach flag, so
        // nothing is inflated here.
        return when (viewType) {
            TYPE_INVOICE -> OrderItemInvoiceBinding::inflate
            TYPE_ORDER -> OrderItemOrderBinding::inflate
            else -> error("View type is exhaust.")
        }
    }

    /**
     * Binds either the invoice row or an order row. Order rows are rebuilt completely on each
     * bind, so a recycled binding gets every section set again, including the click lambdas that
     * capture this order and position.
     */
    override fun bindData(binding: ViewBinding, position: Int) {
        // The invoice row only needs its click handler; returning early keeps the order cast below
        // from running on it.
        if (position == 0) {
            (binding as OrderItemInvoiceBinding).rlInvoice.debounceClick {
                trackClick(TRACK_TYPE_LINK, "开具电子发票")
                scene.route(
                    "mainto://app/web?url=${("https://m.photostudio.example/index.html#/invoiceTabs").urlEncode()}"
                )
            }
            return
        }

        // Shadows the parameter so the rest of the method works with the order layout's fields
        // directly.
        val binding = binding as OrderItemOrderBinding

        // Converts list position back to a data index; position 1 reads data[0].
        val order = data[position - excessViewTypeCount]
        binding.tvOrderNum.text =
            binding.context.resString(R.string.order_no, order.orderNo)

        // Only SUBMITTED orders can show a countdown. A mobile order with time left shows it in
        // red, a mobile order with none reports a timeout through the callback, and orders from
        // other sources show a fixed waiting-for-payment text in green with no countdown.
        if (order.status == Order.Status.SUBMITTED) {
            if (order.from == Order.OrderFrom.MOBILE) {
                // An empty leftPayTime() means the payment window has run out.
                if (order.leftPayTime().isEmpty()) {
                    // 超时订单
                    onPayTimeOutClick?.invoke(order.copy(status = Order.Status.CANCELED))
                } else {
                    // The countdown text is computed once per bind, so it only advances when the
                    // row is rebound, for example through notifyWaitPayOrder.
                    binding.tvCountDownTime.text = order.leftPayTime()
                    binding.tvOrderState.text = order.stateShow(binding.context)
                    binding.tvOrderState.setTextColor(
                        binding.context.resColor(
                            R.color.base_theme_red
                        )
                    )
                    binding.tvCountDownTime.visibility = View.VISIBLE
                }
            } else {
                binding.tvOrderState.text =
                    binding.context.resString(R.string.order_order_status_wait_pay)
                binding.tvOrderState.setTextColor(
                    binding.context.resColor(
                        R.color.base_theme_green
                    )
                )
                binding.tvCountDownTime.visibility = View.GONE
            }
        } else {
            // Every non-SUBMITTED status shows the text from stateShow in green and hides the
            // countdown.
            binding.tvOrderState.text = order.stateShow(binding.context)
            binding.tvOrderState.setTextColor(
                binding.context.resColor(
                    R.color.base_theme_green
                )
            )
            binding.tvCountDownTime.visibility = View.GONE
        }

        // A retake order always shows the repeat-photo tag; only otherwise does the activity type
        // decide the tag.
        if (order.isRetakeOrder) {
            showTagView(
                binding.tvOrderTag,
                true,
                binding.context.resString(R.string.order_repeat_photo)
            )
        } else {
            when (order.activityInfo?.activityType) {
                ActivityInfo.ActivityType.LIMITED_TIME_BUY -> showTagView(
                    binding.tvOrderTag, true,
                    binding.context.resString(R.string.order_limited_time_buy)
                )
                ActivityInfo.ActivityType.JOIN_GROUP -> showTagView(
                    binding.tvOrderTag, true,
                    binding.context.resString(R.string.order_join_group)
                )
                // Orders without activityInfo hide the tag; activity types other than the two
                // above leave the tag view untouched.
                null -> showTagView(binding.tvOrderTag, false)
                else -> {
                }
            }
        }

        // The product list is rendered before the link rows so its height is set on every bind.
        renderProductList(binding, order)

        // The pick-up code link and its divider line share one condition and are visible only
        // after the birthday gift has been exchanged.
        binding.tvTakeTheGoodsCode.visibility =
            if (order.birthGiftStatus == Order.BirthdayGiftStatus.EXCHANGED) View.VISIBLE else View.GONE
        binding.lineTakeTheGoodsCode.visibility =
            if (order.birthGiftStatus == Order.BirthdayGiftStatus.EXCHANGED) View.VISIBLE else View.GONE
        binding.tvTakeTheGoodsCode.debounceClick {
            trackClick(TRACK_TYPE_LINK, "提货码")
            onPickUpCodeClick?.invoke(order)
        }

        // 选择或查看动作
        if (order.shootingBeforeChoose == null) {
            binding.tvChoosePoses.visibility = View.GONE
            binding.lineChoosePoses.visibility = View.GONE
        } else {
            // SELECT_POSES opens the selection page and VIEW_POSES the preview page for this
            // orderNo; any other value, including null, hides the link and its divider.
            when (order.shootingBeforeChoose?.needChoosePoses) {
                ShootingBeforeChoose.PosesType.SELECT_POSES -> {
                    binding.tvChoosePoses.visibility = View.VISIBLE
                    binding.lineChoosePoses.visibility = View.VISIBLE
                    binding.tvChoosePoses.text =
                        binding.context.resString(R.string.order_select_poses)
                    binding.tvChoosePoses.debounceClick {
                        trackClick(TRACK_TYPE_LINK, "选择动作")
                        val url =
                            "https://m.photostudio.example/index.html#/clothes/select/${order.orderNo}"
                        scene.route("mainto://app/web?url=${url.urlEncode()}")

                    }
                }
                ShootingBeforeChoose.PosesType.VIEW_POSES -> {
                    binding.tvChoosePoses.visibility = View.VISIBLE
                    binding.lineChoosePoses.visibility = View.VISIBLE
                    binding.tvChoosePoses.text =
                        binding.context.resString(R.string.order_review_poses)
                    binding.tvChoosePoses.debounceClick {
                        trackClick(TRACK_TYPE_LINK, "查看动作")
                        val url =
                            "https://m.photostudio.example/index.html#/clothes/preview/${order.orderNo}/0?pageFrom=orderList"
                        scene.route("mainto://app/web?url=${url.urlEncode()}")

                    }
                }
                else -> {
                    binding.tvChoosePoses.visibility = View.GONE
                    binding.lineChoosePoses.visibility = View.GONE
                }
            }
        }

        // 职场魅力
        binding.tvWorkPlaceCharm.visibility =
            if (order.status == Order.Status.WAIT_SHOOTING && order.hasCharmWorkplaceProduct) View.VISIBLE else View.GONE
        // The divider uses the same rule as the link: shown only for WAIT_SHOOTING orders that
        // have a workplace-charm product.
        binding.lineWorkPlaceCharm.visibility =
            if (order.status == Order.Status.WAIT_SHOOTING && order.hasCharmWorkplaceProduct) View.VISIBLE else View.GONE
        binding.tvWorkPlaceCharm.debounceClick {
            trackClick(TRACK_TYPE_LINK, "填写职场魅力")
            // A null store or storeType makes the click do nothing; GOLD picks one path segment
            // and any other type picks the other.
            order.storeInfo?.storeType?.let {
                val url =
                    "https://m.photostudio.example/index.html#/workplaceCharm/${order.orderId}/${if (it == StoreInfo.StoreType.GOLD) "himo_gold" else "himo_blue"}"
                scene.route("mainto://app/web?url=${url.urlEncode()}")

            }
        }

        // 修修兽
        binding.tvUseShowPic.visibility = if (order.isShowShowPic) View.VISIBLE else View.GONE
        binding.lineUseShowPic.visibility = if (order.isShowShowPic) View.VISIBLE else View.GONE
        binding.tvUseShowPic.debounceClick {
            trackClick(TRACK_TYPE_LINK, "去使用修修兽")
            // The mini-program is opened only when the order is FINISHED and serviceCompletedAt is
            // set; otherwise a toast explains why nothing opens.
            if (order.serviceCompletedAt != null && order.status == Order.Status.FINISHED) {
                trackGoToMiniProgramClick(
                    MiniAppId.SHOW_PIC,
                    "/pages/himo-order-page/himo-order-list/himo-order-list?orderNo=${order.orderNo}"
                )
                // scene.activity!! throws if the scene has no activity at click time.
                Sharer(scene.activity!!, scene).gotoWxMini(
                    MiniAppId.SHOW_PIC,
                    "/pages/himo-order-page/himo-order-list/himo-order-list?orderNo=${order.orderNo}"
                )
            } else {
                Toaster.toast(R.string.order_toast_use_show_pic)
            }
        }

        binding.tvGiveShowPic.visibility =
            if (order.isShowShowPicPreferential) View.VISIBLE else View.GONE
        binding.lineGiveShowPic.visibility =
            if (order.isShowShowPicPreferential) View.VISIBLE else View.GONE
        // Routes to a fixed web page wrapped in the in-app web route; the visibility above depends
        // only on isShowShowPicPreferential.
        binding.tvGiveShowPic.debounceClick {
            trackClick(TRACK_TYPE_LINK, "送你修修兽优惠")
            scene.route("mainto://app/web?url=${("https://showpic.photostudio.example/cloud-activity-page/index.html#/actives/get-coupon?code=PizEtjKjlkn72rK0S3iohjy9zv5gFjqI").urlEncode()}")
        }

        //520
        binding.tvExcitingSurprise.visibility = if (order.is520LoverOrder()) View.VISIBLE else View.GONE
        binding.lineExcitingSurprise.visibility =
            if (order.is520LoverOrder()) View.VISIBLE else View.GONE
        // Shows the activity image dialog built from the row's context; visibility above depends
        // on is520LoverOrder().
        binding.tvExcitingSurprise.debounceClick {
            trackClick(TRACK_TYPE_LINK, "到店解锁心动惊喜")
            val dialog = ActivityImgDialog(binding.context)
            dialog.setData("https://cdn.photostudio.example//user-miniapp/assets/image/new/payment/activityPopImg.png")
            dialog.show()
        }

        // 营销活动
        if (order.marketingActivityList.isEmpty()) {
            // Nothing is removed when the list is empty, only hidden; the next non-empty bind
            // removes the old children first.
            binding.llActivityList.visibility = View.GONE
        } else {
            // All children are detached first so the loop below can re-add cached bindings in the
            // current order without duplicates.
            binding.llActivityList.removeAllViews()
            binding.llActivityList.visibility = View.VISIBLE

            // The holder of bindings inflated for earlier binds of this same view is kept in the
            // container's tag, so recycled rows reuse them.
            var holder = if (binding.llActivityList.tag != null) {
                binding.llActivityList.tag as ActivityListViewHolder
            } else {
                null
            }
            for (index in 0..order.marketingActivityList.size - 1) {
                order.marketingActivityList[index].apply {
                    val cachedHolder = holder
                    // Index i reuses the i-th cached binding when one exists. With two cached and
                    // three activities, indexes 0 and 1 are reused and index 2 is inflated and
                    // appended, leaving the holder with three bindings.
                    val childBinding = if (cachedHolder != null && index < cachedHolder.itemViewList.size) {
                        cachedHolder.itemViewList[index]
                    } else {
                        OrderItemOrderActivityListItemBinding.inflate(
                            LayoutInflater.from(binding.llActivityList.context),
                            binding.llActivityList,
                            false
                        ).also {
                            // On the first inflation a new holder is created and kept in the local
                            // var so later iterations of this loop reuse it.
                            val newHolder = cachedHolder ?: ActivityListViewHolder()
                            newHolder.itemViewList.add(it)
                            holder = newHolder
                        }
                    }

                    // A missing element shows an empty name while the row stays clickable.
                    childBinding.tvActivityName.text = element?.content ?: ""
                    childBinding.root.debounceClick {
                        // The click hands over the whole activity entry; onActivityItemClick
                        // ignores entries without an element.
                        onActivityItemClick(binding.context, this)
                    }
                    binding.llActivityList.addView(childBinding.root)
                }
            }
            // Written back so the next bind of this view finds the holder, including one created
            // in this pass.
            binding.llActivityList.tag = holder
        }

        // Missing store info or reserve time shows empty text rather than a placeholder.
        binding.layoutShot.tvShotStoreName.text = order.storeInfo?.storeName ?: ""
        binding.layoutShot.tvArrivalStoreTime.text = order.reserveTime?.toYmfHm() ?: ""
        // A positive invoiceId counts as issued; zero or negative shows the not-issued text.
        if (order.invoiceId > 0) {
            binding.layoutShot.tvInvoiceState.text =
                binding.context.resString(R.string.order_issued_invoice)
        } else {
            binding.layoutShot.tvInvoiceState.text =
                binding.context.resString(R.string.order_not_issued_invoice)
        }

        // Flips the stored state and rebinds the row at the position captured when it was bound.
        // trackCollapseClick gets true when the new state is collapsed, so opening sends down and
        // closing sends up.
        binding.layoutShot.llAppointmentTitle.debounceClick {
            val expand = appointmentExtendStateMap[order.orderId]?.takeIf { true }?: false
            appointmentExtendStateMap[order.orderId] = !expand
            trackCollapseClick(appointmentExtendStateMap[order.orderId] != true)
            notifyItemChanged(position)
        }
        // The look-photo block appears only when an appointment for looking at photos exists; the
        // overdue hint inside depends on isOverLookPhotoTime.
        if (order.lookPhotoInfo != null && order.lookPhotoInfo?.appointmentLookPhotoInfo != null) {
            binding.layoutAppointment.llAppointmentLook.visibility = View.VISIBLE
            order.lookPhotoInfo?.apply {
                binding.layoutAppointment.tvIsOverLookPhotoTime.visibility =
                    if (isOverLookPhotoTime) View.VISIBLE else View.GONE
                appointmentLookPhotoInfo?.apply {
                    binding.layoutAppointment.tvLookStoreName.text =
                        storeName ?: ""
                    binding.layoutAppointment.tvLookPhotoTime.text =
                        lookPhotoReserveTime?.toYmfHm().toString()
                    binding.layoutAppointment.tvLookPhotoDuration.text =
                        "${appointmentStartTime}-${appointmentEndTime}"
                }
            }
            // A missing key counts as collapsed, so the first tap on such an order opens the
            // detail.
            binding.layoutAppointment.llAppointmentLookTitle.debounceClick {
                lookPhotoExtendStateMap[order.orderId] =
                    lookPhotoExtendStateMap[order.orderId] != true
                notifyItemChanged(position)
            }
        } else {
            binding.layoutAppointment.llAppointmentLook.visibility = View.GONE
        }

        // 在线看片
        binding.layoutOnlineLookPhotoInfo.llayoutOnlinePhotoInfoRoot.visibility =
            if (order.pendingStatus == Order.PendingStatus.PICTURE_ONLINE && order.lookPhotoConfig?.lookPhotoGrayType == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // A null config or notice text leaves the text view empty.
        binding.layoutOnlineLookPhotoInfo.tvPhotoInfo.text =
            order.lookPhotoConfig?.onlineLookPhotoNoticeText

        // 展开状态
        if (appointmentExtendStateMap[order.orderId] == true) {
            binding.layoutShot.llAppointmentDetail.visibility = View.VISIBLE
            binding.layoutShot.ivAppointmentTitle.setImageResource(R.drawable.base_ic_arrow_up_grey)
        } else {
            binding.layoutShot.llAppointmentDetail.visibility = View.GONE
            binding.layoutShot.ivAppointmentTitle.setImageResource(R.drawable.base_ic_arrow_down_grey)
        }
        if (lookPhotoExtendStateMap[order.orderId] == true) {
            binding.layoutAppointment.llAppointmentLookDetail.visibility = View.VISIBLE
            binding.layoutAppointment.ivAppointmentLookTitle.setImageResource(R.drawable.base_ic_arrow_up_grey)
        } else {
            binding.layoutAppointment.llAppointmentLookDetail.visibility = View.GONE
            binding.layoutAppointment.ivAppointmentLookTitle.setImageResource(R.drawable.base_ic_arrow_down_grey)
        }

        // Sums the main payment and the counted retail orders. Discount is money minus realMoney:
        // payment 100/80 plus one paid retail order 50/45 gives 125 paid and 25 discount.
        var realMoney = 0F
        var discountMoney = 0F
        order.paymentInfo?.apply {
            realMoney += this.realMoney
            discountMoney += (money - this.realMoney)
        }
        // Unpaid orders count every attached retail order; other orders count only paid,
        // transporting or finished ones, the same filter renderProductList uses, so the totals
        // cover the products listed.
        if (order.status == Order.Status.SUBMITTED) {
            order.withRetailOrder?.retailOrderList?.forEach { retailOrder ->
                realMoney += retailOrder.realMoney
                discountMoney += (retailOrder.money - retailOrder.realMoney)
            }
        } else {
            order.withRetailOrder?.retailOrderList?.filter { retail ->
                retail.status == RetailOrder.Status.PAID ||
                    retail.status == RetailOrder.Status.TRANSPORTING ||
                    retail.status == RetailOrder.Status.FINISHED
            }?.forEach { retailOrder ->
                realMoney += retailOrder.realMoney
                discountMoney += (retailOrder.money - retailOrder.realMoney)
            }
        }
        // Both amounts go through the same money format string.
        binding.context.showPayView(
            binding.layoutPay.tvRealMoney, realMoney,
            binding.layoutPay.tvDiscountMoney, discountMoney
        )

        // Buttons are built last so they reflect the order bound above.
        setOperates(order, binding)
    }

    /**
     * Builds a fresh child adapter for this order, fills it with service and retail products, and
     * sets rvProduct's height by hand: folded shows three rows, unfolded shows all of them, plus
     * room for cloud-music buttons. Fold state is read from and written to cacheExtendStateMap.
     */
    private fun renderProductList(binding: OrderItemOrderBinding, item: Order) {
        // A new child adapter is attached on every bind, so no state of the previous order's list
        // carries over.
        val childAdapter = OrderListChildAdapter(scene)
        childAdapter.onOrnamentsPickUpClick = {
            scene.route("mainto://app/web?url=${("https://cdn.photostudio.example/h5-old/theme.html#/necmt/get").urlEncode()}")
        }
        // Adds this row's order to the child callback's two ids before calling the owner.
        childAdapter.onExchangeCloudMusicVipClick = { marketingActivityId, packId ->
            onExchangeCloudMusicVipClick?.invoke(item, marketingActivityId, packId)
        }
        binding.rvProduct.adapter = childAdapter

        // Service products come first, then retail products; this order decides which rows show
        // while folded.
        val products = mutableListOf<Product>()
        products.addAll(item.products)
        // Passed to the child adapter with the products; empty when the order has no retail part.
        val host: String = item.withRetailOrder?.retailHost ?: ""
        val retailProducts = mutableListOf<RetailProduct>()
        // Unpaid orders list products of all retail orders; otherwise only those of paid,
        // transporting or finished retail orders, matching the money totals in bindData.
        if (item.status == Order.Status.SUBMITTED) {
            item.withRetailOrder?.retailOrderList?.let {
                retailProducts.addAll(it.flatMap { retail ->
                    retail.retailProducts
                })
            }
        } else {
            item.withRetailOrder?.retailOrderList?.filter {
                it.status == RetailOrder.Status.PAID ||
                    it.status == RetailOrder.Status.TRANSPORTING ||
                    it.status == RetailOrder.Status.FINISHED
            }?.let {
                retailProducts.addAll(it.flatMap { retail ->
                    retail.retailProducts
                })
            }
        }
        // Closed, turned-out, refund-closed and canceled orders are not enabled; for them no
        // cloud-music height is added below.
        val isEnableGo =
            item.status != Order.Status.CLOSED && item.status != Order.Status.CLOSED_BY_TURN_OUT && item.status != Order.Status.CLOSED_BY_REFUND && item.status != Order.Status.CANCELED
        childAdapter.setData(
            isEnableGo,
            host,
            products,
            retailProducts,
            item.orderId
        )

        // Only service products are checked for CLOUD_MUSIC. Folded height counts those among the
        // first three products, unfolded counts all: products [music, plain, plain, music] give 44
        // folded and 88 unfolded, so the folded list is 3*110+44=374 dp.
        var foldAppendHeight = 0F
        var unfoldAppendHeight = 0F
        if (isEnableGo) {
            item.products.take(DEFAULT_SHOW_ITEM_COUNT).forEach {
                if (it.thirdPartyProductType == Product.ThirdPartyProductType.CLOUD_MUSIC) {
                    foldAppendHeight += CLOUD_MUSIC_BTN_HEIGHT
                }
            }
            item.products.forEach {
                if (it.thirdPartyProductType == Product.ThirdPartyProductType.CLOUD_MUSIC) {
                    unfoldAppendHeight += CLOUD_MUSIC_BTN_HEIGHT
                }
            }
        }

        // The toggle appears only when service and retail products together exceed three; three or
        // fewer always show at full height.
        binding.llProductExtend.visibility =
            if (products.size + retailProducts.size > DEFAULT_SHOW_ITEM_COUNT) View.VISIBLE else View.GONE
        if (binding.llProductExtend.visibility == View.VISIBLE) {
            // A known order reloads its stored fold state and sizes the list to match.
            if (cacheExtendStateMap.containsKey(item.orderId)) {
                // isExtendProduct is one field for the whole adapter. It is reloaded from the
                // per-order cache on every bind, and the toggle click reloads it for its own order.
                isExtendProduct = cacheExtendStateMap[item.orderId]!!
                if (isExtendProduct) {
                    binding.tvProductExtend.text = binding.context.resString(R.string.order_shrink)
                    binding.ivProductExtend.setImageResource(R.drawable.base_ic_arrow_up_grey)
                    binding.rvProduct.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            binding.context.dp2px(
                                PRODUCT_ITEM_HEIGHT * childAdapter.itemCount + unfoldAppendHeight
                            )
                        )
                } else {
                    binding.tvProductExtend.text = binding.context.resString(R.string.order_expand)
                    binding.ivProductExtend.setImageResource(R.drawable.base_ic_arrow_down_grey)
                    binding.rvProduct.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            binding.context.dp2px(
                                PRODUCT_ITEM_HEIGHT * DEFAULT_SHOW_ITEM_COUNT + foldAppendHeight
                            )
                        )
                }
            } else {
                // First bind of this order starts folded, and the false is stored so later binds
                // and the click handler read the same state.
                isExtendProduct = false
                binding.tvProductExtend.text = binding.context.resString(R.string.order_expand)
                binding.ivProductExtend.setImageResource(R.drawable.base_ic_arrow_down_grey)
                cacheExtendStateMap[item.orderId] = isExtendProduct
                binding.rvProduct.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        binding.context.dp2px(
                            PRODUCT_ITEM_HEIGHT * DEFAULT_SHOW_ITEM_COUNT + foldAppendHeight
                        )
                    )
            }
        } else {
            // With three or fewer items the list is sized to all rows and no fold state is stored.
            binding.rvProduct.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    binding.context.dp2px(PRODUCT_ITEM_HEIGHT * childAdapter.itemCount + unfoldAppendHeight)
                )
        }

        // Reads the stored state, applies the opposite layout directly on this binding without
        // rebinding, then flips and stores it. From folded, the tap sets the full height, shows
        // the shrink text and stores true.
        binding.llProductExtend.debounceClick {
            isExtendProduct = cacheExtendStateMap[item.orderId] == true
            if (isExtendProduct) {
                binding.tvProductExtend.text = binding.context.resString(R.string.order_expand)
                binding.ivProductExtend.setImageResource(R.drawable.base_ic_arrow_down_grey)
                binding.rvProduct.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        binding.context.dp2px(
                            PRODUCT_ITEM_HEIGHT * DEFAULT_SHOW_ITEM_COUNT + foldAppendHeight
                        )
                    )
            } else {
                binding.tvProductExtend.text = binding.context.resString(R.string.order_shrink)
                binding.ivProductExtend.setImageResource(R.drawable.base_ic_arrow_up_grey)
                binding.rvProduct.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        binding.context.dp2px(
                            PRODUCT_ITEM_HEIGHT * childAdapter.itemCount + unfoldAppendHeight
                        )
                    )
            }
            isExtendProduct = !isExtendProduct
            cacheExtendStateMap[item.orderId] = isExtendProduct
        }
    }

    /**
     * Records the click under the element's content, then acts on jumpType: a plain alert, an
     * image dialog, a web page, or a mini-program. Entries without an element and unknown jump
     * types do nothing.
     */
    private fun onActivityItemClick(context: Context, item: MarketingActivityList) {
        item.element?.apply {
            trackClick(TRACK_TYPE_LINK, content ?: "")
            when (jumpType) {
                MarketingActivityList.MarketingActivityElement.JumpType.ALERT -> {
                    // A one-button tip dialog showing jumpContent; its single button only
                    // dismisses.
                    Alert.Builder(scene.requireSceneContext())
                        .setTitle(R.string.base_tip)
                        .setContent(jumpContent)
                        .setSingleButton(true)
                        .setConfirmText(R.string.base_known)
                        .setOnConfirmClick { it.dismiss() }
                        .show()
                }
                MarketingActivityList.MarketingActivityElement.JumpType.ALERT_IMAGE -> {
                    val alertElement = item.element
                    // Nothing is shown when the image URL is empty.
                    if (alertElement != null && alertElement.jumpImg.isNotEmpty()) {
                        // Tapping the image opens shop time selection only when a confirmButton
                        // exists and the activity is APPOINTMENT_MARK_V2; otherwise it opens
                        // jumpUrl in the web route.
                        val supportReserve =
                            alertElement.confirmButton != null && item.activityType == MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK_V2
                        val dialog = ImgDialog(context)
                        dialog.setData(alertElement.jumpImg, false)
                        dialog.onImgClick = {
                            if (supportReserve) {
                                scene.route("mainto://app/select_shop_time")
                            } else {
                                scene.route(
                                    "mainto://app/web?url=${alertElement.jumpUrl.urlEncode()}"
                                )
                            }
                        }
                        dialog.show()
                    }

                }
                MarketingActivityList.MarketingActivityElement.JumpType.REDIRECT -> {
                    // jumpUrl is URL-encoded because it travels as the url parameter of the in-app
                    // web route.
                    scene.route("mainto://app/web?url=${jumpUrl.urlEncode()}")
                }
                MarketingActivityList.MarketingActivityElement.JumpType.MINI_APP -> {
                    // Opens the mini-program named by jumpOriginalAppid at path jumpUrl;
                    // scene.activity!! throws if the scene has no activity.
                    Sharer(scene.activity!!, scene).gotoWxMini(
                        jumpOriginalAppid,
                        jumpUrl
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Both views use the same money string; the Float values are passed to it unrounded.
     */
    private fun Context.showPayView(
        realMoneyView: TextView,
        realMoney: Float,
        discountView: TextView,
        discountMoney: Float
    ) {
        realMoneyView.text = resString(R.string.order_money, (realMoney))
        discountView.text = resString(R.string.order_money, (discountMoney))
    }

    /**
     * Hiding leaves the old text in place; it is replaced the next time the tag is shown.
     */
    private fun showTagView(tagView: TextView, isShow: Boolean, tag: String = "") {
        when {
            isShow -> {
                tagView.text = tag
                tagView.visibility = View.VISIBLE
            }
            !isShow -> {
                tagView.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces all orders and resets the appointment and look-photo expand maps, then rebinds
     * everything. Orders with a look-photo appointment open that block and collapse the shooting
     * block; all others open the shooting block.
     */
    fun replace(data: Collection<Order>) {
        _data.clear()
        _data.addAll(data)
        appointmentExtendStateMap.clear()
        lookPhotoExtendStateMap.clear()
        // The ?: apply branch covers a null lookPhotoInfo, which also opens the shooting block.
        _data.forEach { order ->
            order.lookPhotoInfo?.apply {
                if (appointmentLookPhotoInfo != null) {
                    lookPhotoExtendStateMap[order.orderId] = true
                    appointmentExtendStateMap[order.orderId] = false
                } else {
                    appointmentExtendStateMap[order.orderId] = true
                }
            } ?: apply {
                appointmentExtendStateMap[order.orderId] = true
            }
            // Only unpaid orders whose payment window is still open get an entry.
            if (order.status == Order.Status.SUBMITTED) {
                if (order.leftPayTime().isNotEmpty()) {
                    isPayTimeOutMap[order.orderId] = false
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Appends orders, seeding their expand states the same way as replace, and notifies only the
     * inserted range. With 10 orders already shown and 5 added, the insert starts at row 11 with
     * count 5.
     */
    fun addAll(data: Collection<Order>) {
        // New rows are inserted after the invoice row. The range start passed below is the old
        // data size, shifted by excessViewTypeCount.
        val sIndex = listViewPosition(_data.size)
        // The start row is computed before adding, since it depends on the old size.
        _data.addAll(data)
        data.forEach { order ->
            order.lookPhotoInfo?.apply {
                if (appointmentLookPhotoInfo != null) {
                    lookPhotoExtendStateMap[order.orderId] = true
                    appointmentExtendStateMap[order.orderId] = false
                } else {
                    appointmentExtendStateMap[order.orderId] = true
                }
            } ?: apply {
                appointmentExtendStateMap[order.orderId] = true
            }
        }
        // Uses the passed collection's size, which matches what was appended.
        notifyItemRangeInserted(sIndex, data.size)
    }

    /**
     * Inserts at the top; no expand state is seeded, so both appointment sections render collapsed
     * until toggled.
     */
    fun add(order: Order) {
        _data.add(0, order)
        notifyDataSetChanged()
    }

    /**
     * Matches the order by orderNo and rebinds only its row; an unknown orderNo is ignored.
     */
    fun update(order: Order) {
        val index = getOrderIndex(order)
        if (index != -1) {
            _data[index] = order
            data = _data
            notifyItemRangeChanged(listViewPosition(index), 1)
        }
    }

    /**
     * Matches by orderNo; also rebinds the rows after it, which refreshes the positions captured
     * by their click handlers. An unknown orderNo does nothing.
     */
    fun remove(order: Order) {
        val index = getOrderIndex(order)
        if (index != -1) {
            notifyItemRangeRemoved(listViewPosition(index), 1)
            notifyItemRangeChanged(listViewPosition(index), itemCount - 1)
            _data.removeAt(index)
        }
    }


    /**
     * Rebinds every unpaid row so leftPayTime is recomputed; a mobile order that has run out
     * reports through onPayTimeOutClick during that rebind.
     */
    fun notifyWaitPayOrder() {
        data.forEachIndexed { index, it ->
            if (it.status == Order.Status.SUBMITTED) {
                notifyItemChanged(listViewPosition(index))
            }
        }
    }

    /**
     * Clears orders only; the invoice row stays and the expand-state maps are kept.
     */
    fun clear() {
        _data.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the data index of the first order with the same orderNo, or -1 when none matches.
     */
    private fun getOrderIndex(order: Order) = _data.indexOfFirst { it.orderNo == order.orderNo }

    // 用于修改data判断index偏移量，所有data相关集合以数据索引为准
    private val excessViewTypeCount = 1

    /**
     * Data index to list position: data index 0 is row 1, after the invoice row.
     */
    private fun listViewPosition(dataPosition: Int): Int {
        return dataPosition + excessViewTypeCount
    }

    /**
     * Sorts the actions for this order's status into buttons shown in the row and entries for the
     * More popup, redraws the row's buttons, and wires the More trigger. The last visible button
     * is highlighted; all clicks go to orderOperateClick.
     */
    private fun setOperates(tempOrder: Order, orderBinding: OrderItemOrderBinding): OrderItemOrderBinding {
        val order = tempOrder
        // 直接展示的按钮
        val primaryOptions: MutableList<OrderOperate> = mutableListOf()
        // 更多中的按钮
        val secondaryOptions: MutableList<OrderOperate> = mutableListOf()
        when (order.status) {
            Order.Status.SUBMITTED -> {
                // With time left, a mobile non-retake order gets cancel, then payment help, then
                // pay, so pay ends up last and highlighted; an expired order only offers delete
                // unless it came from PC.
                if (order.leftPayTime().isNotEmpty()) {
                    secondaryOptions.run {
                        if (!order.isRetakeOrder && order.from == Order.OrderFrom.MOBILE) {
                            primaryOptions.add(OrderOperate.CANCEL)
                        }
                        primaryOptions.add(OrderOperate.PAY_HELP)
                        if (order.from == Order.OrderFrom.MOBILE) {
                            primaryOptions.add(OrderOperate.PAY)
                        }
                    }
                } else {
                    if (order.from != Order.OrderFrom.PC) {
                        secondaryOptions.add(OrderOperate.DELETE)
                    }
                }
                // Every unpaid order offers contacting customer service in the popup.
                secondaryOptions.run {
                    add(OrderOperate.CONTACT_SERVER)
                }
            }
            Order.Status.REFUNDING -> {
                // Refunding orders show a single contact-store button.
                primaryOptions.add(0, OrderOperate.CONTACT_STORE)
            }
            Order.Status.WAIT_SHOOTING,
            Order.Status.WORKING,
            -> {
                secondaryOptions.run {
                    add(OrderOperate.CONTACT_STORE)
                }
                // Only WAIT_SHOOTING adds the reminder, optional reservation change and refund;
                // WORKING skips them.
                if (order.status == Order.Status.WAIT_SHOOTING) {
                    primaryOptions.run {
                        add(OrderOperate.PRE_SHOOTING_REMINDER)
                        if (order.canChangeReverse()) {
                            add(OrderOperate.CHANGE_RESERVE)
                        }
                        if (order.canRefund()) {
                            secondaryOptions.add(OrderOperate.REFUND)
                        }
                    }
                }
                // Store navigation stays visible only when fewer than two buttons are shown so
                // far: WORKING shows it, while WAIT_SHOOTING with a reservation change already has
                // two and moves it into the popup.
                if (primaryOptions.size < 2) {
                    primaryOptions.add(OrderOperate.NAV_TO_STORE)
                } else {
                    secondaryOptions.add(OrderOperate.NAV_TO_STORE)
                }
                // Without a look-photo appointment the booking button is shown; with one, change
                // is shown and cancel goes to the popup. Photos online add the online-viewing
                // button.
                when (order.pendingStatus) {
                    Order.PendingStatus.WAIT_LOOKING -> {
                        if (order.lookPhotoInfo?.appointmentLookPhotoInfo == null) {
                            primaryOptions.add(OrderOperate.LOOK_PHOTO_INFO)
                        } else {
                            secondaryOptions.add(OrderOperate.CANCEL_LOOK_PHOTO)
                            primaryOptions.add(OrderOperate.CHANGE_LOOK_PHOTO)
                        }
                    }
                    Order.PendingStatus.PICTURE_ONLINE -> {
                        primaryOptions.add(OrderOperate.LOOK_PHOTO_ONLINE)
                    }
                    else -> {
                    }
                }
            }
            Order.Status.FINISHED -> {
                // Each button depends on its own flag; download is left out when every product is
                // a retake.
                if (order.isShare) {
                    primaryOptions.add(OrderOperate.REVIEW_ORDER)
                }
                if (order.isShowSatisfactionEvaluation) {
                    primaryOptions.add(OrderOperate.NPS_EVALUATE)
                }
                if (!order.isAllRetakeProduct()) {
                    primaryOptions.add(OrderOperate.DOWNLOAD_PHOTO)
                }
                secondaryOptions.add(OrderOperate.DELETE)
            }
            Order.Status.CLOSED,
            Order.Status.CLOSED_BY_TURN_OUT,
            Order.Status.CLOSED_BY_REFUND,
            Order.Status.CANCELED,
            -> {
                // Closed and canceled orders put delete and, if refundable, refund into the popup
                // and show no buttons.
                secondaryOptions.add(OrderOperate.DELETE)
                if (order.canRefund()) {
                    secondaryOptions.add(OrderOperate.REFUND)
                }
            }
            else -> {
            }
        }

        // The first two children of the button container are kept; anything after them was added
        // by an earlier bind of this view and is removed before adding new buttons.
        if (orderBinding.layoutBtn.llBtn.childCount > 2) {
            orderBinding.layoutBtn.llBtn.removeViews(
                2,
                orderBinding.layoutBtn.llBtn.childCount - 2
            )
        }
        primaryOptions.forEachIndexed { index, it ->
            var containerView: View
            // The last button uses the black layout whatever the action, so a REVIEW_ORDER or
            // NPS_EVALUATE in last place loses its special layout.
            val opBtn = if (index == primaryOptions.size - 1) {
                // distinguish primary button
                containerView = LayoutInflater.from(orderBinding.context).inflate(
                    R.layout.order_btn_order_item_operate_black,
                    orderBinding.layoutBtn.llBtn, false
                )
                containerView as Button
            } else {
                when (it) {
                    // The community button sits in a ConstraintLayout with a label; the container
                    // is added to the row while text and click go to the inner button.
                    OrderOperate.REVIEW_ORDER -> {
                        containerView = LayoutInflater.from(orderBinding.context).inflate(
                            R.layout.order_btn_order_item_operate_publish_community,
                            orderBinding.layoutBtn.llBtn, false
                        ) as ConstraintLayout
                        val btnCommunity = containerView.findViewById<Button>(R.id.btnCommunity)
                        val ivCommunityLabel =
                            containerView.findViewById<ImageView>(R.id.ivCommunityLabel)
                        // The label is hidden during the publicity period or when the status
                        // string is empty, and shown otherwise.
                        ivCommunityLabel.visibility =
                            if (
                                CommunityCask.communityStatus == CommunityStatus.CommunityEnvironment.PUBLICITY_PERIOD.name ||
                                CommunityCask.communityStatus == ""
                            )
                                View.GONE
                            else View.VISIBLE
                        btnCommunity
                    }
                    OrderOperate.NPS_EVALUATE -> {
                        containerView = LayoutInflater.from(orderBinding.context).inflate(
                            R.layout.order_btn_order_item_operate_nps_evaluation,
                            orderBinding.layoutBtn.llBtn, false
                        ) as ConstraintLayout
                        containerView.findViewById<Button>(R.id.btn_evaluation)
                    }
                    else -> {
                        containerView = LayoutInflater.from(orderBinding.context).inflate(
                            R.layout.order_btn_order_item_operate_white,
                            orderBinding.layoutBtn.llBtn, false
                        )
                        containerView as Button
                    }
                }
            }
            // 同步新配置修改看片文案
            opBtn.text =
                if (it == OrderOperate.CHANGE_LOOK_PHOTO && order.lookPhotoConfig?.lookPhotoGrayType == 1)
                    // With look-photo gray type 1 the change button takes the alternate string;
                    // every other button shows its enum display text.
                    scene.getString(R.string.order_modify_look_photo)
                else it.display
            // Selected state marks the highlighted last button for its layout's styling.
            opBtn.isSelected = (index == primaryOptions.size - 1)
            opBtn.debounceClick {
                orderOperateClick(order, it, orderBinding.context)
            }
            // The container is added, not the button, so wrapped layouts keep their label.
            orderBinding.layoutBtn.llBtn.addView(containerView)
        }
        val retailOrder = order.withRetailOrder

        // These popup entries are added after the visible buttons were drawn; they only ever go
        // into the popup.
        if (retailOrder != null && retailOrder.isTakeTheGoods) {
            secondaryOptions.add(OrderOperate.PICK_RETAIL)
        }
        if (order.birthGiftStatus == Order.BirthdayGiftStatus.WAITING) {
            secondaryOptions.add(OrderOperate.EXCHANGE_BIRTHDAY)
        }
        // Always added last, so it is the final entry of every popup.
        secondaryOptions.add(OrderOperate.OTHER_QUESTION)
        if (secondaryOptions.isEmpty()) {
            orderBinding.layoutBtn.llMoreBtn.visibility = View.GONE
        } else {
            orderBinding.layoutBtn.llMoreBtn.visibility = View.VISIBLE
            // Plain click listener; each tap builds a new popup from the list captured for this
            // bind.
            orderBinding.layoutBtn.llMoreBtn.setOnClickListener {
                trackClick(TRACK_TYPE_LINK, "更多")
                showPopup(order, secondaryOptions, it)
            }
        }
        return orderBinding
    }


    /**
     * Carries out one action. Most cases record the click first, then route through scene, push a
     * scene, open a dialog, or pass the order to a callback. Some cases return early from the
     * whole method on invalid look-photo timing or gray config.
     */
    private fun orderOperateClick(
        order: Order,
        opType: OrderOperate,
        context: Context
    ) {
        when (opType) {
            OrderOperate.REVIEW_ORDER -> {
                trackClick(TRACK_TYPE_BUTTON, "发布圈圈")
                onPublishCommunityClick?.invoke()
                // The callback runs first, then the adapter itself routes to the publish page with
                // the source page name.
                scene.route("mainto://app/community_publish", bundleOf("from_page_name" to "订单-首页"))
            }
            OrderOperate.NPS_EVALUATE -> {
                trackClick(TRACK_TYPE_LINK, "满意度评价")
                // The satisfaction URL is encoded so it fits as the url parameter of the web
                // route.
                scene.route("mainto://app/web?url=${order.satisfactionEvaluationUrl.urlEncode()}")
            }
            OrderOperate.PAY -> {
                trackClick(TRACK_TYPE_BUTTON, "去付款")
                onPayClick?.invoke(order)
            }
            OrderOperate.PAY_HELP -> {
                trackClick(TRACK_TYPE_BUTTON, "付款帮助")
                scene.route("mainto://app/web?url=${("https://m.photostudio.example/index.html#/paymentHelp").urlEncode()}")
            }
            OrderOperate.CANCEL -> {
                trackClick(TRACK_TYPE_BUTTON, "取消订单")
                // Confirm dismisses and then calls onCancelClick; cancel only dismisses.
                val alert = Alert.Builder(context)
                alert.setTitle(R.string.order_dialog_title_cancel)
                alert.setContent(R.string.order_dialog_content_cancel)
                alert.setOnConfirmClick { dialog ->
                    dialog.dismiss()
                    onCancelClick?.invoke(order)
                }
                alert.setOnCancelClick { dialog ->
                    dialog.dismiss()
                }
                alert.show()
            }
            OrderOperate.NAV_TO_STORE -> {
                trackClick(TRACK_TYPE_BUTTON, "门店导航")
                // No store info or location returns without navigating. The string is split on
                // commas and its second field goes first: "a,b" becomes Pair(b, a). Fewer than two
                // fields throws IndexOutOfBoundsException and non-numeric text throws
                // NumberFormatException.
                val location = order.storeInfo?.storeLocation?.split(",") ?: return
                val latLon = Pair(location[1].toDouble(), location[0].toDouble())
                context.nav2Store(latLon, order.storeInfo?.storeName ?: "")
            }
            OrderOperate.CONTACT_STORE -> {
                trackClick(TRACK_TYPE_BUTTON, "联系门店")
                // A missing store phone does nothing at all.
                order.storeInfo?.storePhone?.let { storePhone ->
                    PhoneListBottomDialog(context)
                        .apply { setStorePhone(storePhone, false) }.show()
                }
            }
            OrderOperate.CONTACT_SERVER -> {
                trackClick(TRACK_TYPE_BUTTON, "联系客服")
                // A missing flag counts as false, so the second argument is true unless the store
                // sets noGlobalPhone.
                val noGlobalPhone = order.storeInfo?.noGlobalPhone ?: false

                PhoneListBottomDialog(context)
                    .apply {
                        setStorePhone(
                            order.storeInfo?.storePhone ?: "",
                            !noGlobalPhone
                        )
                    }.show()
            }
            OrderOperate.PRE_SHOOTING_REMINDER -> {
                trackClick(TRACK_TYPE_BUTTON, "拍前提醒")
                // Pilot stores open the native reminder scene; all others open the web page for
                // this orderNo.
                if (order.storeInfo?.prepareShootRemindType == StoreInfo.DisplayType.PILOT_STORE) {
                    scene.route(
                        "mainto://app/shooting_remind",
                        bundleOf("order_no" to order.orderNo, "from_source" to "订单列表入口")
                    )
                } else {
                    val url =
                        "https://m.photostudio.example/index.html#/waitShooting/${1}/${order.orderNo}"
                    scene.route("mainto://app/web?url=${url.urlEncode()}")
                }
            }
            OrderOperate.SELECT_CLOTHES -> {
                trackClick(TRACK_TYPE_LINK, "选择动作")
                val url =
                    "https://m.photostudio.example/index.html#/clothes/select/${order.orderNo}"
                scene.route("mainto://app/web?url=${url.urlEncode()}")

            }
            OrderOperate.REVIEW_CLOTHES -> {
                trackClick(TRACK_TYPE_LINK, "查看动作")
                val url =
                    "https://m.photostudio.example/index.html#/clothes/preview/${order.orderNo}/0?pageFrom=orderList"
                scene.route("mainto://app/web?url=${url.urlEncode()}")

            }
            OrderOperate.DOWNLOAD_PHOTO -> {
                trackClick(TRACK_TYPE_BUTTON, "下载成片")
                // BLUE stores pass "false" in the path and every other or missing store type
                // passes "true".
                val showWaterMark = if (order.storeInfo?.storeType == StoreInfo.StoreType.BLUE) {
                    "false"
                } else {
                    "true"
                }
                val url =
                    "https://m.photostudio.example/index.html#/photoForDownload/${order.orderNo}/${showWaterMark}"
                // source and orderNo are added after the encoded url, as parameters of the route
                // itself.
                scene.route("mainto://app/web?url=${url.urlEncode()}&source=order_list_download_photo&orderNo=${order.orderNo}")
            }
            OrderOperate.DELETE -> {
                trackClick(TRACK_TYPE_BUTTON, "删除订单")
                // Confirm dismisses and then calls onDeleteClick; removing the row is left to the
                // owner.
                val alert = Alert.Builder(context)
                alert.setTitle(R.string.base_tip)
                alert.setContent(R.string.order_dialog_content_delete)
                alert.setOnConfirmClick { dialog ->
                    dialog.dismiss()
                    onDeleteClick?.invoke(order)
                }
                alert.setOnCancelClick { dialog ->
                    dialog.dismiss()
                }
                alert.show()
            }
            OrderOperate.CHANGE_RESERVE -> {
                trackClick(TRACK_TYPE_BUTTON, "修改预约")
                // Opens shop time selection in change-appointment mode for this orderNo.
                scene.route("mainto://app/select_shop_time?source=change_appoint&orderNo=${order.orderNo}")
            }
            OrderOperate.REFUND -> {
                trackClick(TRACK_TYPE_BUTTON, "订单退款")
                order.let {
                    onRefundClick?.invoke(it)
                }
            }
            OrderOperate.EXCHANGE_BIRTHDAY -> {
                trackClick(TRACK_TYPE_LINK, "兑换生日礼遇")
                onExchangeBirthdayGiftClick?.invoke(order)
            }
            OrderOperate.PICK_RETAIL -> {
                trackClick(TRACK_TYPE_BUTTON, "零售提货")
                // More than one retail order opens the list scene. One, zero or a null list opens
                // the single pick-up scene; with no retail order the passed number is null.
                val size = order.withRetailOrder?.retailOrderList?.size ?: 1
                if (size > 1) {
                    scene.push(RetailPickUpListScene::class.java, bundleOf("order" to order))
                } else {
                    val singleRetailOrderNo =
                        order.withRetailOrder?.retailOrderList?.firstOrNull()?.retailOrderNo
                    scene.push(
                        RetailPickUpScene::class.java,
                        bundleOf(
                            "retail_order_no" to singleRetailOrderNo
                        )
                    )
                }
            }
            OrderOperate.LOOK_PHOTO_INFO -> {
                trackClick(TRACK_TYPE_BUTTON, "预约看片时间")
                // apply is inline, so this return leaves orderOperateClick entirely after the
                // toast; a null lookPhotoInfo skips the check.
                order.lookPhotoInfo?.apply {
                    if (!isValidLookPhotoNoticeTime()) {
                        Toaster.toast(R.string.order_look_photo_time_not_valid)
                        return
                    }
                }
                // 是否走灰度配置
                val isGray = order.lookPhotoConfig?.lookPhotoGrayType == 1
                // Gray type 1 always ends here: the mini-program opens only when both app id and
                // path are non-empty, otherwise the tap does nothing.
                if (isGray) {
                    if (!order.lookPhotoConfig?.miniProgramAppId.isNullOrEmpty()
                        && !order.lookPhotoConfig?.miniProgramPath.isNullOrEmpty()
                    ) {
                        Sharer(scene.activity!!, scene).gotoWxMini(
                            order.lookPhotoConfig?.miniProgramAppId!!,
                            order.lookPhotoConfig?.miniProgramPath!!.urlAppendXStreamId
                        )
                    }
                    return
                }
                // Non-gray orders open the native appointment scene for this orderNo.
                scene.push(
                    AppointmentReviewPhotoScene::class.java,
                    bundleOf("order_no" to order.orderNo)
                )
            }
            OrderOperate.CHANGE_LOOK_PHOTO -> {
                trackClick(TRACK_TYPE_BUTTON, "修改看片时间")
                // Same time check and gray handling as booking; only non-gray orders reach the
                // dialogs below.
                order.lookPhotoInfo?.apply {
                    if (!isValidLookPhotoNoticeTime()) {
                        Toaster.toast(R.string.order_look_photo_time_not_valid)
                        return
                    }
                }
                // 是否走灰度配置
                val isGray = order.lookPhotoConfig?.lookPhotoGrayType == 1
                if (isGray) {
                    if (!order.lookPhotoConfig?.miniProgramAppId.isNullOrEmpty()
                        && !order.lookPhotoConfig?.miniProgramPath.isNullOrEmpty()
                    ) {
                        Sharer(scene.activity!!, scene).gotoWxMini(
                            order.lookPhotoConfig?.miniProgramAppId!!,
                            order.lookPhotoConfig?.miniProgramPath!!.urlAppendXStreamId
                        )
                    }
                    return
                }
                order.lookPhotoInfo?.apply {
                    // Big orders cannot be changed here: the alert shows the store phone and its
                    // confirm opens the phone list instead of the time picker.
                    if (isBigOrder) {
                        val storePhone =
                            order.storeInfo?.storePhone ?: ""
                        Alert.Builder(context)
                            .setTitle(R.string.order_alert_title_look_photo_is_big_order)
                            .setContent(
                                context.resString(
                                    R.string.order_alert_msg_look_photo_is_big_order,
                                    storePhone
                                )
                            )
                            .setOnCancelClick { dialog ->
                                dialog.dismiss()
                            }
                            .setOnConfirmClick { dialog ->
                                dialog.dismiss()
                                PhoneListBottomDialog(context)
                                    .apply {
                                        setStorePhone(storePhone, false)
                                    }.show()
                            }
                            .create()
                            .show()
                        return
                    }
                }
                // The current look-photo time goes into an HTML string resource; a missing time
                // leaves an empty slot.
                val tipContent =
                    order.lookPhotoInfo?.appointmentLookPhotoInfo?.lookPhotoReserveTime?.toYmfHm()
                        ?: ""
                val htmlString =
                    context.resString(
                        R.string.order_dialog_modify_appointment_reserve_time,
                        tipContent
                    )
                // FROM_HTML_MODE_LEGACY turns the resource's markup into styled text for the
                // dialog.
                val spannedString: Spanned =
                    HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
                Alert.Builder(context)
                    .setTitle(R.string.base_tip)
                    .setContent(spannedString)
                    .setCancelText(R.string.order_dialog_btn_cancel_modify)
                    .setConfirmText(R.string.order_dialog_btn_confirm_modify)
                    .setOnCancelClick { dialog ->
                        dialog.dismiss()
                    }
                    .setOnConfirmClick { dialog ->
                        dialog.dismiss()
                        // Only the confirm button opens time selection, in change-look-photo mode.
                        scene.route("mainto://app/select_shop_time?source=change_look_photo&orderNo=${order.orderNo}")
                    }
                    .create()
                    .show()
            }
            OrderOperate.CANCEL_LOOK_PHOTO -> {
                trackClick(TRACK_TYPE_BUTTON, "取消看片预约")
                // The dialog text is filled with order.reserveTime; the cancellation itself is the
                // owner's job through onCancelAppointClick.
                val tipContent =
                    order.reserveTime?.toYmfHm() ?: ""
                val htmlString =
                    context.resString(
                        R.string.order_dialog_cancel_appointment_content,
                        tipContent
                    )
                val spannedString: Spanned =
                    HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
                Alert.Builder(context)
                    .setTitle(R.string.base_tip)
                    .setContent(spannedString)
                    .setCancelText(R.string.order_dialog_btn_cancel)
                    .setConfirmText(R.string.order_dialog_btn_confirm)
                    .setOnCancelClick { dialog ->
                        dialog.dismiss()
                    }
                    .setOnConfirmClick { dialog ->
                        dialog.dismiss()
                        onCancelAppointClick?.invoke(order)
                    }
                    .create()
                    .show()
            }
            OrderOperate.LOOK_PHOTO_ONLINE -> {
                // 在线看片
                if (order.lookPhotoConfig?.lookPhotoGrayType == 1) {
                    if (!order.lookPhotoConfig?.miniProgramAppId.isNullOrEmpty()
                        && !order.lookPhotoConfig?.miniProgramPath.isNullOrEmpty()
                    ) {
                        Sharer(scene.activity!!, scene).gotoWxMini(
                            order.lookPhotoConfig?.miniProgramAppId!!,
                            order.lookPhotoConfig?.miniProgramPath!!.urlAppendXStreamId
                        )
                    }
                } else {
                    Sharer(scene.activity!!, scene).gotoWxMini(
                        MiniAppId.ONLINE_PHOTO,
                        "pages/watch-record/list/index?outsideNo=${order.orderNo}".urlAppendXStreamId
                    )
                }
            }
            OrderOperate.OTHER_QUESTION -> {
                trackClick(TRACK_TYPE_BUTTON, "其他问题")
                // Opens the questions page, which does not depend on the order.
                scene.route("mainto://app/web?url=${("https://m.photostudio.example/index.html#/questions").urlEncode()}")
            }
        }
    }

    /**
     * Builds a popup with one button per action and shows it above or below the anchor. Each entry
     * runs orderOperateClick and then dismisses the popup.
     */
    private fun showPopup(order: Order, opTypes: List<OrderOperate>, anchor: View) {
        val popupBinding =
            OrderPopWindowOrderMoreBinding.inflate(LayoutInflater.from(anchor.context))
        val popupWindow = PopupWindow(anchor.context)
        // Outside touches dismiss the popup.
        popupWindow.isOutsideTouchable = true


        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = popupBinding.root

        // Buttons are added to the popup's root in list order, with 8 dp horizontal padding and
        // centered text.
        opTypes.forEach {
            val opBtn = LayoutInflater.from(popupBinding.root.context)
                .inflate(
                    R.layout.order_btn_order_item_operate_popup,
                    popupBinding.root,
                    false
                ) as Button
            // 新配置------同步新配置修改看片文案
            opBtn.text =
                if (it == OrderOperate.CHANGE_LOOK_PHOTO && order.lookPhotoConfig?.lookPhotoGrayType == 1)
                    scene.getString(R.string.order_modify_look_photo)
                else it.display
            // The action runs before dismissal, so a dialog it opens is already showing when the
            // popup goes away.
            opBtn.debounceClick {
                orderOperateClick(order, it, popupBinding.root.context)
                popupWindow.dismiss()
            }
            opBtn.setPadding(
                popupBinding.root.context.dp2px(8F),
                0,
                popupBinding.root.context.dp2px(8F),
                0
            )
            opBtn.gravity = Gravity.CENTER
            popupBinding.root.addView(opBtn)
        }
        val location = IntArray(2)
        // Window coordinates, matching showAtLocation's coordinates relative to the anchor's
        // window.
        anchor.getLocationInWindow(location)
        val context = anchor.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displaySize = Point()
        wm.defaultDisplay.getSize(displaySize)
        val screenHeight = displaySize.y
        // The first branch places the popup above the anchor with the above-pointing background,
        // the second below it with the other background; both shift it 5 dp left of the anchor.
        if (screenHeight - context.dp2px(48F) - location[1] < popupWindow.width) {
            // 显示在上方
            popupWindow.setBackgroundDrawable(
                context.resDrawable(R.mipmap.order_bg_order_item_popup_above)
            )
            // measure(0, 0) uses unspecified specs so measuredHeight is known before showing,
            // letting the popup's bottom sit 8 dp above the anchor's top.
            popupBinding.root.measure(0, 0)
            popupWindow.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                location[0] - context.dp2px(5F),
                location[1] - popupBinding.root.measuredHeight - context.dp2px(8F)
            )
        } else {
            // 显示在下方
            popupWindow.setBackgroundDrawable(
                context.resDrawable(
                    R.mipmap.order_bg_order_item_popup_below
                )
            )
            // Below placement starts right at the anchor's bottom edge.
            popupWindow.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                location[0] - context.dp2px(5F),
                location[1] + anchor.height
            )
        }
    }

    /**
     * display is the default button and popup text; CHANGE_LOOK_PHOTO swaps it for a string
     * resource when gray type is 1.
     */
    enum class OrderOperate(val display: String) {
        PAY("去付款"),
        PAY_HELP("付款帮助"),
        CANCEL("取消订单"),
        NAV_TO_STORE("门店导航"),
        CONTACT_STORE("联系门店"),
        SELECT_CLOTHES("选择动作"),
        REVIEW_CLOTHES("查看动作"),
        DOWNLOAD_PHOTO("下载成片"),
        REVIEW_ORDER("发布圈圈"),
        CONTACT_SERVER("联系客服"),
        DELETE("删除订单"),
        CHANGE_RESERVE("修改预约"),
        REFUND("订单退款"),
        EXCHANGE_BIRTHDAY("兑换生日礼遇"),
        PICK_RETAIL("零售提货"),
        LOOK_PHOTO_INFO("预约看片"),
        LOOK_PHOTO_ONLINE("在线看片"),
        CHANGE_LOOK_PHOTO("修改看片"),
        CANCEL_LOOK_PHOTO("取消看片预约"),
        OTHER_QUESTION("其他问题"),
        PRE_SHOOTING_REMINDER("拍前提醒"),
        NPS_EVALUATE("评价")
    }

    /**
     * 提示：点击埋点
     */
    private fun trackClick(
        areaType: String,
        areaName: String
    ) {
        // Every tracked click goes out as one event name, with the area type and the Chinese label
        // as parameters.
        Statist.onEvent(
            "order_bannerClick",
            arrayMapOf(
                "banner_area_type" to areaType,
                "banner_area_name" to areaName
            )
        )
    }

    private fun trackGoToMiniProgramClick(
        wxId: String,
        path: String
    ) {
        // Records the mini-program id and path with a fixed page name before the jump.
        Statist.onEvent(
            "app_to_miniProgram",
            arrayMapOf(
                "miniProgram_path" to path,
                "miniProgram_originId" to wxId,
                "jump_page_name" to "order_list"
            )
        )
    }

    /**
     * 提示：展开收起埋点
     */
    private fun trackCollapseClick(
        collapse: Boolean
    ) {
        // toword is up when the section ends collapsed and down when it ends expanded.
        Statist.onEvent(
            "up_down_click",
            arrayMapOf(
                "page_name" to "订单-首页",
                "text" to "预约拍摄信息",
                "toword" to (if (collapse) "up" else "down")
            )
        )
    }

    /**
     * Stored in the activity container's tag so a recycled row reuses the item bindings it
     * inflated before; the list only grows.
     */
    class ActivityListViewHolder {
        val itemViewList = mutableListOf<OrderItemOrderActivityListItemBinding>()
    }

}
