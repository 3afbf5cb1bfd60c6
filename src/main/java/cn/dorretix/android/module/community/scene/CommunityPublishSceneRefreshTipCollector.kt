/*
 * Listens on the event bus for the community refresh-tip event and, for each event, updates the
 * tip popup and rebuilds the tag and product lists offered with the post. Both lists keep only
 * entries whose categories appear among the categories of the photos being published. The two
 * lists then go to the scene together in one call.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.Product
import cn.dorretix.android.bu.community.model.Tag
import kotlinx.coroutines.flow.collectLatest

internal class CommunityPublishSceneRefreshTipCollector(private val scene: CommunityPublishScene) {
    suspend fun collect() {
        // collectLatest cancels an unfinished handler when a newer event arrives, so only the
        // latest state is applied.
        BUS.match<Any?>("event_community_refresh_tip_view").collectLatest {
            with(scene) {
                changeTipPopViewState()
                //校验当前用户标签分类是否存在当前发布的图片中
                val pictureCategoryIds = allPhotoList.filter { it.categoryId > 0 }
                    .map { it.categoryId }
                    .distinct()
                val userTagValidList = mutableListOf<Tag>()
                communityDetail?.userTags?.forEach {
                    // A tag whose categories are 5 and 7 is kept because 5 is shared; each kept
                    // tag is rebuilt from only these four fields.
                    val intersect = pictureCategoryIds.intersect(it.categoryIds.toSet())
                    if (intersect.isNotEmpty()) {
                        userTagValidList.add(
                            Tag(
                                coverImg = it.coverImg,
                                tagId = it.tagId,
                                tagName = it.tagName,
                                categoryIds = it.categoryIds
                            )
                        )
                    }
                }
                //过滤关联商品的分类信息
                val userProductValidList = mutableListOf<Product>()
                communityDetail?.products?.forEach {
                    if (pictureCategoryIds.contains(it.categoryId)) {
                        userProductValidList.add(
                            Product(
                                categoryId = it.categoryId,
                                productName = it.productName,
                                productFullName = it.productFullName,
                                productId = it.productId
                            )
                        )
                    }
                }
                resetTimeLabelAndProduct(userTagValidList, userProductValidList)
            }
        }
    }
}
