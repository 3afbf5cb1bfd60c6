/*
 * Copies each non-null field of a product config response into the matching BookingConstants
 * global. Fields that are null keep their previous values, so a partial config overrides only what
 * it contains.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.ProductConfig
import io.reactivex.functions.Consumer
import retrofit2.Response

object ProdTipsResponseConsumer : Consumer<Response<ProductConfig>> {
   override fun accept(it: Response<ProductConfig>) {
      // body() is non-null here because ProdTipsResponseFilter drops responses without a body
      // before this consumer runs in ProdTipsAction.
      val config = (it.body())!!

      config.prodTips?.let {
         BookingConstants.PROD_TIPS = it
      }
      config.pregProds?.let {
         BookingConstants.PREG_PRODS = it
      }
      config.commentPhotoWatermarkSuffix?.let {
         BookingConstants.REVIEW_PHOTO_WATERMARK_SUFFIX = it
      }
      config.timeLimit?.let {
         BookingConstants.TIME_LIMITS = it
      }
      config.christmasIds?.let {
         BookingConstants.CHRISTMAS_PROD_IDS = it
      }
      config.christmasPhotoLimit?.let {
         BookingConstants.CHRISTMAS_STORE_DAILY_LIMIT = it
      }
      config.christmasCountLimit?.let {
         BookingConstants.CHRISTMAS_TOTAL_COUNT_LIMIT = it
      }
   }
}
