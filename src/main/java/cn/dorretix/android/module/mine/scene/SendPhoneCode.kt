package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R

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

    // RespProcessor.request runs the start / error / response / data / end callbacks; onEnd also
    // runs when the request throws, so the loading modal opened in onStart is always dismissed.
    processor.request { UserStore.sendSmS(phoneNumber, validate.orEmpty(), seccode.orEmpty()) }
}
