/*
 * Shows a whole number in an editable field between a minus image and a plus image, and keeps the
 * value in currentNum between minNumber and maxNumber. Minus clicks, plus clicks and typed text
 * each update currentNum, correct the field if needed, swap the button images and report the value
 * through doNumberChanged. isDisable blocks all three paths and resets the value to 1. The images
 * only show state, so each handler checks the bounds itself.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.dorretix.android.base.ui.R
import cn.dorretix.android.base.ui.databinding.BaseViewNumberBinding
import cn.dorretix.android.base.ui.ext.afterTextChanged

/**
 *
 * 数字输入控件，支持手动输入和自增自减
 *
 */
class NumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 当前已选择数字
    private var currentNum = 1

    // 数字变化监听
    @set:JvmName("assignDoNumberChanged")
    var doNumberChanged: ((num: Int) -> Unit)? = null

    fun setDoNumberChanged(block: ((num: Int) -> Unit)?) {
        doNumberChanged = block
    }

    // 最小数字
    private var minNumber = 1

    // 最大数字
    private var maxNumber = Int.MAX_VALUE

    /**
     * Both click handlers and the text listener check this flag and do nothing while it is true.
     */
    private var isDisable: Boolean = false

    /**
     * This must stay above the init block, because Kotlin runs initializers in declaration order
     * and initClick reads binding.
     */
    private val binding = BaseViewNumberBinding.inflate(LayoutInflater.from(context), this)

    init {
        initClick()
    }

    /**
     * This only stores the bound, so currentNum and the plus image are not checked again until the
     * next click or edit.
     */
    fun setMaxNumber(max: Int) {
        this.maxNumber = max
    }

    /**
     * 设置是否禁用输入和加减按钮，并将数字重置为 1
     */
    fun isDisable(disable: Boolean) {
        this.isDisable = disable
        currentNum = 1
        binding.etCurrentNum.setText(currentNum.toString())
        if (disable) {
            binding.etCurrentNum.isEnabled = false
            changePlusView(binding.ivNumberPlus, false)
            changeReduceView(binding.ivNumberReduce, false)
        } else {
            binding.etCurrentNum.isEnabled = true
            changePlusView(binding.ivNumberPlus, true)
            // Minus stays disabled on enable because the value was just reset to 1.
            changeReduceView(binding.ivNumberReduce, false)
        }
    }

    private fun initClick() {
        binding.run {
            ivNumberReduce.setOnClickListener {
                if (!isDisable) {
                    if (currentNum > minNumber) {
                        currentNum--
                        changePlusView(ivNumberPlus, true)
                        etCurrentNum.setText(currentNum.toString())
                        doNumberChanged?.invoke(currentNum)
                    }
                    // This runs even when no step was taken, so the image also settles when the
                    // value is already at the minimum; with minNumber 1, going from 2 to 1
                    // disables minus.
                    if (currentNum == minNumber) {
                        changeReduceView(ivNumberReduce, false)
                    } else {
                        changeReduceView(ivNumberReduce, true)
                    }
                }
            }

            etCurrentNum.afterTextChanged {
                if (!isDisable && it.isNotEmpty()) {
                    // A leading zero, as in 05, replaces the whole text with 1 instead of parsing
                    // it.
                    if (it[0] == '0') {
                        binding.etCurrentNum.setText("1")
                        currentNum = 1
                    } else {
                        // Input of any length above maxNumber is clamped to it; text beyond Int
                        // range makes toInt() throw.
                        currentNum = if (it.toInt() > maxNumber) {
                            // With maxNumber 10, typing 25 rewrites the field to 10, and the plus
                            // image is disabled below.
                            binding.etCurrentNum.setText(maxNumber.toString())
                            maxNumber
                        } else if (it.toInt() == 0) {
                            1
                        } else {
                            it.toInt()
                        }
                    }
                    // 文本可能已被替换，光标放到实际文本末尾
                    binding.etCurrentNum.setSelection(binding.etCurrentNum.text.length)
                    // This only switches minus on; the minus handler and isDisable turn it off.
                    if (currentNum > 1) {
                        changeReduceView(ivNumberReduce, true)
                    }
                    // This is called on every non-empty edit while the view is enabled, even when
                    // the value did not change.
                    doNumberChanged?.invoke(currentNum)
                    if (currentNum < maxNumber) {
                        changePlusView(ivNumberPlus, true)
                    } else {
                        changePlusView(ivNumberPlus, false)
                    }
                }
            }

            ivNumberPlus.setOnClickListener {
                if (!isDisable) {
                    // The value only increments below maxNumber; at maxNumber the click just
                    // refreshes the plus image.
                    if (currentNum < maxNumber) {
                        currentNum++
                        changeReduceView(ivNumberReduce, true)
                        etCurrentNum.setText(currentNum.toString())
                        doNumberChanged?.invoke(currentNum)
                    }
                    if (currentNum < maxNumber) {
                        changePlusView(ivNumberPlus, true)
                    } else {
                        changePlusView(ivNumberPlus, false)
                    }
                }
            }
        }
    }

    /**
     * This only swaps the drawable; the view stays clickable, so the handlers keep their own bound
     * checks.
     */
    private fun changeReduceView(reduceImgView: ImageView, isEnable: Boolean) {
        if (isEnable) {
            reduceImgView.setImageResource(R.drawable.base_ic_reduce_enable)
        } else if (!isEnable) {
            reduceImgView.setImageResource(R.drawable.base_ic_reduce_disable)
        }
    }

    private fun changePlusView(plusImgView: ImageView, isEnable: Boolean) {
        if (isEnable) {
            plusImgView.setImageResource(R.drawable.base_ic_plus_enable)
        } else if (!isEnable) {
            plusImgView.setImageResource(R.drawable.base_ic_plus_disable)
        }
    }
}
