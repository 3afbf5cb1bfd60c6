/*
 * Look of the main list's selection controls.
 */
package cn.dorretix.android.service.album.style

import androidx.annotation.DrawableRes

class SelectMainStyle {
    /** The check box shows the selection order instead of a tick. */
    var isSelectNumberStyle = false
    var isPreviewSelectNumberStyle = false

    /**
     * A drawable resource id; 0 is the default and is never a valid id.
     */
    @DrawableRes
    var selectBackground = 0
}
