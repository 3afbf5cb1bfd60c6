/*
 * Fetches one page of album photos by page number and size and returns the unwrapped Pager, which
 * may be null.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.AlbumPhoto

suspend fun combinationPagerData(
    page: Int,
    pageSize: Int
): Pager<AlbumPhoto>? = CommunityService.API.getAlbumPhotoList(page = page, pageSize = pageSize).data()
