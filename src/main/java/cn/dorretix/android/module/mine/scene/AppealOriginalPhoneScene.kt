/*
 * Takes a phone number for a change-phone appeal, checks it with the server, and then either opens
 * the new-phone step or warns about unfinished orders. Each text change updates phoneNumber, shows
 * the clear button and enables submit only when the text matches REGEX_PHONE. Submit calls
 * requestCheckPhone, which sends getPhoneStatus and routes the response through a RespProcessor's
 * callbacks by hand. A bus event closes the scene when the appeal flow ends.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.REGEX_PHONE
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.model.PhoneStatus
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneAppealOriginPhoneBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class AppealOriginalPhoneScene : BaseScene() {
    override val titleRes: Int = R.string.mine_change_phone

    /**
     * Copy of etPhone's text, written only in afterTextChanged and read by the submit check, the
     * request and setBtnEnable.
     */
    private var phoneNumber = ""

    private val binding: MineSceneAppealOriginPhoneBinding by viewBind(MineSceneAppealOriginPhoneBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asyncScope.launch {
            // Close this scene once the appeal flow reports it has finished
            launch {
                BUS.match<Any?>("event_phone_appeal_life_finish")
                    .collectLatest {
                        navigator.remove(this@AppealOriginalPhoneScene)
                    }
            }
        }
    }

    override fun initView() = binding.apply {
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the clear button hides and submit is
                // disabled.
                phoneNumber = s?.toString().orEmpty()
                flClear.isVisible = phoneNumber.isNotEmpty()
                setBtnEnable()
            }

        })
        flClear.debounceClick {
            etPhone.setText("")
        }
        btnSubmit.debounceClick {
            // Only an empty number is rejected here; the format is enforced through the button's
            // enabled state in setBtnEnable.
            if (phoneNumber.isEmpty()) {
                Toaster.toast("请输入正确的手机号码")
                return@debounceClick
            }

            requestCheckPhone()
        }

    }

    private fun requestCheckPhone() {
        asyncScope.launch {
            // The processor only holds callbacks: onData and onError are set here, and onStart,
            // onJavaResp and onEnd are called only if something has set them.
            val processor = RespProcessor<PhoneStatus>()
            processor.onData { status ->
                if (status.hasUncompletedOrder) {
                    showHasOrderDialog()
                } else {
                    push(
                        AppealNewPhoneScene::class.java,
                        bundleOf("phone" to phoneNumber)
                    )
                }
            }
            processor.onError {
                Toaster.toast(it.message.toString())
            }
            processor.onStart?.invoke()
            // with(UserStore) puts UserStore's extension members in scope for this call.
            val resp = with(UserStore) { UserStore.SINGLETON.action.getPhoneStatus(phoneNumber, 2) }
            // HTTP failure reports API_ERROR_NET. A body whose success is not true reports the
            // parsed API error. A success with msg passes the status to onData, and a success
            // without msg goes to onJavaResp. onEnd runs after any of these branches.
            if (resp.isSuccessful) {
                if (resp.body()?.success == true) {
                    if (resp.body()?.msg != null) {
                        resp.body()?.msg?.also {
                            processor.onData?.invoke(it)
                        }
                    } else {
                        processor.onJavaResp?.invoke(resp)
                    }
                } else {
                    processor.apiError = processor.parseJavaError(resp)
                    processor.onError?.invoke(processor.apiError)
                }
            } else {
                processor.onError?.invoke(API_ERROR_NET)
            }
            processor.onEnd?.invoke()
        }
    }

    private fun showHasOrderDialog() {
        // The resource string holds HTML, so it is parsed in legacy mode to render its markup in
        // the dialog.
        val content = HtmlCompat.fromHtml(
            binding.context.resString(R.string.mine_dialog_content_has_order),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Throws if the scene has no context by the time the response arrives.
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.mine_dialog_title_has_order)
            .setContent(content)
            .setConfirmText(R.string.mine_view_order)
            .setOnConfirmClick {
                it.dismiss()
                // The dialog is dismissed before routing to the orders tab, and this scene is not
                // removed.
                route("mainto://app/main?tab=orders")
            }
            .setCancelText(R.string.base_known)
            .setOnCancelClick {
                it.dismiss()
            }
            .show()
    }

    private fun setBtnEnable() {
        // Regex.matches needs the whole number to match, so a partial or padded number keeps
        // submit disabled.
        binding.btnSubmit.isEnabled = REGEX_PHONE.matches(phoneNumber)
    }
}
