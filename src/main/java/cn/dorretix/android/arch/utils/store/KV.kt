/*
 * Wraps the default MMKV instance in a singleton: init must run first, since edit and every get
 * overload go through checkInit, which throws IllegalStateException otherwise.
 */
package cn.dorretix.android.arch.utils.store

import android.content.Context
import com.tencent.mmkv.MMKV

object KV {
    private lateinit var defaultKV: MMKV

    fun init(ctx: Context) {
        // MMKV.initialize has to come before defaultMMKV, which needs the library set up.
        MMKV.initialize(ctx)
        defaultKV = MMKV.defaultMMKV()
    }

    fun edit(action: MMKV.() -> Unit) {
        checkInit {
            defaultKV.action()
        }
    }

    /**
     * The overloads differ only by the type of the default, so passing a default picks one; for
     * example, KV["k", 0] reads an Int.
     */
    operator fun get(key: String, default: Boolean = false): Boolean {
        return checkInit {
            defaultKV.getBoolean(key, default)
        }
    }

    operator fun get(key: String, default: String = ""): String {
        return checkInit {
            // When the key is missing, the non-null default is returned, so the !! passes.
            defaultKV.getString(key, default)!!
        }
    }

    operator fun get(key: String, default: Int = 0): Int {
        return checkInit {
            defaultKV.getInt(key, default)
        }
    }

    operator fun get(key: String, default: Float = 0f): Float {
        return checkInit {
            defaultKV.getFloat(key, default)
        }
    }

    operator fun get(key: String, default: Long = 0): Long {
        return checkInit {
            defaultKV.getLong(key, default)
        }
    }

    private fun <T> checkInit(block: () -> T): T {
        if (!::defaultKV.isInitialized) {
            throw IllegalStateException("Default SharedPreferences has not been inited.")
        } else {
            return block()
        }
    }
}
