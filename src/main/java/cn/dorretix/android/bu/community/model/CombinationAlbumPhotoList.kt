/*
 * Builds the combined album photo list and passes it to replaceAlbumPhotoList inside
 * action.commit. On page 1 it loads the detail photo for orderNum and then the first pager page.
 * It puts the detail first and drops any page entry with the same orderNum. Later pages come
 * straight from getAlbumPhotoList with the same filter, and a failed request shows a toast.
 */
package cn.dorretix.android.bu.community.model

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.state.CommunityStore
import cn.dorretix.android.bu.community.state.CommunityStore.Companion.replaceAlbumPhotoList
import cn.dorretix.android.bu.community.state.combinationAlbumPhotoDetail
import cn.dorretix.android.bu.community.state.combinationPagerData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Page 1 needs a non-null orderNum, or it returns without committing. On later pages a null
 * orderNum removes entries whose orderNum is also null.
 */
internal suspend fun CoroutineScope.combinationAlbumPhotoList(
    page: Int,
    orderNum: String?,
    pageSize: Int,
    action: Action<CommunityStore.CommunityState>
) {
    if (page == 1) {
        orderNum ?: return
        // Each async is awaited at once, so the detail and pager requests run one after the other,
        // not in parallel.
        val detailDeferred = async { combinationAlbumPhotoDetail(orderNum) }
        val detail = detailDeferred.await()

        val pagerDeferred = async { combinationPagerData(page, pageSize) }
        val pager = pagerDeferred.await()

        val data = ArrayList<AlbumPhoto>()

        if (detail != null) {
            // Index 0 keeps the detail ahead of every page entry.
            data.add(0, detail)
        }

        if (pager != null && pager.data?.isNotEmpty() == true) { //数据存在
            val containsDetail = pager.data?.any { it.orderNum == orderNum }
            val photos = if (containsDetail == true) {
                pager.data?.filter {
                    it.orderNum != orderNum
                }
            } else {
                pager.data
            }

            data.addAll(photos!!)

            // This local pageSize drops by one when the detail was filtered out; for example, a
            // pager.pageSize of 20 with the detail inside gives 19.
            val pageSize: Int =
                if (containsDetail == true) {
                    pager.pageSize - 1
                } else {
                    pager.pageSize
                }
            action.commit {
                replaceAlbumPhotoList(
                    Pager(
                        data,
                        pager.page,
                        pageSize,
                        pager.total
                    )
                )
            }
        } else { //数据为空 或 接口出错
            // Commits only the detail, or an empty list, with the requested page and pageSize and
            // a total of 1.
            action.commit {
                replaceAlbumPhotoList(
                    Pager(
                        data,
                        page,
                        pageSize,
                        1
                    )
                )
            }
        }
    } else {
        val resp = CommunityService.API.getAlbumPhotoList(
            page = page,
            pageSize = pageSize
        )
        // Falls back to a fixed text when the error has no message.
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
        } else if (resp.notEmpty()) {
            val pager = resp.data()
            val photos = if (pager!!.data.any {
                    it.orderNum == orderNum
                }) {
                pager.data.filter {
                    it.orderNum != orderNum
                }
            } else {
                pager.data
            }

            // Here pageSize is the filtered count, so 20 items with one match give 19.
            action.commit {
                replaceAlbumPhotoList(
                    Pager(
                        photos,
                        pager.page,
                        photos.size,
                        pager.total
                    )
                )
            }
        } else {
            // An empty response is only logged, and the store is left unchanged.
            Logger.d("resp of ${Pager::class.java} is empty!")
        }
    }
}
