/*
 * Wraps the Umeng SDK setup steps as static calls. They record the privacy-policy consent result,
 * pre-initialise, fully initialise with a secret, and report app start to the push agent. preInit
 * turns HMS messaging auto-initialisation off and init turns it back on, so auto-initialisation
 * stays off until init runs.
 */
package cn.dorretix.android.third.push

import android.content.Context
import com.huawei.hms.push.HmsMessaging
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import kotlin.jvm.JvmStatic

object UCommon {

    @JvmStatic
    fun submitPolicyGrantResult(context: Context, isAgree: Boolean) {
        UMConfigure.submitPolicyGrantResult(context, isAgree)
    }

    @JvmStatic
    fun preInit(context: Context, pushKey: String, channel: String) {
        // 禁止HMS自动初始化
        HmsMessaging.getInstance(context).isAutoInitEnabled = false
        // HMS auto-init is switched off before pre-initialisation starts.
        UMConfigure.preInit(context, pushKey, channel)
    }

    @JvmStatic
    fun init(context: Context, pushKey: String, channel: String, pushSecret: String) {
        // 允许HMS自动初始化
        HmsMessaging.getInstance(context).isAutoInitEnabled = true
        // The device type is always the phone type; pushSecret is passed as the final argument.
        UMConfigure.init(
            context,
            pushKey,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            pushSecret
        )
    }

    @JvmStatic
    fun onStart(context: Context) {
        PushAgent.getInstance(context).onAppStart()
    }

}
