/*
 * Holds the web page addresses opened from order screens, the event and intent extra keys, and
 * mutable state that the photo editing, uploading and cropping screens read and write. Because
 * this is an object, each var is one value shared by the whole process, kept until some screen
 * reassigns it.
 */
package cn.dorretix.order

import cn.dorretix.base.BaseConsts
import cn.dorretix.order.model.Order
import cn.dorretix.order.model.OrderPhotos
import cn.dorretix.order.model.PhotoSize

object OrderConstants {

    val INVOICES_URL: String = BaseConsts.WEB_URL + "/index.html#/invoiceTabs"
    val PAY_HELP_URL: String = BaseConsts.WEB_URL + "/index.html#/paymentHelp"
    /**
     * Fill with String.format: the first %s becomes steamId and the second becomes orderNum.
     */
    val DOWNLOAD_PHOTO_URL: String = BaseConsts.WEB_URL +
            "/template.html#/?steamId=%s&orderNum=%s&type=android"

    val SELECT_TAKE_PHOTO_TYPE_URL: String = BaseConsts.WEB_URL +
            "/index.html#/take_method"
    val MY_COUPON_URL: String = BaseConsts.WEB_URL + "/index.html#/profile_coupon_valid"
    /**
     * Both clothes URLs take the x_stream_id value first and the trailing path segment second.
     */
    val SELECT_CLOTHES_URL: String = BaseConsts.WEB_URL + "/index.html?x_stream_id=%s&channel=app#/clothes/select/%s"
    val REVIEW_CLOTHES_URL: String = BaseConsts.WEB_URL + "/index.html?x_stream_id=%s&channel=app#/clothes/preview/%s/male/0/orderList"

    private val CHRISTMAS_ACTIVITY_BASE_URL: String = "https://m.photo-studio.example"
    /**
     * Unlike the other pages, this URL is not built on BaseConsts.WEB_URL; it takes type first,
     * then x_stream_id.
     */
    val CHRISTMAS_ACTIVITY_URL: String = CHRISTMAS_ACTIVITY_BASE_URL +
            "/activity.html#/groupActivity?type=%s&model=app&x_stream_id=%s"

    // event
    const val EVENT_CROP_IMAGE_SUCCESS = "event_crop_image_success"
    const val EVENT_BACK_FROM_CROP_PHOTO = "event_back_from_crop_photo"

    // intent
    const val EXTRA_ID = "extra_id"
    const val EXTRA_ORDER_NO = "extra_order_no"
    const val EXTRA_PHOTO_PATH = "extra_photo_path"
    const val EXTRA_PHOTO_THUMB_PATH = "extra_photo_thumb_path"
    const val EXTRA_PHOTO_TYPE = "extra_photo_type"
    const val EXTRA_STORE_TYPE = "extra_store_type"
    const val EXTRA_STORE_ID = "extra_store_id"
    const val EXTRA_IS_DOWNLOAD_PHOTO = "extra_is_download_photo"
    const val EXTRA_RETAIL_GIFT_TYPE = "extra_retail_gift_type"
    const val EXTRA_REFUND_ORDER = "extra_refund_order"
    const val EVENT_REFRESH_ORDER_PHOTOS = "event_refresh_order_photos"
    const val EXTRA_PRODUCT_BODIES = "extra_product_bodies"
    const val EXTRA_PRODUCT_CATEGORY_ID = "extra_product_category_id"
    const val EXTRA_JUST_SEARCH = "extra_just_search"

    /**
     * The order, photo and serial number being edited stay null until a screen assigns them.
     */
    var editPhotoOrder: Order? = null
    var editPhoto: OrderPhotos.Photo? = null
    var editPhotoSerialNO: String? = null

    var compressPhotoHost: String = ""
    var uploadPhotoHost: String = ""
    var photoSizes: List<PhotoSize> = emptyList()

    /**
     * Crop settings default to no size and the ID photo type.
     */
    var cropSize: PhotoSize.Size? = null
    var cropImageUrl: String = ""
    var cropImageThumbUrl: String = ""
    var cropPhotoType: PhotoSize.PhotoType = PhotoSize.PhotoType.ID
}
