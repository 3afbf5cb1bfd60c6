/*
 * Base push implementation that sets up the Umeng push agent, starts device registration and then
 * registers the Xiaomi, Huawei, OPPO and vivo channels. Subclasses supply token and click
 * handling. register sets the resource package name and a notification cap, then installs a click
 * handler that builds a PushMsg from the message's extra map. A successful registration with a
 * non-null token calls onGetToken. Failures are only logged, and only when loggable is true.
 */
package cn.dorretix.android.third.push

import android.app.Application
import android.content.Context
import android.util.Log
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import kotlin.Pair
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

abstract class UPush(
    private val loggable: Boolean,
    private val miPushIdKey: Pair<String, String>,
    private val oppoPushKS: Pair<String, String>
) : PushInterface {

    override fun register(context: Context) {
        val pushAgent = PushAgent.getInstance(context)
        pushAgent.resourcePackageName = context.packageName
        // Caps the number of notifications the agent displays at 5.
        pushAgent.setDisplayNotificationNumber(5)
        // A missing extra map or key becomes an empty string, so both PushMsg fields are non-null
        // here; for example, extras holding only "type" give params "".
        pushAgent.setNotificationClickHandler { context, msg ->
            val type =
                if (msg.extra != null && msg.extra.get("type") != null) msg.extra.get("type") else ""
            val params =
                if (msg.extra != null && msg.extra.get("params") != null) msg.extra.get("params") else ""
            onHandleMessage(context, PushMsg(type, params))
        }
        pushAgent.register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                // A success callback with a null token is ignored.
                if (deviceToken != null) {
                    onGetToken(deviceToken)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                if (loggable) {
                    Log.e(
                        "u push -->",
                        "u push register fail: $code -> $msg"
                    )
                }
            }
        })
        // Vendor channel registration follows the agent's register call; the Huawei call needs the
        // application context.
        initOEMChannel(context)
    }

    /**
     * 注册厂家通道
     */
    private fun initOEMChannel(context: Context) {
        // 小米通道
        MiPushRegistar.register(context, miPushIdKey.first, miPushIdKey.second)
        // 华为通道
        HuaWeiRegister.register(context.applicationContext as Application)
        // OPPO通道
        OppoRegister.register(context, oppoPushKS.first, oppoPushKS.second)
        // VIVO通道
        VivoRegister.register(context)
    }

    /**
     * Receives the device token after a successful registration.
     */
    abstract fun onGetToken(token: String)

    /**
     * Called with the PushMsg built from a clicked notification.
     */
    abstract fun onHandleMessage(context: Context, message: PushMsg)

}
