/*
 * Shows a full-screen list of milestones that it fills from the member store's state flow, then
 * asks the store to load that data. Tapping a milestone that is waiting to be received opens a
 * confirm alert. Confirming calls the store's exchange action, and on success a dialog picked by
 * the milestone type is shown. A scroll listener turns the vertical offset into a 0..1 fraction
 * that fades in a top inset view and switches the toolbar style.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.user.model.MilestoneData
import cn.dorretix.android.bu.user.model.MilestoneData.MileStone
import cn.dorretix.android.bu.user.state.MemberStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.adapter.MilestoneAdapter
import cn.dorretix.android.module.mine.databinding.MineSceneMilestoneBinding
import cn.dorretix.android.module.mine.dialog.MilestoneExchangedCouponDialog
import cn.dorretix.android.module.mine.dialog.MilestonePickCodeDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.abs

class MilestoneScene : BaseScene() {

    private val binding by viewBind(MineSceneMilestoneBinding::inflate)
    private val memberStore by StoreViewModel(this, MemberStore())

    override val titleRes: Int
        get() = R.string.mine_title_milestone

    override val isFullScreen: Boolean
        get() = true

    /**
     * Each dialog is built on first use and then reused for every later exchange.
     */
    private val exchangeCouponDialog by lazy {
        MilestoneExchangedCouponDialog(this)
    }
    private val exchangePickCodeDialog by lazy {
        MilestonePickCodeDialog(this)
    }
    private val milestoneAdapter by lazy {
        // sceneContext must be non-null when the adapter is first touched.
        MilestoneAdapter(sceneContext!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asyncScope.launch {
            // Collection runs in a child coroutine so the outer coroutine can go on to request the
            // data; collecting in place would suspend until the flow ends.
            launch {
                memberStore.flow.collectLatest { state ->
                    render(state.mileStoneData)
                }
            }
            // The loaded data reaches the list only through the flow collected above.
            with(MemberStore) { memberStore.action.getMilestoneData() }
        }
    }

    override fun initView() = binding.apply {
        toolbar.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Adds the status-bar height to the current margin, so running this twice on one view
            // would add it twice.
            topMargin += BaseApp.STATUS_HEIGHT
        }

        rvMilestone.apply {
            milestoneAdapter.onMilestoneClick = { onMileStoneClick(it) }
            layoutManager = LinearLayoutManager(context)
            adapter = milestoneAdapter
            addItemDecoration(MarginLinearItemDecorator(dp2px(-9f), dp2px(32f), dp2px(40f)))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private val total = dp2px(100f).toFloat()
                private var scrolled = 0f
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Downward scrolls add to the offset and upward scrolls subtract from it, so
                    // the offset tracks the net position since the listener was attached.
                    scrolled += dy
                    var fraction = abs(scrolled / total)
                    // Capped at 1. With total at 100dp, a net 60dp scroll gives 0.6, and anything
                    // past 100dp stays at 1.
                    fraction = if (fraction < 1) fraction else 1f
                    scrollAnimate(fraction)
                }
            })
        }
    }

    private fun render(data: MilestoneData) {
        milestoneAdapter.setData(data)
    }

    private fun onMileStoneClick(mileStone: MileStone) {
        // Only milestones in the WAITING state react to a tap; all others are ignored.
        if (mileStone.receiveStatus == MileStone.ExchangeStatus.WAITING) {
            Alert.Builder(sceneContext!!).run {
                setTitle(R.string.base_tip)
                setContent(getString(R.string.mine_member_center_dialog_receive_milestone))
                setOnCancelClick { it.dismiss() }
                setOnConfirmClick { exchangeMilestone(mileStone) }
                create().show()
            }
        }
    }

    private fun exchangeMilestone(mileStone: MileStone) {
        asyncScope.launch {
            val result = with(MemberStore) { memberStore.action.exchangeMilestone(mileStone.id) }
            // No dialog is shown when the exchange fails.
            if (result.success()) {
                result.data()
                // COUPON and PRODUCT_CARD both use the coupon dialog, RETAIL uses the pick-code
                // dialog, and any other type shows nothing.
                when (mileStone.type) {
                    MileStone.Type.COUPON -> {
                        exchangeCouponDialog.show(mileStone)
                    }
                    MileStone.Type.RETAIL -> {
                        exchangePickCodeDialog.show()
                    }
                    MileStone.Type.PRODUCT_CARD -> {
                        exchangeCouponDialog.show(mileStone)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun scrollAnimate(fraction: Float) = binding.apply {
        insetTop.alpha = fraction
        // The toolbar turns light once the inset is at least 60% opaque, for example after 60dp of
        // net scroll.
        if (fraction >= 0.6f) {
            lightToolbar()
        } else {
            darkToolbar()
        }
    }

}
