/*
 * Opens the store picker when the view is clicked. It starts the picker through the fragment, so
 * the result comes back to the fragment's onActivityResult under
 * BookingConstants.REQUEST_CODE_STORE.
 */
package cn.dorretix.booking.ui.fragment

import android.content.Intent
import android.view.View
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.databinding.BookingFragmentStoreBinding
import cn.dorretix.booking.ui.activity.SelectStoreActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class OpenSelectStoreClickListener(private val binding: BookingFragmentStoreBinding, private val fragment: StoreFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The context is taken from the binding's root view, so the listener needs only the
        // binding and the fragment.
        val context = binding.root.context

        val intent = Intent(context, SelectStoreActivity::class.java)
        // Request code 1000 is the same in every store-selection listener, so all their results
        // arrive under one code.
        fragment.startActivityForResult(intent, BookingConstants.REQUEST_CODE_STORE)
        // Reports the click to Sensors Data after the activity is started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
