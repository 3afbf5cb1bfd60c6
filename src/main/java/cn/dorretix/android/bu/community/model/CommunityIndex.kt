/*
 * Serializable holder for Himo entries, community details as both pager and list, and a page
 * count.
 */
package cn.dorretix.android.bu.community.model

import cn.dorretix.android.base.model.Pager
import java.io.Serializable

/**
 * Only communityPager and tagId lack defaults, so callers must pass them.
 */
data class CommunityIndex(val himoData: List<CommunityHimo> = listOf(),
                          val communityPager: Pager<CommunityDetail>,
                          val communityList: List<CommunityDetail> = listOf(),
                          val communitySumOfPager: Int = 1,
                          val tagId: Long) : Serializable
