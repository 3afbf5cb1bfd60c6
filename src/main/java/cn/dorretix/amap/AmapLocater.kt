/*
 * Wraps an AMap location client so callers configure it once through the nested builder and
 * afterwards only start or stop locating. The builder gathers a listener, an optional option
 * object and three flags; build creates the locater, writes those flags onto the option, and hands
 * the option and listener to the client before returning. Builder setters called after build do
 * not affect a locater already built.
 */
package cn.dorretix.amap

import android.content.Context

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

class AmapLocater private constructor(ctx: Context){

    /**
     * Created with the context at construction; only the builder configures it, reaching this
     * private field from the nested class.
     */
    private var locationClient: AMapLocationClient = AMapLocationClient(ctx)

    fun startLocate(){
        locationClient.startLocation()
    }

    fun endLocate(){
        locationClient.stopLocation()
    }


    class Builder(private val ctx: Context){

        private var locator: AmapLocater? = null
        private var locateListener: AMapLocationListener? = null
        private var locateOption: AMapLocationClientOption? = null
        /**
         * Defaults when the setters are never called: a single fix, address lookup on, mock
         * locations off.
         */
        private var isOneShot = true
        private var isNeedAddress = true
        private var isEnableMock = false

        fun setLocationOption(option: AMapLocationClientOption): Builder{
            locateOption = option
            return this
        }


        fun setLocateListener(listener: AMapLocationListener): Builder{
            locateListener = listener
            return this
        }


        fun setOneShot(oneShot: Boolean): Builder{
            this.isOneShot = oneShot
            return this
        }

        fun setNeedAddress(needAddress: Boolean): Builder{
            this.isNeedAddress = needAddress
            return this
        }

        fun setEnableMock(enableMock: Boolean): Builder {
            this.isEnableMock = enableMock
            return this
        }

        fun build(): AmapLocater {
            val locator = AmapLocater(ctx)
            this.locator = locator
            // A supplied option keeps its own mode; only the fallback is forced to high accuracy.
            val option = locateOption ?:
                    AMapLocationClientOption().setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // These three flags always overwrite the matching values on a supplied option, so a
            // caller's own settings for them are lost.
            option.isOnceLocation = isOneShot
            option.isNeedAddress = isNeedAddress
            option.isMockEnable = isEnableMock
            locator.locationClient.setLocationOption(option)
            // Without setLocateListener this passes null.
            locator.locationClient.setLocationListener(locateListener)
            return locator
        }
    }
}
