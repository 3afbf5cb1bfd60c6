/*
 * A RecyclerView adapter for a staggered grid of community posts, where every row is a
 * CommunityItemSearchResultBinding filled from the private `data` list. It overrides bindData,
 * dataCount, createDataBind and bindFooterView from LoadAdapter. Owners change the list through
 * replace, addAll, update, remove and the like and page-view methods, and each of these sends its
 * own notify call. Like toggles made through updateLikeStatus carry a payload, so onBindViewHolder
 * redraws only the like widgets and leaves the cover and avatar alone. Clicks reach the owner
 * through the nullable onItemClick and onItemLikeClick properties.
 */
package cn.dorretix.android.module.community.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.list.ViewBindVH
import cn.dorretix.android.arch.ui.list.adapter.LoadAdapter
import cn.dorretix.android.base.model.Gender
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.GlideUtils
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunityItemSearchResultBinding
import cn.dorretix.android.module.community.utils.formatCount
import cn.dorretix.android.module.community.utils.startPlayAnimation

class CommunityListAdapter constructor(private val scene: BaseScene) :
    LoadAdapter() {
    /**
     * Adapter positions index straight into this list, and only this class changes it.
     */
    private val data = arrayListOf<CommunityDetail>()
    /**
     * Receives the item, the position captured at bind time and the cover's current aspect ratio.
     */
    var onItemClick: ((CommunityDetail, Int, Float) -> Unit)? = null
    var onItemLikeClick: ((CommunityDetail, Int) -> Unit)? = null

    /**
     * Full bind: every widget is set on each call, so a recycled row keeps nothing from its
     * previous item.
     */
    override fun bindData(binding: ViewBinding, position: Int) {
        val bd = binding as CommunityItemSearchResultBinding
        val detail = data[position]
        // Host and coverImg are joined directly, with no separator added.
        bd.sdvCover.setImageURI("${detail.host}${detail.coverImg}")
        val params = bd.sdvCover.layoutParams as ConstraintLayout.LayoutParams
        // Caps the cover at 239dp tall, and the params are written back so the view picks up the
        // change.
        params.matchConstraintMaxHeight = bd.context.dp2px(239f)
        bd.sdvCover.layoutParams = params
        bd.tvSelect.visibility = if (detail.isStar) View.VISIBLE else View.GONE
        bd.tvNickName.text = detail.userInfo.userName
        bd.tvViewAmount.text = detail.pageView.formatCount()
        bd.tvLikeAmount.text = detail.likeNum.formatCount()
        bd.tvLikeAmount.setTextColor(
            if (detail.isLike) ContextCompat.getColor(
                bd.context,
                R.color.base_red_400
            )
            else ContextCompat.getColor(bd.context, R.color.base_black_400)
        )
        // A like count of zero or below hides the label.
        bd.tvLikeAmount.visibility = if (detail.likeNum > 0) View.VISIBLE else View.GONE
        bd.ivStar.setImageResource(
            if (detail.isLike) R.drawable.community_ic_like_red
            else R.drawable.community_ic_like_gray
        )
        // The title comes from commentTitle first, then from comment, else it is empty. A comment
        // of 20 characters or more is cut to its first 20 and gets "...", so a 25-character
        // comment shows 20 characters plus "...", and so does an exactly 20-character one.
        bd.tvTitle.text =
            if (detail.commentTitle.isNotEmpty()) detail.commentTitle else if (detail.comment.isNotEmpty()) {
                if (detail.comment.length >= 20) "${
                    detail.comment.substring(
                        0,
                        20
                    )
                }..." else detail.comment
            } else
                ""
        // Each level branch sets the label text and background and yields the default avatar
        // resource. That avatar is the boy drawable only when sex equals Gender.MALE.name, and the
        // girl drawable otherwise. Any level besides v1 to v4 falls back to the v1 visuals.
        val defaultHeadRes = when (detail.userInfo.userLevel) {
            "v1" -> {
                bd.tvUserLevel.setText(R.string.community_member_level_v1)
                bd.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_1)
                if (TextUtils.equals(
                        Gender.MALE.name,
                        detail.userInfo.sex
                    )
                ) R.drawable.community_ic_head_level_1_boy_default else R.drawable.community_ic_head_level_1_girl_default
            }
            "v2" -> {
                bd.tvUserLevel.setText(R.string.community_member_level_v2)
                bd.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_2)
                if (TextUtils.equals(
                        Gender.MALE.name,
                        detail.userInfo.sex
                    )
                ) R.drawable.community_ic_head_level_2_boy_default else R.drawable.community_ic_head_level_2_girl_default
            }
            "v3" -> {
                bd.tvUserLevel.setText(R.string.community_member_level_v3)
                bd.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_3)
                if (TextUtils.equals(
                        Gender.MALE.name,
                        detail.userInfo.sex
                    )
                ) R.drawable.community_ic_head_level_3_boy_default else R.drawable.community_ic_head_level_3_girl_default
            }
            "v4" -> {
                bd.tvUserLevel.setText(R.string.community_member_level_v4)
                bd.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_4)
                if (TextUtils.equals(
                        Gender.MALE.name,
                        detail.userInfo.sex
                    )
                ) R.drawable.community_ic_head_level_4_boy_default else R.drawable.community_ic_head_level_4_girl_default

            }
            else -> {
                bd.tvUserLevel.setText(R.string.community_member_level_v1)
                bd.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_1)
                if (TextUtils.equals(
                        Gender.MALE.name,
                        detail.userInfo.sex
                    )
                ) R.drawable.community_ic_head_level_1_boy_default else R.drawable.community_ic_head_level_1_girl_default
            }
        }
        // With no avatar URL the default is shown directly. Otherwise Glide loads a circular image
        // and uses the default as both placeholder and error image.
        if (detail.userInfo.headSculpture.isNotEmpty()) {
            GlideUtils.loadCircleImage(
                bd.context,
                detail.userInfo.headSculpture,
                bd.sdvUserHeader,
                defaultHeadRes,
                defaultHeadRes
            )
        } else {
            bd.sdvUserHeader.setActualImageResource(defaultHeadRes)
        }
        // A violating post shows the mask and the icon and hides its view count.
        bd.ivViolationMask.visibility =
            if (detail.isViolation) View.VISIBLE else View.GONE
        bd.ivViolation.visibility =
            if (detail.isViolation) View.VISIBLE else View.GONE
        bd.tvViewAmount.visibility =
            if (detail.isViolation) View.GONE else View.VISIBLE

        // Both handlers capture `position` and `detail` at bind time, so they stay correct only if
        // the row is rebound after list changes. The aspect ratio is read at click time.
        bd.root.debounceClick {
            onItemClick?.invoke(detail, position, bd.sdvCover.aspectRatio)
        }
        bd.llStarArea.debounceClick {
            // A guest is sent to login, and neither the animation nor the callback runs.
            if (!UserCask.isLogin) {
                scene.route("mainto://app/login?to_main=false")
                return@debounceClick
            }
            // The animation plays only when liking and not already playing, but the callback fires
            // for unlikes as well.
            if (!detail.isLike && !bd.likeLottieView.isAnimating) {
                bd.likeLottieView.startPlayAnimation()
            }
            onItemLikeClick?.invoke(detail, position)
        }
    }

    /**
     * Makes the footer span every column of the staggered grid.
     */
    override fun bindFooterView(view: View) {
        (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
    }

    override val dataCount: Int
        get() = data.count()

    /**
     * Any non-empty payload triggers the partial like refresh, and the payload's value is ignored.
     * An empty payload list falls through to the normal two-argument bind.
     */
    override fun onBindViewHolder(
        holder: ViewBindVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val bd = holder.binding as CommunityItemSearchResultBinding
            bd.tvLikeAmount.visibility =
                if (data[position].likeNum > 0)
                    View.VISIBLE
                else
                    View.GONE
            bd.tvLikeAmount.text = data[position].likeNum.formatCount()
            bd.tvLikeAmount.setTextColor(
                if (data[position].isLike)
                    ContextCompat.getColor(bd.context, R.color.base_red_400)
                else ContextCompat.getColor(bd.context, R.color.base_black_400)
            )
            bd.ivStar.setImageResource(
                if (data[position].isLike)
                    R.drawable.community_ic_like_red
                else
                    R.drawable.community_ic_like_gray
            )
        }
    }

    /**
     * Swaps in a new list wholesale and redraws everything, so there are no item animations.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replace(list: Collection<CommunityDetail>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The start index is taken before appending: with 10 items, adding 5 notifies the range
     * starting at 10 with a count of 5.
     */
    fun addAll(list: Collection<CommunityDetail>) {
        val startPosition = data.size
        data.addAll(list)
        notifyItemRangeInserted(startPosition, list.size)
    }

    /**
     * Mutates the item in place and adds or subtracts 1 whatever the previous state was: likeNum 7
     * with isLiked true becomes 8. Passing isLiked as the payload routes the redraw to the partial
     * bind.
     */
    fun updateLikeStatus(position: Int, isLiked: Boolean) {
        val likeAmount =
            if (isLiked) data[position].likeNum + 1 else data[position].likeNum - 1
        data[position].isLike = isLiked
        data[position].likeNum = likeAmount
        notifyItemChanged(position, isLiked)
    }

    /**
     * Finds the item by contentId, and since the loop never stops early, the last match wins. It
     * then stores a copy with the toggled like and a count changed by 1, and sends a payload-less
     * change so the row is fully rebound. It does nothing when no item matches.
     */
    fun refreshLikeStatus(contentId: Long, isPlus: Boolean) {
        var item: CommunityDetail? = null
        var pos = -1
        data.forEachIndexed { index, communityDetail ->
            if (communityDetail.contentId == contentId) {
                item = communityDetail
                pos = index
            }
        }
        if (pos > -1 && item != null) {
            data.removeAt(pos)
            data.add(
                pos,
                item!!.copy(
                    isLike = isPlus,
                    likeNum = if (isPlus) item!!.likeNum + 1 else item!!.likeNum - 1
                )
            )
            notifyItemChanged(pos)
        }
    }

    /**
     * Follows the same lookup-and-copy pattern as refreshLikeStatus, but replaces only pageView.
     */
    fun updatePageViewCount(contentId: Long, pageViewCount: Long) {
        var item: CommunityDetail? = null
        var pos = -1
        data.forEachIndexed { index, communityDetail ->
            if (communityDetail.contentId == contentId) {
                item = communityDetail
                pos = index
            }
        }
        if (pos > -1 && item != null) {
            data.removeAt(pos)
            data.add(pos, item!!.copy(pageView = pageViewCount))
            notifyItemChanged(pos)
        }
    }

    /**
     * Ids of 0 or below are ignored, and the last matching index is the one removed.
     */
    fun remove(contentId: Long) {
        if (contentId <= 0) return
        var x = -1
        data.forEachIndexed { index, item ->
            if (item.contentId == contentId) {
                x = index
            }
        }
        if (x > -1) {
            remove(x)
        }
    }

    /**
     * If the list becomes empty the whole view is refreshed. Otherwise the removal is animated and
     * the rows after it are rebound so their captured positions shift down: with 5 items, removing
     * index 1 rebinds 3 rows starting at 1.
     */
    fun remove(pos: Int) {
        data.removeAt(pos)
        if (data.isEmpty()) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(pos)
            notifyItemRangeChanged(pos, data.size - pos)
        }
    }

    /**
     * Replaces the first item that has the same contentId and rebinds its row, and does nothing
     * when none matches.
     */
    fun update(detail: CommunityDetail) {
        data.find { it.contentId == detail.contentId }?.apply {
            val index = data.indexOf(this)
            data[index] = detail
            notifyItemChanged(index)
        }
    }

    /**
     * Every view type inflates the same binding, which bindData and the payload path then cast to.
     */
    override fun createDataBind(viewType: Int) =
        { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
            CommunityItemSearchResultBinding.inflate(inflater, parent, attachToParent)
        }
}
