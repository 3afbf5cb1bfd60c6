/*
 * Runs host selection as a started, unbound service. Each start command launches
 * HostSelector.selectHost in the service's own coroutine scope, and destroying the service cancels
 * any selection still running.
 */
package cn.dorretix.android.base.http.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import cn.dorretix.android.base.http.utils.HostSelector
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 择优域名服务
 */
class SelectHostService : Service(), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // The context has no dispatcher, so this coroutine runs on Dispatchers.Default, and
        // repeated starts each launch another selection.
        launch {
            HostSelector.selectHost()
        }
        // START_NOT_STICKY 指 Service 被系统杀死后，不会被系统自动重启
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
