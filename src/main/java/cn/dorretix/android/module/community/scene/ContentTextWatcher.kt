/*
 * Keeps the content counter on the publish screen in step with the text. It shows how many of 2000
 * characters are left while the field holds text, and hides the counter when the field is empty.
 * The hidden counter keeps its layout space.
 */
package cn.dorretix.android.module.community.scene

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunitySceneCommunityPublishBinding

internal class ContentTextWatcher(
    private val binding: CommunitySceneCommunityPublishBinding,
    private val scene: CommunityPublishScene
) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s ?: return
        if (s.isNotEmpty()) {
            binding.tvRemainContentLength.visibility = View.VISIBLE
            // For 1950 characters it shows 50; the value goes negative if the text ever exceeds
            // 2000.
            binding.tvRemainContentLength.text = (2000 - s.length).toString()
            if (scene.title.length == 2000) Toaster.toast(R.string.community_no_more_than_2000)
        } else {
            binding.tvRemainContentLength.visibility = View.INVISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
