/*
 * Final screen of the phone change. Both the submit button and the back key post the
 * event_http_401 event on BUS with no payload, and whatever listens for that event decides what
 * happens next.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneChangePhoneSuccessBinding

class ChangePhoneSuccessScene: BaseScene() {
    /********************************* Properties begin **************************************/

    // VIEW
    private val binding by viewBind(MineSceneChangePhoneSuccessBinding::inflate)

    // STATE
    private val userStore by StoreViewModel(this, UserStore.SINGLETON)

    // LIFE
    override val titleRes = R.string.mine_change_phone_title

    override fun initView(): MineSceneChangePhoneSuccessBinding = binding.apply {
        btnSubmit.debounceClick { gotoReLogin() }
    }

    /**
     * The event is posted first, then the base back handling runs and its result is returned.
     */
    override fun onBackPressed(): Boolean = gotoReLogin().let { super.onBackPressed() }

    /********************************* Properties end ****************************************/

    private fun gotoReLogin() { BUS.send("event_http_401", null) }
}
