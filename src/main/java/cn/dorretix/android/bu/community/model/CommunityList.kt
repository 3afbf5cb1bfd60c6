/*
 * Fetches one page of the community list for a tag id from the service API.
 */
package cn.dorretix.android.bu.community.model

import cn.dorretix.android.bu.community.api.CommunityService

private suspend fun communityList(tagId: Long, page: Int) =
    CommunityService.API.getCommunityList(tagId, page)
