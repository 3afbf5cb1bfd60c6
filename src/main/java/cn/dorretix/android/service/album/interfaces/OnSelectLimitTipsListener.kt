/*
 * Hook that lets the app show its own over-limit tip.
 */
package cn.dorretix.android.service.album.interfaces

import android.content.Context
import cn.dorretix.android.service.album.config.PictureSelectionConfig

/** Called when more media are chosen than allowed; true means the tip has been shown by the app. */
fun interface OnSelectLimitTipsListener {
    fun onSelectLimitTips(context: Context, config: PictureSelectionConfig, limitType: Int): Boolean

    companion object {
        /**
         * The limitType passed when the count goes past the maximum selection.
         */
        const val LIMIT_MAX_SELECT = 1
    }
}
