/*
 * Sends analytics to the Sensors Data SDK. The constructor configures and starts the SDK once, and
 * every method afterwards goes through its shared instance. Maps of properties are copied into a
 * JSONObject before being handed to the SDK, so the SDK's rules for JSON values apply to them.
 */
package cn.dorretix.android.third.statistic

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class SensorCollector(context: Context, serverUrl: String, channel: String, loggable: Boolean = false) :
    Collector {
    /**
     * Construct this before calling any other method, since each call relies on the SDK that this
     * start configures.
     */
    init {
        val configOptions = SAConfigOptions(serverUrl)
        configOptions.setAutoTrackEventType(15)
            .setFlushInterval(15000)
            .setSourceChannels(channel)
            .enableTrackScreenOrientation(false)
            .enableAutoAddChannelCallbackEvent(true)
            .enableSaveDeepLinkInfo(true).enableTrackAppCrash().enableLog(loggable)
        SensorsDataAPI.startWithConfigOptions(context, configOptions)
    }

    override fun onEvent(key: String) {
        SensorsDataAPI.sharedInstance().track(key)
    }

    /**
     * The single property is stored under the event key itself, e.g. onEvent("share", "wechat")
     * tracks "share" with {"share":"wechat"}; a null param is dropped by JSONObject.put, leaving
     * no properties.
     */
    override fun onEvent(key: String, param: Any?) {
        val json = JSONObject()
        json.put(key, param)
        SensorsDataAPI.sharedInstance().track(key, json)
    }

    /**
     * Null values in the map are dropped in the same way, so those keys never reach the SDK.
     */
    override fun onEvent(key: String, params: Map<String, Any?>) {
        val json = JSONObject()
        for (en in params) {
            json.put(en.key, en.value)
        }
        SensorsDataAPI.sharedInstance().track(key, json)
    }

    override fun onInstall(context: Context, channel: String) {
        // The install event is sent only when READ_PHONE_STATE is granted; otherwise nothing is
        // recorded and no error is raised.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val json = JSONObject()
            json.put("DownloadChannel", channel)
            SensorsDataAPI.sharedInstance().trackAppInstall(json)
        }
    }
    override fun onUserLogin(id: String) {
        //用户登录时记录
        SensorsDataAPI.sharedInstance().login(id)
    }


    /**
     * The id is ignored; the SDK's current login is cleared whichever id is passed.
     */
    override fun onUserLogout(id: String) {
        //用户退出
        SensorsDataAPI.sharedInstance().logout()
    }

    override fun setUserProps(props: Map<String, Any?>) {
        val json = JSONObject()
        for (en in props) {
            json.put(en.key, en.value)
        }
        SensorsDataAPI.sharedInstance().profileSet(json)
    }

    /**
     * These are registered as super properties, which the SDK attaches to every event tracked
     * afterwards.
     */
    override fun setBaseProps(props: Map<String, Any?>) {
        val json = JSONObject()
        for (en in props) {
            json.put(en.key, en.value)
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(json)
    }
    override fun setGps(lat: Double, lang: Double) {
        SensorsDataAPI.sharedInstance().setGPSLocation(lat, lang)
    }

    /**
     * A timer is paired by its id, so trackTimeEnd must be called with the same string to close
     * it.
     */
    override fun trackTimeStart(id: String) {
        SensorsDataAPI.sharedInstance().trackTimerStart(id)
    }
    override fun trackTimeEnd(id: String) {
        SensorsDataAPI.sharedInstance().trackTimerEnd(id)
    }

}
