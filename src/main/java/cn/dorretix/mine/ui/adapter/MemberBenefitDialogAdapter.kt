/*
 * Binds a list of member benefits into dialog rows, styling each row for the signed-in account's
 * member level. The caller supplies the list and a click callback through the setters.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder fills it from the benefit at
 * that position, reading AccountManager.account on every bind. The level picks the background, the
 * icon key and whether the off-status label shows. The benefit's type and gift status set the
 * button's visibility, enabled state and text, and the button area's height then follows from
 * whether the button ended up visible.
 */
package cn.dorretix.mine.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.dorretix.base.BaseApp
import cn.dorretix.base.model.Account
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refString
import cn.dorretix.base.utils.Urls
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineItemDialogMemberBenefitBinding
import cn.dorretix.mine.model.MemberBenefit

class MemberBenefitDialogAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * Read by getItemCount and onBindViewHolder; setBenefits only replaces the reference, so rows
     * rebind only when the adapter is notified.
     */
    private var benefits: List<MemberBenefit> = listOf()
    fun getBenefits(): List<MemberBenefit> = benefits
    fun setBenefits(benefits: List<MemberBenefit>) {
        this.benefits = benefits
    }

    /**
     * Read when the button is clicked rather than at bind time, so a callback set after binding
     * still reaches rows already on screen.
     */
    private var onBtnClick: ((MemberBenefit) -> Unit)? = null
    fun getOnBtnClick(): ((MemberBenefit) -> Unit)? = onBtnClick
    fun setOnBtnClick(onBtnClick: ((MemberBenefit) -> Unit)?) {
        this.onBtnClick = onBtnClick
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingVH {
        // Every row uses the same view type, so viewType is ignored.
        return ViewBindingVH.create(parent, MineItemDialogMemberBenefitBinding::inflate)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        // position must be below benefits.size, which holds while the list matches the count last
        // reported by getItemCount.
        val benefit = benefits[position]
        val binding = holder.binding<MineItemDialogMemberBenefitBinding>()
        binding.apply {
            tvBenefit.text = benefit.name
            tvBenefitDesc.text = benefit.extend?.note
            // With no account or no userLevel this block is skipped, so ivBg, ivBenefit and
            // tvStatusOff keep whatever a recycled row set last.
            AccountManager.account?.let {
                it.userLevel?.let { memberLevel ->
                    ivBg.setActualImageResource(
                        when (memberLevel) {
                            // The when has no else branch and covers V1 through V4, one background
                            // per level.
                            Account.MemberLevel.V1 -> R.drawable.mine_bg_dialog_benefits_v1
                            Account.MemberLevel.V2 -> R.drawable.mine_bg_dialog_benefits_v2
                            Account.MemberLevel.V3 -> R.drawable.mine_bg_dialog_benefits_v3
                            Account.MemberLevel.V4 -> R.drawable.mine_bg_dialog_benefits_v4
                        }
                    )

                    // A benefit with a null memberLevel list counts as not eligible. Example: with
                    // the list [V2, V3], a V2 user gets the icon stored under V2.serial, and a V1
                    // user gets the one under "default".
                    if (benefit.memberLevel?.contains(memberLevel) == true) {
                        ivBenefit.setImageURI(
                            Urls.BASE_CDN_URL + benefit.extend?.icon?.get(
                                memberLevel.serial
                            )
                        )
                    } else {
                        ivBenefit.setImageURI(
                            Urls.BASE_CDN_URL + benefit.extend?.icon?.get(
                                "default"
                            )
                        )
                    }

                    // Same eligibility test as above, written with ?: false; the off label is
                    // hidden for eligible users and shown otherwise.
                    tvStatusOff.visibility =
                        if (benefit.memberLevel?.contains(memberLevel) ?: false) View.GONE
                        else View.VISIBLE
                }
            }
            // desc is looked up by each level's serial, and a missing key gives null text. When
            // desc itself is null, the four views keep recycled text.
            benefit.extend?.desc?.let {
                tvV1Desc.text = it[Account.MemberLevel.V1.serial]
                tvV2Desc.text = it[Account.MemberLevel.V2.serial]
                tvV3Desc.text = it[Account.MemberLevel.V3.serial]
                tvV4Desc.text = it[Account.MemberLevel.V4.serial]
            }

            // Every path sets the button's visibility; EXCLUSIVE_APPOINT with no account level,
            // and CROP when the level is not eligible, hide it.
            when (benefit.extend?.type) {
                MemberBenefit.Type.EXCLUSIVE_APPOINT -> {
                    btn.visibility = View.GONE
                    val account = AccountManager.account
                    val memberLevel = account?.userLevel
                    if (memberLevel != null) {
                        if (benefit.memberLevel?.contains(memberLevel) == true) {
                            btn.visibility = View.VISIBLE
                            btn.isEnabled = true
                            // Eligible users get an enabled button showing this fixed literal
                            // text.
                            btn.text = "400-000-0000"
                        } else {
                            btn.visibility = View.GONE
                        }
                    }
                }
                MemberBenefit.Type.CROP -> {
                    btn.visibility = View.GONE
                    val account = AccountManager.account
                    val memberLevel = account?.userLevel
                    // Same result as the nested checks in the EXCLUSIVE_APPOINT branch: the button
                    // is shown only when a level exists and is in the benefit's list.
                    if (memberLevel != null && benefit.memberLevel?.contains(memberLevel) == true) {
                        btn.visibility = View.VISIBLE
                        btn.isEnabled = true
                        btn.text = binding.root.context.refString(R.string.mine_btn_goto_crop)
                    }
                }
                // WAITING and RECEIVED show an enabled button; VERIFIED and EXPIRED show it
                // disabled. Any other status, or null, hides it.
                MemberBenefit.Type.RETAIL_GIFT -> {
                    if (benefit.retailGiftStatus != null) {
                        when (benefit.retailGiftStatus) {
                            MemberBenefit.ExchangeStatus.WAITING -> {
                                btn.visibility = View.VISIBLE
                                btn.isEnabled = true
                                btn.text =
                                    binding.root.context.refString(R.string.mine_btn_receive_gift)
                            }
                            MemberBenefit.ExchangeStatus.RECEIVED -> {
                                btn.visibility = View.VISIBLE
                                btn.isEnabled = true
                                btn.text =
                                    binding.root.context.refString(R.string.mine_btn_get_exchange_code)
                            }
                            MemberBenefit.ExchangeStatus.VERIFIED -> {
                                btn.visibility = View.VISIBLE
                                btn.isEnabled = false
                                btn.text =
                                    binding.root.context.refString(R.string.mine_ben_exchanged)
                            }
                            MemberBenefit.ExchangeStatus.EXPIRED -> {
                                btn.visibility = View.VISIBLE
                                btn.isEnabled = false
                                btn.text = binding.root.context.refString(R.string.mine_btn_expired)
                            }
                            else -> {
                                btn.visibility = View.GONE
                            }
                        }
                    } else {
                        btn.visibility = View.GONE
                    }
                }
                // Same status-to-button mapping as RETAIL_GIFT, but read from birthdayGiftStatus.
                MemberBenefit.Type.BIRTHDAY_GIFT -> {
                    if (benefit.birthdayGiftStatus != null) {
                        when (benefit.birthdayGiftStatus) {
                            MemberBenefit.ExchangeStatus.WAITING -> {
                                btn.visibility = View.VISIBLE
                                btn.isEnabled = true
                                btn.text =
                                    binding.root.context.refString(R.string.mine_btn_receive_gift)
                            }
                            MemberBenefit.ExchangeStatus.RECEIVED -> {
                                btn.visibility = View.VISIBLE
                                btn.isEnabled = true
                                btn.text =
                                    binding.root.context.refString(R.string.mine_btn_get_exchange_code)
                            }
                            MemberBenefit.ExchangeStatus.VERIFIED -> {
                                btn.visibility = View.VISIBLE
                                btn.isEnabled = false
                                btn.text =
                                    binding.root.context.refString(R.string.mine_ben_exchanged)
                            }
                            MemberBenefit.ExchangeStatus.EXPIRED -> {
                                btn.visibility = View.VISIBLE
                                btn.isEnabled = false
                                btn.text = binding.root.context.refString(R.string.mine_btn_expired)
                            }
                            else -> {
                                btn.visibility = View.GONE
                            }
                        }
                    } else {
                        btn.visibility = View.GONE
                    }
                }
                else -> {
                    // Also reached when extend or its type is null.
                    btn.visibility = View.GONE
                }
            }

            // The cast requires flBtn's parent to be a ConstraintLayout, otherwise it throws
            // ClassCastException. This step must stay after the when because it reads the
            // visibility set there: a visible button gives 64dp and a hidden one 28dp.
            flBtn.layoutParams = (flBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = dp2px(BaseApp.sAppContext, if (btn.isVisible) 64 else 28)
            }

            // Set on every bind so that a recycled row reports the benefit it now shows. A
            // disabled button (VERIFIED, EXPIRED) receives no clicks, so the callback does not
            // fire for it.
            btn.setOnClickListener { onBtnClick?.invoke(benefit) }
        }
    }

    /**
     * Count comes straight from the current list; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return benefits.size
    }

}
