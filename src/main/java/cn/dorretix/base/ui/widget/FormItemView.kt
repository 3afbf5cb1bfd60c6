/*
 * A form row built on ConstraintLayout: an optional start icon, a label, a text field, an optional
 * end icon and a bottom divider. Each public property uses an observable delegate that pushes the
 * new value into the matching child view. The init block reads the XML attributes and assigns
 * every property, so each observer runs once. A TextWatcher then writes edited text back into
 * value, passed through doAfterTextChanged when one is set. The inset properties read icon
 * visibility, so the icons must be assigned before the insets.
 */
package cn.dorretix.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.dorretix.base.BaseApp
import cn.dorretix.base.R
import cn.dorretix.android.base.ui.databinding.BaseViewFormItemBinding
import cn.dorretix.android.base.ui.widget.CanLostFocusEditText
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.showIME
import cn.dorretix.base.utils.sp2px
import kotlin.properties.Delegates.observable

class FormItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_TEXT_COLOR = Color.DKGRAY
        private val DEFAULT_ICON_SIZE = dp2px(BaseApp.sAppContext, 32)
        private val DEFAULT_LABEL_WIDTH = dp2px(BaseApp.sAppContext, 80)
        private val DEFAULT_TEXT_SIZE = sp2px(BaseApp.sAppContext, 14)
    }

    /**
     * The two-argument binding inflate takes this view as parent, so the inflated children are
     * placed directly inside this ConstraintLayout.
     */
    private val binding = BaseViewFormItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives the field's Editable after each edit and returns the string to store in value. If
     * the returned string differs from the field, the value observer calls setText, which fires
     * the watcher again. For example, a trimming callback turns "a " into "a", setText("a") runs,
     * the callback returns "a" again, and the equality check stops the loop.
     */
    var doAfterTextChanged: ((Editable) -> String)? = null

    var iconStart: Drawable? by observable(null) { _, _, new ->
        binding.iconStart.setImageDrawable(new)
        // A null drawable hides the icon, so a missing XML attribute leaves it GONE.
        binding.iconStart.isVisible = new != null
    }
    var iconEnd: Drawable? by observable(null) { _, _, new ->
        binding.iconEnd.setImageDrawable(new)
        binding.iconEnd.isVisible = new != null
    }
    var label: String? by observable(null) { _, _, new ->
        binding.label.text = new
        binding.label.isVisible = new != null
    }
    var value: String? by observable(null) { _, _, new ->
        if (binding.content.text.isNullOrEmpty() && new.isNullOrEmpty()) return@observable
        // This check ends the write-back loop: text that came from the field matches it and is not
        // set again.
        if (binding.content.text?.toString() != new) {
            binding.content.setText(new)
            // The caret is moved to the end of the text the field actually holds.
            binding.content.setSelection(binding.content.text?.length ?: 0)
        }
    }
    var hint: String? by observable(null) { _, _, new ->
        binding.content.hint = new
    }
    var isEditable: Boolean by observable(false) { _, _, new ->
        binding.content.isEnabled = new
        // When enabled, the key listener uses no capitalization and no auto-text. When disabled,
        // the field is turned off and its key listener is removed, so it only shows text.
        if (new) {
            binding.content.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
        } else {
            binding.content.keyListener = null
        }
    }
    var dividerShow: Boolean by observable(false) { _, _, new ->
        binding.divider.visibility = if (new) VISIBLE else GONE
    }

    // 图标大小
    var iconSize: Int by observable(DEFAULT_ICON_SIZE) { _, _, new ->
        binding.iconStart.layoutParams.apply {
            width = new
            height = new
        }
        // Changing layoutParams in place does not trigger a layout pass, so each icon needs
        // requestLayout. Both icons share one square size.
        binding.iconStart.requestLayout()
        binding.iconEnd.layoutParams.apply {
            width = new
            height = new
        }
        binding.iconEnd.requestLayout()
    }

    // 文本宽度
    var labelWidth: Int by observable<Int>(DEFAULT_LABEL_WIDTH) { _, _, new ->
        binding.label.layoutParams.width = new
        binding.label.requestLayout()
    }

    // 文本整体缩进,当有ic时偏移量作用于ic,没有时作用于文本
    var contentInsertStart: Int by observable(0) { _, _, new ->
        if (binding.iconStart.isVisible) {
            (binding.iconStart.layoutParams as LayoutParams).marginStart = new
            binding.iconStart.requestLayout()
        } else {
            (binding.label.layoutParams as LayoutParams).goneStartMargin = new
            binding.label.requestLayout()
        }
    }
    var contentInsertEnd: Int by observable(0) { _, _, new ->
        if (binding.iconEnd.isVisible) {
            (binding.iconEnd.layoutParams as LayoutParams).marginEnd = new
            binding.iconEnd.requestLayout()
        } else {
            (binding.content.layoutParams as LayoutParams).goneEndMargin = new
            binding.content.requestLayout()
        }
    }

    // 底部分割线起始偏移
    var dividerPaddingStart: Int by observable(0) { _, _, new ->
        val layoutParams = binding.divider.layoutParams as LayoutParams
        // This sets only the divider's start margin, so the other children keep their place.
        layoutParams.marginStart = new
        binding.divider.requestLayout()
    }

    // 底部分割线结尾偏移
    var dividerPaddingEnd: Int by observable(0) { _, _, new ->
        val layoutParams = binding.divider.layoutParams as LayoutParams
        layoutParams.marginEnd = new
        binding.divider.requestLayout()
    }

    // 文本位置
    var contentGravity: Int by observable(Gravity.START) { _, _, new ->
        require(new == Gravity.START || new == Gravity.END) { "gravity must be Gravity.START either Gravity.END" }
        binding.content.gravity = new
    }

    // 最大字符
    var contentMaxLength: Int by observable(Int.MAX_VALUE) { _, _, new ->
        binding.content.filters = kotlin.arrayOf(InputFilter.LengthFilter(new))
    }

    var labelSize: Int by observable(DEFAULT_TEXT_SIZE) { _, _, new ->
        binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, new.toFloat())
    }
    var contentSize: Int by observable(DEFAULT_TEXT_SIZE) { _, _, new ->
        binding.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, new.toFloat())
    }
    var labelColor: Int by observable(DEFAULT_TEXT_COLOR) { _, _, new ->
        binding.label.setTextColor(new)
    }
    var contentColor: Int by observable(DEFAULT_TEXT_COLOR) { _, _, new ->
        binding.content.setTextColor(new)
    }
    var hintColor: Int by observable(DEFAULT_TEXT_COLOR) { _, _, new ->
        binding.content.setHintTextColor(new)
    }

    /**
     * The delegates' initial values do not run their observers, so these assignments are what
     * first apply every default to the child views.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormItemView)
        iconStart = typedArray.getDrawable(R.styleable.FormItemView_iconStart)
        iconEnd = typedArray.getDrawable(R.styleable.FormItemView_iconEnd)
        label = typedArray.getString(R.styleable.FormItemView_label)
        value = typedArray.getString(R.styleable.FormItemView_value)
        hint = typedArray.getString(R.styleable.FormItemView_hint)
        isEditable = typedArray.getBoolean(R.styleable.FormItemView_isEditable, false)
        dividerShow = typedArray.getBoolean(R.styleable.FormItemView_dividerShow, false)
        iconSize = typedArray.getDimensionPixelSize(R.styleable.FormItemView_iconSize, DEFAULT_ICON_SIZE)
        labelWidth = typedArray.getDimensionPixelSize(R.styleable.FormItemView_labelWidth, DEFAULT_LABEL_WIDTH)
        contentInsertStart = typedArray.getDimensionPixelSize(R.styleable.FormItemView_insetStart, 0)
        contentInsertEnd = typedArray.getDimensionPixelSize(R.styleable.FormItemView_insetEnd, 0)
        contentGravity = typedArray.getInt(R.styleable.FormItemView_contentGravity, Gravity.START)
        contentMaxLength = typedArray.getInt(R.styleable.FormItemView_contentMaxLength, Int.MAX_VALUE)
        dividerPaddingStart = typedArray.getDimensionPixelSize(R.styleable.FormItemView_dividerPaddingStart, 0)
        dividerPaddingEnd = typedArray.getDimensionPixelSize(R.styleable.FormItemView_dividerPaddingEnd, 0)
        labelSize = typedArray.getDimensionPixelSize(R.styleable.FormItemView_labelSize, DEFAULT_TEXT_SIZE)
        labelColor = typedArray.getColor(R.styleable.FormItemView_labelColor, DEFAULT_TEXT_COLOR)
        contentSize = typedArray.getDimensionPixelSize(R.styleable.FormItemView_contentSize, DEFAULT_TEXT_SIZE)
        contentColor = typedArray.getColor(R.styleable.FormItemView_contentColor, DEFAULT_TEXT_COLOR)
        hintColor = typedArray.getColor(R.styleable.FormItemView_hintColor, DEFAULT_TEXT_COLOR)
        // The TypedArray is recycled only after every attribute has been read from it.
        typedArray.recycle()

        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // The watcher is added after the XML value is assigned, so the initial setText
                // does not invoke doAfterTextChanged.
                value = doAfterTextChanged?.invoke(editable) ?: editable.toString()
            }
        })
    }

    fun focusOnEdit() {
        // Looks up the text field by its id rather than through the binding, then calls showIME on
        // it.
        val edit = findViewById<CanLostFocusEditText>(R.id.content)
        edit.showIME()
    }

}
