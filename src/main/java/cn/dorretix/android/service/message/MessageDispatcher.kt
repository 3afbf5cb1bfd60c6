/*
 * Turns an in-app message or a push notification into navigation. Both entry points reduce the
 * message to a type string and a parameter string and pass them to one dispatcher, which picks a
 * route, a web page, a mini program jump or a toast by type. Some types use the parameter
 * directly. Others treat it as an order number, fetch the order or refund result on the scene's
 * async scope, and decide from the response. The mini program jumps dereference the scene's
 * activity with `!!`, so it must be non-null when they run.
 */
package cn.dorretix.android.service.message

import androidx.collection.arrayMapOf
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.MiniAppId
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.home.model.Message
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.RefundResult
import cn.dorretix.android.bu.order.model.ShootingBeforeChoose
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.service.message.model.LookPhotoMessage
import cn.dorretix.android.third.push.PushMsg
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.launch

/**
 * A stateless singleton with no fields, so calls from different scenes share only the services
 * they reach.
 */
object MessageDispatcher {

    fun dispatchMessage(message: Message, scene: BaseScene) {
        dispatch(message.extend.type, message.extend.params, scene)
    }

    fun dispatchPushMessage(message: PushMsg, scene: BaseScene) {
        // A null type or null params becomes an empty string. An empty type matches no branch and
        // does nothing, and the handlers below return early on an empty parameter.
        dispatch(message.type ?: "", message.params ?: "", scene)
    }

    private fun dispatch(type: String, param: String, scene: BaseScene) {
        // A type not listed here falls through with no action. "contentLike" and "contentStar"
        // lead to the same page.
        when (type) {
            "onlinePhoto" -> {
                handlerOnlineLookPhoto(scene, param)
            }
            "lookPhoto" -> {
                handlerAppointmentLookPhoto(scene, param)
            }
            "url" -> {
                // Here the parameter is a complete URL. It is encoded so that its own query string
                // stays inside the value of the web route's url parameter.
                scene.route("mainto://app/web?url=" + param.urlEncode())
            }
            "membership" -> {
                scene.route("mainto://app/web?url=" + "https://m.photostudio.example/index.html#/member/level".urlEncode())
            }
            "choosePose" -> {
                handlerChoosePose(scene, param)
            }
            "orders" -> {
                scene.route("mainto://app/main?tab=orders")
            }
            "mine" -> {
                scene.route("mainto://app/main?tab=mine")
            }
            "coupons" -> {
                scene.route("mainto://app/coupon_tabs")
            }
            "refundProcess" -> {
                handlerRefundProcess(scene, param)
            }
            "contentInvite" -> {
                handlerCommunityIndex(scene)
            }
            "contentLike" -> {
                handlerCommunityHomePage(scene)
            }
            "contentStar" -> {
                handlerCommunityHomePage(scene)
            }
            "nps" -> {
                handlerNps(scene, param)
            }
        }
    }

    private fun handlerCommunityIndex(scene: BaseScene) {
        // Community pages are gated on login; a logged-out user is sent to the login route
        // instead.
        if (UserCask.isLogin) {
            scene.route("mainto://app/community_index")
        } else {
            scene.route("mainto://app/login")
        }
    }

    private fun handlerCommunityHomePage(scene: BaseScene) {
        if (UserCask.isLogin) {
            scene.route("mainto://app/community_homepage")
        } else {
            scene.route("mainto://app/login")
        }
    }

    private fun handlerNps(scene: BaseScene, orderNO: String) {
        if (orderNO.isEmpty()) return
        // %s prints the Boolean as "false", so order number "123" gives a fragment ending in
        // "/123/false". The whole URL is encoded before being embedded, while orderNo is appended
        // to the route unencoded.
        val url = String.format("https://m.photostudio.example/index.html#/photoForDownload/%s/%s", orderNO, false)
            .urlEncode()
        scene.route("mainto://app/web?url=$url&source=order_list_download_photo&orderNo=$orderNO")
    }

    private fun handlerAppointmentLookPhoto(scene: BaseScene, json: String) {
        // The parameter is JSON for LookPhotoMessage. If parsing yields null, the also block is
        // skipped and nothing happens.
        if (json.isEmpty()) return
        MoshiUtils.SINGLETON.adapter(LookPhotoMessage::class.java).fromJson(json)?.also { value ->
            // Gray type 1 opens the photos in the WeChat mini program
            if (value.lookPhotoGrayType == 1) {
                // Both the app id and the path must be non-empty. If either is empty, gray type 1
                // does nothing and does not fall back to the in-app page.
                if (value.miniProgramAppId.isNotEmpty() && value.miniProgramPath.isNotEmpty()) {
                    val path = value.miniProgramPath.getUrlAppendXStreamId()
                    Sharer(scene.activity!!, scene).gotoWxMini(value.miniProgramAppId, path)
                }
            } else {
                scene.route("mainto://app/appointment_look_photo?orderNo=${value.orderNO}")
            }
        }
    }

    private fun handlerChoosePose(scene: BaseScene, orderNO: String) {
        if (orderNO.isEmpty()) return
        // The request runs on the scene's asyncScope, so the response is handled only while that
        // scope is active.
        scene.asyncScope.launch {
            val resp = OrderService.API.getOrderDetail(orderNO)
            when {
                // The branches are checked in order: a failed response toasts the server's message
                // or the fixed fallback text; a successful non-empty one is acted on; anything
                // else is only logged.
                !resp.success() -> {
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                }
                resp.notEmpty() -> {
                    val rs = resp.data<Order>()!!
                    // Only WAIT_SHOOTING orders open a page. SELECT_POSES opens the selection
                    // page, and VIEW_POSES or NONE opens the preview page. Any other status, or a
                    // null shootingBeforeChoose, does nothing.
                    if (rs.status == Order.Status.WAIT_SHOOTING && rs.shootingBeforeChoose?.needChoosePoses == ShootingBeforeChoose.PosesType.SELECT_POSES) {
                        val url = String.format("https://m.photostudio.example/index.html#/clothes/select/%s", orderNO).urlEncode()
                        scene.route("mainto://app/web?url=$url")
                    } else if (rs.status == Order.Status.WAIT_SHOOTING && (rs.shootingBeforeChoose?.needChoosePoses == ShootingBeforeChoose.PosesType.VIEW_POSES
                        || rs.shootingBeforeChoose?.needChoosePoses == ShootingBeforeChoose.PosesType.NONE)) {
                        val url = String.format("https://m.photostudio.example/index.html#/clothes/preview/%s/0?pageFrom=orderList", orderNO).urlEncode()
                        scene.route("mainto://app/web?url=$url")
                    }
                }
                else -> {
                    Logger.d("resp of " + Order::class.java + " is empty!")
                }
            }
        }
    }

    private fun handlerRefundProcess(scene: BaseScene, orderNO: String) {
        if (orderNO.isEmpty()) return
        scene.asyncScope.launch {
            val resp = OrderService.API.getRefundResult(orderNO)
            when {
                !resp.success() -> {
                    val msg = resp.error().message ?: "小海马迷路了～"
                    Toaster.toast(msg)
                }
                resp.notEmpty() -> {
                    val entity = resp.data<RefundResult>()!!
                    // If the refund succeeded, a toast is shown. Otherwise, when both account and
                    // people are filled, a toast says the account was submitted. If either is
                    // empty, the user is routed to the page for adding the account.
                    if (entity.refundSuccess) {
                        Toaster.toast(R.string.message_toast_refund_success)
                    } else {
                        if (entity.account.isNotEmpty() && entity.people.isNotEmpty()) {
                            Toaster.toast(R.string.message_toast_alipay_submitted)
                        } else {
                            scene.route("mainto://app/replenish_alipay_account?orderNo=${orderNO}")
                        }
                    }
                }
                else -> {
                    Logger.d("resp of " + RefundResult::class.java + " is empty!")
                }
            }
        }
    }

    private fun handlerOnlineLookPhoto(scene: BaseScene, orderNO: String) {
        if (orderNO.isEmpty()) return
        scene.asyncScope.launch {
            val resp = OrderService.API.getOrderDetail(orderNO)
            when {
                !resp.success() -> {
                    val msg = resp.error().message ?: "小海马迷路了～"
                    Toaster.toast(msg)
                }
                resp.notEmpty() -> {
                    val rs = resp.data<Order>()!!
                    // Only these three pending statuses lead anywhere; an order in any other state
                    // is ignored without feedback.
                    if (rs.pendingStatus == Order.PendingStatus.WAIT_LOOKING || rs.pendingStatus == Order.PendingStatus.PICTURE_ONLINE || rs.pendingStatus == Order.PendingStatus.WAIT_LOOK_PHOTO) {
                        // With gray type 1 the configured mini program and path are used.
                        // Otherwise the fixed ONLINE_PHOTO app is opened with a list path built
                        // from the order number, and only when isOnlineLookPhoto is true.
                        if (rs.lookPhotoConfig?.lookPhotoGrayType == 1) {
                            if (!rs.lookPhotoConfig?.miniProgramAppId.isNullOrEmpty() && !rs.lookPhotoConfig?.miniProgramPath.isNullOrEmpty()) {
                                Sharer(scene.activity!!, scene).gotoWxMini(rs.lookPhotoConfig?.miniProgramAppId!!, rs.lookPhotoConfig?.miniProgramPath!!.getUrlAppendXStreamId())
                            }
                            // The click event is recorded after the inner check, whether or not
                            // the jump ran. The tracked path carries outsideNo but has no
                            // getUrlAppendXStreamId suffix.
                            trackGoToMiniProgramClick("${rs.lookPhotoConfig?.miniProgramPath}?outsideNo=${orderNO}")
                        } else {
                            if (rs.lookPhotoInfo?.isOnlineLookPhoto == true) {
                                Sharer(scene.activity!!, scene).gotoWxMini(MiniAppId.ONLINE_PHOTO, "pagesA/watch-record/list/index?outsideNo=${orderNO}".getUrlAppendXStreamId())
                            }
                            trackGoToMiniProgramClick("pagesA/watch-record/list/index?outsideNo=${orderNO}")
                        }
                    }
                }
                else -> {
                    Logger.d("resp of " + Order::class.java + " is empty!")
                }
            }
        }
    }

    private fun trackGoToMiniProgramClick(path: String) {
        // Both look-photo branches record the same event. Its origin id is always ONLINE_PHOTO and
        // its page name is fixed, so only the path tells the branches apart.
        Statist.onEvent("app_to_miniProgram", arrayMapOf("miniProgram_path" to path, "miniProgram_originId" to MiniAppId.ONLINE_PHOTO, "jump_page_name" to "online_view_photo"))
    }
}
