/*
 * Defines string constants used as argument keys for source flags, an image list, a position and a
 * URL.
 */
package cn.dorretix.android.service.photo.utils

object Constant {

    const val ARG_FROM_SOURCE = "from_source"
    const val ARG_FROM_COMMUNITY = "from_community"
    const val ARG_URL_IMG_LIST = "img_list"
    const val ARG_POSITION = "position"
    const val ARG_URL = "url"

}
