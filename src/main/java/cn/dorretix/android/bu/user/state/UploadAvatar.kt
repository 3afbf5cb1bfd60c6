/*
 * Fetches an avatar upload token from UserService, uploads the file through FileUploader under an
 * "avatar/" key built from the user id and epoch milliseconds, and hands host plus the returned
 * key to onUpload only when the upload reports isOK.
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
 * Description：上传头像状态
 */
suspend fun uploadAvatarIo(file: File, onUpload: (url: String) -> Unit) {
    val response = UserService.API.getQiniuAvatarToken()
    response.takeIf { it.success() }?.let {
        if (it.notEmpty()) {
            it.data()!!.run {
                // The millisecond timestamp keeps repeated uploads by one user on distinct keys; a
                // missing user yields "null" as the id part.
                val key = "avatar/${UserCask.user?.userId}_${Instant.now().toEpochMilli()}_android.jpg"
                FileUploader.uploadSingleFile(file, key, token) { qiniuKey, qiniuResponse ->
                    if (qiniuResponse.isOK) {
                        onUpload.invoke("${host}/${qiniuKey}")
                    }
                }
            }
        } else {
            // An empty token response only logs, so the caller gets no callback and no toast.
            Logger.d("resp of ${QiniuToken::class.java} is empty!")
        }
    } ?: run {
        Toaster.toast(response.error().message ?: "小海马迷路了～")
    }
}
