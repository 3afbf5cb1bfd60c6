/*
 * A dialog with no dim behind it, inflated from a fixed layout, whose message property writes
 * straight into its one text view.
 */
package cn.dorretix.android.service.store.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import cn.dorretix.android.service.store.R

class CitySideSlideDialog(context: Context) : Dialog(context, R.style.base_Dialog_NoDim) {

    private val tvMessage: TextView

    init {
        setContentView(R.layout.store_dialog_city_side_slide)
        tvMessage = findViewById(R.id.tvMessage)
    }

    /**
     * The "" initializer sets the backing field only and does not call the setter.
     */
    var message: String = ""
        set(value) {
            field = value
            tvMessage.text = value
        }
}
