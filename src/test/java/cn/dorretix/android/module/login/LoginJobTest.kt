/*
 * Drives login, logout and password flows through the real scenes and checks UserCask,
 * UserCertCask and Backend.state. Each test sets main from startMain(), and the helpers work on
 * the current scene's view. waitScene waits for a scene class and, if it fails, reports the scene
 * actually shown, the screen text and the toasts. An SMS login runs askSmsCode and then typeCode,
 * reading the sent code from smsCodes. Password logins go through loginWithPassword. The @Before
 * step moves the main looper's clock forward so debounced clicks accept the first tap.
 */
package cn.dorretix.android.module.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import backend.Backend
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.login.scene.FindPwdScene
import cn.dorretix.android.module.login.scene.PwdLoginScene
import cn.dorretix.android.module.login.scene.SetPwdScene
import cn.dorretix.android.module.login.scene.StartLoginScene
import cn.dorretix.android.module.login.scene.VerifyCodeScene
import cn.dorretix.android.module.mine.scene.AccountSecurityScene
import cn.dorretix.android.module.mine.scene.ModifyPwdScene
import cn.dorretix.android.module.mine.scene.SettingScene
import cn.dorretix.maintoapp.AppTest
import cn.dorretix.maintoapp.activity.MainActivity
import cn.dorretix.maintoapp.scene.MainScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import cn.dorretix.android.base.ui.R as BaseUiR
import cn.dorretix.android.module.mine.R as MineR
import cn.dorretix.maintoapp.R as MainR

/**
 * Log in (SMS code, password) and log out; passwords (find, set, change). Through the real screens,
 * against the backend stand-in.
 */
class LoginJobTest : AppTest() {

    /**
     * Set at the start of each test from startMain().
     */
    private lateinit var main: MainActivity

    /** A device has been up a while: the debounced clicks (up to 2 s) take the first tap. */
    @Before
    fun deviceUp() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
    }

    private fun scene() = current(main)

    /**
     * Reified form of waitScene, so a call names the scene as a type argument.
     */
    private inline fun <reified T : BaseScene> waitScene() = waitScene(T::class.java)

    private fun waitScene(type: Class<out BaseScene>) {
        val shown = waitUntil { type.isInstance(scene()) }
        // The message names the scene actually shown, with its text and toasts, so a wrong turn is
        // visible.
        assertTrue("${type.simpleName}, not ${scene()::class.simpleName} ${screen(main)} ${toasts()}", shown)
    }

    /**
     * Searches only the current scene's view, not the whole activity.
     */
    private fun <T : View> find(id: Int): T = scene().view.findViewById(id)

    private fun type(id: Int, text: String) = find<EditText>(id).setText(text)

    private fun click(id: Int) = find<View>(id).performClick()

    /** From the start login scene: the phone, the consent, the captcha; returns the code the backend sent. */
    private fun askSmsCode(phone: String): String {
        waitScene<StartLoginScene>()
        type(R.id.etPhone, phone)
        click(R.id.cbAgreePrivacy)
        click(R.id.ibLogin)
        passCaptcha()
        waitScene<VerifyCodeScene>()
        // getValue throws if the backend recorded no code for this phone.
        return Backend.state.smsCodes.getValue(phone)
    }

    /** Types the code into the code boxes, one digit into the focused box at a time. */
    private fun typeCode(code: String) {
        val boxes = find<ViewGroup>(R.id.codes)
        // Each digit goes into whichever box has focus. The wait lets focus move on to the next
        // box before the next digit is typed.
        code.forEach { digit ->
            assertTrue("a code box has focus", waitUntil { boxes.findFocus() is EditText })
            (boxes.findFocus() as EditText).setText(digit.toString())
        }
    }

    /** On the password login scene. */
    private fun loginWithPassword(phone: String, password: String) {
        type(R.id.etPhone, phone)
        type(R.id.etPwd, password)
        // Clicks the box only when it is unchecked, since clicking a checked box would untick it.
        if (!find<CheckBox>(R.id.cbAgreePrivacy).isChecked) click(R.id.cbAgreePrivacy)
        click(R.id.ibLogin)
        passCaptcha()
    }

    private fun tab(id: Int) = main.findViewById<View>(id).performClick()

    /** Mine tab, then its settings button. */
    private fun openSettings() {
        tab(MainR.id.tab_mine)
        assertTrue(waitUntil { main.findViewById<View>(MineR.id.llRightIcon)?.isShown == true })
        main.findViewById<View>(MineR.id.llRightIcon).performClick()
        waitScene<SettingScene>()
    }

    /**
     * Returns the tokens that map to the user. Comparing as strings covers whatever type the id is
     * stored as.
     */
    private fun userToken(userId: Long) = Backend.state.tokens.filterValues { it.toString() == userId.toString() }.keys

    @Test
    fun guestTappingOrdersLogsInWithAnSmsCode() {
        main = startMain()
        tab(MainR.id.tab_orders)
        // Tapping the orders tab as a guest leads to the start login scene.
        typeCode(askSmsCode("13800000001"))
        waitScene<MainScene>()
        assertTrue(UserCask.isLogin)
        assertEquals("林晓", UserCask.user?.name)
        assertTrue("Logged in" in toasts())
        // The backend holds exactly one token for 10001, and it is the one the app stored.
        assertEquals("the app carries the issued token", userToken(10001).single(), UserCertCask.token)
    }

    @Test
    fun wrongSmsCodeIsRefusedWithTheBackendsMessage() {
        main = startMain()
        route(main, "mainto://app/login")
        val code = askSmsCode("13800000001")
        // Picks a code that differs from the one sent, whatever that was.
        typeCode(if (code == "111111") "222222" else "111111")
        assertTrue(toasts().toString(), waitUntil { "验证码错误" in toasts() })
        assertTrue(scene() is VerifyCodeScene)
        assertFalse(UserCask.isLogin)
    }

    @Test
    fun newPhoneRegistersWithAnSmsCodeAndSetsItsPassword() {
        main = startMain()
        route(main, "mainto://app/login")
        // A phone with no user goes on to set a password after the code.
        typeCode(askSmsCode("13900000009"))
        waitScene<SetPwdScene>()
        type(R.id.etPwd, "secret77")
        type(R.id.etPwdConfirm, "secret77")
        click(R.id.btnConfirm)
        waitScene<MainScene>()
        // The new user's record holds the password that was set.
        assertEquals("secret77", Backend.state.find("users", "phone", "13900000009")?.get("password"))
        assertTrue(UserCask.isLogin)
    }

    @Test
    fun logoutFromSettingsEndsTheToken() {
        main = startMain()
        login()
        // Login leaves exactly one token, which logout must remove.
        assertEquals(1, userToken(10001).size)
        openSettings()
        settle() // the user info the mine tab asked for would log the user in again
        click(MineR.id.llLogout)
        waitScene<MainScene>()
        assertFalse(UserCask.isLogin)
        assertTrue(userToken(10001).isEmpty())
    }

    @Test
    fun expiredTokenSendsToLogin() {
        main = startMain()
        login()
        // Clearing every token expires the app's token, so the next request from the mine tab
        // sends the user to login.
        Backend.state.tokens.clear()
        tab(MainR.id.tab_mine)
        waitScene<StartLoginScene>()
        assertFalse(UserCask.isLogin)
    }

    @Test
    fun forgottenPasswordIsResetWithAnSmsCodeAndTheNewOneLogsIn() {
        main = startMain()
        route(main, "mainto://app/login")
        waitScene<StartLoginScene>()
        click(R.id.btnPwdLogin)
        waitScene<PwdLoginScene>()
        click(R.id.btnForgetPwd)
        waitScene<FindPwdScene>()
        type(R.id.etPhone, "13800000001")
        click(R.id.btnSendCode)
        passCaptcha()
        // The code exists only once the captcha passes. It is then read from smsCodes and typed
        // in.
        assertTrue("code sent", waitUntil { Backend.state.smsCodes["13800000001"] != null })
        type(R.id.etCaptcha, Backend.state.smsCodes.getValue("13800000001"))
        type(R.id.etNewPwd, "fresh2025")
        click(R.id.btnConfirm)
        waitScene<PwdLoginScene>()
        loginWithPassword("13800000001", "fresh2025")
        waitScene<MainScene>()
        assertTrue(UserCask.isLogin)
    }

    @Test
    fun changedPasswordLogsOutAndOnlyTheNewOneLogsIn() {
        main = startMain()
        login()
        openSettings()
        click(MineR.id.flAccountSecurity)
        waitScene<AccountSecurityScene>()
        click(MineR.id.flEditPwd)
        waitScene<ModifyPwdScene>()
        type(MineR.id.etOldPwd, "abc12345")
        type(MineR.id.etNewPwd, "xyz98765")
        type(MineR.id.etPwdConfirm, "xyz98765")
        click(MineR.id.btnConfirm)
        // The confirmation must be an Alert, found by its confirm button.
        assertTrue("confirm alert", waitUntil { dialogWith(BaseUiR.id.btnConfirm) is Alert })
        dialogWith(BaseUiR.id.btnConfirm)!!.findViewById<View>(BaseUiR.id.btnConfirm).performClick()
        // Changing the password logs the user out and returns to the start login scene.
        waitScene<StartLoginScene>()
        assertFalse(UserCask.isLogin)
        assertEquals("xyz98765", Backend.state.find("users", "phone", "13800000001")?.get("password"))
        click(R.id.btnPwdLogin)
        waitScene<PwdLoginScene>()
        // The old password is now refused with the backend's message.
        loginWithPassword("13800000001", "abc12345")
        assertTrue(toasts().toString(), waitUntil { "手机号或密码错误" in toasts() })
        assertFalse(UserCask.isLogin)
        loginWithPassword("13800000001", "xyz98765")
        waitScene<MainScene>()
        assertTrue(UserCask.isLogin)
    }
}
