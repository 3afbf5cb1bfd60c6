/*
 * Reacts to each change of the custom face value text by clamping the typed number into range,
 * storing it on the scene, clearing any preset selection, recalculating the total and restyling
 * the field. An empty field resets the custom value to 0, so the preset value applies again.
 */
package cn.dorretix.android.module.giftcard.scene

import android.graphics.Typeface

import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneBuyBinding

internal class CustomParValueChanged(
    private val binding: GiftCardSceneBuyBinding,
    private val scene: GiftCardBuyScene
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isNotEmpty()) {
            // A leading zero is replaced by "1", so "05" becomes 1.
            if (text[0] == '0') {
                binding.etCustomParValue.setText("1")
                scene.customParValueNumber = 1
            } else {
                // The text is compared as a Long, so input too long for an Int is clamped first;
                // e.g. max 5000 and "9999" become 5000. toInt is reached only for values of at
                // most maxCustomMoney.
                val number = if (text.toLong() > scene.maxCustomMoney) {
                    binding.etCustomParValue.setText(scene.maxCustomMoney.toString())
                    scene.maxCustomMoney
                } else {
                    text.toInt()
                }
                scene.customParValueNumber = number
                // Keeps the cursor at the end of the possibly rewritten text.
                binding.etCustomParValue.setSelection(scene.customParValueNumber.toString().length)
            }
            scene.isAllowChangeCount = false
            binding.numberView.isDisable(false)
            // Clears the preset so that CheckGiftOrderShowSuccess uses the custom value.
            scene.selectedParValueNumber = 0
            scene.parValueAdapter.updateState(-1)
            scene.currentSelectParValueAction = false
            scene.calculationTotalMoney()
            // Entered values are bold at 18; the empty branch restores the plain 14 hint style
            // that GiftCardStateRender also sets.
            scene.binding.etCustomParValue.setTextSize(18f)
            scene.binding.etCustomParValue.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            scene.isAllowChangeCount = true
            binding.numberView.isDisable(true)
            scene.customParValueNumber = 0
            scene.calculationTotalMoney()
            scene.binding.etCustomParValue.setTextSize(14f)
            scene.binding.etCustomParValue.setTypeface(Typeface.DEFAULT)
        }
    }
}
