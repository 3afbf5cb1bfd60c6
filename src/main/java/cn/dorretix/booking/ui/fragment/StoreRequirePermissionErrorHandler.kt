/*
 * Handles permission-request errors by printing their stack trace, without rethrowing.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Consumer

internal object StoreRequirePermissionErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
