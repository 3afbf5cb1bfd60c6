/*
 * Confirms a submitted appeal by showing the new phone number from the "phone_new" argument in
 * masked form through hiddenPhone. Pressing back sends the "event_phone_appeal_life_finish" BUS
 * event, which AppealIndexScene listens for to remove itself.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.hiddenPhone
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneAppealSubmitSuccessBinding

class AppealSubmitSuccessScene : BaseScene() {

    private val binding by viewBind(MineSceneAppealSubmitSuccessBinding::inflate)

    override val titleRes: Int = R.string.mine_title_account_appeal_success

    override fun initView() = binding.apply {
        // If the arguments bundle or the key is missing, an empty string is masked instead.
        val phoneNew = arguments?.getString("phone_new") ?: ""
        tvSubmittedTip.text = context.resString(
            R.string.mine_appeal_submitted_tip,
            phoneNew.hiddenPhone()
        )
    }

    override fun onBackPressed(): Boolean {
        // The event is sent before the default back handling runs.
        BUS.send(Event<Any>("event_phone_appeal_life_finish"))
        return super.onBackPressed()
    }

}
