/*
 * Logs in and checks home's bell, which is selected while user 10001 has unread messages. A click
 * on it opens the messages scene, which lists each of that user's messages by title and text. The
 * backend then marks them all read, after which the bell is no longer selected.
 */
package cn.dorretix.android.service.message

import android.view.View
import backend.Backend
import cn.dorretix.android.module.home.R
import cn.dorretix.android.module.home.scene.MessageScene
import cn.dorretix.maintoapp.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home's bell shows the unread mark; it opens the messages centre, which lists the messages and reads them all. */
class MessageJobTest : AppTest() {
    @Test
    fun theBellOpensTheMessagesWhichAreThenRead() {
        login()
        val main = startMain()
        val bell = main.findViewById<View>(R.id.ivMsg)
        assertTrue("unread mark", waitUntil { bell.isSelected })
        bell.performClick()
        // Matches only Long userIds; the maps are the live backend entries, so the later isRead
        // check sees their changes.
        val messages = Backend.state.list("messages").filter { it["userId"] == 10001L }
        assertTrue(screen(main).toString(), waitUntil {
            current(main) is MessageScene && messages.all { it["title"] in screen(main) && it["message"] in screen(main) }
        })
        assertTrue("all read", waitUntil { messages.all { it["isRead"] == true } })
        assertFalse(bell.isSelected)
    }
}
