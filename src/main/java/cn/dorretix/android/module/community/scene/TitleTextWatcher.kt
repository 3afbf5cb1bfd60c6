/*
 * Updates the title field's counter and font as the title changes. Non-empty text shows how many
 * of 20 characters are left and switches to bold. Empty text hides the counter and restores the
 * default typeface.
 */
package cn.dorretix.android.module.community.scene

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunitySceneCommunityPublishBinding

internal class TitleTextWatcher(private val binding: CommunitySceneCommunityPublishBinding) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s ?: return
        if (s.isNotEmpty()) {
            binding.tvTitleLeftLength.visibility = View.VISIBLE
            // A five-character title shows 15.
            binding.tvTitleLeftLength.text = (20 - s.length).toString()
            // The toast fires only when the length lands on exactly 20, not on every edit past it.
            if (s.length == 20) Toaster.toast(R.string.community_no_more_than_20)
            binding.edtCommunityTitle.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.tvTitleLeftLength.visibility = View.INVISIBLE
            binding.edtCommunityTitle.typeface = Typeface.DEFAULT
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
