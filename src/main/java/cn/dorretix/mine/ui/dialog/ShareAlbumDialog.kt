/*
 * Shows a share prompt in the base_Dialog style with two share choices, each forwarded to a
 * callback set by the caller. The body text depends on whether a single photo is being shared.
 * Neither button dismisses the dialog itself, so it stays open until the callbacks close it or the
 * user touches outside it.
 */
package cn.dorretix.mine.ui.dialog

import android.app.Dialog
import android.content.Context
import cn.dorretix.base.utils.refString
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineDialogShareAlbumBinding

class ShareAlbumDialog(context: Context, singlePhoto: Boolean) : Dialog(context, R.style.base_Dialog) {
    private val binding: MineDialogShareAlbumBinding

    /**
     * While these are null, tapping the matching button does nothing.
     */
    var onCommonShareClick: (() -> Unit)? = null
    var onSpecifyShareClick: (() -> Unit)? = null

    init {
        binding = MineDialogShareAlbumBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        binding.tvContent.text = context.refString(if (singlePhoto) R.string.mine_share_album_dialog_single_photo_content else R.string.mine_share_album_dialog_content)
        binding.btnCommonShare.setOnClickListener {
            onCommonShareClick?.invoke()
        }
        binding.btnSpecifyShare.setOnClickListener {
            onSpecifyShareClick?.invoke()
        }
    }
}
