/*
 * Opens the store-change screen for a result, passing a title, start and end date strings, and the
 * current store's id as extras.
 */
package cn.dorretix.booking.ui.activity

import android.content.Intent
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.databinding.BookingActivitySelectDateBinding

internal class SelectDateActivityChangeStoreAction(
    private val binding: BookingActivitySelectDateBinding,
    private val activity: SelectDateActivity,
) : ((String, String, String) -> Unit) {
    /**
     * The chosen store comes back through the activity's onActivityResult under
     * REQUEST_CODE_CHANGE_STORE.
     */
    override fun invoke(title: String, start: String, end: String) =
        activity.startActivityForResult(
            Intent(binding.root.context, ChangeStoreActivity::class.java).apply {
                putExtra("extra_change_store_title", title)
                putExtra("extra_date_start", start)
                putExtra("extra_date_end", end)
                // When CUR_STORE is null, the id extra is null, so the receiving screen has to
                // handle a missing store id.
                putExtra("extra_christmas_limited_store_id", BookingConstants.CUR_STORE?.id)
            }, BookingConstants.REQUEST_CODE_CHANGE_STORE,
        )
}
