/*
 * Event types for the community bus; field-less classes only signal, and data classes carry the
 * changed item or counts and compare by field values.
 */
package cn.dorretix.android.bu.community.bus

import cn.dorretix.android.bu.community.model.CommunityDetail

/**
 * 圈子相关的总线事件
 */
class ArguActionOrderCancel

class ArguActionOrderExpire

data class ArguActionUpdateCommunityCount(val contentId: Long, val commentCount: Long)

data class ArguActionUpdateCommunityDraft(val entity: CommunityDetail)

data class ArguActionUpdateCommunityLike(val entity: CommunityDetail)

data class ArguActionDeleteCommunity(val entity: CommunityDetail)
