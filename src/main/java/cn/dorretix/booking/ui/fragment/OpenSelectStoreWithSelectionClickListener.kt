/*
 * Opens the store picker preloaded with the fragment's current store and city, starts it for a
 * result under the shared store request code, and records the click for analytics.
 */
package cn.dorretix.booking.ui.fragment

import android.content.Intent
import android.view.View
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.databinding.BookingFragmentStoreBinding
import cn.dorretix.booking.ui.activity.SelectStoreActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.Serializable

internal class OpenSelectStoreWithSelectionClickListener(private val binding: BookingFragmentStoreBinding, private val fragment: StoreFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = binding.root.context

        val intent = Intent(context, SelectStoreActivity::class.java)
        // Casting to Serializable? selects the Serializable putExtra overload; a null store or
        // city is stored as a null extra.
        intent.putExtra("extra_store", fragment.curStore as Serializable?)
        intent.putExtra("extra_city", fragment.curCity as Serializable?)
        fragment.startActivityForResult(intent, BookingConstants.REQUEST_CODE_STORE)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
