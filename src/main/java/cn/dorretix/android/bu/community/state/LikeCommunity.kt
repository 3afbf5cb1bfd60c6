/*
 * Likes one community item by wrapping its id in a ContentIdReq and sending it through
 * CommunityService.API.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.ContentIdReq

suspend fun likeCommunity(contentId: Long) = CommunityService.API.like(ContentIdReq(contentId))
