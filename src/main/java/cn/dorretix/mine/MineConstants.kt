/*
 * Holds request codes, intent extra keys and web page URLs for the mine screens, along with
 * mutable process-wide state. That state is the photo domains, the currently cropped photo with
 * its order number and crop flag, and the cached preference, industry, usage and member benefit
 * lists. The var fields start empty or null and are shared by every reader, so callers must cope
 * with values that are not yet set.
 */
package cn.dorretix.mine

import cn.dorretix.base.BaseConsts
import cn.dorretix.base.model.Industry
import cn.dorretix.base.model.Preference
import cn.dorretix.base.model.Usage
import cn.dorretix.mine.model.Album
import cn.dorretix.mine.model.MemberBenefit

object MineConstants {
    //选择图片请求码
    const val REQUEST_CODE_SELECT_IMAGE = 1001
    const val REQUEST_CODE_SCAN_CODE = 10000

    const val EXTRA_PHOTO_TYPE = "extra_photo_type"
    const val EXTRA_PHOTO_PATH = "extra_photo_path"
    const val EXTRA_PHOTO_THUMB_PATH = "extra_photo_thumb_path"

    const val EXTRA_ID = "extra_id"
    const val EXTRA_ALBUM = "extra_album"
    const val EXTRA_ALBUM_SHARE_INFO = "extra_album_share_info"
    const val EXTRA_POI = "extra_poi"
    const val EXTRA_CROP = "extra_crop"

    /**
     * Built once, when this object is first accessed, from BaseConsts.WEB_URL plus a route after
     * index.html#.
     */
    val MY_GIT_CARD_URL = "${BaseConsts.WEB_URL}/index.html#/tabsCard"
    val MY_COUPON_URL = "${BaseConsts.WEB_URL}/index.html#/profile_coupon_valid"
    val MY_MEMORY_POINTS_URL = "${BaseConsts.WEB_URL}/index.html#/integral"
    val INVOICES_URL = "${BaseConsts.WEB_URL}/index.html#/invoiceTabs"
    val PROTOCOL_URL = "${BaseConsts.WEB_URL}/index.html#/pageAgreement"
    val FEEDBACK_URL = "${BaseConsts.WEB_URL}/index.html#/feedbackGuide"
    val SERVICES_URL = "${BaseConsts.WEB_URL}/index.html#/standardService"
    val MEMBER_LEVEL_URL = "${BaseConsts.WEB_URL}/index.html#/memberLevel"
    val APPLY_MEMBER = "${BaseConsts.WEB_URL}/index.html#/member/activate"

    /**
     * Both start empty, so anything built from them before they are assigned has no domain part.
     */
    var albumPhotoDomain = ""
    var albumPhotoCompressDomain = ""

    //当前编辑好的图片
    var selectedCropImage: Album.Photo? = null
    /**
     * isCrop and selectedCropImageOrderNO are separate vars from selectedCropImage, and nothing
     * here keeps the three consistent.
     */
    var isCrop: Boolean = false
    var selectedCropImageOrderNO: String? = null

    const val EXTRA_EDIT_ITEM_TYPE = "extra_edit_item_type"
    const val EDIT_TYPE_NAME = "edit_type_name"
    const val EDIT_TYPE_CONTACT = "edit_type_contact"
    const val EDIT_TYPE_OCCUPATION = "edit_type_occupation"

    const val EXTRA_QR_CODE = "extra_qr_code"

    const val EXTRA_RETAIL_GIFT_TYPE = "extra_retail_gift_type"

    /**
     * Null means the list has not been set yet, which is different from an empty list.
     * memberBenefits instead starts as an empty list.
     */
    var preferences: List<Preference>? = null
    var industries: List<Industry>? = null
    var usages: List<Usage>? = null
    var memberBenefits = listOf<MemberBenefit>()
}
