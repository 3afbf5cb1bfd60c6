/*
 * Uploads files to Qiniu storage through one shared UploadManager. Single uploads hand the SDK
 * callback straight to the caller. Multiple uploads start one coroutine per file, turn each
 * callback into a resumed suspension, and report once after all files finish.
 */
package cn.dorretix.android.third.uploader

import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object FileUploader {
    /**
     * Built on first use: HTTPS, fixed zone0, 90-second connect and response timeouts, and
     * resumable uploads split across three concurrent tasks.
     */
    private val uploadManager by lazy {
        UploadManager(
            Configuration.Builder()
                .connectTimeout(90)
                .useHttps(true)
                .useConcurrentResumeUpload(true)
                .concurrentTaskCount(3)
                .responseTimeout(90)
                .zone(FixedZone.zone0)
                .build()
        )
    }

    fun uploadSingleFile(
        file: File,
        key: String? = null,
        token: String,
        onStart: (() -> Unit)? = null,
        onComplete: ((key: String?, info: ResponseInfo) -> Unit)
    ) {
        // onStart runs on the calling thread before the upload is queued; onComplete runs later
        // from the SDK callback with its key and ResponseInfo, whether the upload succeeded or
        // failed.
        onStart?.invoke()
        uploadManager.put(file, key, token, { k, info, _ -> onComplete(k, info) }, null)
    }

    fun uploadMultipleFile(
        coroutineScope: CoroutineScope,
        fileList: List<File>,
        keyList: List<String>? = null,
        token: String,
        onStart: (() -> Unit)? = null,
        onComplete: ((success: List<Pair<String, ResponseInfo>>) -> Unit)
    ) {
        onStart?.invoke()
        val asyncList = mutableListOf<Deferred<Pair<String, ResponseInfo>>>()
        // The Deferred list is filled inside this coroutine before awaitAll, so results come back
        // in file order; an empty fileList gives onComplete an empty list.
        coroutineScope.launch {
            fileList.indices.forEach { index ->
                asyncList.add(async {
                    suspendCancellableCoroutine { cont ->
                        val key =
                            if (keyList == null || keyList.size != fileList.size) null else keyList[index]
                        uploadManager.put(fileList[index], key, token, { k, info, _ ->
                            val realKey = if (k.isNullOrBlank()) info.id else k
                            cont.resume(Pair(realKey, info))
                        }, null)
                    }
                })
            }
            val list = asyncList.awaitAll()
            onComplete(list)
        }
    }
}
