/*
 * Displays one text message in a dialog styled without background dimming; assigning message
 * stores the string and immediately writes it into the layout's TextView.
 */
package cn.dorretix.booking.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import cn.dorretix.booking.R

class CitySideSlideDialog(context: Context) : Dialog(context, R.style.base_Dialog_NoDim) {
    var message: String = ""
        set(value) {
            field = value
            tvMessage.text = value
        }

    private val tvMessage: TextView

    init {
        setContentView(R.layout.booking_dialog_city_side_slide)

        tvMessage = findViewById(R.id.tvMessage)
    }
}
