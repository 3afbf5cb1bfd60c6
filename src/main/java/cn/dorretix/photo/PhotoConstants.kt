/*
 * Intent extra keys used to pass photo URLs, the start position and save permission to the gallery
 * screen.
 */
package cn.dorretix.photo

object PhotoConstants {

    /**
     * 图片集合
     */
    const val EXTRA_PHOTO_URLS = "extra_photo_urls"

    /**
     * 当前显示位置
     */
    const val EXTRA_CURRENT_POSITION = "extra_current_position"

    /**
     * 是否能保存图片
     */
    const val EXTRA_CAN_SAVE = "extra_can_save"
}
