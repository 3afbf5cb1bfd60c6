/*
 * Opens payment in an external app and reports back when the host scene resumes. pay serializes
 * the orders to JSON with Moshi, builds a WeChat mini-program path or an Alipay URI from it, opens
 * it, and sets isPaying. Each later ON_RESUME passes the same orders to onPayReturn while the flag
 * is set. checkPayReturn does not clear the flag, so the callback repeats on every resume until
 * cancelPay, setIsPaying(false) or ON_DESTROY clears it. The instance registers itself on the
 * scene lifecycle when it is built and unregisters on destroy.
 */
package cn.dorretix.android.service.pay.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.service.pay.model.PayParams
import cn.dorretix.android.service.pay.model.PayType
import cn.dorretix.android.third.share.Sharer
import com.squareup.moshi.Types
import java.util.concurrent.atomic.AtomicBoolean

class PayChecker(private val scene: BaseScene) : LifecycleObserver {

    private companion object {
        @Deprecated("alipays://platformapi/startApp?appId=20000067&url=")
        const val ALI_PAY_URI =
            "alipays://platformapi/startApp?appId=YOUR_ALIPAY_APP_ID&page=/pagesA/appSupporter" +
                "/Payment/index&query=%s"

        @Deprecated("去掉彩虹花权益，在当前URI加入免密码转账权限")
        const val ALI_PAY_QUERY = "payOrders=%s&isSplit=%b&xStreamId=%s"

        @Deprecated("去掉彩虹花权益")
        const val WX_MINI_PAY_PATH =
            "/pagesA/appSupporter/Payment/index?payOrders=%s&isSplit=%b&xStreamId=%s"
    }

    /**
     * Receives the orders from the latest pay call; while null, resumes do nothing.
     */
    var onPayReturn: ((List<PayParams.Order>) -> Unit)? = null

    private val share: Sharer by lazy {
        // Lazy, so scene.activity is read at the first WeChat pay, and the !! throws if the
        // activity is null then.
        Sharer(activity = scene.activity!!, lifecycleOwner = scene)
    }
    private var isPaying = AtomicBoolean(false)
    private var payOrders: List<PayParams.Order> = emptyList()

    init {
        scene.lifecycle.addObserver(this)
    }

    fun pay(params: PayParams, payType: PayType) {
        payOrders = params.payOrders
        val query = MoshiUtils.SINGLETON
            .adapter<List<PayParams.Order>>(
                Types.newParameterizedType(List::class.java, PayParams.Order::class.java)
            )
            .toJson(params.payOrders)
        if (payType == PayType.WX_PAY) {
            // 跳转到微信小程序支付
            val miniPayPath = WX_MINI_PAY_PATH.format(
                Uri.encode(query), params.isSplit, UserCertCask.xStreamId
            )
            share.gotoWxMini(wxId = "YOUR_WX_MINI_PROGRAM_ID", path = miniPayPath)
        } else if (payType == PayType.ALI_PAY) {
            val aliPayQuery = ALI_PAY_QUERY.format(query, params.isSplit, UserCertCask.xStreamId)
            // 整体编码后作为 query 参数
            val encodeQuery = Uri.encode(aliPayQuery)
            try {
                val payUri =
                    Uri.parse(ALI_PAY_URI.format(encodeQuery))
                val intent = Intent(Intent.ACTION_VIEW, payUri)
                scene.sceneContext?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toaster.toast("未安装支付宝")
            }
        }
        isPaying.set(true)
    }

    fun cancelPay() {
        isPaying.set(false)
    }

    internal fun setIsPaying(isPaying: Boolean) {
        this.isPaying.set(isPaying)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkPayReturn() {
        // Returns early unless pay has run and the flag has not been cleared since.
        if (!isPaying.get()) return
        onPayReturn?.invoke(payOrders)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        isPaying.set(false)
        payOrders = emptyList()
        // Stops further lifecycle callbacks to this instance once the scene is destroyed.
        scene.lifecycle.removeObserver(this)
    }
}
