/*
 * Holds a file-private, lazily created, initially empty list of Photo.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.model.Photo

/**
 * 管理本地图片列表。
 */
private val localPhotoList: ArrayList<Photo> by lazy {
    ArrayList()
}
