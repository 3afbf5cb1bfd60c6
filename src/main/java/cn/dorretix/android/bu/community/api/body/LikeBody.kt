/*
 * Holds a single content id as a request body for a like.
 */
package cn.dorretix.android.bu.community.api.body

class LikeBody(
    val contentId: Long
)
