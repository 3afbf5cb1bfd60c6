/*
 * Returns a reference to productsScrollListener bound to the given fragment.
 */
package cn.dorretix.booking.ui.fragment

internal fun productsScrollListenerRef(fragment: StoreFragment) = fragment::productsScrollListener
