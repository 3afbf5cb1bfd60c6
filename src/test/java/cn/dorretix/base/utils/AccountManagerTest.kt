/*
 * Checks that the account helper persists a login to key-value storage, reads it back on init, and
 * clears it on logout. DefaultKV and GsonInstance are initialised first because saving and reading
 * go through them. Calling init again after the saves stands for the next app start, and after
 * logout the token and stream id read back empty.
 */
package cn.dorretix.base.utils

import android.app.Application
import cn.dorretix.base.model.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The older generation's stored login: it outlives a start (init reads it back) until a logout clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountManagerTest {

    @Test
    fun `a stored login is read back at the next start, a logout leaves none`() {
        DefaultKV.init(RuntimeEnvironment.getApplication())
        GsonInstance.init()
        val account = GsonInstance.instance().fromJson("""{"id":10001,"phone":"13800000001"}""", Account::class.java)
        AccountManager.saveToken("t-1")
        AccountManager.saveXStreamId("x-1")
        AccountManager.saveAccount(account)

        // init reloads from storage, so the assertions below check the persisted values rather
        // than the fields the saves set.
        AccountManager.init()
        assertTrue(AccountManager.isLogin())
        assertEquals(account, AccountManager.account)
        assertEquals("t-1", AccountManager.token)

        AccountManager.logout()
        AccountManager.init()
        assertFalse(AccountManager.isLogin())
        assertEquals("", AccountManager.token)
        assertEquals("", AccountManager.xStreamId)
    }
}
