/*
 * Builds a Gaode location client and computes straight-line distances between coordinate pairs.
 * buildLocate marks privacy consent for both the location and map clients before constructing the
 * client. Each location result with non-null info forwards its coordinates to Statist.setGps, then
 * goes to the caller's block, even when null.
 */
@file:JvmName("LocateKt")

package cn.dorretix.android.base.utils

import android.content.Context
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.third.map.locateConfig
import cn.dorretix.android.third.map.gaode.GLocateClient
import cn.dorretix.android.third.map.gaode.GMapViewClient
import cn.dorretix.android.third.map.locate.LocateClient
import cn.dorretix.android.third.map.model.LocateInfo
import cn.dorretix.android.third.statistic.Statist
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

fun buildLocate(
    context: Context,
    block: (info: LocateInfo?) -> Unit
): LocateClient {

    // Consent is set on the application context, not the passed context, before the client is
    // created.
    GLocateClient.setPrivacyAgree(BaseApp.APP_CONTEXT)
    GMapViewClient.setPrivacyAgree(BaseApp.APP_CONTEXT)

    return GLocateClient(
        context, locateConfig {
            interval = 0L

        }
    ) {
        it?.apply {

            info?.apply {
                //设置用户数据分析的位置
                Statist.setGps(latitude, longitude)
            }
        }

        // Called for every result, including null ones that skip the statistics update.
        block(it)
    }

}


/**
 * 计算两点间的距离
 */
fun calcDistance(
    userLocation: Pair<Double, Double>,
    storeLocation: Pair<Double, Double>
): Float {

    // Each pair is read as (latitude, longitude), matching the LatLng constructor order.
    return AMapUtils.calculateLineDistance(
        LatLng(userLocation.first, userLocation.second),
        LatLng(storeLocation.first, storeLocation.second)
    )

}

/**
 * The JVM name avoids a clash, since this extension compiles to the same static signature as the
 * top-level function above.
 */
@JvmName("calcDistanceTo")
fun Pair<Double, Double>.calcDistance(storeLocation: Pair<Double, Double>): Float = calcDistance(this, storeLocation)
