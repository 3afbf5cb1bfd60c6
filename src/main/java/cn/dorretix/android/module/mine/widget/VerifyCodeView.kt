/*
 * Six-digit code input made of one edit text and six text boxes. Every change to the edit text
 * runs the after-text-changed listener, whether it comes from typing, a paste through onClipText
 * or clearText. That listener copies character i into box i and passes the whole code to the
 * callback set with setOnTextChange.
 */
package cn.dorretix.android.module.mine.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import cn.dorretix.android.arch.ui.ext.showIME
import cn.dorretix.android.module.mine.databinding.MineViewSmsCodeBinding

/**
 * 6-digit SMS code input: one hidden edit text takes the typing (or a pasted code), and the six boxes
 * show its characters.
 */
class VerifyCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), VerifyCodeEditText.OnClipListener {

    private val binding = MineViewSmsCodeBinding.inflate(LayoutInflater.from(context), this, true)
    private val boxes = binding.run { listOf(tv0, tv1, tv2, tv3, tv4, tv5) }
    private var onTextChange: ((String?) -> Unit)? = null

    init {
        // The length filter caps the edit text at the box count, so the code never has more
        // characters than there are boxes.
        binding.editTextView.filters = arrayOf(InputFilter.LengthFilter(boxes.size))
        binding.editTextView.setOnClipListener(this)
        binding.editTextView.doAfterTextChanged { s ->
            val code = s?.toString().orEmpty()
            // Boxes past the code's length are blanked. For example, the code 123 fills boxes 0 to
            // 2 and clears boxes 3 to 5.
            boxes.forEachIndexed { i, box -> box.text = code.getOrNull(i)?.toString().orEmpty() }
            // After clearText the callback receives an empty string, not null.
            onTextChange?.invoke(code)
        }
        // Tapping anywhere on the view brings up the keyboard for the edit text.
        setOnClickListener { binding.editTextView.showIME() }
    }

    /** A pasted text gives its digits, up to six. */
    override fun onClipText(text: String?) {
        // Non-digits are dropped before the text is cut to length. For example, 12-34 56 78
        // becomes 12345678 and then 123456.
        binding.editTextView.setText(text.orEmpty().filter { it.isDigit() }.take(boxes.size))
    }

    fun setOnTextChange(block: (String?) -> Unit) {
        onTextChange = block
    }

    fun clearText() {
        binding.editTextView.setText("")
    }
}
