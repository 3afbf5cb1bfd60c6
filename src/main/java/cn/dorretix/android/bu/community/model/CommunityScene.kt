/*
 * Describes the community scene data (tags with their display style, plus default search and tip
 * texts) and loads it into the community store. communityScene fetches the scene from the service
 * and then takes one of three paths. On failure it shows a toast. On a non-empty success it
 * commits the scene into state through the given action. On an empty success it only logs. Moshi's
 * @Json names map the lowercase JSON values onto the ShowType constants.
 */
package cn.dorretix.android.bu.community.model

import androidx.annotation.Keep
import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.state.CommunityStore
import cn.dorretix.android.bu.community.state.CommunityStore.Companion.replaceCommunityScene
import com.squareup.moshi.Json
import java.io.Serializable

@Keep
data class CommunityScene(
    val tagList: List<TagList> = emptyList(),
    // 默认提示内容
    val defaultTipsContent: String = "",
    // 默认搜索关键字
    val defaultSearchWord: String = "",
    // 默认提示
    val defaultTips: String = "",
) : Serializable {
    /**
     * imageConfig is the only TagList field without a default, so code that constructs a TagList
     * must pass it, even if only as null.
     */
    @Keep
    data class TagList(
        // 标签Id
        val tagId: Long = 0L,
        val tagName: String = "",
        val categoryIds: List<Long> = emptyList(),
        val coverImg: String = "",
        // 展示类型，文本：text，图片：image
        val showType: ShowType = ShowType.TEXT,
        val imageConfig: ImageConfig?,
    ) : Serializable {

        @Keep
        enum class ShowType {
            @Json(name = "image")
            IMAGE,

            @Json(name = "text")
            TEXT
        }

        /**
         * Every field defaults to zero or an empty string.
         */
        @Keep
        data class ImageConfig(
            val width: Int = 0,
            val height: Int = 0,
            val normalImage: String = "",
            val selectedImage: String = "",
        ) : Serializable
    }
}

internal suspend fun communityScene(action: Action<CommunityStore.CommunityState>) {
    val resp = CommunityService.API.getCommunityScene()
    // A failed response shows the error message, or a fixed fallback text when the message is
    // null, and leaves the state unchanged.
    if (!resp.success()) {
        Toaster.toast(resp.error().message ?: "小海马迷路了～")
    } else if (resp.notEmpty()) {
        val data = resp.data()
        // replaceCommunityScene runs inside commit, so the new scene becomes part of the store's
        // state only through the given action; data!! throws if data() is null.
        action.commit {
            replaceCommunityScene(
                data!!
            )
        }
    } else {
        // A successful but empty response changes no state and is only logged.
        Logger.d("resp of ${CommunityScene::class.java} is empty!")
    }
}
