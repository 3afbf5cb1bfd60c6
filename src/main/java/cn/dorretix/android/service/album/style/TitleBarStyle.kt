/*
 * Options for the selector's title bar; the color defaults to 0, which is fully transparent.
 */
package cn.dorretix.android.service.album.style

import androidx.annotation.ColorInt

class TitleBarStyle {
    var isHideCancelButton = false

    @ColorInt
    var titleBackgroundColor = 0
}
