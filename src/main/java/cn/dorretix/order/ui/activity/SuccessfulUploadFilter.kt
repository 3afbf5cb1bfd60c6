/*
 * Keeps only upload responses with an HTTP status from 200 to 299; others are dropped without an
 * error.
 */
package cn.dorretix.order.ui.activity

import cn.dorretix.order.model.UpYunResult
import io.reactivex.functions.Predicate
import retrofit2.Response

internal object SuccessfulUploadFilter : Predicate<Response<UpYunResult>> {
    override fun test(response: Response<UpYunResult>) = response.isSuccessful
}
