/*
 * Starts push, sharing and statistics services in two stages tied to privacy consent. preInit only
 * registers with the app key and channel. init records consent, fully initialises push, configures
 * sharing, starts the statistics collector and registers the push callbacks, then calls onStart
 * last. The inited flag lets init run its body at most once per process.
 */
package cn.dorretix.android.base.utils

import android.content.Context
import android.content.Intent
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.third.push.PushMsg
import cn.dorretix.android.third.push.UCommon
import cn.dorretix.android.third.push.UPush
import cn.dorretix.android.third.share.ShareConfig
import cn.dorretix.android.third.statistic.SensorCollector
import cn.dorretix.android.third.statistic.Statist

/**
 * Starts the third-party services: preInit before the user has agreed to the privacy policy
 * (nothing is collected), init once they have.
 */
object ThirdServiceInit {
    /**
     * The same key is passed to both preInit and init.
     */
    private const val UPUSH_KEY = "YOUR_UPUSH_APP_KEY"
    private const val UPUSH_SECRET = "YOUR_UPUSH_APP_SECRET"
    private const val SENSORS_SERVER_URL = "https://sensors.studio.example/sa?project=production"
    /**
     * Set before any setup step, so a throw partway through is not retried.
     */
    private var inited = false

    fun preInit() {
        UCommon.preInit(BaseApp.APP_CONTEXT, UPUSH_KEY, ConfigCask.channel)
    }

    fun init() {
        if (inited) return
        inited = true
        val context = BaseApp.APP_CONTEXT
        // Consent is recorded before the full init call.
        UCommon.submitPolicyGrantResult(context, true)
        UCommon.init(context, UPUSH_KEY, ConfigCask.channel, UPUSH_SECRET)
        ShareConfig.init(
            true, "YOUR_WX_MINI_PROGRAM_ID",
            "YOUR_WX_APP_ID" to "YOUR_WX_APP_KEY",
            "YOUR_QQ_APP_ID" to "YOUR_QQ_APP_KEY",
            "YOUR_WEIBO_APP_KEY" to "YOUR_WEIBO_APP_SECRET"
        )
        Statist.init(listOf(SensorCollector(context, SENSORS_SERVER_URL, ConfigCask.channel)))
        object : UPush(false, "YOUR_XIAOMI_APP_ID" to "YOUR_XIAOMI_APP_KEY", "YOUR_OPPO_APP_ID" to "YOUR_OPPO_APP_SECRET") {
            override fun onGetToken(token: String) {
                // Each new push token overwrites the one stored in UserCertCask.
                UserCertCask.umengToken = token
            }

            // A tapped notification opens the main screen, which dispatches the message.
            override fun onHandleMessage(context: Context, message: PushMsg) {
                // The main activity is resolved by name at runtime, so this module needs no
                // compile-time link to it; FLAG_ACTIVITY_NEW_TASK is needed because context may
                // not be an Activity.
                context.startActivity(
                    Intent(context, Class.forName("cn.dorretix.maintoapp.activity.MainActivity"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("push_message", message)
                )
            }
        }.register(context)
        UCommon.onStart(context)
    }
}
