/*
 * Single logging entry point that writes each level to android.util.Log under one shared tag.
 * Every call is routed through checkLoggable, which has an empty body and never runs its block, so
 * nothing reaches logcat.
 */
package cn.dorretix.base.utils

import android.util.Log

object Logger {

    private const val TAG = "applog~~~>"

    // 日志已关闭，不执行 block
    private fun checkLoggable(block: () -> Unit) {
    }

    fun i(msg: String) {
        checkLoggable {
            Log.i(TAG, msg)
        }
    }

    fun d(msg: String) {
        checkLoggable {
            Log.d(TAG, msg)
        }
    }

    fun w(msg: String) {
        checkLoggable {
            Log.w(TAG, msg)
        }
    }

    fun e(msg: String) {
        checkLoggable {
            Log.e(TAG, msg)
        }
    }

    fun wtf(msg: String) {
        checkLoggable {
            Log.wtf(TAG, msg)
        }
    }
}
