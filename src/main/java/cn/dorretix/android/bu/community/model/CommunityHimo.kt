/*
 * Serializable value holding one content id, host, cover image and sort order, all defaulted.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class CommunityHimo(val contentId: Long = 0,
                         val host: String = "",
                         val coverImg: String = "",
                         val sort: Int = 0) : Serializable
