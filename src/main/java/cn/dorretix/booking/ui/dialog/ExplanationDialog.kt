/*
 * Full-screen dialog that shows one remote image with a close button; callers supply the image by
 * URL through setImage.
 */
package cn.dorretix.booking.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageButton
import cn.dorretix.booking.R
import com.facebook.drawee.view.SimpleDraweeView

class ExplanationDialog(context: Context) : Dialog(context, R.style.base_Dialog_Fullscreen) {

    private var ivExplanation: SimpleDraweeView
    private var ibClose: ImageButton

    init {
        setContentView(R.layout.booking_dialog_explanation)

        ivExplanation = findViewById(R.id.ivExplanation)
        ibClose = findViewById<ImageButton>(R.id.ibClose).apply {
            setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Hands the URL to the Fresco view, which loads and displays it.
     */
    fun setImage(url: String) {
        ivExplanation.setImageURI(url)
    }

}
