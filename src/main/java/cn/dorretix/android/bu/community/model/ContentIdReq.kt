/*
 * Wraps a single content id as a serializable request body.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class ContentIdReq(val contentId: Long): Serializable
