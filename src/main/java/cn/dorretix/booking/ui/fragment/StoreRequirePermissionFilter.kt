/*
 * Passes only true values; false emissions are dropped from the stream.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Predicate

internal object StoreRequirePermissionFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
