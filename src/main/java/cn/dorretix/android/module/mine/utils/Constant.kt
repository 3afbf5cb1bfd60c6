/*
 * Holds shared argument keys, router URIs, web page addresses and mutable crop-selection state,
 * plus helpers that map a MemberLevel to its label, colors, backgrounds, avatar drawable and
 * animation. Each helper is an exhaustive when over V1 to V4, so a new MemberLevel value stops
 * these expressions compiling until every mapping gets a branch. The avatar and animation helpers
 * also read UserCask, combining the current user's sex, stored avatar theme and member level into
 * one resource id. The crop fields are plain vars on a singleton, so the last screen to write them
 * wins and readers see that value until it is overwritten.
 */
package cn.dorretix.android.module.mine.utils

import android.content.Context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.model.Gender.FEMALE
import cn.dorretix.android.base.model.Gender.MALE
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.bu.user.model.MemberLevel
import cn.dorretix.android.bu.user.model.MemberLevel.V1
import cn.dorretix.android.bu.user.model.MemberLevel.V2
import cn.dorretix.android.bu.user.model.MemberLevel.V3
import cn.dorretix.android.bu.user.model.MemberLevel.V4
import cn.dorretix.android.bu.user.model.PhotoSize
import cn.dorretix.android.bu.user.model.User
import cn.dorretix.android.module.mine.R

/**
 * As a Kotlin object there is one instance per process, so its var fields act as global state
 * shared by every screen that touches them.
 */
object Constant {
    /**
     * Argument key whose value is expected to be one of the three EDIT_TYPE_ strings that follow,
     * selecting which field an edit screen works on.
     */
    const val ARG_EDIT_TYPE = "edit_type"
    const val EDIT_TYPE_NAME = "edit_type_name"
    const val EDIT_TYPE_CONTACT = "edit_type_contact"
    const val EDIT_TYPE_OCCUPATION = "edit_type_occupation"
    const val ARG_IMG_FILE_NAME = "img_file_name"

    /**
     * Argument keys for the phone flows; ARG_PHONE_STATUS is camel case unlike its neighbours, so
     * senders and receivers should both use the constant rather than retype the key.
     */
    const val ARG_PHONE = "phone"
    const val ARG_PHONE_NEW = "phone_new"
    const val ARG_PHONE_STATUS = "phoneStatus"

    /**
     * Crop-flow state kept on the singleton instead of being passed in intents; the nullable
     * fields stay null until assigned and the three path strings start empty, so readers must
     * handle both before use.
     */
    var pictureType: String? = null
    var cropSize: PhotoSize.Size? = null
    var cropType: String? = null
    var cropImageUrl: String = ""
    var cropImageThumbUrl: String = ""
    var cropImagePath: String = ""
    var selectedCropImage: Album.Photo? = null
    var selectedCropImageOrderNO: String? = null

    const val ARG_IS_CROP = "is_crop"
    const val ARG_POI = "poi"
    const val ARG_ALBUM = "album"

    const val ARG_SOURCE = "source"
    const val ARG_APPEAL_TYPE = "appeal_type"
    /**
     * The two request codes differ, which lets one result handler tell a shooting result from an
     * image-selection result.
     */
    const val REQUEST_CODE_OPEN_SHOOT = 1002
    const val REQUEST_CODE_SELECT_IMAGE = 1001

    const val SAMPLE_PHOTO_HAND1_URL =
        "https://dev.cdn.studio.example/app-assets/user-miniapp/assets/image/new/bindPhone/ex_hand_photo1.png"
    const val SAMPLE_PHOTO_HAND2_URL =
        "https://dev.cdn.studio.example/app-assets/user-miniapp/assets/image/new/bindPhone/ex_hand_photo2.png"
    const val SAMPLE_PHOTO_ORDER_PAY_URL =
        "https://dev.cdn.studio.example/app-assets/user-miniapp/assets/image/new/bindPhone/ex_pay_photo.png"
    const val SAMPLE_PHOTO_ORDER_URL =
        "https://dev.cdn.studio.example/app-assets/user-miniapp/assets/image/new/bindPhone/ex_order_photo.png"
    const val ARG_SHARE_PHOTO_INDEX = "arg_share_photo_index"
    const val EVENT_SHOW_TAB_MINE_BADGE = "event_show_tab_mine_badge"
    const val TAB_MINE = "tab_mine"

    const val SPM_FROM_PAGE_NAME = "from_page_name"
    /**
     * Router URIs on the mainto scheme; ROUTE_APP_ORDER reuses the main route with a tab query
     * parameter instead of having its own path.
     */
    const val ROUTE_APP_SET_PWD = "mainto://app/set_pwd"
    const val ROUTE_APP_MAIN = "mainto://app/main"
    const val ROUTE_APP_GIFT_CARD = "mainto://app/gift_card/main"
    const val ROUTE_APP_PROFILE = "mainto://app/profile"
    const val ROUTE_APP_WEB = "mainto://app/web"
    const val ROUTE_APP_COMMUNITY_PUBLISH = "mainto://app/community_publish"
    const val ROUTE_APP_COUPON_TABS = "mainto://app/coupon_tabs"
    const val ROUTE_APP_ORDER = "mainto://app/main?tab=orders"
    const val ROUTE_APP_PICK_UP_CODE = "mainto://app/retail_pick_code"
    const val ROUTE_APP_LOGIN = "mainto://app/login"
    const val ROUTE_APP_PRODUCT_DETAIL = "mainto://app/product_detail"
    const val ROUTE_APP_PACKAGE_DETAIL = "mainto://app/package_detail"

    /**
     * Event names are matched as plain strings, so a sender and a listener connect only when both
     * use the same constant.
     */
    const val EVENT_MAIN_TAB_SELECTED = "event_main_tab_selected"
    const val EVENT_CROP_IMAGE_SUCCESS = "event_crop_image_success"

    const val ROUTE_APP_FIND_PASSWORD = "mainto://app/find_password"

    /**
     * Addresses of hash-routed web pages: the part after # is the in-page route, not a server
     * path.
     */
    const val MEMBER_LEVEL_URL = "https://m.studio.example/index.html#/member/level"
    const val MEMBER_MILESTONE_URL = "https://m.studio.example/index.html#/member/milestone"
    const val MY_MEMORY_NUM_URL = "https://m.studio.example/index.html#/member/milestone"
    const val FEEDBACK_URL = "https://m.studio.example/index.html#/feedbackTransit"
    const val INVOICES_URL = "https://m.studio.example/index.html#/invoiceTabs"
    const val MEDAL_URL = "https://m.studio.example/index.html#/medal/list"
    const val BUSINESS_QUALIFICATIONS_URL =
        "https://m.studio.example/h5/index.html#/certificate/detail?miniChannel=studio"
    const val SERVICES_URL = "https://m.studio.example/index.html#/standardService"

    const val ACCOUNT_CANCEL_URL = ""

    const val EVENT_PHONE_APPEAL_LIFE_FINISH = "event_phone_appeal_life_finish"

    const val LOVERS_MEMBER_URL = "https://activity.crm.example/crm-v2/#/loversMember/home"

    /**
     * Pattern for String.format whose placeholders take, in order, a string, three integers and a
     * string; passing a non-integer for a %d throws IllegalFormatConversionException.
     */
    const val WX_MINI_FAMILY_SHARE_PREVIEW_PATH =
        "pagesA/sharePreview/index?x_stream_id=%s&storeId=%d&productId=%d&photoId=%d&orderNum=%s"


    /**
     * Resolves the localized level name through the resString extension; a Context is required
     * because string resources are looked up through it.
     */
    fun getMemberLevelShow(context: Context, level: MemberLevel) =
        when (level) {
            V1 -> context.resString(R.string.mine_member_v1)
            V2 -> context.resString(R.string.mine_member_v2)
            V3 -> context.resString(R.string.mine_member_v3)
            V4 -> context.resString(R.string.mine_member_v4)
        }

    /**
     * Returns a drawable resource id rather than a Drawable, so no Context is needed and the
     * caller loads the image itself.
     */
    fun getMemberHeaderBg(level: MemberLevel) =
        when (level) {
            V1 -> R.drawable.mine_bg_mine_header_v1
            V2 -> R.drawable.mine_bg_mine_header_v2
            V3 -> R.drawable.mine_bg_mine_header_v3
            V4 -> R.drawable.mine_bg_mine_header_v4
        }

    fun getMemberReviewLabelBg(level: MemberLevel) =
        when (level) {
            V1 -> R.drawable.mine_bg_label_member_review_v1
            V2 -> R.drawable.mine_bg_label_member_review_v2
            V3 -> R.drawable.mine_bg_label_member_review_v3
            V4 -> R.drawable.mine_bg_label_member_review_v4
        }

    /**
     * Unlike the drawable helpers, this resolves an actual color int through resColor, hence the
     * Context parameter.
     */
    fun getMemberLevelTipColor(context: Context, level: MemberLevel) =
        when (level) {
            V1 -> context.resColor(R.color.mine_member_level_v1)
            V2 -> context.resColor(R.color.mine_member_level_v2)
            V3 -> context.resColor(R.color.mine_member_level_v3)
            V4 -> context.resColor(R.color.mine_member_level_v4)
        }

    fun getMemberBenefitLabelBgColor(context: Context, level: MemberLevel) =
        when (level) {
            V1 -> context.resColor(R.color.mine_bg_benefit_label_v1)
            V2 -> context.resColor(R.color.mine_bg_benefit_label_v2)
            V3 -> context.resColor(R.color.mine_bg_benefit_label_v3)
            V4 -> context.resColor(R.color.mine_bg_benefit_label_v4)
        }

    /**
     * Picks the avatar from three inputs: sex from UserCask.user, theme from
     * UserCask.memberAvatar, and the level argument. Example: a male user with TYPE2 stored, asked
     * for V3, gets mine_ic_member_avatar_v3_male2. Unlike getMemberLottieRes, the stored theme
     * applies to whatever level is passed, and a missing user still yields a drawable because sex
     * falls back to FEMALE.
     */
    fun getMemberAvatarId(level: MemberLevel): Int {
        val theme = UserCask.memberAvatar
        // A null user and a null sex both collapse to FEMALE; since this when is an expression
        // listing only FEMALE and MALE, those must be the only Gender values for it to compile.
        return when (UserCask.user?.sex ?: FEMALE) {
            FEMALE -> {
                when (theme) {
                    User.MemberAvatar.TYPE1 -> {
                        when (level) {
                            V1 -> R.drawable.mine_ic_member_avatar_v1_female1
                            V2 -> R.drawable.mine_ic_member_avatar_v2_female1
                            V3 -> R.drawable.mine_ic_member_avatar_v3_female1
                            V4 -> R.drawable.mine_ic_member_avatar_v4_female1
                        }
                    }

                    User.MemberAvatar.TYPE2 -> {
                        when (level) {
                            V1 -> R.drawable.mine_ic_member_avatar_v1_female2
                            V2 -> R.drawable.mine_ic_member_avatar_v2_female2
                            V3 -> R.drawable.mine_ic_member_avatar_v3_female2
                            V4 -> R.drawable.mine_ic_member_avatar_v4_female2
                        }
                    }
                }
            }

            MALE -> {
                when (theme) {
                    User.MemberAvatar.TYPE1 -> {
                        when (level) {
                            V1 -> R.drawable.mine_ic_member_avatar_v1_male1
                            V2 -> R.drawable.mine_ic_member_avatar_v2_male1
                            V3 -> R.drawable.mine_ic_member_avatar_v3_male1
                            V4 -> R.drawable.mine_ic_member_avatar_v4_male1
                        }
                    }

                    User.MemberAvatar.TYPE2 -> {
                        when (level) {
                            V1 -> R.drawable.mine_ic_member_avatar_v1_male2
                            V2 -> R.drawable.mine_ic_member_avatar_v2_male2
                            V3 -> R.drawable.mine_ic_member_avatar_v3_male2
                            V4 -> R.drawable.mine_ic_member_avatar_v4_male2
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a raw animation resource id. With no user in UserCask it returns mine_v1_female1
     * whatever level is asked for. Otherwise sex falls back to FEMALE and the stored theme is
     * honoured only for the user's own level. Example: a female user at V2 with TYPE2 stored gets
     * mine_v2_female2 for V2 but mine_v3_female1 for V3.
     */
    fun getMemberLottieRes(level: MemberLevel) =
        UserCask.user?.let {
            val gender = it.sex ?: FEMALE
            // the chosen avatar theme only applies to the user's current level
            val theme = if (it.memberInfo?.userLevel == level) {
                UserCask.memberAvatar
            } else {
                User.MemberAvatar.TYPE1
            }
            when (gender) {
                FEMALE -> {
                    when (theme) {
                        User.MemberAvatar.TYPE1 -> {
                            when (level) {
                                V1 -> R.raw.mine_v1_female1
                                V2 -> R.raw.mine_v2_female1
                                V3 -> R.raw.mine_v3_female1
                                V4 -> R.raw.mine_v4_female1
                            }
                        }

                        User.MemberAvatar.TYPE2 -> {
                            when (level) {
                                V1 -> R.raw.mine_v1_female2
                                V2 -> R.raw.mine_v2_female2
                                V3 -> R.raw.mine_v3_female2
                                V4 -> R.raw.mine_v4_female2
                            }
                        }
                    }
                }

                MALE -> {
                    when (theme) {
                        User.MemberAvatar.TYPE1 -> {
                            when (level) {
                                V1 -> R.raw.mine_v1_male1
                                V2 -> R.raw.mine_v2_male1
                                V3 -> R.raw.mine_v3_male1
                                V4 -> R.raw.mine_v4_male1
                            }
                        }

                        User.MemberAvatar.TYPE2 -> {
                            when (level) {
                                V1 -> R.raw.mine_v1_male2
                                V2 -> R.raw.mine_v2_male2
                                V3 -> R.raw.mine_v3_male2
                                V4 -> R.raw.mine_v4_male2
                            }
                        }
                    }
                }
            }
        } ?: R.raw.mine_v1_female1

    /**
     * Swaps between the two themes, so applying it twice returns the starting value; because the
     * when is exhaustive, a third theme would need its own branch here before this compiles.
     */
    fun inverseMemberAvatar(avatar: User.MemberAvatar) =
        when (avatar) {
            User.MemberAvatar.TYPE1 -> User.MemberAvatar.TYPE2
            User.MemberAvatar.TYPE2 -> User.MemberAvatar.TYPE1
        }

}
