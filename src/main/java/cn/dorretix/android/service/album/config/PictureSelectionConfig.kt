/*
 * Holds one selection's options as mutable fields with defaults. Each PictureSelectionModel owns
 * an instance, while the image engine sits in the companion and is shared by all.
 */
package cn.dorretix.android.service.album.config

import cn.dorretix.android.service.album.engine.CompressFileEngine
import cn.dorretix.android.service.album.engine.ImageEngine
import cn.dorretix.android.service.album.engine.SandboxFileEngine
import cn.dorretix.android.service.album.interfaces.OnSelectLimitTipsListener
import cn.dorretix.android.service.album.style.PictureSelectorStyle

/**
 * What one selection asks for, filled by PictureSelectionModel.
 */
class PictureSelectionConfig(val chooseMode: Int) {
    /**
     * Above 1, the picker allows multiple picks. PictureSelectionModel also cuts the picked list
     * to this many.
     */
    var maxSelectNum = 9
    var isDisplayCamera = true
    var isSelectZoomAnim = true
    var selectorStyle = PictureSelectorStyle()
    var compressFileEngine: CompressFileEngine? = null
    var sandboxFileEngine: SandboxFileEngine? = null
    var selectLimitTipsListener: OnSelectLimitTipsListener? = null

    companion object {
        /** Loads the thumbnails of the selected media (set by the last selection). */
        @JvmField
        var imageEngine: ImageEngine? = null
    }
}
