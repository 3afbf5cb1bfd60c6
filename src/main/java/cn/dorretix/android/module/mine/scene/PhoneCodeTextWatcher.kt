/*
 * Restyles the submit button's background as the code text changes, judging only the text after
 * each edit; only the background is set, not whether the button can be tapped.
 */
package cn.dorretix.android.module.mine.scene

import android.text.Editable
import android.text.TextWatcher
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneChangeOriginPhoneBinding

class PhoneCodeTextWatcher(private val binding: MineSceneChangeOriginPhoneBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Six or more characters gets the primary background; a null Editable counts as length 0.
        if ((s?.length ?: 0) >= 6) {
            binding.btnSubmit.setBackgroundResource(R.drawable.base_btn_primary_solid)
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.mine_btn_disable_sham)
        }
    }
}
