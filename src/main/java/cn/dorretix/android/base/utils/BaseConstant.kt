/*
 * IMAGE_DIR is a relative path string, built when the object is first used.
 */
package cn.dorretix.android.base.utils

import android.os.Environment

object BaseConstant {
    /**
     * Where saved images go (relative to the shared storage): a folder of the app under Pictures.
     */
    val IMAGE_DIR = "${Environment.DIRECTORY_PICTURES}/studio_photo"
}
