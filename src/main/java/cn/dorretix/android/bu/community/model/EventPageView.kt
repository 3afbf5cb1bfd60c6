/*
 * Holds a page view count for one content id, serializable as one value.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class EventPageView(
    val contentId: Long,
    val pageViewCount: Long
) : Serializable
