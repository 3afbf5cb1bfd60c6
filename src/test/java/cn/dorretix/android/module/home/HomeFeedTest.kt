/*
 * Checks the home tab after launch: the first product in Backend.state's homeHotProds list must
 * show on screen, waited for because the feed loads asynchronously.
 */
package cn.dorretix.android.module.home

import backend.Backend
import cn.dorretix.maintoapp.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** After the launch, the main screen opens on the home tab, whose feed shows the backend's popular products. */
class HomeFeedTest : AppTest() {
    @Test
    fun homeTabShowsThePopularProductsOfTheFeed() {
        val main = startMain()
        val title = Backend.state.list("homeHotProds").first()["productName"].toString()
        assertTrue(screen(main).toString(), waitUntil { title in screen(main) })
    }
}
