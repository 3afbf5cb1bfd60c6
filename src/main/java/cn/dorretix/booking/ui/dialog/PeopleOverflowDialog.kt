/*
 * Shows a notice with the current store's phone number embedded in the text, where a span of the
 * message opens the dialer for that number. The text is rebuilt in show after super.show, so it
 * uses whatever store BookingConstants.CUR_STORE holds at that moment; the confirm button just
 * dismisses.
 */
package cn.dorretix.booking.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R

class PeopleOverflowDialog(context: Context) : Dialog(context, R.style.base_Dialog) {

    private var tvContent: TextView
    private var btnConfirm: Button

    init {
        setContentView(R.layout.booking_dialog_people_overflow)

        tvContent = findViewById(R.id.tvContent)
        btnConfirm = findViewById<Button>(R.id.btnConfirm).apply {
            setOnClickListener {
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()

        // A store without a phone yields an empty number in the text instead of a null.
        val phone = BookingConstants.CUR_STORE?.extend?.phone ?: ""
        val content = context.refString(R.string.booking_tip_dialog_people_overflow, phone)
        val spannableString = SpannableString(content)
        val color = context.refColor(if (BookingConstants.IS_GOLDEN) R.color.base_golden_secondary else R.color.base_blue_secondary)
        // the tail of the tip is highlighted and dials the store phone when tapped
        spannableString.setSpan(ForegroundColorSpan(color), 36, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // ACTION_DIAL opens the dialer prefilled with the number and does not place the call
        // itself, so no call permission is involved.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:" + BookingConstants.CUR_STORE?.extend?.phone)
                ContextCompat.startActivity(context, intent, null)
            }
        }, 36, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvContent.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
