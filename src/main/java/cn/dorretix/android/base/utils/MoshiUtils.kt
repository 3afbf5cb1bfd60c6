/*
 * Holds one process-wide Moshi that init builds and SINGLETON returns. SINGLETON throws
 * NullPointerException until init has run, and each init call replaces the instance.
 */
package cn.dorretix.android.base.utils

import cn.dorretix.android.third.moshi.AdaptJsonFactory
import cn.dorretix.android.third.moshi.AdaptJsonFactory.StringAdapter
import cn.dorretix.android.third.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.rawType

object MoshiUtils {

    private var moshi: Moshi? = null

    val SINGLETON: Moshi
        get() = moshi!!

    fun init(adapters: List<JsonAdapter<*>>? = null) {
        // Moshi tries adapters in registration order, so the date and time adapters come before
        // caller adapters, and the addLast factories serve only types nothing earlier handles.
        moshi = Moshi.Builder()
            .add(LocalDateTimeAdapter())
            .add(LocalDateAdapter())
            .add(LocalTimeAdapter())
            .apply { adapters?.forEach { add(it) } }
            .add(String::class.javaObjectType,StringAdapter())
            .add(String::class.javaObjectType.rawType, StringAdapter())
            .addLast(AdaptJsonFactory())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }


}
