package cn.dorretix.maintoapp

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What the job tests share: the backend stand-in, started before the app is created and back at its seed for each
 * test, waiting on the main looper, and reading the screen. The JDK's TLS (not Conscrypt) serves both ends, so the
 * app trusts the backend through the JVM trust store.
 */
@RunWith(AppTest.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
abstract class AppTest {
    /** Loads the backend outside the Android sandboxes, so that every sandbox talks to the one server. */
    class Runner(test: Class<*>) : RobolectricTestRunner(test) {
        override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("backend.").build()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Backend.start()

        /** Runs the main looper (and lets background work finish) until [done] holds, for up to [seconds]. */
        fun waitUntil(seconds: Long = 20, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return true
                Thread.sleep(20)
            }
            return done()
        }

        fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

        /** The texts of the shown views, depth first. */
        fun texts(view: View?): List<String> = when {
            view == null || !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screen(activity: Activity): List<String> =
            texts(activity.window.decorView) + texts(latestDialog()?.window?.decorView)
    }

    @Before
    fun resetBackend() = Backend.reset()
}
