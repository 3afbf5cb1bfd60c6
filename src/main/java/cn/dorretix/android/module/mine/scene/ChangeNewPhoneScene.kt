/*
 * Takes a new phone number for the current account and runs a checked chain before an SMS code is
 * sent. A submit checks the number against the account's current phone, then asks the server for
 * its phone status. A passing status starts a GeeTest verification, whose result goes out with an
 * SMS code request. Once the code is sent, the SMS entry scene opens with the number. Typing keeps
 * phoneNumber and the verifier's phone in step and enables submit only for numbers matching
 * REGEX_PHONE.
 */
package cn.dorretix.android.module.mine.scene

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.REGEX_PHONE
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.process
import cn.dorretix.android.base.http.processJava
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.PhoneStatus
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneChangeNewPhoneBinding
import cn.dorretix.android.service.geetest.GeeTestActor
import kotlinx.coroutines.launch

class ChangeNewPhoneScene : BaseScene() {
    private val binding by viewBind(MineSceneChangeNewPhoneBinding::inflate)
    private val userStore by StoreViewModel(this, UserStore.SINGLETON)

    private var phoneNumber = ""

    override val titleRes = R.string.mine_change_phone_title

    /**
     * Writes both copies together, so the verifier and the SMS request always use the same number.
     */
    private fun setPhoneNumber(phone: String) {
        phoneNumber = phone
        geeTestActor.phone = phone
    }

    /**
     * Built on first access, which happens on the first text change because setPhoneNumber touches
     * it. The trailing lambda gets validate and challenge from verification and sends them with
     * the number in the SMS request.
     */
    private val geeTestActor by lazy {
        GeeTestActor(this, { _, _, _, _ ->

        }, true) { validate, challenge ->
            process<Void>({
                onStart {
                    modal.loading()
                }
                onResp {
                    modal.dismiss()
                    Toaster.toast(R.string.mine_toast_has_send_code)
                    gotoNextPage()
                }
                // Dismisses the loading modal again, since onResp is not the only path that reaches
                // the end; only a sent code opens the next screen.
                onEnd {
                    modal.dismiss()
                }
                onError {
                    Toaster.toast(it.message.toString())
                }
            }) {
                // Reads phoneNumber when the request runs, not when verification started.
                with(userStore.action) { UserStore.sendSmS(phoneNumber, validate, challenge) }
            }
        }
    }

    override fun initView() = binding.apply {
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setPhoneNumber(s?.toString() ?: "")
                // The clear button shows only while there is text to clear.
                flClear.visibility = if (phoneNumber.isNotEmpty()) View.VISIBLE else View.GONE
                setBtnEnable()
            }
        })

        btnSubmit.debounceClick {
            if (etPhone.text.isNotEmpty()) {
                // The submit path stores the trimmed text, while afterTextChanged stores it
                // untrimmed. The comparison and the requests below use the trimmed value.
                setPhoneNumber(etPhone.text.toString().trim())
                // With no cached user the left side is null, so the comparison fails and the check
                // goes on.
                if (UserCask.user?.phone == phoneNumber) {
                    Toaster.toast(R.string.mine_toast_same_origin_phone_error)
                    return@debounceClick
                }
                requestCheckPhone()
            } else {
                Toaster.toast("请输入手机号码")
            }
        }

        flClear.debounceClick {
            etPhone.setText("")
        }
    }

    private fun setBtnEnable() {
        // Matches the whole stored number, including any spaces typed around it.
        binding.btnSubmit.isEnabled = REGEX_PHONE.matches(phoneNumber)
    }

    /**
     * Built from an HTML string resource. Its only button dismisses the dialog and dials the
     * service number.
     */
    private fun showDialog() {
        val content = HtmlCompat.fromHtml(
            binding.context.resString(R.string.mine_dialog_content_new_phone_exist),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.mine_dialog_title_new_phone_exist)
            .setContent(content)
            .setConfirmText(R.string.base_call_phone)
            .setSingleButton(true)
            .setOnConfirmClick {
                it.dismiss()
                // Throws if the scene has no context by the time the button is tapped.
                sceneContext!!.call(sceneContext!!.getString(R.string.base_service_phone))
            }.show()
    }

    private fun requestCheckPhone() {
        asyncScope.launch {
            // The returned status is ignored; any successful response just starts verification.
            processJava<PhoneStatus>({
                onData {
                    geeTestActor.startVerify()
                }
                onError {
                    // the new phone number is already in use
                    if (it.code == "101201002") {
                        showDialog()
                    } else {
                        Toaster.toast(it.message.toString())
                    }
                }
            }) {
                with(UserStore) { UserStore.SINGLETON.action.getPhoneStatus(phoneNumber, 1) }
            }
        }
    }

    private fun gotoNextPage() {
        // The next scene gets the number under the key "phone".
        push(ChangeNewPhoneSmsScene::class.java, bundleOf("phone" to phoneNumber))
    }

}
