/*
 * Starts SplashActivity once, waits up to 30 seconds for a dialog, prints the texts on screen and
 * writes a PNG of the screen with any dialog drawn over it. NATIVE graphics mode makes Robolectric
 * render real pixels, so draw yields an actual image. The wait's result is ignored, so with no
 * dialog the screenshot shows only the activity.
 */
package cn.dorretix.maintoapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import cn.dorretix.android.module.login.activity.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): SplashActivity under Robolectric with MaintoApp and the backend stand-in; prints the texts on
 * screen and saves a screenshot to target/screenshot.png. Not a test: surefire runs it only when named.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { latestDialog() != null }
        println("== on screen:")
        screen(activity).forEach { println("  $it") }
        val view = latestDialog()?.window?.decorView ?: activity.window.decorView
        File("target").mkdirs()
        File("target/screenshot.png").outputStream().use { draw(activity.window.decorView, view).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: target/screenshot.png")
    }

    /** The activity, with the dialog drawn over it in the middle. */
    private fun draw(screen: View, dialog: View): Bitmap {
        // coerceAtLeast(1) keeps createBitmap from failing on a window that has not been laid out
        // to a size.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // With no dialog, the view passed in is the activity's own decor view, so it is not drawn
        // twice.
        if (dialog !== screen) {
            // Alpha 120 of 255 dims the activity under the dialog.
            canvas.drawARGB(120, 0, 0, 0)
            // Centres the dialog: a 1080-wide screen and an 800-wide dialog shift it right by 140.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        return bitmap
    }
}
