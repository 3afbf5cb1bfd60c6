/*
 * Two selector origins, each carrying the string form that the lookup compares against.
 */
package cn.dorretix.android.bu.product.model

enum class ProductSelectorSource(val source: String) {

    SHOPPING_CART("shopping_cart"),

    APPOINTMENT("appointment");

    companion object {
        /**
         * Only an exact match on the cart string gives SHOPPING_CART; any other key, including
         * empty or unknown, falls back to APPOINTMENT.
         */
        fun get(key: String) = if (key == SHOPPING_CART.source) SHOPPING_CART else APPOINTMENT
    }
}
