/*
 * Fetches one album photo's detail by string key and returns the payload from data(), which may be
 * null.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.base.http.data
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.AlbumPhoto

suspend fun combinationAlbumPhotoDetail(
    it: String
): AlbumPhoto? = CommunityService.API.getAlbumPhotoDetail(it).data()
