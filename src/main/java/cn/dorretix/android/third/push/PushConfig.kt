package cn.dorretix.android.third.push

import android.content.Context
import kotlin.jvm.JvmStatic

object PushConfig {

    /**
     * Set by the app to its push implementation; while it is null, register does nothing.
     */
    @JvmStatic
    var pushInterface: PushInterface? = null

    @JvmStatic
    fun register(context: Context) {
        pushInterface?.register(context)
    }
}
