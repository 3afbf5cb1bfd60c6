package cn.dorretix.android.base.utils

import android.os.Environment

object BaseConstant {
    /**
     * Where saved images go: the shared Pictures/himo_photo folder.
     */
    val IMAGE_DIR = "${Environment.DIRECTORY_PICTURES}/himo_photo"
}
