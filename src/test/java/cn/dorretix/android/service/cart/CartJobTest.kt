/*
 * Drives the app against the in-memory backend from a product detail through its cart chooser, and
 * checks both the screen and the backend's cart records. Every test starts from chooseForCart,
 * which clears the category's service explanation, logs in, picks Hangzhou, routes to the detail
 * of product 101, waits for its price and cart button, and opens the chooser. The tests then tap
 * the chooser or the cart screen and read the backend through cart(). Backend changes such as
 * prefilled cart items are made before chooseForCart, so the app sees them from its first request.
 */
package cn.dorretix.android.service.cart

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import backend.Backend
import cn.dorretix.android.service.chooseproduct.scene.ProductTipScene
import cn.dorretix.maintoapp.AppTest
import cn.dorretix.maintoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A product goes from its detail into the cart, priced by the cart's formula, and is deleted again; the count limits. */
class CartJobTest : AppTest() {
    /**
     * Reads a view's text as a string; a missing view gives the string "null" instead of throwing,
     * so a wait on it simply keeps polling.
     */
    private fun text(a: Activity, id: Int) = (byId(a, id) as TextView?)?.text.toString()

    /**
     * The user id is compared as a string, so it matches whether the record holds 10001 as a
     * number, as the prefilled items below do, or as text.
     */
    private fun cart() = Backend.state.list("cartItems").filter { it["userId"].toString() == "10001" }

    /** Logged in, in Hangzhou, on the detail of 标准证件照 with its product chooser open for the cart. */
    private fun chooseForCart(): Activity {
        // The service standard block of the blue detail is not under test here.
        Backend.state.find("productCategories", "categoryId", 101)!!["serviceExplanation"] = null
        login()
        hangzhouChosen()
        val main = startMain()
        route(main, "mainto://app/product_detail?id=101&module=himo_blue")
        // Both the base price and the button must be on screen before the tap; on failure the
        // message carries everything shown.
        assertTrue(shown(main).toString(), waitUntil { "¥199.0" in shown(main) && "Add Shopping Cart" in shown(main) })
        click(main, "Add Shopping Cart")
        assertTrue(waitUntil { "Submit Blue" in shown(main) })
        return main
    }

    @Test
    fun aProductIsAddedPricedByTheFormulaAndDeleted() {
        val main = chooseForCart()
        byId(main, R.id.ivNumberPlus)!!.performClick()
        // 199 + 99 for the second person
        assertTrue(waitUntil { text(main, R.id.tvTotalMoneyBlue) == "¥298.0" })
        click(main, "Submit Blue")
        assertTrue(waitUntil { cart().isNotEmpty() })
        // The count is read as a Number, so it works whatever numeric type the backend stored.
        assertEquals(2, (cart().single()["peopleNum"] as Number).toInt())
        // The chooser covers the cart icon until the app has taken the backend's answer and closed it.
        assertTrue(waitUntil { "Submit Blue" !in shown(main) })

        byId(main, R.id.ivShoppingCart)!!.performClick()
        // The cart list prints two decimals (¥298.00) where the chooser printed one (¥298.0), so
        // each screen is checked in its own format.
        assertTrue(shown(main).toString(), waitUntil { text(main, R.id.tvProdName) == "证件照" && text(main, R.id.tvPrice) == "¥298.00" })
        // Only after select-all does the item count toward tvTotalPrice.
        byId(main, R.id.cbBlueSelectAll)!!.performClick()
        assertTrue(waitUntil { text(main, R.id.tvTotalPrice) == "¥298.00" })

        byId(main, R.id.btnDelete)!!.performClick()
        assertTrue(waitUntil { "Remove this item from the cart?" in shown(main) })
        click(main, "Confirm")
        // Deletion must clear both the backend record and the row on screen.
        assertTrue(waitUntil { cart().isEmpty() && "证件照" !in shown(main) })
    }

    @Test
    fun peopleStopAtTheProductsMaximumAndAFullCartTakesNoMore() {
        repeat(50) {
            Backend.state.list("cartItems").add(mutableMapOf("shopCartId" to "full$it", "isEntity" to false, "module" to "blue",
                "num" to 1, "peopleNum" to 1, "productId" to 302, "categoryId" to 302, "services" to emptyList<Any>(),
                "jxjyNum" to emptyList<Any>(), "packageId" to 0, "subPackageId" to 0, "userId" to 10001, "cityId" to 1))
        }
        val main = chooseForCart()
        repeat(5) {
            byId(main, R.id.ivNumberPlus)!!.performClick()
            // A condition that never holds only lets time pass, so each tap is handled before the
            // next; the fifth tap has no effect at the maximum.
            waitUntil(1) { false }
        }
        // four people at most: 199 + 3 × 99
        assertEquals("4", text(main, R.id.etCurrentNum))
        assertEquals("¥496.0", text(main, R.id.tvTotalMoneyBlue))

        click(main, "Submit Blue")
        assertTrue(waitUntil { "The cart is full" in shown(main) })
        assertEquals(50, cart().size)
    }

    @Test
    fun aGoldProductsTipWithOnlyAPictureOpensWithTheGoldBar() {
        // The tip resource's jump content has only an image, no other fields.
        Backend.state.list("homeResources").add(mutableMapOf("type" to "sku_select_tips", "resourceId" to 72,
            "resourceType" to "sku_select_tips", "resourceName" to "妆造须知", "resourceButton" to "查看",
            "jumpContent" to mapOf("img" to "https://cdn.studio.example/tips/makeup.jpg")))
        login()
        hangzhouChosen()
        val main = startMain()
        route(main, "mainto://app/product_detail?id=201&module=himo_gold")
        assertTrue(shown(main).toString(), waitUntil { "Add Shopping Cart" in shown(main) })
        click(main, "Add Shopping Cart")
        // The tip's name and its button text are rendered as one string, with the button as a
        // clickable span inside it.
        assertTrue(shown(main).toString(), waitUntil { "妆造须知查看" in shown(main) })
        val tip = views(main).filterIsInstance<TextView>().first { it.text.toString() == "妆造须知查看" }
        (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java).single().onClick(tip)

        assertTrue(waitUntil { current(main) is ProductTipScene })
        // In the tip scene only the gold bottom bar exists: flBlueBottom is absent and
        // flGoldBottom is present.
        assertEquals(listOf(false, true), listOf(byId(main, R.id.flBlueBottom) != null, byId(main, R.id.flGoldBottom) != null))
    }
}
