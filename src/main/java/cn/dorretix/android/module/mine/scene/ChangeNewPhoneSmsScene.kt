/*
 * Screen that confirms a new phone number with an SMS code and then submits the phone change. Send
 * and resend taps start a GeeTest verification, and its PHP-validated callback asks the user store
 * to send the SMS and restarts the countdown. The countdown shares the tick counter with every run
 * and hides the send button while it runs. Submit posts the cached user's phone, the new number
 * and the six-character code, and opens the success screen only when the server answers true.
 */
package cn.dorretix.android.module.mine.scene

import android.view.View
import androidx.core.text.HtmlCompat
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.http
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneChangeNewPhoneSmsBinding
import cn.dorretix.android.service.geetest.GeeTestActor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangeNewPhoneSmsScene : BaseScene() {

    companion object {
        const val MAX_SECONDS = 60
    }

    private val binding by viewBind(MineSceneChangeNewPhoneSmsBinding::inflate)
    private val userStore: UserStore by StoreViewModel(this, UserStore.SINGLETON)

    override val titleRes: Int = R.string.mine_change_phone_title

    /**
     * The setter reads geeTestActor, so the first assignment in initView also creates the lazy
     * actor and gives it the phone number.
     */
    private var newPhoneNumber: String = ""
        set(value) {
            field = value
            geeTestActor.phone = value
        }
    /**
     * Lazy, so the actor is built with this scene once it exists. Only the onPHPValidated path
     * sends the SMS, using the challenge and validate values from the verification.
     */
    private val geeTestActor: GeeTestActor by lazy {
        GeeTestActor(
            scene = this,
            onValidated = { _, _, _, _ -> },
            isNeedPHPValidate = true,
            onPHPValidated = { challenge, validate ->
                http({
                    with(userStore.action) {
                        UserStore.sendSmS(newPhoneNumber, challenge, validate)
                    }
                }) {
                    onStart {
                        this@ChangeNewPhoneSmsScene.modal.loading()
                    }
                    onEnd {
                        this@ChangeNewPhoneSmsScene.modal.dismiss()
                    }
                    onError {
                        Toaster.toast(it.message.toString())
                    }
                    // On success the code-sent toast shows, and tick() restarts the countdown from
                    // the counter left by the previous run.
                    onResp {
                        modal.dismiss()
                        Toaster.toast(R.string.mine_toast_has_send_code)
                        tick()
                    }
                }
            }
        )
    }
    private var smsCode: String = ""

    /**
     * Starts at MAX_SECONDS. Each countdown sets it back to MAX_SECONDS + 1 when it ends.
     */
    private var tick = MAX_SECONDS

    override fun initView(): MineSceneChangeNewPhoneSmsBinding {
        newPhoneNumber = arguments?.getString("phone") ?: ""
        if (newPhoneNumber.isNotEmpty()) {
            binding.tvNewPhoneSmsTip.text = HtmlCompat.fromHtml(
                binding.context.resString(R.string.mine_tip2_input_sms, newPhoneNumber),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        binding.codes.setOnTextChange {
            // Only input of exactly six characters is kept. Anything else empties smsCode, so
            // submit shows the enter-code toast instead of sending.
            smsCode = if (it?.length == 6) it else ""
        }
        binding.btnSubmit.debounceClick {
            when {
                smsCode.isEmpty() -> Toaster.toast("请输入验证码")
                // The request goes out only when the cached user has a non-empty phone number.
                UserCask.user?.phone.isNullOrEmpty().not() -> {
                    requestChangePhoneToNew()
                }
                else -> {
                }
            }
        }
        // The countdown starts as soon as the view is built, so the send button is hidden during
        // the first cycle.
        asyncScope.launch {
            tick()
        }

        binding.tvSendSmsCode.debounceClick {
            geeTestActor.startVerify()
        }

        binding.tvReplySendSmsCode.debounceClick {
            geeTestActor.startVerify()
        }
        return binding
    }

    // Counts the resend timer down once per second, then shows the send button again.
    private suspend fun tick() {
        coroutineScope {
            // The first label appears only after one second. With tick at 60, the label reads 59s,
            // then counts down by one each second until the decrement reaches -1.
            if (tick >= 0) {
                delay(1000)
            }
            while (tick >= 0) {
                tick--
                binding.tvReplySendSmsCode.visibility = View.VISIBLE
                binding.tvReplySendSmsCode.isEnabled = false
                binding.tvSendSmsCode.visibility = View.GONE
                binding.tvReplySendSmsCode.text = this@ChangeNewPhoneSmsScene.resString(
                    R.string.mine_format_resend_code, "${tick}s"
                )
                // Stops at -1 without waiting again, so the send button comes back right away.
                if (tick < 0) break
                delay(1000)
            }
            binding.tvReplySendSmsCode.visibility = View.GONE
            binding.tvSendSmsCode.visibility = View.VISIBLE
            binding.tvSendSmsCode.isEnabled = true
            // Set one above the maximum because each run decrements before it shows the label, so
            // the next run's first label reads 60s.
            tick = MAX_SECONDS + 1
        }
    }

    private fun gotoNextPage() {
        push(ChangePhoneSuccessScene::class.java)
    }

    private fun requestChangePhoneToNew() {
        asyncScope.launch {
            // A false result means the code was rejected, so the code field is cleared the same
            // way as on an error.
            RespProcessor<Boolean>().apply {
                onData {
                    if (it) {
                        gotoNextPage()
                    } else {
                        binding.codes.clearText()
                        Toaster.toast(R.string.mine_toast_sms_code_error)
                    }
                }
                onError {
                    binding.codes.clearText()
                    Toaster.toast(it.message.toString())
                }
            }.requestJavaApi {
                // If the cached user has no phone, an empty string is sent as the old number.
                with(UserStore) { UserStore.SINGLETON.action.changePhoneToNew(UserCask.user?.phone.orEmpty(),
                    this@ChangeNewPhoneSmsScene.newPhoneNumber,
                    this@ChangeNewPhoneSmsScene.smsCode,
                    1,
                ) }
            }
        }
    }

}
