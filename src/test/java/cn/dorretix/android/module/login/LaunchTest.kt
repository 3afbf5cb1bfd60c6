/*
 * Starts SplashActivity under Robolectric and checks the first-start privacy consent: accepting it
 * records the consent, loads the startup config and starts MainActivity, while refusing it exits
 * the process. A splash recreated after its logo appears must still show the logo.
 */
package cn.dorretix.android.module.login

import android.os.Looper
import android.view.View
import android.widget.Button
import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.module.login.activity.SplashActivity
import cn.dorretix.android.service.agreement.R
import cn.dorretix.maintoapp.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.time.Duration

/** The launch shows the privacy consent; accepting it goes on to the main screen, refusing it ends the app. */
class LaunchTest : AppTest() {

    /**
     * Kept so the accept test can read the activity that the splash started.
     */
    private lateinit var splash: SplashActivity

    /**
     * Builds and sets up a fresh splash and returns the consent dialog once one is shown.
     */
    private fun consentDialog(): android.app.Dialog {
        // A first start: the app's key-value store outlives a test inside one JVM.
        UserCertCask.appFirstAgreePrivacy = false
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue("consent shows", waitUntil { latestDialog() != null })
        return latestDialog()!!
    }

    @Test
    fun acceptingTheConsentRecordsItAndOpensTheMainScreen() {
        val dialog = consentDialog()
        dialog.findViewById<Button>(R.id.btnConfirm).performClick()
        assertTrue(UserCertCask.appFirstAgreePrivacy)
        // Accepting also fetches the startup config, and the spare base URL comes from the
        // backend's reply.
        assertEquals("startup config from the backend", "https://api-spare.studio.example/", ConfigCask.configV1.spareBaseUrl)
        assertTrue(waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
        // The started component is compared by class name as a string.
        assertEquals("cn.dorretix.maintoapp.activity.MainActivity", shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun aSplashRecreatedByARotationStillShowsTheSplash() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Turned once its logo has come in (600 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // recreate() rebuilds the activity, and the new instance must still contain the logo view.
        assertNotNull(controller.recreate().get().findViewById<View>(cn.dorretix.android.module.login.R.id.ivLogo))
    }

    @Test
    fun refusingTheConsentEndsTheApp() {
        val dialog = consentDialog()
        val exits = mutableListOf<Int>()
        // Replaces the security manager so that System.exit is recorded and turned into a
        // SecurityException instead of stopping the JVM. The empty checkPermission allows
        // everything else, including the reset in finally.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
        })
        try {
            dialog.findViewById<Button>(R.id.btnCancel).performClick()
            // Reached only if the tap returns without exiting. The AssertionError from fail is not
            // caught by the SecurityException handler, so the test fails.
            fail("the app goes on")
        } catch (e: SecurityException) {
            // Exactly one exit, with status 0.
            assertEquals(listOf(0), exits)
        } finally {
            // Restored even on failure, so later tests can exit normally.
            System.setSecurityManager(null)
        }
        // A refusal leaves the consent unrecorded.
        assertFalse(UserCertCask.appFirstAgreePrivacy)
    }
}
