/*
 * Drives CartStore, OrderDetailStore and UserStore through their actions against an in-process
 * backend whose state the test can read and edit. Each action runs through io so the test thread
 * can wait for it. Assertions then compare the store's state with what the backend holds. The
 * stores are singletons or shared caches, so a test first logs in through login and checks the
 * global caches as well.
 */
package cn.dorretix.android.bu

import backend.Backend
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.javaSuccess
import cn.dorretix.android.bu.cart.api.body.DeleteCartItemBody
import cn.dorretix.android.bu.cart.api.body.SaveShopCartBody
import cn.dorretix.android.bu.cart.model.ShopInfo
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.getRefundInfo
import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.getRefundReason
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.bu.user.state.UserStore.Companion.getUserInfo
import cn.dorretix.android.bu.user.state.UserStore.Companion.pbcLoginByPassword
import cn.dorretix.android.bu.user.state.UserStore.Companion.pbcLogout
import cn.dorretix.maintoapp.AppTest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** State transitions of the business stores against the backend stand-in: cart, order detail and the user's login. */
class BuStoresTest : AppTest() {
    /** Runs [block] off the main thread while the main looper turns (the stores hop to Main on their way). */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps a thrown exception as the result, so getOrThrow rethrows it on the
        // test thread instead of losing it in the launched coroutine.
        GlobalScope.launch { result = runCatching { block() } }
        // The wait is bounded; when it gives up, check fails with "timed out" instead of reading a
        // null result.
        check(waitUntil { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    @Test
    fun savingToTheCartStoresTheLineSelectsItAndPricesIt() {
        login()
        val store = CartStore.SINGLETON
        val line = ShopInfo(productId = 101, module = "blue", num = 1, peopleNum = 2, jxjyNum = listOf(1),
            services = listOf(ShopInfo.Service(num = 1, peopleNum = 2, serviceId = 9001)))
        // The line asks for one product for two people with one grid choice and one service.
        assertTrue(io { CartStore.saveCartInfo(store.action, SaveShopCartBody(1, listOf(line), emptyList())) }.isSuccessful)

        // The body as the backend read it.
        val saved = Backend.state.list("cartItems").single()
        // The backend reads JSON numbers as Long, and userId and cityId are asserted too, though
        // the line set neither.
        assertEquals(listOf(101L, "blue", 1L, 2L, 10001L, 1L), listOf("productId", "module", "num", "peopleNum", "userId", "cityId").map { saved[it] })
        assertEquals(listOf(mapOf("num" to 1L, "peopleNum" to 2L, "serviceId" to 9001L)), saved["services"])

        val product = store.state.cartInfo.blue!!.products.single()
        assertEquals(saved["shopCartId"], product.shopCartId)
        // The saved line is selected under key 1L as soon as it is stored.
        assertEquals(setOf(product.shopCartId), store.state.selectedCartBlueProdUids[1L])
        assertEquals(498f, product.originCalcPrice) // (199 + 99) + retouch (50 + 20) + photographer (100 + 30)

        io { CartStore.deleteCartItem(store.action, DeleteCartItemBody(listOf(product.shopCartId)), 1) }
        // Deleting the only line leaves no blue cart at all, not an empty one.
        assertNull(store.state.cartInfo.blue)
    }

    @Test
    fun orderDetailKeepsWhatItHasWhenALoadFails() {
        login()
        val store = OrderDetailStore()
        // Loads both the refund reasons and the refund info for an order the backend knows.
        io { with(store.action) { getRefundReason("S2025030100001"); getRefundInfo("S2025030100001") } }
        assertEquals(Backend.state.list("refundReasons").map { it["option"] }, store.state.refundReasonList!!.map { it.option })
        assertEquals(199f, store.state.refundInfo!!.realAllowRefundMoney)
        val loaded = store.state
        // Both loads for an unknown order fail; the data class equality shows neither field was
        // cleared or replaced.
        io { with(store.action) { getRefundReason("S-none"); getRefundInfo("S-none") } }
        assertEquals(loaded, store.state)
    }

    @Test
    fun loginSetsTheUserNewCouponsAreMarkedAndLogoutClearsAll() {
        val store = UserStore.SINGLETON
        // A wrong password is not successful and leaves the user logged out.
        assertFalse(io { with(store.action) { pbcLoginByPassword("13800000001", "wrong") } }.javaSuccess())
        assertFalse(UserCask.isLogin)
        assertTrue(io { with(store.action) { pbcLoginByPassword("13800000001", "abc12345") } }.javaSuccess())
        assertEquals(10001L, store.state.user!!.userId)
        // The coupon count stored at login is 0.
        assertEquals(0, UserCask.userPreCouponCount)
        // A coupon arrives after the login: the next refresh of the user marks it new.
        @Suppress("UNCHECKED_CAST")
        (Backend.state.find("users", "userId", 10001)!!["preferentialInfo"] as MutableMap<String, Any?>)["couponsCount"] = 1
        io { with(store.action) { getUserInfo() } }
        // The count rose from the stored 0 to 1, so the new coupon is marked.
        assertTrue(store.state.hasNewCoupon)
        io { with(store.action) { pbcLogout() } }
        assertNull(store.state.user)
        assertFalse(UserCask.isLogin)
        // Logout clears the user, the login flag and the token, which becomes an empty string.
        assertEquals("", UserCertCask.token)
    }
}
