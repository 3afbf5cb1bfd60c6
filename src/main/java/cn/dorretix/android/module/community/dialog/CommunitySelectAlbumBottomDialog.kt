/*
 * Bottom dialog that spans the full width, wraps its content height, and can be cancelled by back
 * or an outside tap. It sets no listeners of its own, so its views are driven only through the
 * public binding.
 */
package cn.dorretix.android.module.community.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import cn.dorretix.android.module.community.databinding.CommunityDialogSelectAlbumBinding

class CommunitySelectAlbumBottomDialog(context: Context) : Dialog(context) {

    val binding: CommunityDialogSelectAlbumBinding =
        CommunityDialogSelectAlbumBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            attributes?.gravity = Gravity.BOTTOM
            // The transparent window background leaves the layout's own background as the only one
            // visible.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
