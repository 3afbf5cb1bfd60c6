package cn.dorretix.android.third.push

import android.content.Context
import kotlin.jvm.JvmStatic

object PushConfig {

    /**
     * The setter is private, so this stays null unless set within this object; register then does
     * nothing.
     */
    @JvmStatic
    var pushInterface: PushInterface? = null
        private set

    @JvmStatic
    fun register(context: Context) {
        pushInterface?.register(context)
    }
}
