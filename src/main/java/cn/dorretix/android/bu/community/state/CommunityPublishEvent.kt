/*
 * One-off results the publish page emits: publishing, messages, config loading, source upload and
 * circle editing each get their own case.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.bu.community.model.CommunityDetail

/**
 * 发布页的一次性事件
 */
sealed class CommunityPublishEvent {
    class PublishSuc(val data: CommunityDetail) : CommunityPublishEvent()
    class PublishFail(val source: String) : CommunityPublishEvent()
    class Message(val source: String) : CommunityPublishEvent()
    /**
     * The config may be null.
     */
    class CommunityConfig(val source: CommunityStatus?) : CommunityPublishEvent()
    /**
     * Carries nothing; its type alone marks upload success.
     */
    class UploadSucSource : CommunityPublishEvent()
    class UploadFailSource(val source: String) : CommunityPublishEvent()
    class EditCircleSuccess(val data: Boolean) : CommunityPublishEvent()
}
