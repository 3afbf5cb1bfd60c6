/*
 * Lets the user enter a new phone number for a phone-change appeal, checks it with the server,
 * runs a GeeTest check, sends an SMS code and then opens the SMS scene. Edits to the input update
 * newPhoneNumber, which also feeds the GeeTest actor. Submitting calls requestCheckPhone, whose
 * data callback starts verification. The actor's callback then sends the SMS and pushes
 * AppealNewPhoneSmsScene. A bus event removes this scene from the navigator.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.REGEX_PHONE
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.hiddenPhone
import cn.dorretix.android.bu.user.model.PhoneStatus
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneAppealNewPhoneBinding
import cn.dorretix.android.service.geetest.GeeTestActor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppealNewPhoneScene : BaseScene() {

    override val titleRes = R.string.mine_change_phone

    private val binding: MineSceneAppealNewPhoneBinding by viewBind(MineSceneAppealNewPhoneBinding::inflate)

    private val userStore: UserStore by StoreViewModel(this, UserStore.SINGLETON)

    /**
     * Read from the "phone" argument in initView. It is compared with the typed number and passed
     * on to the next scene.
     */
    private var originPhoneNumber: String = ""
    /**
     * The setter copies each value into geeTestActor.phone, so verification uses the current
     * input. The first assignment also creates the lazy actor.
     */
    private var newPhoneNumber: String = ""
        set(value) {
            field = value
            geeTestActor.phone = value
        }

    override fun initView(): MineSceneAppealNewPhoneBinding {
        originPhoneNumber = arguments?.getString("phone") ?: ""

        // On each edit the number is stored, the clear button shows only for non-empty text, and
        // the submit button's enabled state is recomputed.
        binding.etPhone.doAfterTextChanged {
            newPhoneNumber = it?.toString() ?: ""
            binding.flClear.isVisible = newPhoneNumber.isNotEmpty()
            setBtnEnable()
        }

        binding.btnSubmit.debounceClick {
            if (newPhoneNumber.isEmpty()) {
                Toaster.toast("请输入手机号码")
                return@debounceClick
            }

            // If the typed number equals the original one, a toast is shown and no request is
            // made.
            if (newPhoneNumber == originPhoneNumber) {
                Toaster.toast(R.string.mine_toast_same_origin_phone_error)
                return@debounceClick
            }

            if (newPhoneNumber.isNotEmpty()) {
                requestCheckPhone()
            }
        }

        binding.flClear.debounceClick {
            binding.etPhone.setText("")
        }

        return binding
    }

    private fun setBtnEnable() {
        // Regex.matches needs the whole input to match REGEX_PHONE, so a partly typed number
        // leaves the button disabled.
        binding.btnSubmit.isEnabled = REGEX_PHONE.matches(newPhoneNumber)
    }

    /**
     * Runs the RespProcessor hooks by hand: start, request, dispatch, end. A successful body with
     * a non-null msg goes to onData, which starts GeeTest. A successful body with a null msg goes
     * to onJavaResp. A body that is not successful is parsed into onError, and an HTTP failure
     * reports API_ERROR_NET.
     */
    private fun requestCheckPhone() {
        asyncScope.launch {
            val processor = RespProcessor<PhoneStatus>().apply {
                onData {
                    geeTestActor.startVerify()
                }
                onError { error ->
                    if (error.code == "101201002") {
                        showDialog()
                    } else {
                        Toaster.toast(error.message.toString())
                    }
                }
            }
            // onStart and onEnd are not set on this processor, so these calls do nothing here.
            processor.onStart?.invoke()
            val response = with(UserStore) {
                UserStore.SINGLETON.action.getPhoneStatus(newPhoneNumber, 1)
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

    /**
     * Created lazily on first access, which is usually the newPhoneNumber setter. Its second
     * lambda runs once verification passes and sends the SMS with the returned geeId and
     * lotNumber.
     */
    private val geeTestActor by lazy {
        // nothing to do before the verification request
        GeeTestActor(this, { _, _, _, _ -> }, true) { geeId: String, lotNumber: String ->
            val processor = RespProcessor<Void>().apply {
                onStart {
                    modal.loading()
                }
                onEnd {
                    modal.dismiss()
                }
                onError {
                    Toaster.toast(it.message.toString())
                }
                onResp {
                    modal.dismiss()
                    toastSmsCode()
                    gotoNextPage()
                }
            }
            processor.onStart?.invoke()
            val response = with(userStore.action) {
                UserStore.sendSmS(newPhoneNumber, geeId, lotNumber)
            }
            // The error is parsed before the success check. Only the failure branch uses it.
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                // onResp dismisses the loading modal, toasts the masked number and navigates.
                // onData is not set, so the data call has no effect.
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * The next scene receives the old number under "phone" and the new one under "phone_new".
     */
    private fun gotoNextPage() {
        push(
            AppealNewPhoneSmsScene::class.java, bundleOf(
                "phone" to originPhoneNumber,
                "phone_new" to newPhoneNumber
            )
        )
    }

    private fun showDialog() {
        val content =
            HtmlCompat.fromHtml(binding.context.resString(R.string.mine_dialog_content_new_phone_exist),
                HtmlCompat.FROM_HTML_MODE_LEGACY)
        // sceneContext!! throws if the scene has no context when the error arrives.
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.mine_dialog_title_new_phone_exist)
            .setContent(content)
            .setConfirmText(R.string.base_call_phone)
            .setSingleButton(true)
            .setOnConfirmClick {
                it.dismiss()
                // Starts a call to the service number from resources.
                sceneContext!!.call(sceneContext!!.getString(R.string.base_service_phone))
            }.show()
    }

    private fun toastSmsCode() {
        Toaster.toast(
            binding.context.resString(
                R.string.mine_toast_send_sms_code, hiddenPhone(newPhoneNumber)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each "event_phone_appeal_life_finish" on the bus removes this scene from the navigator
        // for as long as asyncScope is active.
        asyncScope.launch {
            launch {
                BUS.match<Void>("event_phone_appeal_life_finish")
                    .collectLatest {
                        navigator.remove(this@AppealNewPhoneScene)
                    }
            }
        }
    }
}
