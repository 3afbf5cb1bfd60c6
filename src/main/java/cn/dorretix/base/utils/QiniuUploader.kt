/*
 * Uploads files to Qiniu storage through one shared UploadManager that is built lazily on first
 * use. The caller supplies the object key and upload token and receives the outcome through a
 * callback.
 */
package cn.dorretix.base.utils

import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import java.io.File

object QiniuUploader {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers get one instance.
     */
    private val uploadManager: UploadManager by lazy {
        val config = Configuration.Builder()
            .connectTimeout(90) // 链接超时，90秒
            .useHttps(true) // 是否使用https上传域名
            .useConcurrentResumeUpload(true) // 使用并发上传
            .concurrentTaskCount(3) // 并发上传线程数量为3
            .responseTimeout(90) // 服务器响应超时，90秒
            .zone(FixedZone.zone0) // 设置区域
            .build()
        // 重用uploadManager
        UploadManager(config)
    }

    fun upload(file: File,
               key: String,
               token: String,
               onStart: (() -> Unit)? = null,
               onComplete: (key: String?, info: ResponseInfo) -> Unit) {

        // onStart fires synchronously, before put is called.
        onStart?.invoke()

        // Only the key and ResponseInfo are forwarded; the third callback argument, the response
        // body, is dropped.
        uploadManager.put(file, key, token, { _key, info, _ ->
            onComplete.invoke(_key, info)
        }, null)
    }
}
