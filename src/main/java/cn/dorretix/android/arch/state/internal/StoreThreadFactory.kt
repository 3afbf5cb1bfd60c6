/*
 * Names each thread it creates and records the latest for thread checks.
 */
package cn.dorretix.android.arch.state.internal

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class StoreThreadFactory : ThreadFactory {

    private var thread: Thread? = null

    override fun newThread(r: Runnable): Thread {
        return Executors.defaultThreadFactory().newThread(r).also { t ->
            t.name = "thread-store${t.id}"
            // Each new thread overwrites the recorded one, so only the newest passes
            // assertOnThread.
            thread = t
        }
    }

    // Throws unless called on the thread most recently created by this factory.
    fun assertOnThread() {
        val t = Thread.currentThread()
        val id = t.id
        // A null thread means none was created yet, which also throws.
        if (thread == null || id != thread!!.id) {
            throw IllegalThreadStateException("Expected store thread, running on thread: ${t.name}")
        }
    }
}
