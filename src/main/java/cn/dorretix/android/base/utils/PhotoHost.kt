/*
 * Picks the photo host config for the fixed "product" environment from ConfigCask.configV1 once,
 * exposing its domain and compressed-image domain, empty when missing.
 */
package cn.dorretix.android.base.utils

import cn.dorretix.android.base.cask.ConfigCask

object PhotoHost {
    private val photoHostMode = when ("product") {
        "dev" -> ConfigCask.configV1.photoHost?.dev
        "pre" -> ConfigCask.configV1.photoHost?.dev
        "product" -> ConfigCask.configV1.photoHost?.product
        else -> null
    }

    final val PHOTO_HOST = photoHostMode?.photoDomain ?: ""
    final val PHOTO_HOST_COMPRESS = photoHostMode?.photoDomainCompress ?: ""

}
