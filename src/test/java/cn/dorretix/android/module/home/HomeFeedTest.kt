package cn.dorretix.android.module.home

import backend.Backend
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.maintoapp.AppTest
import cn.dorretix.maintoapp.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 4: after the launch, the main screen opens on the home tab, whose feed shows the backend's articles. */
class HomeFeedTest : AppTest() {
    @Test
    fun homeTabShowsTheArticlesOfTheFeed() {
        UserCertCask.appFirstAgreePrivacy = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val title = Backend.state.list("homeArticles").first()["title"].toString()
        assertTrue(screen(main).toString(), waitUntil { title in screen(main) })
    }
}
