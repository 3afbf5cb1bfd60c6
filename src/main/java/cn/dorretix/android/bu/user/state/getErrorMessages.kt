/*
 * Loads backend error messages into ErrorMsgCask.errorMsgList and changes nothing if any check
 * fails.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.base.http.error.ErrorMsgCask
import cn.dorretix.android.bu.user.api.LoginService

/** 获取后台反馈消息 **/
suspend fun UserStore.Companion.getErrorMessagesIo(){
    LoginService.PBC_API.getErrorMessage()
        .apply {
            if (isSuccessful){
                body()?.let {
                    // HTTP success alone is not enough: the body's own success flag must also be
                    // true.
                    if (it.success){
                        it.msg?.let { map -> ErrorMsgCask.errorMsgList = map }
                    }
                }
            }
        }
}
