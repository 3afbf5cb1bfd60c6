/*
 * Adapts an upload-completion callback taking a key and ResponseInfo into a one-string callback
 * that receives the uploaded file's address.
 */
package cn.dorretix.android.bu.user.state

import com.qiniu.android.http.ResponseInfo

private class AppealImageUploadCallback(
        private val onUpload: (String) -> Unit,
        private val host: String
) : (String?, ResponseInfo) -> Unit {
    /**
     * 上传完成回调，成功时将 host 与文件 key 拼接后的地址交给 onUpload
     */
    override fun invoke(key: String?, info: ResponseInfo) {
        // A failed upload calls nothing, so onUpload never hears about the failure.
        if (info.isOK) {
            onUpload("$host/$key")
        }
    }
}
