/*
 * Serializable album-share record; every field defaults to an empty string.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class AlbumShare(
        val shareRecordId: String = "",
        val shareTitle: String = "",
        val shareImg: String = "",
        val shareUrl: String = "",
) : Serializable
