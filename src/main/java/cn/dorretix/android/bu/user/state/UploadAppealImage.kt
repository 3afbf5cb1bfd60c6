/*
 * Fetches an upload token from UserService, uploads the file through FileUploader under a key
 * built from the current user id and the current epoch milliseconds, and passes host joined with
 * the returned key to onUpload only if the upload reports isOK.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.QiniuToken
import cn.dorretix.android.third.uploader.FileUploader
import java.io.File
import java.time.Instant

/**
 *  Description：上传申诉图片
 */
suspend fun uploadAppealImageIo(file: File, onUpload: (url: String) -> Unit) {
    val response = UserService.API.getChangePhoneQiniuToken()
    response.takeIf { it.success() }?.let {
        if (it.notEmpty()) {
            it.data()!!.run {
                // For user 42 at 1700000000000 ms this gives
                // "appeal/42_1700000000000_android.jpg"; with no user in UserCask the id part
                // becomes "null".
                val key = "appeal/${UserCask.user?.userId}_${Instant.now().toEpochMilli()}_android.jpg"
                FileUploader.uploadSingleFile(file, key, token) { qiniuKey, qiniuResponse ->
                    if (qiniuResponse.isOK) {
                        // A failed upload is not reported; onUpload is just never called.
                        onUpload.invoke("${host}/${qiniuKey}")
                    }
                }
            }
        } else {
            Logger.d("resp of ${QiniuToken::class.java} is empty!")
        }
    } ?: run {
        // Shows the server error message, or a fixed fallback text when it is null.
        Toaster.toast(response.error().message ?: "小海马迷路了～")
    }
}
