/*
 * Shows a header followed by up to three recommended plans and an optional custom plan as a
 * single-choice list. setData fills plans and typeMap together, so adapter position p holds
 * plans[p - 1] and position 0 is the header. A checkbox click stores its position in
 * selectPlanIndex, reports the plan through onPlanSelected and rebinds the list so that only one
 * box stays checked. The custom row keeps its detail adapter across rebinds and writes edits into
 * customPlan, which the click callback and getSelectedPlan then return.
 */
package cn.dorretix.android.module.product.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.Plans.Plan
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSelectPlanHeaderBinding
import cn.dorretix.android.module.product.databinding.ProductItemSelectPlanPlanBinding
import cn.dorretix.android.module.product.databinding.ProductItemSelectPlanPlanCustomBinding

class SelectPlanAdapter(private val scene: BaseScene) :
    ViewBindingAdapter() {
    companion object {
        const val TYPE_HEADER: Int = 1
        const val TYPE_PLAN: Int = 2
        const val TYPE_PLAN_CUSTOM: Int = 3
    }

    /**
     * Maps each adapter position to its view type. Its size is the item count, and any position
     * missing from it falls back to the base view type.
     */
    private val typeMap = ArrayMap<Int, Int>()

    private val plans: MutableList<Plan> = mutableListOf()

    /**
     * Holds the adapter position of the checked row, not an index into plans. The value 1 is the
     * first recommended plan, which bindPlan marks as best.
     */
    private var selectPlanIndex: Int = 1

    /**
     * Holds the plan returned when the custom row is chosen. setData seeds it, and each edit
     * reported by the custom detail adapter replaces it.
     */
    private var customPlan: Plan? = null

    /**
     * Increases on each setData, so custom rows tagged with an older value rebuild their detail
     * adapter.
     */
    private var dataVersion: Int = 0

    var onPlanSelected: ((Plan) -> Unit)? = null

    /**
     * Header rows need no binding, so any type other than the two plan types is skipped.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        val viewType = getItemViewType(position)
        return when (viewType) {
            TYPE_PLAN ->
                bindPlan(binding as ProductItemSelectPlanPlanBinding, position)
            TYPE_PLAN_CUSTOM ->
                bindCustomPlan(binding as ProductItemSelectPlanPlanCustomBinding, position)
            else -> Unit
        }
    }

    private fun bindPlan(binding: ProductItemSelectPlanPlanBinding, position: Int) {
        // Position 1 gets the best-plan title, tint and badge, with no top gap. Later positions
        // get a numbered title and a 10dp gap. Both branches set every property because holders
        // are recycled.
        if (position == 1) {
            binding.tvPlanTitle.text =
                binding.context.resString(R.string.product_title_plan_best)
            binding.root.background = ColorDrawable(Color.parseColor("#33FFF491"))
            binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                topMargin = 0
            }
            binding.ivBest.isVisible = true
        } else {
            binding.tvPlanTitle.text =
                binding.context.resString(R.string.product_format_title_plan_index, position)
            binding.root.background = ColorDrawable(binding.context.resColor(R.color.base_bg_white))
            binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                topMargin = binding.context.dp2px(10f)
            }
            binding.ivBest.isGone = true
        }
        binding.rvPlanDetail.layoutManager = LinearLayoutManager(binding.context)
        // Builds a fresh detail adapter on every bind, with stores sorted by ascending store
        // count.
        binding.rvPlanDetail.adapter =
            SelectPlanDetailAdapter(scene, binding.context).apply {
                replace(plans[position - 1].recommendStores.sortedBy { it.stores.size })
            }
        binding.cb.isChecked = position == selectPlanIndex
        binding.cb.setOnClickListener {
            selectPlanIndex = position
            onPlanSelected?.invoke(plans[position - 1])
            // A full refresh is needed so the previously checked row loses its check.
            notifyDataSetChanged()
        }
    }

    private fun bindCustomPlan(binding: ProductItemSelectPlanPlanCustomBinding, position: Int) {
        val plan = plans[position - 1]
        binding.rvPlanDetail.layoutManager = LinearLayoutManager(binding.context)
        // The detail adapter is created only once per holder and data set, so rebinding after
        // notifyDataSetChanged does not reset the user's custom edits.
        if (binding.rvPlanDetail.adapter == null || binding.rvPlanDetail.tag != dataVersion) {
            binding.rvPlanDetail.tag = dataVersion
            binding.rvPlanDetail.adapter =
                SelectPlanCustomDetailAdapter(scene, binding.context).apply {
                    replace(plan.recommendStores.sortedBy { it.stores.size })
                    onPlanChange = {
                        customPlan = it
                    }
                }
        }
        binding.cb.isChecked = position == selectPlanIndex
        binding.cb.setOnClickListener {
            selectPlanIndex = position
            // Sends the edited plan if one was reported, otherwise this row's own plan.
            onPlanSelected?.invoke(customPlan ?: plan)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the inflate function for each view type. Any other type throws.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return when (viewType) {
            TYPE_HEADER -> ProductItemSelectPlanHeaderBinding::inflate
            TYPE_PLAN -> ProductItemSelectPlanPlanBinding::inflate
            TYPE_PLAN_CUSTOM -> ProductItemSelectPlanPlanCustomBinding::inflate
            else -> throw IllegalAccessException("No more view types.")
        }
    }

    fun setData(data: Plans) {
        plans.clear()
        typeMap.clear()
        // After this change, existing custom rows see a stale tag and drop their detail adapter on
        // the next bind.
        dataVersion++
        selectPlanIndex = 1
        typeMap[0] = TYPE_HEADER
        // For example, with five recommended plans and the custom one fifth, positions 1 to 3
        // become TYPE_PLAN. The custom plan is then appended, so plans has size 4 and position 4
        // is TYPE_PLAN_CUSTOM. That gives five items counting the header.
        for ((index, plan) in data.recommendPlans.take(3).withIndex()) {
            plans.add(plan)
            typeMap[index + 1] = TYPE_PLAN
        }
        data.recommendPlans.find { it.isCustomStore }?.let { plan ->
            plans.add(plan)
            // After the add, plans.size equals the new row's position, because position p maps to
            // plans[p - 1].
            typeMap[plans.size] = TYPE_PLAN_CUSTOM
            customPlan = plan
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return typeMap.size
    }

    override fun getItemViewType(position: Int): Int {
        return typeMap[position] ?: super.getItemViewType(position)
    }

    /**
     * 获取选中的方案
     */
    fun getSelectedPlan(): Plan? {
        // selectPlanIndex is a position, so its view type decides whether to read plans or the
        // edited customPlan. A header or missing position yields null.
        val viewType = getItemViewType(selectPlanIndex)
        return when (viewType) {
            TYPE_PLAN -> plans.getOrNull(selectPlanIndex - 1)
            TYPE_PLAN_CUSTOM -> customPlan
            else -> null
        }
    }

    /**
     * Returns the label for the checked row: one fixed text for position 1, another for the custom
     * row, and otherwise the recommended label followed by the position.
     */
    fun getSelectedItemTitle() = when {
        selectPlanIndex == 1 -> "最佳方案"
        typeMap[selectPlanIndex] == TYPE_PLAN_CUSTOM -> "自选拍摄方案"
        else -> "推荐方案${selectPlanIndex}"
    }
}
