/*
 * Wraps the AMap location client behind LocateClient and turns each location callback into a
 * LocateInfo handed to onLocated. Construction settles the config (the given one or the default),
 * creates the AMap client, and then applies options and the listener in init. startLocation,
 * stopLocation and onDestroy pass straight through to the AMap client. With interval 0 it makes a
 * one-shot request and stops itself after the first callback.
 */
package cn.dorretix.android.third.map.gaode

import android.content.Context

import cn.dorretix.android.third.map.LocateConfig
import cn.dorretix.android.third.map.locateConfig
import cn.dorretix.android.third.map.locate.LocateClient
import cn.dorretix.android.third.map.model.LocateInfo
import cn.dorretix.android.third.map.model.LocateMode

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * @title   ：高德定位客户端类实现
 */
class GLocateClient(ctx: Context, config: LocateConfig? = null, private val onLocated: ((LocateInfo) -> Unit)?) :
    LocateClient() {

    /**
     * Falls back to defaultConfig() when config is null. It is declared above init so that
     * initLocationOption and the listener read a value that is already set.
     */
    private var locateConfig: LocateConfig = config ?: defaultConfig()

    private val context: Context = ctx
    private val locationClient: AMapLocationClient = AMapLocationClient(context)

    companion object {
        // Marks the AMap privacy notice as shown and agreed. Call it before constructing a
        // GLocateClient so the flags are in place when the AMap client is created.
        fun setPrivacyAgree(context: Context) {
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
        }
    }

    init {
        initLocationOption()
        initLocationListener()
    }

    /**
     * The default asks for a single battery-saving fix, because interval 0 makes
     * initLocationOption request once-location.
     */
    override fun defaultConfig(): LocateConfig {
        return locateConfig {
            interval = 0L
            locationMode = LocateMode.BATTERY_SAVING
        }
    }

    /**
     * 初始化定位服务和配置
     */
    private fun initLocationOption() {
        val option = AMapLocationClientOption()
        option.isNeedAddress = true
        option.isLocationCacheEnable = true

        // A positive interval gives repeated updates at that interval. Zero or less selects a
        // one-shot request instead.
        if (locateConfig.interval > 0) {
            option.interval = locateConfig.interval
        } else {
            option.isOnceLocation = true
        }

        when (locateConfig.locationMode) {
            LocateMode.HIGH_ACCURACY -> option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            LocateMode.BATTERY_SAVING -> option.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            LocateMode.DEVICE_SENSORS -> option.locationMode = AMapLocationClientOption.AMapLocationMode.Device_Sensors
            else -> {}
        }
        locationClient.setLocationOption(option)
    }

    /**
     * 初始化定位服务监听接口
     */
    private fun initLocationListener() {
        // errorCode 0 means success and yields a LocateInfo with SuccessInfo and no FailInfo. Any
        // other code yields the reverse, carrying the code and its message.
        locationClient.setLocationListener {
            it?.let {
                if (it.errorCode == 0) {
                    val info = LocateInfo.SuccessInfo(it.longitude, it.latitude, it.country, it.province,
                                                      it.city, it.street, it.address, it.cityCode, it.adCode)
                    onLocated?.invoke(LocateInfo(true, info, null))
                } else {
                    val info = LocateInfo.FailInfo(it.errorCode, it.errorInfo)
                    onLocated?.invoke(LocateInfo(false, null, info))
                }
                // Stops the client after a callback when interval is exactly 0, which matches the
                // once-location option set for that case.
                if (locateConfig.interval == 0L) {
                    locationClient.stopLocation()
                }
            }
        }
    }

    override fun startLocation() {
        locationClient.startLocation()
    }

    override fun stopLocation() {
        locationClient.isStarted
        locationClient.stopLocation()
    }

    override fun onDestroy() {
        locationClient.onDestroy()
    }
}
