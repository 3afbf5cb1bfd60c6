/*
 * Drives the "verify new phone" step of a phone-change appeal: it reads the old and new numbers
 * from the arguments, sends an SMS code to the new number after a GeeTest check, and runs a resend
 * countdown. On submit, it first checks the code against the new number, then asks for the status
 * of the original number. It then pushes AppealDetailScene with an appeal type chosen from that
 * status. The chain is submit → requestSubmit → requestCheckPhone → gotoNextPage, and each step
 * starts only when the previous response reports a true or non-null result.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.PhoneStatus
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneAppealNewPhoneSmsBinding
import cn.dorretix.android.service.geetest.GeeTestActor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppealNewPhoneSmsScene : BaseScene() {

    companion object {
        /**
         * Start value for the countdown; since tick() decrements before it displays, the first
         * label shows 60s.
         */
        const val MAX_SECONDS = 61
    }

    private val binding by viewBind(MineSceneAppealNewPhoneSmsBinding::inflate)

    override fun initView() = binding.apply {

        // Missing arguments become empty strings; with an empty new number, the tip text keeps its
        // layout default.
        originPhoneNumber = arguments?.getString("phone") ?: ""
        // Assigning here goes through the custom setter, which is also the first access to the
        // lazy geeTestActor, so the actor is built with the new number already set.
        newPhoneNumber = arguments?.getString("phone_new") ?: ""

        if (newPhoneNumber.isNotEmpty()) {
            val style: Spanned = HtmlCompat.fromHtml(
                context.resString(
                    R.string.mine_tip2_input_sms,
                    newPhoneNumber
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            tvNewPhoneSmsTip.text = style
        }

        // Both send buttons go through the GeeTest check first; the SMS request runs only in the
        // actor's success callback.
        tvSendSmsCode.debounceClick { geeTestActor.startVerify() }

        tvReplySendSmsCode.debounceClick { geeTestActor.startVerify() }

        codes.setOnTextChange {
            // Only a full six-character input is kept, so any shorter or cleared input resets
            // smsCode to empty, and submit is then refused with a toast.
            smsCode = if ((it?.length ?: 0) == 6) {
                it!!
            } else {
                ""
            }
        }

        btnSubmit.debounceClick {
            if (smsCode.isEmpty()) {
                Toaster.toast("请输入验证码")
                return@debounceClick
            }
            val phone = UserCask.user?.phone
            // Submission also needs a logged-in user with a phone; without one, the click does
            // nothing and shows no message.
            if (phone.isNullOrEmpty()) {
                return@debounceClick
            } else {
                requestSubmit()
            }
        }

        // The countdown starts as soon as the view is set up, not just after a send succeeds.
        asyncScope.launch {
            tick()
        }

    }

    private val userStore: UserStore by StoreViewModel(this, UserStore.SINGLETON)

    private var originPhoneNumber = ""
    private var newPhoneNumber = ""
        set(value) {
            field = value
            // Keeps the verifier's target number in step with this field.
            geeTestActor.phone = value
        }

    override val titleRes = R.string.mine_change_phone

    private var smsCode = "" // 验证码

    private val geeTestActor by lazy {
        // Runs after a GeeTest pass, using the validate and seccode values from the challenge to
        // request the SMS for newPhoneNumber.
        GeeTestActor(this, { _, _, _, _ -> }, true) { validate, seccode ->
            val processor = RespProcessor<Void>()
            processor.onStart {
                modal.loading()
            }
            processor.onEnd {
                modal.dismiss()
            }
            processor.onError {
                Toaster.toast(it.message.toString())
            }
            processor.onResp {
                // The dialog is dismissed here as well because tick() below suspends for the whole
                // countdown, so onEnd only runs once it is over.
                modal.dismiss()
                Toaster.toast(R.string.mine_toast_has_send_code)
                tick()
            }
            processor.onStart?.invoke()
            // The store action is resolved first; the SMS request itself lives on the store's companion.
            val response = with(userStore.action) {
                UserStore.sendSmS(this@AppealNewPhoneSmsScene.newPhoneNumber, validate, seccode)
            }
            // The error is parsed before branching, so onError always receives the parsed value of
            // this same response.
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * Seconds left before resend is allowed; it is shared by every running tick() call and reset
     * to MAX_SECONDS when a countdown ends.
     */
    private var tick = MAX_SECONDS

    private fun requestSubmit() {
        asyncScope.launch {
            val processor = RespProcessor<Boolean>()
            // The body's msg is read as a Boolean verdict: true moves on to the phone-status
            // check, false clears the input and shows a wrong-code toast.
            processor.onData {
                if (it) {
                    requestCheckPhone()
                } else {
                    binding.codes.clearText()
                    Toaster.toast(R.string.mine_toast_sms_code_error)
                }
            }
            processor.onError {
                binding.codes.clearText()
                Toaster.toast(it.message.toString())
            }
            processor.onStart?.invoke()
            val response = with(UserStore) {
                SINGLETON.action.checkPhoneSmsCode(this@AppealNewPhoneSmsScene.newPhoneNumber, smsCode)
            }
            // A non-2xx HTTP reply is reported as the fixed network error, while a 2xx reply with
            // success false gets its error parsed from the body.
            if (response.isSuccessful) {
                if (response.body()?.success == true) {
                    if (response.body()?.msg != null) {
                        response.body()?.msg?.let { processor.onData?.invoke(it) }
                    } else {
                        processor.onJavaResp?.invoke(response)
                    }
                } else {
                    processor.apiError = processor.parseJavaError(response)
                    processor.onError?.invoke(processor.apiError)
                }
            } else {
                processor.onError?.invoke(API_ERROR_NET)
            }
            processor.onEnd?.invoke()
        }
    }

    internal fun requestCheckPhone() {
        asyncScope.launch {
            val processor = RespProcessor<PhoneStatus>()
            processor.onData {
                gotoNextPage(it)
            }
            processor.onError {
                Toaster.toast(it.message.toString())
            }
            processor.onStart?.invoke()
            val response = with(UserStore) {
                // Queries the original number, not the new one, with the fixed argument 2.
                SINGLETON.action.getPhoneStatus(
                    this@AppealNewPhoneSmsScene.originPhoneNumber,
                    2
                )
            }
            if (response.isSuccessful) {
                if (response.body()?.success == true) {
                    if (response.body()?.msg != null) {
                        response.body()?.msg?.let { processor.onData?.invoke(it) }
                    } else {
                        processor.onJavaResp?.invoke(response)
                    }
                } else {
                    processor.apiError = processor.parseJavaError(response)
                    processor.onError?.invoke(processor.apiError)
                }
            } else {
                processor.onError?.invoke(API_ERROR_NET)
            }
            processor.onEnd?.invoke()
        }
    }

    private suspend fun tick() {
        coroutineScope {
            // Each pass waits one second, then hides the send button and shows the disabled resend
            // label with the remaining seconds.
            while (tick >= 0) {
                delay(1000)
                tick--
                binding.tvReplySendSmsCode.isVisible = true
                binding.tvReplySendSmsCode.isEnabled = false
                binding.tvSendSmsCode.isVisible = false

                binding.tvReplySendSmsCode.text = resString(R.string.mine_format_resend_code, "${tick}s")
            }
            // After the countdown, the normal send button is restored and enabled, and tick is
            // reset for the next send.
            binding.tvReplySendSmsCode.isVisible = false
            binding.tvSendSmsCode.isVisible = true
            binding.tvSendSmsCode.isEnabled = true
            tick = MAX_SECONDS
        }
    }

    internal fun gotoNextPage(phoneStatus: PhoneStatus) {
        var type = "appeal_type_empty"
        // The first match wins: a completed order gives "appeal_type_has_order" even when a
        // preferential is also present, and neither flag leaves "appeal_type_empty".
        when {
            phoneStatus.hasCompletedOrder -> {
                type = "appeal_type_has_order"
            }
            phoneStatus.hasUserPreferential -> {
                type = "appeal_type_has_gift_card"
            }
        }
        push(
            AppealDetailScene::class.java, bundleOf(
                "phone" to this.originPhoneNumber,
                "phone_new" to this.newPhoneNumber,
                "appeal_type" to type
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        asyncScope.launch {

            launch {
                // Any payload on this bus event removes this scene from the navigator.
                BUS.match<Any?>(
                    "event_phone_appeal_life_finish"
                ).collectLatest {
                    navigator.remove(this@AppealNewPhoneSmsScene)
                }
            }

        }

    }
}
