/*
 * Shows a full-screen panel of share targets and forwards each tap to the given Sharer with the
 * matching Platform. A share tap leaves the dialog open; of the handlers set here, only tvCancel
 * calls dismiss. Every click goes through debounceClick.
 */
package cn.dorretix.android.service.share.dialog

import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.service.share.databinding.ShareDialogShareBinding
import cn.dorretix.android.third.share.Platform
import cn.dorretix.android.third.share.Sharer

/**
 * scene.sceneContext must be non-null at construction, or the !! throws.
 */
class ShareDialog(scene: BaseScene, sharer: Sharer) :
    FullScreenDialog(scene.sceneContext!!) {

    private val binding = ShareDialogShareBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        binding.ivShareWeChat.debounceClick {
            sharer.share(Platform.WECHAT)
        }
        binding.ivShareTimeLine.debounceClick {
            sharer.share(Platform.WECHAT_CIRCLE)
        }
        binding.ivShareQQ.debounceClick {
            sharer.share(Platform.QQ)
        }
        binding.ivShareQZone.debounceClick {
            sharer.share(Platform.QZONE)
        }
        binding.ivShareWeBo.debounceClick {
            sharer.share(Platform.WEIBO)
        }
        binding.tvCancel.debounceClick {
            dismiss()
        }
    }

}
