/*
 * Applies a CommunityPublishState to the publish scene: the time-label response feeds the time
 * dialog, content hint, rule images and tag selection, while the status config fills and shows the
 * header tip.
 */
package cn.dorretix.android.module.community.scene

import android.view.View
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.bu.community.state.CommunityPublishState

/**
 * 将发布页状态应用到界面。
 */
internal fun CommunityPublishScene.applyPublishState(state: CommunityPublishState) {
    state.timeLabelResp?.let { timeLabelResp ->
        communitySelectTimeDialog.refreshData(timeLabelResp.tagList.filter { it.tagId != 0L })
        // A blank tip keeps the previous hint.
        if (timeLabelResp.defaultTipsContent.isNotBlank()) {
            defaultTip = timeLabelResp.defaultTipsContent
            binding.edtCommunityContent.hint = defaultTip
        }
        // Cleared first so the list is replaced, not appended to.
        ruleImgList.clear()
        ruleImgList.addAll(timeLabelResp.ruleExplainImgList.map { it.imgUrl })
        handlerPrePagerTagSelected(timeLabelResp.tagList)
    }
    state.communityStatusConfig?.let { config ->
        binding.tvHeadTip.text = if (config.contentEnvironment == CommunityStatus.CommunityEnvironment.PUBLICITY_PERIOD) {
            binding.context.resString(cn.dorretix.android.module.community.R.string.community_publish_head_tip)
        } else {
            config.contentPublishStreamerTitle
        }
        binding.tvHeadTip.visibility = View.VISIBLE
    }
}
