package cn.dorretix.android.base.ui.scene.utils

import android.os.Bundle
import cn.dorretix.maintoapp.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** The router's parse and lookup: a mainto://app/ link to the scene class and its arguments. */
class SceneRouterTest : AppTest() {
    /**
     * Gets parse with getDeclaredMethod and makes it accessible, then reduces its Pair to the
     * scene's simple class name plus the Bundle's contents as a map, so expectations hold plain
     * values. A null result passes through as null. Bundle.get is deprecated, hence the
     * suppression.
     */
    private fun parse(uri: String): Pair<String, Map<String, Any?>>? {
        val parse = SceneRouter::class.java.getDeclaredMethod("parse", String::class.java).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        return (parse.invoke(SceneRouter, uri) as Pair<String, Bundle?>?)?.let { (scene, args) ->
            scene.substringAfterLast('.') to args?.keySet().orEmpty().associateWith { args!!.get(it) }
        }
    }

    @Test
    fun linksResolveToScenesWithTypedArguments() {
        // Query keys are renamed and typed: id becomes category_id as a Long and storeId becomes
        // store_id as a Long, module stays a String, and the unknown other is dropped.
        assertEquals("ProductDetailScene" to mapOf("category_id" to 12L, "store_id" to 3L, "module" to "gold"),
            parse("mainto://app/product_detail?id=12&storeId=3&module=gold&other=x"))
        assertEquals("CheckOneLoginScene" to mapOf("to_main" to true), parse("mainto://app/login?to_main=true"))
        assertEquals("MessageScene" to emptyMap<String, Any?>(), parse("mainto://app/message_center"))
        // Keys with a query match as a whole; the tab keys of main otherwise fall back to main itself.
        assertEquals("CommunityScene" to emptyMap<String, Any?>(), parse("mainto://app/main?tab=community"))
        assertEquals("MainScene" to mapOf("tab" to "orders"), parse("mainto://app/main?tab=orders"))
        assertEquals("MainScene" to mapOf("tab" to "mine"), parse("mainto://app/main?tab=mine"))
    }

    @Test
    fun aliasesAddTheirArgumentsAndUnknownLinksResolveToNothing() {
        // An alias adds its own arguments: main_orders becomes main with tab=orders. For
        // change_reservation, orderNo becomes order_no, and the alias's source value replaces the
        // one in the link.
        assertEquals("MainScene" to mapOf("tab" to "orders"), parse("mainto://app/main_orders"))
        assertEquals("SelectShopTimeScene" to mapOf("order_no" to "S1", "source" to "change_appoint"),
            parse("mainto://app/change_reservation?orderNo=S1&source=other"))
        // A path with no route and a link with another scheme and host both give null.
        assertEquals(null, parse("mainto://app/no_such_page"))
        assertEquals(null, parse("https://m.studio.example/product_detail?id=12"))
    }

    @Test
    fun aLinkWithANonNumericIdResolvesToNothing() {
        // A non-numeric id drops the whole link rather than resolving to the scene without that
        // argument.
        assertEquals(null, parse("mainto://app/product_detail?id=abc&storeId=3"))
    }
}
