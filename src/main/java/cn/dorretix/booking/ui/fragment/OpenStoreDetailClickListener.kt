/*
 * Opens the store detail screen for the fragment's current store on click and records the click
 * for analytics.
 */
package cn.dorretix.booking.ui.fragment

import android.content.Intent
import android.view.View
import cn.dorretix.booking.databinding.BookingFragmentStoreBinding
import cn.dorretix.booking.ui.activity.StoreDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.Serializable

internal class OpenStoreDetailClickListener(private val binding: BookingFragmentStoreBinding, private val fragment: StoreFragment): View.OnClickListener {
    override fun onClick(view: View) {
        val context = binding.root.context

        val intent = Intent(context, StoreDetailActivity::class.java)
        intent.putExtra("extra_store", fragment.curStore as Serializable?)
        // Started without a request code, so no result returns to the fragment.
        fragment.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
