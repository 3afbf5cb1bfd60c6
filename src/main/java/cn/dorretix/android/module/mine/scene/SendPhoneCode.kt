package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import retrofit2.Response

suspend fun ChangeOriginPhoneScene.sendPhoneCode(
    validate: String?,
    seccode: String?
) {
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
        modal.dismiss()
        // Only the first successful send in this scene shows the code toast; later sends show the
        // "already sent" message.
        if (isFirstSendSms) {
            isFirstSendSms = false
            toastSmsCode()
        } else {
            Toaster.toast(R.string.mine_toast_has_send_code)
        }
        // The countdown restarts on every successful send.
        tick()
    }

    // Run the request through the processor's start / error / response / data / end callbacks.
    processor.onStart?.invoke()
    try {
        val response: Response<Msg<Void>> = UserStore.sendSmS(phoneNumber, validate.orEmpty(), seccode.orEmpty())
        // The parsed error is stored before branching, so onError receives the value for this
        // response.
        processor.apiError = processor.parseError(response)
        if (!response.success()) {
            processor.onError?.invoke(processor.apiError)
        } else {
            processor.onResp?.invoke(response)
            response.data()?.let { processor.onData?.invoke(it) }
        }
    } finally {
        // Runs after either branch, or if the request throws, so the loading modal opened in
        // onStart is dismissed on failure as well as success.
        processor.onEnd?.invoke()
    }
}
