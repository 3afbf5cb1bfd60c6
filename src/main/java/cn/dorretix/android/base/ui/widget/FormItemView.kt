/*
 * A form row built on ConstraintLayout: it inflates a bound layout with start and end icons, a
 * label, a content field and a divider. Each visual setting is an observable property whose
 * handler writes the new value into the matching child view. The init block assigns every property
 * from XML attributes in a fixed order, so each handler runs once during construction. It then
 * attaches a text watcher that feeds edits back into `value`, passed through `doAfterTextChanged`
 * when that is set. Some handlers read state left by earlier ones, so the order of assignments
 * matters.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resPixelSize
import cn.dorretix.android.arch.ui.ext.showIME
import cn.dorretix.android.arch.ui.ext.sp2px
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.R
import cn.dorretix.android.base.ui.databinding.BaseViewFormItemBinding

import kotlin.properties.Delegates

class FormItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These defaults are computed from BaseApp.APP_CONTEXT when the companion is first
     * initialized, so that context must already be set before the first FormItemView is created.
     */
    companion object {
        private val DEFAULT_TEXT_COLOR = Color.DKGRAY
        private val DEFAULT_ICON_SIZE = dp2px(BaseApp.APP_CONTEXT, 32F)
        private val DEFAULT_LABEL_WIDTH = dp2px(BaseApp.APP_CONTEXT, 80F)
        private val DEFAULT_DIVIDER_HEIGHT = resPixelSize(BaseApp.APP_CONTEXT, R.dimen.base_divider_width)
        private val DEFAULT_TEXT_SIZE = sp2px(BaseApp.APP_CONTEXT, 14F)
        /**
         * These codes are matched by labelStyle; the value 3 is handled there as a literal for
         * bold italic.
         */
        private const val TEXT_NORMAL = 0
        private const val TEXT_BOLD = 1
        private const val TEXT_ITALIC = 2
    }

    /**
     * Inflated with this view as parent. Every property handler writes through this binding, so it
     * must be declared before the properties, which it is.
     */
    internal val binding = BaseViewFormItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * An observable delegate runs its handler only on assignment, not for its initial null. A null
     * drawable hides the icon with GONE, so it takes no space in the row.
     */
    var iconStart: Drawable? by Delegates.observable(null) { _, _, new ->
        binding.iconStart.setImageDrawable(new)
        binding.iconStart.visibility = if (null != new) View.VISIBLE else View.GONE
    }

    var iconEnd: Drawable? by Delegates.observable(null) { _, _, new ->
        binding.iconEnd.setImageDrawable(new)
        binding.iconEnd.visibility = if (null != new) View.VISIBLE else View.GONE
    }

    /**
     * Only null hides the label; an empty string keeps it visible with no text.
     */
    var label: String? by Delegates.observable(null) { _, _, new ->
        binding.label.text = new
        binding.label.visibility = if (null != new) View.VISIBLE else View.GONE
    }

    /**
     * Guards against a feedback loop with the watcher in init. setText fires afterTextChanged,
     * which assigns value again, and the second pass stops because the text now matches. The first
     * check also skips work when both the field and the new value are empty or null.
     */
    var value: CharSequence? by Delegates.observable(null) { _, _, new ->
        if (binding.content.text.isNullOrEmpty().not() || new.isNullOrEmpty().not()) {
            // The watcher always assigns a String, so typed text compares equal and is not reset.
            // For example, typing "ab" gives value "ab", which matches the field, so the cursor is
            // left where it is.
            if (binding.content.text?.toString() != new) {
                binding.content.setText(new)
                // Puts the cursor after the last character of the text the field actually holds.
                binding.content.setSelection(binding.content.text?.length ?: 0)
            }
        }
    }

    var hint: CharSequence? by Delegates.observable(null) { _, _, new ->
        binding.content.hint = new
    }

    /**
     * Disabling the field and removing its key listener both block typing. The TextKeyListener is
     * set with no auto-capitalization and no auto-text.
     */
    var isEditable: Boolean by Delegates.observable(false) { _, _, new ->
        binding.content.isEnabled = new
        if (new) {
            binding.content.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
        } else {
            binding.content.keyListener = null
        }
    }

    var dividerShow: Boolean by Delegates.observable(false) { _, _, new ->
        binding.divider.visibility = if (new) View.VISIBLE else View.GONE
    }

    /** 同时设置起始和结束图标大小 */
    var iconSize: Int by Delegates.observable(DEFAULT_ICON_SIZE) { _, _, new ->
        binding.iconStart.layoutParams.let { lp ->
            lp.width = new
            lp.height = new
            binding.iconStart.requestLayout()
        }
        binding.iconEnd.layoutParams.let { lp ->
            lp.width = new
            lp.height = new
            binding.iconEnd.requestLayout()
        }
    }

    /**
     * In init this defaults to iconSize, so a per-icon attribute overrides the shared size for the
     * start icon only.
     */
    var iconStartSize: Int by Delegates.observable(DEFAULT_ICON_SIZE) { _, _, new ->
        binding.iconStart.layoutParams.let { lp ->
            lp.width = new
            lp.height = new
            binding.iconStart.requestLayout()
        }
    }

    var iconEndSize: Int by Delegates.observable(DEFAULT_ICON_SIZE) { _, _, new ->
        binding.iconEnd.layoutParams.let { lp ->
            lp.width = new
            lp.height = new
            binding.iconEnd.requestLayout()
        }
    }

    /**
     * The width is in pixels and replaces whatever width the layout gave the label.
     */
    var labelWidth: Int by Delegates.observable(DEFAULT_LABEL_WIDTH) { _, _, new ->
        binding.label.apply {
            layoutParams.width = new
            requestLayout()
        }
    }

    /**
     * The target is chosen from the start icon's visibility at the moment of assignment. It must
     * therefore be assigned after iconStart, as init does. When the icon is GONE, the label's
     * goneStartMargin applies, which ConstraintLayout uses only while the label's start anchor is
     * gone.
     */
    var contentInsertStart: Int by Delegates.observable(0) { _, _, new ->
        if (binding.iconStart.visibility == View.VISIBLE) {
            binding.iconStart.apply {
                (layoutParams as ConstraintLayout.LayoutParams).marginStart = new
                requestLayout()
            }
        }else{
            binding.label.apply {
                (layoutParams as ConstraintLayout.LayoutParams).goneStartMargin = new
                requestLayout()
            }
        }
    }

    /**
     * Mirrors contentInsertStart on the end side. When the end icon is hidden, the inset goes to
     * the content field's goneEndMargin.
     */
    var contentInsertEnd: Int by Delegates.observable(0) { _, _, new ->
        if (binding.iconEnd.visibility == View.VISIBLE) {
            binding.iconEnd.apply {
                (layoutParams as ConstraintLayout.LayoutParams).marginEnd = new
                requestLayout()
            }
        }else{
            binding.content.apply {
                (layoutParams as ConstraintLayout.LayoutParams).goneEndMargin = new
                requestLayout()
            }
        }
    }

    /**
     * Reassigning layoutParams triggers a new layout pass. In init this value is read from the
     * dividerWidth attribute.
     */
    var dividerHeight: Int by Delegates.observable(DEFAULT_DIVIDER_HEIGHT) { _, _, new ->
        binding.divider.apply {
            layoutParams = layoutParams.also {
                it.height = new
            }
        }
    }

    /**
     * Only the start padding changes; the other three sides keep their current values.
     */
    var dividerPaddingStart: Int by Delegates.observable(0) { _, _, new ->
        binding.divider.setPaddingRelative(
            new,
            binding.divider.paddingTop,
            binding.divider.paddingEnd,
            binding.divider.paddingBottom
        )
    }

    var dividerPaddingEnd: Int by Delegates.observable(0) { _, _, new ->
        binding.divider.setPaddingRelative(
            binding.divider.paddingStart,
            binding.divider.paddingTop,
            new,
            binding.divider.paddingBottom
        )
    }

    /**
     * Only exact START or END passes this check. A combined value such as START|CENTER_VERTICAL
     * throws.
     */
    var contentGravity: Int by Delegates.observable(Gravity.START) { _, _, new ->
        if(new != Gravity.START && new != Gravity.END) throw  IllegalArgumentException("gravity must be Gravity.START either Gravity.END")
        binding.content.gravity = new
    }

    /**
     * Replaces the field's whole filter array with a single length filter. The default
     * Int.MAX_VALUE leaves length effectively unlimited.
     */
    var contentMaxLength: Int by Delegates.observable(Int.MAX_VALUE) { _, _, new ->
        binding.content.filters = arrayOf(InputFilter.LengthFilter(new))
    }

    /**
     * The value is in pixels: init reads it with getDimensionPixelSize, and the 14sp default is
     * converted by sp2px.
     */
    var labelSize: Int by Delegates.observable(DEFAULT_TEXT_SIZE) { _, _, new ->
        binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, new.toFloat())
    }

    /**
     * Values outside 0 to 3 leave the current typeface unchanged. Assigning 0 as the first value
     * does not fire the handler, because observable delegates fire only on assignment.
     */
    var labelStyle: Int by Delegates.observable(0) { _, _, new ->
        when(new){
            TEXT_BOLD-> binding.label.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            TEXT_NORMAL-> binding.label.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            TEXT_ITALIC-> binding.label.setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
            3-> binding.label.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
        }
    }

    var contentSize: Int by Delegates.observable(DEFAULT_TEXT_SIZE) { _, _, new ->
        binding.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, new.toFloat())
    }

    var labelColor: Int by Delegates.observable(DEFAULT_TEXT_COLOR) { _, _, new ->
        binding.label.setTextColor(new)
    }

    var contentColor: Int by Delegates.observable(DEFAULT_TEXT_COLOR) { _, _, new ->
        binding.content.setTextColor(new)
    }

    var hintColor: Int by Delegates.observable(DEFAULT_TEXT_COLOR) { _, _, new ->
        binding.content.setHintTextColor(new)
    }

    /**
     * Maps each edit to the string stored as value. If the result differs from the field text, the
     * field is rewritten, and the cursor moves to its end. It is still null while init runs, so
     * the XML value is not transformed.
     */
    var doAfterTextChanged: ((Editable) -> String)? = null

    init {
        // Order matters here. iconSize is set before the per-icon sizes, which use it as their
        // default, and the icons are set before the insets, which read their visibility.
        context.obtainStyledAttributes(attrs, R.styleable.FormItemView).apply {
            iconStart = getDrawable(R.styleable.FormItemView_iconStart)
            iconEnd = getDrawable(R.styleable.FormItemView_iconEnd)
            label = getString(R.styleable.FormItemView_label)
            // This assignment calls setText before the watcher is attached below, so it does not
            // trigger the watcher.
            value = getText(R.styleable.FormItemView_value)
            hint = getText(R.styleable.FormItemView_hint)
            isEditable = getBoolean(R.styleable.FormItemView_isEditable, false)
            dividerShow = getBoolean(R.styleable.FormItemView_dividerShow, false)
            iconSize = getDimensionPixelSize(R.styleable.FormItemView_iconSize, DEFAULT_ICON_SIZE)
            iconStartSize =
                getDimensionPixelSize(R.styleable.FormItemView_iconStartSize, iconSize)
            iconEndSize =
                getDimensionPixelSize(R.styleable.FormItemView_iconEndSize, iconSize)
            labelWidth =
                getDimensionPixelSize(R.styleable.FormItemView_labelWidth, DEFAULT_LABEL_WIDTH)
            contentInsertStart = getDimensionPixelSize(R.styleable.FormItemView_insetStart, 0)
            contentInsertEnd = getDimensionPixelSize(R.styleable.FormItemView_insetEnd, 0)
            contentGravity = getInt(R.styleable.FormItemView_contentGravity, Gravity.START)
            contentMaxLength = getInt(R.styleable.FormItemView_contentMaxLength, Int.MAX_VALUE)
            dividerHeight =
                getDimensionPixelSize(R.styleable.FormItemView_dividerWidth, DEFAULT_DIVIDER_HEIGHT)
            dividerPaddingStart = getDimensionPixelSize(R.styleable.FormItemView_dividerPaddingStart, 0)
            dividerPaddingEnd = getDimensionPixelSize(R.styleable.FormItemView_dividerPaddingEnd, 0)
            labelSize = getDimensionPixelSize(R.styleable.FormItemView_labelSize, DEFAULT_TEXT_SIZE)
            labelColor = getColor(R.styleable.FormItemView_labelColor, DEFAULT_TEXT_COLOR)
            labelStyle = getInt(R.styleable.FormItemView_labelTextStyle, 0)
            contentSize = getDimensionPixelSize(R.styleable.FormItemView_contentSize, DEFAULT_TEXT_SIZE)
            contentColor = getColor(R.styleable.FormItemView_contentColor, DEFAULT_TEXT_COLOR)
            hintColor = getColor(R.styleable.FormItemView_hintColor, DEFAULT_TEXT_COLOR)
            // The TypedArray is released here; none of its getters may be called after this point.
            recycle()
        }
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(et: Editable) {
                // For example, with a transform that upper-cases text, typing "a" sets value to
                // "A". That differs from the field, so setText("A") runs and this watcher fires
                // again. It assigns "A" once more, which now matches the field, so the chain
                // stops.
                value = doAfterTextChanged?.invoke(et) ?: et.toString()
            }

            override fun beforeTextChanged(cs: CharSequence, begin: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(cs: CharSequence, begin: Int, count: Int, after: Int) {
            }
        })
    }

    /**
     * Delegates to the showIME extension on the content field; this class adds no focus or
     * editability handling of its own.
     */
    fun focusOnEdit() {
        binding.content.showIME()
    }
}
