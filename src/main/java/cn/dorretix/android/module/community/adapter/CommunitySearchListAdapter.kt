/*
 * Binds community search results into cards in a staggered grid, filling in the cover, title, view
 * and like counts, star badge, and a level-based user badge with a default avatar. A full bind
 * goes through bindData. When a payload is supplied, onBindViewHolder refreshes only the like
 * count, its color and the like icon, so a like change can update a card without reloading its
 * images. Taps are passed to the host through onItemClick and onLikeClick. A like tap from a user
 * who is not logged in goes to the login route through the scene instead.
 */
package cn.dorretix.android.module.community.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.px2dp
import cn.dorretix.android.arch.ui.list.ViewBindVH
import cn.dorretix.android.arch.ui.list.adapter.BriefLoadAdapter
import cn.dorretix.android.base.model.Gender
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.GlideUtils
import cn.dorretix.android.bu.community.model.CommunitySearchResult
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunityItemSearchResultBinding
import cn.dorretix.android.module.community.utils.formatCount
import cn.dorretix.android.module.community.utils.startPlayAnimation

/**
 * The scene is used only to open the login route when a user who is not logged in taps the like
 * area.
 */
class CommunitySearchListAdapter(
    val scene: BaseScene,
) : BriefLoadAdapter<CommunitySearchResult>() {
    override fun createDataBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        CommunityItemSearchResultBinding::inflate

    override fun bindData(binding: ViewBinding, item: CommunitySearchResult, position: Int) {
        binding as CommunityItemSearchResultBinding
        // The cover URL is the item's host followed directly by coverImg, with no separator added
        // between them.
        binding.sdvCover.setImageURI(item.host + item.coverImg)
        // Cap the cover height at 239dp
        binding.sdvCover.post {
            if (binding.context.px2dp(binding.sdvCover.height.toFloat()) > 239) {
                val params = binding.sdvCover.layoutParams
                params.height = binding.context.dp2px(239f)
                binding.sdvCover.layoutParams = params
            }
        }
        binding.tvSelect.isVisible = item.isStar
        binding.tvNickName.text = item.userInfo.userName
        binding.tvViewAmount.text = item.pageView.formatCount()
        // A likeNum of zero or less hides the count, but the view still receives its text and
        // color below.
        binding.tvLikeAmount.isVisible = item.likeNum > 0
        binding.tvLikeAmount.text = item.likeNum.formatCount()
        binding.tvLikeAmount.setTextColor(
            if (item.isLike)
                ContextCompat.getColor(binding.context, R.color.base_red_400)
            else
                ContextCompat.getColor(binding.context, R.color.base_black_400)
        )
        binding.ivStar.setImageResource(
            if (item.isLike)
                R.drawable.community_ic_like_red
            else
                R.drawable.community_ic_like_gray
        )
        // The title falls back to at most the first 20 characters of comment. A 35-character
        // comment shows characters 0 through 19, and a 12-character one shows in full. When both
        // title and comment are empty, the title is an empty string.
        binding.tvTitle.text = if (item.commentTitle.isNotEmpty()) {
            item.commentTitle
        } else if (item.comment.isNotEmpty()) {
            val length = if (item.comment.length >= 20) 20 else item.comment.length
            item.comment.substring(0, length)
        } else {
            ""
        }
        // Each branch sets the level text and badge background as side effects and then yields
        // that level's default avatar. Any sex value not exactly equal to Gender.MALE.name gets
        // the girl drawable. Unknown levels reuse the v1 text and avatars but take
        // community_bg_label_level_1 as background rather than the v1 shape.
        val headerResId = when (item.userInfo.userLevel) {
            "v1" -> {
                binding.tvUserLevel.setText(R.string.community_member_level_v1)
                binding.ivUserLevel.setBackgroundResource(R.drawable.community_bg_user_level_shape_v1)
                when {
                    TextUtils.equals(Gender.MALE.name, item.userInfo.sex) -> {
                        R.drawable.community_ic_head_level_1_boy_default
                    }
                    else -> {
                        R.drawable.community_ic_head_level_1_girl_default
                    }
                }
            }
            "v2" -> {
                binding.tvUserLevel.setText(R.string.community_member_level_v2)
                binding.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_2)
                when {
                    TextUtils.equals(Gender.MALE.name, item.userInfo.sex) -> {
                        R.drawable.community_ic_head_level_2_boy_default
                    }
                    else -> {
                        R.drawable.community_ic_head_level_2_girl_default
                    }
                }
            }
            "v3" -> {
                binding.tvUserLevel.setText(R.string.community_member_level_v3)
                binding.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_3)
                when {
                    TextUtils.equals(Gender.MALE.name, item.userInfo.sex) -> {
                        R.drawable.community_ic_head_level_3_boy_default
                    }
                    else -> {
                        R.drawable.community_ic_head_level_3_girl_default
                    }
                }
            }
            "v4" -> {
                binding.tvUserLevel.setText(R.string.community_member_level_v4)
                binding.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_4)
                when {
                    TextUtils.equals(Gender.MALE.name, item.userInfo.sex) -> {
                        R.drawable.community_ic_head_level_4_boy_default
                    }
                    else -> {
                        R.drawable.community_ic_head_level_4_girl_default
                    }
                }
            }
            else -> {
                binding.tvUserLevel.setText(R.string.community_member_level_v1)
                binding.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_1)
                when {
                    TextUtils.equals(Gender.MALE.name, item.userInfo.sex) -> {
                        R.drawable.community_ic_head_level_1_boy_default
                    }
                    else -> {
                        R.drawable.community_ic_head_level_1_girl_default
                    }
                }
            }
        }
        // When a head image URL is present, the level default serves as both the placeholder and
        // the error image for the circular load. Otherwise the default is set directly.
        if (item.userInfo.headSculpture.isNotEmpty()) {
            GlideUtils.loadCircleImage(
                binding.context,
                item.userInfo.headSculpture,
                binding.sdvUserHeader,
                headerResId,
                headerResId
            )
        } else {
            binding.sdvUserHeader.setActualImageResource(headerResId)
        }
        // The cover's aspect ratio at tap time is passed along with the item and its bound
        // position.
        binding.root.debounceClick {
            onItemClick?.invoke(item, position, binding.sdvCover.aspectRatio)
        }
        // The animation plays only when the item is not yet liked, and it is not restarted while
        // already running. The adapter itself never changes item.isLike or likeNum; it only
        // reports the tap through onLikeClick.
        binding.llStarArea.debounceClick {
            if (UserCask.isLogin){
                if(!item.isLike){
                    if (!binding.likeLottieView.isAnimating) {
                        binding.likeLottieView.startPlayAnimation()
                    }
                }
                onLikeClick?.invoke(item, position)
            }else{
                scene.route("mainto://app/login?to_main=false")
            }
        }
    }

    /**
     * The footer spans every column, and the cast requires the footer's params to come from a
     * StaggeredGridLayoutManager.
     */
    override fun bindFooterView(view: View) {
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.isFullSpan = true
        view.layoutParams = params
    }

    /**
     * Any non-empty payload takes the partial path, whatever it contains, and it reads isLike and
     * likeNum fresh from getItem. An empty payload list falls back to the full bind.
     */
    override fun onBindViewHolder(holder: ViewBindVH, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val binding = holder.binding as CommunityItemSearchResultBinding
            binding.tvLikeAmount.isVisible = getItem(position).likeNum > 0
            binding.tvLikeAmount.text = getItem(position).likeNum.formatCount()
            binding.tvLikeAmount.setTextColor(
                if (getItem(position).isLike)
                    ContextCompat.getColor(binding.context, R.color.base_red_400)
                else
                    ContextCompat.getColor(binding.context, R.color.base_black_400))
            binding.ivStar.setImageResource(
                if (getItem(position).isLike)
                    R.drawable.community_ic_like_red
                else
                    R.drawable.community_ic_like_gray
            )
        }
    }

    /**
     * Both listeners are null until the host sets them, and a null listener makes the matching tap
     * do nothing beyond the like animation.
     */
    var onItemClick: ((item: CommunitySearchResult, position: Int, coverRatio: Float) -> Unit)? = null
    var onLikeClick: ((item: CommunitySearchResult, position: Int) -> Unit)? = null
}
