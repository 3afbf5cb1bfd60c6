/*
 * Shows the appeal entry screen and opens a change-phone notice dialog twice over: once on its own
 * after a short delay, and again on each submit tap. Confirming the dialog pushes
 * AppealOriginalPhoneScene. The scene also listens on BUS for "event_phone_appeal_life_finish" and
 * removes itself from the navigator when that event arrives, so a later screen in the flow can
 * close it.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.view.View
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneAppealIndexBinding
import cn.dorretix.android.module.mine.dialog.ChangePhoneNoticeDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppealIndexScene : BaseScene() {

    private val binding by viewBind(MineSceneAppealIndexBinding::inflate)

    override val titleRes: Int = R.string.mine_account_security

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asyncScope.launch {
            launch {
                // Each matching event removes this scene from the navigator.
                BUS.match<Any?>("event_phone_appeal_life_finish").collectLatest {
                    navigator.remove(this@AppealIndexScene)
                }
            }
        }
    }

    override fun initView() = binding.apply {
        asyncScope.launch {
            // The dialog opens by itself 600 ms after the view is set up, without any tap.
            delay(600)
            showDialog()
        }
        btnSubmit.debounceClick {
            showDialog()
        }
    }

    /**
     * 展示弹窗
     */
    private fun showDialog() {
        ChangePhoneNoticeDialog(this).apply {
            // Only the confirm-read action moves the flow on.
            onConfirmReadClick = {
                push(AppealOriginalPhoneScene::class.java)
            }
        }.show()
    }

}
