/*
 * Shows centered long toasts built from a custom layout and the context stored by init. Every
 * toast call goes through checkInit. checkInit throws if init hasn't run. Otherwise it posts the
 * work to the front of the main looper's queue. Callers may therefore ask for a toast from any
 * thread, but it appears asynchronously.
 */
package cn.dorretix.android.arch.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

object Toaster {

    internal lateinit var context: Context
    private lateinit var handler: Handler

    fun init(context: Context) {
        Toaster.context = context
        handler = Handler(Looper.getMainLooper())
    }

    fun toast(msgRes: Int) = checkInit {
        // The string is resolved inside the posted block, and toast(String) then posts a second
        // time.
        toast(context.resources.getString(msgRes))
    }

    fun toast(msg: String) = checkInit {
        // With a null parent, the root layout params declared in arch_toast are not applied.
        val toastLayout = LayoutInflater.from(context).inflate(R.layout.arch_toast, null)
        toastLayout.findViewById<TextView>(R.id.tv_toast).text = msg
        Toast(context).apply {
            view = toastLayout
            duration = Toast.LENGTH_LONG
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
            show()
        }
    }

    private fun checkInit(block: () -> Unit) {
        if (!::context.isInitialized) throw KotlinNullPointerException("Toaster hasn't be inited.")
        // Front-of-queue posting runs the toast ahead of main-thread messages that are already
        // waiting.
        handler.postAtFrontOfQueue {
            block()
        }
    }

}
