/*
 * Groups the title bar and main list styles, each starting at its defaults.
 */
package cn.dorretix.android.service.album.style

class PictureSelectorStyle {
    var titleBarStyle = TitleBarStyle()
    var selectMainStyle = SelectMainStyle()
}
