/*
 * Binds an already inflated view to BookingFragmentStoreBinding, usable wherever a (View) ->
 * binding function is expected.
 */
package cn.dorretix.booking.ui.fragment

import android.view.View
import cn.dorretix.booking.databinding.BookingFragmentStoreBinding

// StoreFragment.binding
object StoreFragmentBindingFactory : Function1<View, BookingFragmentStoreBinding> {
   override fun invoke(it: View): BookingFragmentStoreBinding = BookingFragmentStoreBinding.bind(it)
}
