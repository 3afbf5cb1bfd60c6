/*
 * Fills a pager of member-level pages, one MemberRule per page, with the level name, the user's
 * review date and a tip about reaching a level. bind first runs initView to attach click handlers
 * and then render, which reads the current user's member info from UserCask. The tip has three
 * cases: both the page and the user are at V4, the page is below the user's level, or a target
 * rule that yields the growth and consumption still needed. setCurrentLevel stores the level the
 * host is showing, and the tip's click handler checks it before opening the progress dialog.
 */
package cn.dorretix.android.module.mine.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.MemberLevel
import cn.dorretix.android.bu.user.model.MemberRule
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineItemMineMemeberHeaderPagerBinding
import cn.dorretix.android.module.mine.dialog.LevelProgressDialog
import cn.dorretix.android.module.mine.dialog.RecheckDayRuleDialog
import cn.dorretix.android.module.mine.utils.Constant

class MineMemberPagerAdapter(private val scene: BaseScene) :
    BriefAdapter<MemberRule>() {

    /**
     * Built on the first tip click, so scene.sceneContext must be non-null by then; every page
     * shares this one dialog instance.
     */
    private val levelProgressDialog by lazy {
        LevelProgressDialog(scene.sceneContext!!, scene)
    }

    /**
     * Stays null until setCurrentLevel is called, and the tip's click check treats null as V1.
     */
    private var currentShowLevel: MemberLevel? = null

    /**
     * initView runs before render on every bind, so a recycled view gets its listeners set again.
     */
    override fun bind(binding: ViewBinding, item: MemberRule, position: Int) {
        (binding as MineItemMineMemeberHeaderPagerBinding)
            .initView()
            .render(item, position)
    }

    override fun createBind(viewType: Int): (
        (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
    ) {
        return { inflater, parent, attach ->
            MineItemMineMemeberHeaderPagerBinding.inflate(inflater, parent, attach)
        }
    }

    private fun MineItemMineMemeberHeaderPagerBinding.initView()
            : MineItemMineMemeberHeaderPagerBinding {

        // This label and the explanation button open the same member-level web page through the
        // in-app web route, with the page URL encoded as the query value.
        tvMemberLevel.setOnClickListener {
            scene.route("mainto://app/web?url=${urlEncode("https://m.studio-portal.example/index.html#/member/level")}")
        }

        ibLevelExplanation.setOnClickListener {
            scene.route("mainto://app/web?url=${urlEncode("https://m.studio-portal.example/index.html#/member/level")}")
        }

        tvMemberReviewDate.setOnClickListener {
            RecheckDayRuleDialog(context).show()
        }

        return this
    }

    fun setCurrentLevel(level: MemberLevel) {
        currentShowLevel = level
    }

    private fun MineItemMineMemeberHeaderPagerBinding.render(
        rule: MemberRule,
        position: Int,
    ): MineItemMineMemeberHeaderPagerBinding {
        // A rule without a level is shown as V1.
        val level = rule.level ?: MemberLevel.V1

        // With no member info or user level, the method returns before any view is touched, so a
        // recycled page keeps its previous content.
        val memberInfo = UserCask.user?.memberInfo ?: return this
        val userLevel = memberInfo.userLevel ?: return this

        tvMemberLevel.text = Constant.getMemberLevelShow(context, level)

        if (memberInfo.reviewTime == null) {
            tvMemberReviewDate.isVisible = false
        } else {
            tvMemberReviewDate.isVisible = true
            val reviewDate = YMD_FORMATTER.format(memberInfo.reviewTime)
            // The label background follows the page's level, not the user's.
            tvMemberReviewDate.setBackgroundResource(
                Constant.getMemberReviewLabelBg(level)
            )
            tvMemberReviewDate.text =
                context.resString(R.string.mine_format_member_review_date, reviewDate)
        }

        // The max-level tip appears only when both the page and the user are at V4, and it is not
        // clickable.
        if (level == MemberLevel.V4 && userLevel == MemberLevel.V4) {
            tvTipNextLevel.setText(R.string.mine_get_max_level)
            tvTipNextLevel.setTextColor(context.resColor(R.color.base_text_forth))
            tvTipNextLevel.setOnClickListener(null)
        } else {
            // Pages for levels below the user's say the level is already reached and are not
            // clickable.
            if (level < userLevel) {
                tvTipNextLevel.setText(R.string.mine_get_current_level)
                tvTipNextLevel.setTextColor(context.resColor(R.color.base_text_forth))
                tvTipNextLevel.setOnClickListener(null)
            } else {
                val nextRule: MemberRule
                val levelShow: String
                if (level == userLevel) {
                    // On the user's own level the tip targets the next page's rule;
                    // MemberLevel.get(position + 1) assumes page order matches level order. On the
                    // last page there is no next rule, so the tip keeps whatever this recycled
                    // view showed before.
                    nextRule = data.getOrNull(position + 1) ?: return this
                    levelShow = Constant.getMemberLevelShow(context, MemberLevel.get(position + 1))
                } else {
                    // On a page above the user's level, that page's own rule is the target and the
                    // label is the generic level string.
                    nextRule = data.getOrNull(position) ?: return this
                    levelShow = context.resString(R.string.mine_the_level)
                }

                // Both gaps are clamped at zero, e.g. rule exp 500 and user exp 320 gives 180,
                // while user exp 600 gives -100, which becomes 0.
                val growthNeed = (nextRule.exp - memberInfo.userExp).takeIf { it >= 0 } ?: 0
                val consumeNeed = (nextRule.consumeNum - memberInfo.consumeNum).takeIf { it >= 0 } ?: 0

                tvTipNextLevel.text = context.resString(
                    R.string.mine_format_tip_next_level,
                    growthNeed,
                    consumeNeed,
                    levelShow,
                )
                // The dialog opens only if the user's level is at most the shown level, e.g. a V2
                // user with the shown level still null (treated as V1) gets no dialog.
                tvTipNextLevel.setOnClickListener {
                    if (userLevel <= (currentShowLevel ?: MemberLevel.V1)) {
                        levelProgressDialog.show(memberInfo, nextRule)
                    }
                }
                // Replaces the formatted tip with a copy underlined from 0 to its full length.
                tvTipNextLevel.text = SpannableStringBuilder(tvTipNextLevel.text).apply {
                    setSpan(
                        UnderlineSpan(),
                        0,
                        length + 0,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }
                // The tip colour follows the page's level.
                tvTipNextLevel.setTextColor(Constant.getMemberLevelTipColor(context, level))
            }
        }

        return this
    }
}
