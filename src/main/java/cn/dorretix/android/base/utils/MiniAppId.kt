/*
 * Picks the mini-app id group for the fixed "product" environment from ConfigCask.configV1 once,
 * on first use of the object, and exposes each id, empty when the config or field is null.
 */
package cn.dorretix.android.base.utils

import cn.dorretix.android.base.cask.ConfigCask

object MiniAppId {

    private val configMiniAppIds = when ("product") {
        "dev" -> ConfigCask.configV1.miniAppOriginIds?.dev
        "pre" -> ConfigCask.configV1.miniAppOriginIds?.pre
        "product" -> ConfigCask.configV1.miniAppOriginIds?.product
        else -> null
    }

    final val FAMILY = configMiniAppIds?.family ?: ""
    final val SHOW_PIC = configMiniAppIds?.showPic ?: ""
    final val HIMO_SHOP = configMiniAppIds?.himoShop ?: ""
    final val ONLINE_PHOTO = configMiniAppIds?.onlinePhoto ?: ""

}
