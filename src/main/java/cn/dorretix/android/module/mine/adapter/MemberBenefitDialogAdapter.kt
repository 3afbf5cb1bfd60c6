/*
 * Binds each member-benefit row of a dialog list from a MemberBenefit and the current user in
 * UserCask. bind fills the shared texts, avatars and per-level descriptions, and resets the
 * type-specific views to a default. It then dispatches on extend.type to one update helper, and
 * finally sizes the button strip from whichever button ended up visible. Because holders are
 * reused, every bind must reset views before a helper turns some on. Every enabled button reports
 * to onBtnClick first; only the booking and crop buttons then act themselves, by dialing or by
 * pushing a scene.
 */
package cn.dorretix.android.module.mine.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.MemberBenefit
import cn.dorretix.android.bu.user.model.MemberLevel
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineItemDialogMemberBenefitBinding
import cn.dorretix.android.module.mine.scene.AlbumScene
import cn.dorretix.android.module.mine.utils.Constant

/**
 * scene is only used by the crop button, to push AlbumScene on top of the scene hosting this
 * dialog.
 */
class MemberBenefitDialogAdapter constructor(
    private val scene: BaseScene
) : BriefAdapter<MemberBenefit>() {
    /**
     * Invoked with the row's item by every clickable button before any built-in action. When null,
     * WAITING/RECEIVED retail, birthday and memory-point buttons do nothing, while booking still
     * dials and crop still navigates.
     */
    var onBtnClick: ((MemberBenefit) -> Unit)? = null

    /**
     * viewType is ignored, so every row uses the same layout and bind can cast unconditionally.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
            MineItemDialogMemberBenefitBinding.inflate(inflater, parent, attachToParent)
        }

    override fun bind(binding: ViewBinding, item: MemberBenefit, position: Int) {
        // Safe only because createBind always produces this binding type; any other binding would
        // throw ClassCastException here.
        binding as MineItemDialogMemberBenefitBinding
        binding.tvBenefit.text = item.welfareName
        binding.tvBenefitDesc.text = item.extend?.note
        // The default "no benefit" text is restored on every bind because the birthday helper
        // overwrites it. Just below, its visibility is set from the user's level: hidden when
        // item.memberLevel contains that level, shown when it does not or is null. With no known
        // user level, visibility is left as the recycled view had it.
        binding.tvStatusOff.text = binding.context.resString(R.string.mine_member_tip_no_benefit)

        //权益可见性
        UserCask.user?.memberInfo?.userLevel?.let { userLevel: MemberLevel ->
            binding.tvStatusOff.visibility =
                if (item.memberLevel?.contains(userLevel) == true) GONE else VISIBLE
        }

        //各级别状态文案和头像
        if (UserCask.user != null) {
            // Avatars are set only when a user exists; with no user the image views keep whatever
            // they showed before.
            binding.ivV1.setImageResource(Constant.getMemberAvatarId(MemberLevel.V1))
            binding.ivV2.setImageResource(Constant.getMemberAvatarId(MemberLevel.V2))
            binding.ivV3.setImageResource(Constant.getMemberAvatarId(MemberLevel.V3))
            binding.ivV4.setImageResource(Constant.getMemberAvatarId(MemberLevel.V4))
        }
        // desc is keyed by each level's serial; a missing key sets that text to null. If desc
        // itself is null, the four texts are not touched.
        item.extend?.desc?.let { desc: Map<String, String> ->
            binding.tvV1Desc.text = desc[MemberLevel.V1.serial]
            binding.tvV2Desc.text = desc[MemberLevel.V2.serial]
            binding.tvV3Desc.text = desc[MemberLevel.V3.serial]
            binding.tvV4Desc.text = desc[MemberLevel.V4.serial]
        }
        //更新权益类型
        binding.clBenefitCommonTitle.visibility = VISIBLE
        // Only the birthday helper shows the birthday header, ticket image or small button, so all
        // three are hidden here first. Otherwise a recycled birthday row would leak them into
        // other types.
        binding.clBirthdayHeader.visibility = GONE
        binding.ivBirthdayTicket.visibility = GONE
        binding.clSmallBtn.visibility = GONE

        // A null extend or an unlisted type falls to else, which hides btn entirely.
        when (item.extend?.type) {
            MemberBenefit.Type.EXCLUSIVE_APPOINT -> {
                updateExclusiveAppointBenefit(binding, item)
            }
            MemberBenefit.Type.CROP -> {
                updateCropBenefit(binding, item)
            }
            MemberBenefit.Type.RETAIL_GIFT -> {
                updateRetailGiftBenefit(binding, item)
            }
            MemberBenefit.Type.BIRTHDAY_GIFT -> {
                updateBirthdayGiftBenefit(binding, item)
            }
            MemberBenefit.Type.MEMORY_POINT -> {
                updateMemoryPointBenefit(binding, item)
            }
            else -> {
                binding.btn.visibility = GONE
            }
        }

        // 调整按钮区域高度
        (binding.flBtn.layoutParams as ConstraintLayout.LayoutParams)
            .let {
                // The strip is 64dp if either button is visible, else 28dp. A VERIFIED retail gift
                // shows a disabled btn and gets 64dp, and an unknown type with both buttons gone
                // gets 28dp. A visible but disabled button still counts.
                val height =
                    if (binding.btn.visibility == VISIBLE || binding.clSmallBtn.visibility == VISIBLE) {
                        64f
                    } else {
                        28f
                    }
                it.height = binding.context.dp2px(height)
                // Assigning layoutParams back is what makes the view request a new layout with the
                // changed height.
                binding.flBtn.layoutParams = it
            }
    }

    // 专属约拍
    private fun updateExclusiveAppointBenefit(
        binding: MineItemDialogMemberBenefitBinding,
        item: MemberBenefit
    ) {
        // Exclusive booking is drawn only for a logged-in user whose level is known; with no level
        // btn is hidden and this returns.
        binding.btn.visibility = GONE
        val userLevel = UserCask.user?.memberInfo?.userLevel ?: return
        // A null item.memberLevel is treated as not eligible, the same as a list that lacks the
        // user's level.
        if (item.memberLevel?.contains(userLevel) == true) {
            binding.btn.visibility = VISIBLE
            binding.btn.isEnabled = true
            binding.btn.text = binding.context.resString(R.string.base_service_phone)
            binding.btn.setOnClickListener {
                onBtnClick?.invoke(item)
                // The same string resource is both the button label and the number passed to call,
                // so changing it changes what is dialed.
                binding.context.call(binding.context.resString(R.string.base_service_phone))
            }
        } else {
            binding.btn.visibility = GONE
        }
    }

    // 裁图权益
    private fun updateCropBenefit(
        binding: MineItemDialogMemberBenefitBinding,
        item: MemberBenefit
    ) {
        // btn is hidden first, so with no user level, or a level not in item.memberLevel, it
        // stays hidden.
        binding.btn.visibility = GONE
        val userLevel = UserCask.user?.memberInfo?.userLevel ?: return
        if (item.memberLevel?.contains(userLevel) == true) {
            binding.btn.visibility = VISIBLE
            binding.btn.isEnabled = true
            binding.btn.text = binding.context.resString(R.string.mine_btn_goto_crop)
            binding.btn.setOnClickListener {
                onBtnClick?.invoke(item)
                // AlbumScene receives is_crop = true through its arguments bundle.
                scene.push(AlbumScene::class.java, bundleOf("is_crop" to true))
            }
        }
    }

    // 实物礼品兑换
    private fun updateRetailGiftBenefit(
        binding: MineItemDialogMemberBenefitBinding,
        item: MemberBenefit
    ) {
        // Retail rendering depends only on welfareRetailStatus, not on the user's level. WAITING
        // and RECEIVED differ only in label and leave the action entirely to onBtnClick.
        when (item.welfareRetailStatus) {
            MemberBenefit.ExchangeStatus.WAITING -> {
                binding.btn.visibility = VISIBLE
                binding.btn.isEnabled = true
                binding.btn.text = binding.context.resString(R.string.mine_btn_receive_gift)
                binding.btn.setOnClickListener { onBtnClick?.invoke(item) }
            }
            MemberBenefit.ExchangeStatus.RECEIVED -> {
                binding.btn.visibility = VISIBLE
                binding.btn.isEnabled = true
                binding.btn.text = binding.context.resString(R.string.mine_btn_get_exchange_code)
                binding.btn.setOnClickListener { onBtnClick?.invoke(item) }
            }
            MemberBenefit.ExchangeStatus.VERIFIED -> {
                binding.btn.visibility = VISIBLE
                // No listener is set in the disabled states; a listener left from an earlier bind
                // stays attached but cannot fire while the button is disabled.
                binding.btn.isEnabled = false
                binding.btn.text = binding.context.resString(R.string.mine_ben_exchanged)
            }
            MemberBenefit.ExchangeStatus.EXPIRED -> {
                binding.btn.visibility = VISIBLE
                binding.btn.isEnabled = false
                binding.btn.text = binding.context.resString(R.string.mine_btn_expired)
            }
            else -> {
                binding.btn.visibility = GONE
            }
        }
    }

    // 生日礼
    private fun updateBirthdayGiftBenefit(
        binding: MineItemDialogMemberBenefitBinding,
        item: MemberBenefit
    ) {
        // Checks run in a fixed order: missing birth wins first, then level eligibility, then
        // birthGiftStatus. For example, a user with a birth date whose level is absent from
        // item.memberLevel makes memberLevel null and gets the "go up a level" button, whatever
        // the status is.
        val hasBirth = UserCask.user?.birth != null
        val memberLevel =
            UserCask.user?.memberInfo?.userLevel?.takeIf { item.memberLevel?.contains(it) == true }

        if (!hasBirth) {
            //未填写生日
            binding.tvStatusOff.visibility = VISIBLE
            binding.tvStatusOff.text = binding.context.resString(R.string.mine_member_tip_no_birthday_benefit)
            binding.ivBirthdayTicket.visibility = VISIBLE
            binding.ivBirthdayTicket.setImageResource(R.drawable.mine_ic_birthday_ticket_normal)
            binding.btn.visibility = VISIBLE
            binding.btn.isEnabled = true
            binding.btn.text = binding.context.resString(R.string.mine_btn_to_edit_birthday)
            binding.btn.setOnClickListener { onBtnClick?.invoke(item) }
        } else if (memberLevel == null) {
            //未达到生日礼等级
            binding.tvStatusOff.visibility = VISIBLE
            binding.tvStatusOff.text = binding.context.resString(R.string.mine_member_tip_no_birthday_benefit)
            binding.ivBirthdayTicket.visibility = VISIBLE
            binding.ivBirthdayTicket.setImageResource(R.drawable.mine_ic_birthday_ticket_normal)
            binding.btn.visibility = VISIBLE
            binding.btn.isEnabled = true
            binding.btn.text = binding.context.resString(R.string.mine_btn_goto_up_level)
            binding.btn.setOnClickListener { onBtnClick?.invoke(item) }
        } else {
            // 生日礼状态
            when (item.birthGiftStatus) {
                // The three received-flow states replace the common title with the birthday header
                // and use btnSmall instead of btn. They are the only places clSmallBtn becomes
                // visible, which still yields the 64dp strip.
                MemberBenefit.BenefitBirthdayGiftStatus.PRECONDITION -> {
                    //领取生日礼
                    binding.clBirthdayHeader.visibility = VISIBLE
                    binding.clBenefitCommonTitle.visibility = GONE
                    binding.tvMemberBirthdayTip3.text =
                        binding.context.resString(R.string.mine_member_birthday_tip3)
                    binding.ivBirthdayTicket.visibility = VISIBLE
                    binding.ivBirthdayTicket.setImageResource(R.drawable.mine_ic_birthday_ticket_unreceive)
                    binding.btn.visibility = GONE
                    binding.clSmallBtn.visibility = VISIBLE
                    binding.btnSmall.text = binding.context.resString(R.string.mine_btn_receive_birthday_gift)
                    binding.btnSmall.setOnClickListener { onBtnClick?.invoke(item) }
                }
                // WAIT_USE and WAITING render identically and differ from EXCHANGE only in the
                // small button's label.
                MemberBenefit.BenefitBirthdayGiftStatus.WAIT_USE,
                MemberBenefit.BenefitBirthdayGiftStatus.WAITING -> {
                    //待使用
                    binding.clBirthdayHeader.visibility = VISIBLE
                    binding.clBenefitCommonTitle.visibility = GONE
                    binding.tvMemberBirthdayTip3.text =
                        binding.context.resString(R.string.mine_member_birthday_tip4)
                    binding.ivBirthdayTicket.visibility = VISIBLE
                    binding.ivBirthdayTicket.setImageResource(R.drawable.mine_ic_birthday_ticket_receive)
                    binding.btn.visibility = GONE
                    binding.clSmallBtn.visibility = VISIBLE
                    binding.btnSmall.text =
                        binding.context.resString(R.string.mine_btn_birthday_gift_received)
                    binding.btnSmall.setOnClickListener { onBtnClick?.invoke(item) }
                }
                MemberBenefit.BenefitBirthdayGiftStatus.EXCHANGE -> {
                    //已领取
                    binding.clBirthdayHeader.visibility = VISIBLE
                    binding.clBenefitCommonTitle.visibility = GONE
                    binding.tvMemberBirthdayTip3.text =
                        binding.context.resString(R.string.mine_member_birthday_tip4)
                    binding.ivBirthdayTicket.visibility = VISIBLE
                    binding.ivBirthdayTicket.setImageResource(R.drawable.mine_ic_birthday_ticket_receive)
                    binding.btn.visibility = GONE
                    binding.clSmallBtn.visibility = VISIBLE
                    binding.btnSmall.text = binding.context.resString(R.string.mine_btn_get_exchange_code)
                    binding.btnSmall.setOnClickListener { onBtnClick?.invoke(item) }
                }
                // VERIFIED and EXPIRED force tvStatusOff hidden, overriding the level check done
                // in bind, and show a disabled btn with no listener.
                MemberBenefit.BenefitBirthdayGiftStatus.VERIFIED -> {
                    binding.tvStatusOff.visibility = GONE
                    binding.ivBirthdayTicket.visibility = VISIBLE
                    binding.ivBirthdayTicket.setImageResource(R.drawable.mine_ic_birthday_ticket_normal)
                    binding.btn.visibility = VISIBLE
                    binding.btn.isEnabled = false
                    binding.btn.text = binding.context.resString(R.string.mine_ben_exchanged)
                }
                MemberBenefit.BenefitBirthdayGiftStatus.EXPIRED -> {
                    binding.tvStatusOff.visibility = GONE
                    binding.ivBirthdayTicket.visibility = VISIBLE
                    binding.ivBirthdayTicket.setImageResource(R.drawable.mine_ic_birthday_ticket_normal)
                    binding.btn.visibility = VISIBLE
                    binding.btn.isEnabled = false
                    binding.btn.text = binding.context.resString(R.string.mine_btn_gift_out_date)
                }
                else -> {
                    //非生日月
                    binding.tvStatusOff.visibility = VISIBLE
                    // Any other status, including null, is shown as outside the birthday month.
                    // The default status text is replaced, and the button stays enabled with
                    // onBtnClick as its only action.
                    binding.tvStatusOff.text = binding.context.resString(R.string.mine_member_tip_not_in_birthday)
                    binding.ivBirthdayTicket.visibility = VISIBLE
                    binding.ivBirthdayTicket.setImageResource(R.drawable.mine_ic_birthday_ticket_normal)
                    binding.btn.visibility = VISIBLE
                    binding.btn.isEnabled = true
                    binding.btn.text = binding.context.resString(R.string.mine_btn_unlock_more_benefit)
                    binding.btn.setOnClickListener { onBtnClick?.invoke(item) }
                }
            }
        }
    }

    // 记忆点数权益
    private fun updateMemoryPointBenefit(
        binding: MineItemDialogMemberBenefitBinding,
        item: MemberBenefit
    ) {
        // Memory points ignore the user's level and item.memberLevel: the button is always shown
        // and enabled, and its action lies wholly in onBtnClick.
        binding.btn.visibility = VISIBLE
        binding.btn.isEnabled = true
        binding.btn.text = binding.context.resString(R.string.mine_btn_check_memory_points)
        binding.btn.setOnClickListener { onBtnClick?.invoke(item) }
    }
}
