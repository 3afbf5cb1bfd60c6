/*
 * Holds one process-wide MMKV instance behind typed getters and an edit block. init must run
 * before any other call. Every access goes through checkInit, which throws IllegalStateException
 * until the instance is set. The getters return the given default when a key is absent.
 */
package cn.dorretix.base.utils

import android.content.Context

import com.tencent.mmkv.MMKV

object DefaultKV {
    private lateinit var defaultKV: MMKV
    private const val SP_NAME = "mainto_app"

    /**
     * default sharedPreferences init.
     */
    fun init(ctx: Context) {
        MMKV.initialize(ctx)
        // Calling init again reassigns the field to the default MMKV instance.
        defaultKV = MMKV.defaultMMKV()
    }

    fun edit(action: MMKV.() -> Unit) {
        // The block runs with MMKV as receiver, for example edit { putString("k", "v") }.
        checkInit { defaultKV.action() }
    }

    fun get(key: String, default: Boolean = false): Boolean {
        return checkInit { defaultKV.getBoolean(key, default) }
    }

    fun get(key: String, default: String = ""): String {
        return checkInit { defaultKV.getString(key, default)!! }
    }

    fun get(key: String, default: Int = 0): Int {
        return checkInit { defaultKV.getInt(key, default) }
    }

    fun get(key: String, default: Float = 0f): Float {
        return checkInit { defaultKV.getFloat(key, default) }
    }

    fun get(key: String, default: Long = 0): Long {
        return checkInit { defaultKV.getLong(key, default) }
    }

    private fun <T> checkInit(block: () -> T): T {
        return if (!::defaultKV.isInitialized) {
            throw IllegalStateException("Default SharedPreferences has not been inited.")
        } else {
            block()
        }
    }
}
