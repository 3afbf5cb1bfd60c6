/*
 * Shows an empty-state screen made of two stacked Lottie animations and a tip text. The views come
 * from the inflated binding and are set up from XML attributes in init. Each property setter
 * ignores an unchanged value and pushes a new one straight onto its child view.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.dorretix.android.base.ui.R
import cn.dorretix.android.base.ui.databinding.BaseLottieEmptyViewBinding
import com.airbnb.paris.extensions.layoutGravity
import com.airbnb.paris.extensions.layoutMarginTopDp
import com.airbnb.paris.extensions.style

class LottieEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before init so the binding already exists when the attribute reads there call the
     * setters.
     */
    private val binding =
        BaseLottieEmptyViewBinding.inflate(LayoutInflater.from(context), this)

    var innerRawId: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // A resource id of 0, which is the default when the attribute is missing, leaves the
            // current animation in place.
            if (field > 0) {
                binding.lottieInner.setAnimation(field)
            }
        }
    var outerRawId: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            if (field > 0) {
                binding.lottieOuter.setAnimation(field)
            }
        }
    var emptyTip: String? = ""
        set(value) {
            if (field == value) {
                return
            }
            field = value
            binding.tvEmptyTip.text = field
        }

    var gravity = Gravity.CENTER
        set(value) {
            if (field == value) {
                return
            }
            field = value
            binding.lottieInner.style {
                layoutGravity(gravity)
            }
            binding.lottieOuter.style {
                layoutGravity(gravity)
            }
            binding.tvEmptyTip.style {
                layoutGravity(gravity)
                // Only the vertical bits choose the tip's top margin. CENTER masks to
                // CENTER_VERTICAL and gets 110 dp, TOP or no gravity get 200 dp, and BOTTOM leaves
                // the margin unchanged.
                when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.TOP -> layoutMarginTopDp(200)
                    Gravity.CENTER_VERTICAL -> layoutMarginTopDp(110)
                    Gravity.NO_GRAVITY -> layoutMarginTopDp(200)
                }
            }
        }

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.LottieEmptyView)
        innerRawId = typeArray.getResourceId(R.styleable.LottieEmptyView_innerRaw, 0)
        outerRawId = typeArray.getResourceId(R.styleable.LottieEmptyView_outerRaw, 0)
        emptyTip = typeArray.getString(R.styleable.LottieEmptyView_emptyTip)
        // Reading CENTER, which is the property's starting value, returns early, so the children
        // keep the gravity and margins from the inflated layout.
        gravity = typeArray.getInt(R.styleable.LottieEmptyView_android_gravity, Gravity.CENTER)
        typeArray.recycle()
    }
}
