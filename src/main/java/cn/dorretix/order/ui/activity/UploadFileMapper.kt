/*
 * Turns an upload token into the multipart upload request for the audio file at the given path,
 * sent to the token's bucket with its policy and signature.
 */
package cn.dorretix.order.ui.activity

import cn.dorretix.order.api.OrderService
import cn.dorretix.order.model.UpYunResult
import cn.dorretix.order.model.UpYunToken
import io.reactivex.functions.Function
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.reactivestreams.Publisher
import retrofit2.Response
import java.io.File

internal class UploadFileMapper(private val path: String) : Function<UpYunToken, Publisher<out Response<UpYunResult>>> {
    /**
     * A null bucket throws here; a missing policy or signature becomes an empty field. The file
     * part keeps the file's name and has no media type.
     */
    override fun apply(token: UpYunToken) = OrderService.INSTANCE.uploadUpYun(
        token.bucket!!,
        MultipartBody.Part.createFormData("policy", token.policy ?: ""),
        MultipartBody.Part.createFormData("signature", token.signature ?: ""),
        File(path).let { file ->
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(null))
        }
    )
}
