/*
 * Shows a web page next to a switch for the user's personalized recommendation setting and keeps
 * the switch in step with the server. Once the view exists, the current status is fetched and
 * rendered. Each debounced tap flips the local flag and sends it, and on success the status is
 * fetched again. isToggleSwitchOn is shared by the tap handler, the set request and the render
 * step.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.view.View

import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineScenePersonalizeSwithBinding
import cn.dorretix.android.module.mine.utils.ext.setup

import kotlinx.coroutines.launch

class PersonalizeSwitchScene : BaseScene() {

    private val binding: MineScenePersonalizeSwithBinding by viewBind(MineScenePersonalizeSwithBinding::inflate)

    private val userStore by StoreViewModel(this, UserStore.SINGLETON)

    override val titleRes: Int = R.string.mine_title_personalize_switch

    /**
     * Stays true until the first fetch is rendered; the set request sends this value.
     */
    private var isToggleSwitchOn: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        request()
    }

    override fun initView(): MineScenePersonalizeSwithBinding = binding.apply {
        var url = "https://m.sample-shop.example/index.html#/recommendText"
        web.setup()
        web.loadUrl(url)
        ibSwitch.debounceClick {
            // Flipped before sending; on failure only a toast shows, so this flag can differ from
            // the switch's selected state.
            isToggleSwitchOn = !isToggleSwitchOn
            requestChangeSwitch()
        }
    }

    private fun request() {
        asyncScope.launch {
            RespProcessor<Boolean>()
                .onData(::renderToggleSwitchView)
                .request {
                    with(UserStore) { userStore.action.getIndividuationRecommendStatus() }
                }
        }
    }

    private fun requestChangeSwitch() {
        asyncScope.launch {
            RespProcessor<Boolean>()
                .onData {
                    // Refetches rather than trusting the sent value, so the switch shows what the
                    // server reports.
                    request()
                }
                .onError {
                    // Falls back to a local string when the error has no message.
                    Toaster.toast(
                        it.message ?: sceneContext!!.resString(R.string.mine_set_status_failed)
                    )
                }
                .request {
                    with(UserStore) { userStore.action.setIndividuationRecommendStatus(isToggleSwitchOn) }
                }
        }
    }

    /**
     * Sets both the flag and the selected state, so the next tap flips from the server's value.
     */
    private fun renderToggleSwitchView(isOn: Boolean) {
        isToggleSwitchOn = isOn
        binding.ibSwitch.isSelected = isOn
    }

}
