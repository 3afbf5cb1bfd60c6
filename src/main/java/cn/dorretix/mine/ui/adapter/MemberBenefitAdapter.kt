/*
 * Shows member benefits, each with an icon chosen by the current user's level, a name, and an
 * optional label for claim status or remaining uses. Assigning benefits refreshes the whole list,
 * and tapping a row passes that row's benefit to onBenefitClick.
 */
package cn.dorretix.mine.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.Urls
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.refString
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineItemMemberBenefitBinding
import cn.dorretix.mine.model.MemberBenefit

class MemberBenefitAdapter : RecyclerView.Adapter<ViewBindingVH>() {
    var benefits: List<MemberBenefit> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    var onBenefitClick: ((MemberBenefit) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        val binding =
            MineItemMemberBenefitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewBindingVH(binding)
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val benefit = benefits[position]
        (holder.binding as MineItemMemberBenefitBinding).run {
            // Binding needs a logged-in account that has a level, because both non-null assertions
            // throw when either value is null.
            val isHighLevel = AccountManager.account!!.userLevel!!
            // If the benefit lists the user's level, the icon map is read by that level's serial;
            // otherwise it is read by the default key. Either path is appended to the CDN base.
            if (benefit.memberLevel?.contains(isHighLevel) == true) {
                ivBenefit.setImageURI(Urls.BASE_CDN_URL + benefit.extend?.icon?.get(isHighLevel.serial))
            } else {
                ivBenefit.setImageURI(Urls.BASE_CDN_URL + benefit.extend?.icon?.get("default"))
            }
            tvBenefit.text = benefit.name
            //回显领取状态
            if (benefit.retailGiftStatus == MemberBenefit.ExchangeStatus.WAITING ||
                benefit.retailGiftStatus == MemberBenefit.ExchangeStatus.RECEIVED ||
                benefit.birthdayGiftStatus == MemberBenefit.ExchangeStatus.WAITING ||
                benefit.birthdayGiftStatus == MemberBenefit.ExchangeStatus.RECEIVED
            ) {
                // A waiting or received status on either gift takes priority over the remaining
                // count, so a benefit whose birthday gift is received and that has 3 expedited
                // times shows only the waiting label.
                tvLabel.isVisible = true
                tvLabel.text = root.context.refString(R.string.mine_wait_received)
            } else {
                if (benefit.expeditedTimes > 0) {
                    tvLabel.isVisible = true
                    tvLabel.text = root.context.refString(
                        R.string.mine_format_left_times,
                        benefit.expeditedTimes
                    )
                } else {
                    // With a count of zero or less the label is hidden, which also clears any
                    // label left on a recycled row.
                    tvLabel.isVisible = false
                }
            }
            root.setOnClickListener {
                onBenefitClick?.invoke(benefit)
            }
        }
    }

    override fun getItemCount(): Int = benefits.size
}
