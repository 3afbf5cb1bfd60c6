/*
 * Serializable rule holding included and excluded store and product ID lists plus sale and
 * delisting time windows, all defaulting to empty or zero.
 */
package cn.dorretix.android.base.model

import com.squareup.moshi.Json
import java.io.Serializable

class TimeLimit(
    val store:List<Long> = emptyList(),
    @Json(name = "excludStore")
    val excludeStore:List<Long> = emptyList(),
    val prod:List<Long> = emptyList(),
    val excludeProd:List<Long> = emptyList(),
    val startTime:Long = 0L,//商品的开始时间
    val endTime:Long = 0L,//商品的结束时间
    val disabledStartTime:Long = 0L,//下架时间
    val disabledEndTime:Long = 0L//上架时间
): Serializable
