package cn.dorretix.android.module.home

import backend.Backend
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.maintoapp.AppTest
import cn.dorretix.maintoapp.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 4: after the launch, the main screen opens on the home tab, whose feed shows the backend's popular products. */
class HomeFeedTest : AppTest() {
    @Test
    fun homeTabShowsThePopularProductsOfTheFeed() {
        UserCertCask.appFirstAgreePrivacy = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val title = Backend.state.list("homeHotProds").first()["productName"].toString()
        assertTrue(screen(main).toString(), waitUntil { title in screen(main) })
    }
}
