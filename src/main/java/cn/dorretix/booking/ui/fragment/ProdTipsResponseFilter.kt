/*
 * Passes only HTTP 2xx responses that carry a body, so ProdTipsResponseConsumer can treat body()
 * as non-null.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.booking.model.ProductConfig
import io.reactivex.functions.Predicate
import retrofit2.Response

object ProdTipsResponseFilter : Predicate<Response<ProductConfig>> {
   override fun test(it: Response<ProductConfig>): Boolean = it.isSuccessful && it.body() != null
}
