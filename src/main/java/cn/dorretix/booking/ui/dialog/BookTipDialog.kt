/*
 * Shows a full-screen image tip that the user closes with a button, using one of two image sources
 * chosen by a build-wide flag.
 */
package cn.dorretix.booking.ui.dialog

import android.content.Context
import android.view.ViewGroup.LayoutParams
import android.widget.ImageButton
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import com.facebook.drawee.view.SimpleDraweeView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BookTipDialog(context: Context) : FullScreenDialog(context) {

  private lateinit var ivTips: SimpleDraweeView
  private lateinit var ibClose: ImageButton

  init {
    setContentView(R.layout.booking_dialog_book_tip)
    // Stretches the dialog window to fill the screen in both directions.
    window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    ivTips = findViewById(R.id.ivTips)
    // Loads TIP_GOLDEN when IS_GOLDEN is true and TIP_BLUE otherwise.
    ivTips.setImageURI(if (BookingConstants.IS_GOLDEN) BookingConstants.TIP_GOLDEN else BookingConstants.TIP_BLUE)
    ibClose = findViewById(R.id.ibClose)
    ibClose.setOnClickListener {
      dismiss()
      // Records the click with the analytics helper after the dialog is dismissed.
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
  }
}
