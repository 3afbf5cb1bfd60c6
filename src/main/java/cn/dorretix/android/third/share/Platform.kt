/*
 * Maps the app's five share targets one-to-one onto Umeng SHARE_MEDIA values in both directions:
 * each constant carries its media, and the companion lookup turns a media back into a constant.
 */
package cn.dorretix.android.third.share

import com.umeng.socialize.bean.SHARE_MEDIA

enum class Platform(val umengMedia: SHARE_MEDIA) {
    QQ(SHARE_MEDIA.QQ),
    QZONE(SHARE_MEDIA.QZONE),
    WECHAT(SHARE_MEDIA.WEIXIN),
    WECHAT_CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE),
    WEIBO(SHARE_MEDIA.SINA);

    companion object {

        /**
         * Any SHARE_MEDIA other than the five listed throws IllegalArgumentException.
         */
        fun correspondUmeng(shareMedia: SHARE_MEDIA): Platform {
            return when (shareMedia) {
                SHARE_MEDIA.QQ -> QQ
                SHARE_MEDIA.QZONE -> QZONE
                SHARE_MEDIA.WEIXIN -> WECHAT
                SHARE_MEDIA.WEIXIN_CIRCLE -> WECHAT_CIRCLE
                SHARE_MEDIA.SINA -> WEIBO
                else -> throw IllegalArgumentException("No correspond platform.")
            }
        }

    }
}
