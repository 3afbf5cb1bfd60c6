/*
 * Drives the membership screen: it shows the signed-in account's level, upgrade progress,
 * milestone gift, points, level benefits, a banner, user activities and brands, and it handles
 * taps on benefits. onCreate builds the views, then creates the dialogs, then requests the member
 * detail. updateView reads the account from AccountManager and the memberActs and brands lists. It
 * runs once during setup with empty lists and again after each successful load. Benefit taps go
 * through benefitsDialog to handleBenefits. That method may call the repository's exchange
 * methods, which reload the data or show the retail exchange dialog.
 */
package cn.dorretix.mine.ui.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.BaseApp
import cn.dorretix.base.model.Account
import cn.dorretix.base.model.Account.MemberLevel
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.itemdecor.GridItemDecor
import cn.dorretix.base.ui.widget.ShadowDrawable
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.DateUtils
import cn.dorretix.base.utils.call
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.drawEnd
import cn.dorretix.base.utils.drawStart
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.refString
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineActivityMemberBinding
import cn.dorretix.mine.model.Brand
import cn.dorretix.mine.model.MemberAct
import cn.dorretix.mine.model.MemberBenefit
import cn.dorretix.mine.store.MineRepository
import cn.dorretix.mine.ui.adapter.MemberBenefitAdapter
import cn.dorretix.mine.ui.adapter.MemberBrandAdapter
import cn.dorretix.mine.ui.adapter.MemoryActAdapter
import cn.dorretix.mine.ui.dialog.ExchangeRetailDialog
import cn.dorretix.mine.ui.dialog.MemberBenefitsDialog
import cn.dorretix.mine.ui.dialog.MemberProgressDialog

class MemberActivity : BaseActivity() {
    
    /**
     * Inflated on first access without synchronization; it is first touched in onCreate for
     * setContentView, so every later use gets the same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MineActivityMemberBinding.inflate(layoutInflater) }
    
    /**
     * Both lists start empty and are replaced only by a successful loadMemberDetail, so the first
     * updateView hides the banner and gives the activities and brands adapters empty lists.
     */
    private var memberActs: List<MemberAct> = emptyList()
    private var brands: List<Brand> = emptyList()
    
    /**
     * Assigned in initView; updateView writes to these, so it must not run before initView has
     * created them.
     */
    private lateinit var memoryActAdapter: MemoryActAdapter
    private lateinit var benefitAdapter: MemberBenefitAdapter
    private lateinit var brandAdapter: MemberBrandAdapter
    
    /**
     * Assigned in initDialogs, which runs after initView; the click listeners set in initView only
     * read these when tapped, by which time they are set.
     */
    private lateinit var benefitsDialog: MemberBenefitsDialog
    private lateinit var memberProgressDialog: MemberProgressDialog
    private lateinit var exchangeRetailDialog: ExchangeRetailDialog
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    
        darkStatusBarText(false, Color.parseColor("#0C1010"))
        
        // Order matters: initView ends by calling updateView, which needs the adapters, and
        // requestData's callback calls updateView again once data arrives.
        initView()
        initDialogs()
        
        requestData()
    }
    
    /**
     * Wires click handlers, sets up the three lists, and renders whatever account data is already
     * cached.
     */
    private fun initView() = binding.apply {
        // The level badge, level name, expiry line and milestone-rules label all open the same
        // member-level web page.
        ivLabel.setOnClickListener {
            navActivity(MineWebActivity::class.java, bundleOf("extra_url" to MineConstants.MEMBER_LEVEL_URL))
        }
        tvLevelName.setOnClickListener {
            navActivity(MineWebActivity::class.java, bundleOf("extra_url" to MineConstants.MEMBER_LEVEL_URL))
        }
        tvLevelExpire.setOnClickListener {
            navActivity(MineWebActivity::class.java, bundleOf("extra_url" to MineConstants.MEMBER_LEVEL_URL))
        }
        tvMilestoneRules.setOnClickListener {
            navActivity(MineWebActivity::class.java, bundleOf("extra_url" to MineConstants.MEMBER_LEVEL_URL))
        }
        tvMemoryGift.setOnClickListener {
            navActivity(MemberMilestoneActivity::class.java)
        }
        pbUpgrade.post {
            // Place the guideline at a quarter of the progress bar once it has been laid out
            vGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // For example, a bar with left 40 and right 840 gives 40 + (800 * 0.25) = 240 as
                // the guideline's begin offset.
                guideBegin = pbUpgrade.left + ((pbUpgrade.right - pbUpgrade.left) * 0.25f).toInt()
            }
        }
        pbUpgrade.setOnClickListener {
            // The progress dialog opens for every level except V4; with no account the comparison
            // is null != V4, which is true, so the dialog still opens.
            if(AccountManager.account?.userLevel != MemberLevel.V4){
                memberProgressDialog.show()
            }
        }
        tvUpProgress.setOnClickListener {
            if(AccountManager.account?.userLevel != MemberLevel.V4){
                memberProgressDialog.show()
            }
        }
        tvUpTip.setOnClickListener {
            if(AccountManager.account?.userLevel != MemberLevel.V4){
                memberProgressDialog.show()
            }
        }
        ivArrowMemoryValues.setOnClickListener {
            navActivity(MineWebActivity::class.java, bundleOf("extra_url" to MineConstants.MY_MEMORY_POINTS_URL))
        }
        // Tapping a benefit opens the benefits dialog for it, and that dialog's button then routes
        // to handleBenefits.
        benefitAdapter = MemberBenefitAdapter()
        benefitAdapter.onBenefitClick = { benefit ->
            benefitsDialog.show(benefit)
        }
        rvBenefits.apply {
            // Vertical scrolling is disabled on the four-column grid, so the RecyclerView does not
            // scroll vertically inside the page; the same is done for the three-column brand grid
            // below.
            layoutManager = object : GridLayoutManager(context, 4) {
                override fun canScrollVertically(): Boolean = false
            }
            // Without an item animator, replacing the adapter lists on each refresh redraws the
            // items with no change animations.
            itemAnimator = null
            addItemDecoration(GridItemDecor(dp2px(BaseApp.sAppContext, 4), h = dp2px(BaseApp.sAppContext, 24)))
            adapter = benefitAdapter
        }
        memoryActAdapter = MemoryActAdapter()
        rvMemoryActs.apply {
            layoutManager = object : LinearLayoutManager(context) {
                
                init {
                    orientation = VERTICAL
                }
                
                // Child views that have no layout params get full width and wrap-content height,
                // so each activity row spans the list.
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
            itemAnimator = null
            adapter = memoryActAdapter
        }
        brandAdapter = MemberBrandAdapter(this@MemberActivity)
        rvBrands.apply {
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            itemAnimator = null
            // Spacing values are given in dp and converted to pixels against the application
            // context.
            addItemDecoration(GridItemDecor(dp2px(BaseApp.sAppContext, 22f), dp2px(BaseApp.sAppContext, 72), h = dp2px(BaseApp.sAppContext, 22f)))
            adapter = brandAdapter
        }
        
        // Renders the cached account right away, before the network result arrives.
        updateView()
        
    }
    
    private fun initDialogs() {
        benefitsDialog = MemberBenefitsDialog(this@MemberActivity).apply {
            // The dialog is dismissed only after handleBenefits has started any navigation,
            // exchange request or call.
            onItemBtnClick = {
                handleBenefits(it)
                benefitsDialog.dismiss()
            }
        }
        memberProgressDialog = MemberProgressDialog(this@MemberActivity)
        exchangeRetailDialog = ExchangeRetailDialog(this@MemberActivity).apply {
            
            // The pickup page is looked up by class name at runtime; Class.forName throws
            // ClassNotFoundException if that class is not on the classpath.
            onExchange = { giftType, orderId ->
                navActivity(
                    Class.forName("cn.dorretix.order.ui.activity.PickupCodeActivity") as Class<out Activity>,
                    bundleOf("extra_retail_gift_type" to giftType, "extra_id" to orderId)
                )
            }
        }
    }
    
    /**
     * Only activities and brands are taken from the response; updateView still reads level, scores
     * and points from AccountManager.account.
     */
    private fun requestData(showLoading: Boolean = true) {
        compose {
            // showLoading defaults to true for the first load; the refresh after a birthday
            // exchange passes false.
            MineRepository.loadMemberDetail(
                    showLoading = showLoading,
                    onSuccess = {
                        memberActs = it.activities
                        brands = it.brands
    
                        updateView()
                    }
            )
        }
    }
    
    /**
     * Chooses an action from the benefit's extend type; a null extend or any other type does
     * nothing.
     */
    private fun handleBenefits(benefit: MemberBenefit) {
        when (benefit.extend?.type) {
            MemberBenefit.Type.CROP -> {
                navActivity(AlbumActivity::class.java, bundleOf("extra_crop" to true))
            }
            MemberBenefit.Type.EXCLUSIVE_APPOINT -> {
                // Starts a phone call through the base call helper with the fixed number.
                call("400-000-0000")
            }
            MemberBenefit.Type.BIRTHDAY_GIFT -> {
                // WAITING starts the exchange; RECEIVED opens the pickup page with the benefit's
                // orderId; any other status does nothing.
                if (benefit.birthdayGiftStatus == MemberBenefit.ExchangeStatus.WAITING) {
                    exchangeBirthdayGift(benefit)
                } else if (benefit.birthdayGiftStatus == MemberBenefit.ExchangeStatus.RECEIVED) {
                    navActivity(
                        Class.forName("cn.dorretix.order.ui.activity.PickupCodeActivity") as Class<out Activity>,
                        bundleOf("extra_retail_gift_type" to "birthday", "extra_id" to benefit.orderId)
                    )
                }
                
            }
            MemberBenefit.Type.RETAIL_GIFT -> {
                if (benefit.retailGiftStatus == MemberBenefit.ExchangeStatus.WAITING) {
                    exchangeRetailGift(benefit)
                } else if (benefit.retailGiftStatus == MemberBenefit.ExchangeStatus.RECEIVED) {
                    // Unlike the birthday case, this navigation passes only the gift type, with no
                    // extra_id.
                    navActivity(
                        Class.forName("cn.dorretix.order.ui.activity.PickupCodeActivity") as Class<out Activity>,
                        bundleOf("extra_retail_gift_type" to "benefit")
                    )
                }
            }
            else -> {}
        }
    }
    
    /**
     * After the exchange callback, the detail is reloaded with showLoading set to false, and
     * updateView renders the account again.
     */
    private fun exchangeBirthdayGift(
        benefit: MemberBenefit
    ) {
        compose {
            MineRepository.exchangeBirthdayGift(benefit) {
                requestData(false)
            }
        }
    }
    
    /**
     * After the retail exchange callback, no reload runs here; the user continues through the
     * retail dialog's onExchange.
     */
    private fun exchangeRetailGift(
        benefit: MemberBenefit
    ) {
        compose {
            MineRepository.exchangeRetailGift(benefit) {
                // The dialog's exchange callback then opens the pickup page for the benefit gift.
                exchangeRetailDialog.retailGiftType = "benefit"
                exchangeRetailDialog.show()
            }
        }
    }
    
    /**
     * Renders the cached account; if AccountManager.account is null, nothing is changed and views
     * keep their current values.
     */
    private fun updateView() = binding.apply {
        AccountManager.account?.also { account ->
                if (null == account.reviewTime) {
                    tvLevelExpire.text = ""
                } else {
                    tvLevelExpire.text = refString(R.string.mine_format_member_expire, account.reviewTime?.toLocalDate()?.format(DateUtils.YMD_DATE_FORMATTER))
                }
            // NONE with points still to earn shows the remaining score, and NONE with zero or
            // fewer shows the received text; both clear the side drawables so icons left from a
            // WAITING state go away. Statuses other than NONE and WAITING leave the view as it is.
            when (account.milestoneStatus) {
                Account.ExchangeStatus.NONE -> {
                    if (account.nextMilestoneScore > 0) {
                        tvMemoryGift.text = refString(R.string.mine_format_memory_gift, account.nextMilestoneScore)
                        tvMemoryGift.drawStart(null)
                        tvMemoryGift.drawEnd(null)
                    } else {
                        tvMemoryGift.text = refString(R.string.mine_memory_gift_got)
                        tvMemoryGift.drawStart(null)
                        tvMemoryGift.drawEnd(null)
                    }
                }
                Account.ExchangeStatus.WAITING -> {
                    tvMemoryGift.text = refString(R.string.mine_memory_gift_can_get)
                    tvMemoryGift.drawStart(refDrawable(R.drawable.mine_ic_memory_gift_label))
                    tvMemoryGift.drawEnd(refDrawable(R.drawable.mine_ic_mine_member_arrow_right))
                }
                else -> {}
            }
    
            // Progress is the higher of the experience and purchase-count percentages. For
            // example, with userExp 300 and nextScore 1200 the score gives 25, with consumeNum 1
            // and nextConsumeTimes 2 the count gives 50, so the bar shows 50. A zero target makes
            // the float division yield Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
            var percent = ((account.userExp * 100.0f / account.nextScore.toFloat()).toInt())
            val consumePercent = ((account.consumeNum * 100.0f / account.nextConsumeTimes.toFloat()).toInt())
            if (percent <= consumePercent) {
                percent = consumePercent
            }
            pbUpgrade.progress = percent
            // Each branch sets every color and drawable it changes, so switching level between
            // refreshes restores the matching style.
            if (account.userLevel == MemberLevel.V4) {
                ivLabel.setBackgroundResource(R.drawable.mine_bg_member_avatar_v4)
                tvLevelName.setTextColor(refColor(R.color.base_golden_tertiary))
                tvLevelExpire.setTextColor(refColor(R.color.mine_member_v4_gold_secondary))
                tvUpProgress.setTextColor(refColor(R.color.base_golden_tertiary))
                tvUpTip.setTextColor(refColor(R.color.mine_member_v4_gold_secondary))
                tvMilestoneRules.setTextColor(refColor(R.color.mine_member_v4_gold_secondary))
                tvMilestoneRules.background = refDrawable(R.drawable.mine_bg_milestone_rules_v4)
                tvUpProgress.text = account.userExp.toString()
                tvUpTip.text = refString(R.string.mine_is_top_level)
                tvUpTip.drawEnd(null)
                // V4 fills the bar to 100 whatever percent was computed, and shows the raw
                // experience value instead of a percentage.
                pbUpgrade.progress = 100
                pbUpgrade.progressDrawable = refDrawable(R.drawable.mine_progress_member_upgrade_v4)
            } else {
                ivLabel.setBackgroundResource(R.drawable.mine_bg_member_avatar)
                tvLevelName.setTextColor(refColor(R.color.base_text_primary))
                tvLevelExpire.setTextColor(refColor(R.color.base_text_secondary))
                tvUpProgress.setTextColor(refColor(R.color.base_text_primary))
                tvMilestoneRules.setTextColor(refColor(R.color.base_text_secondary))
                tvMilestoneRules.background = refDrawable(R.drawable.mine_bg_milestone_rules)
                tvUpProgress.text = refString(R.string.mine_format_member_upgrade_progress, percent)
                // The tip shows what is still needed in both measures. For example, nextScore 1200
                // and userExp 300 give 900; these differences can be negative once a target is
                // passed.
                tvUpTip.text =
                    HtmlCompat.fromHtml(
                        refString(
                            R.string.mine_format_member_upgrade_tip,
                            account.nextScore - account.userExp,
                            account.nextConsumeTimes - account.consumeNum
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                tvUpTip.drawEnd(refDrawable(R.drawable.mine_ic_member_important_sign))
                pbUpgrade.progressDrawable = refDrawable(R.drawable.mine_progress_member_upgrade)
            }
            // Levels other than V1 to V4 leave the name, label, cover and shade unchanged.
            when (account.userLevel) {
                MemberLevel.V1 -> {
                    tvLevelName.text = refString(R.string.mine_member_v1)
                    ivLabel.setImageResource(R.drawable.mine_ic_member_label_v1)
                    ivCover.setActualImageResource(R.drawable.mine_ic_member_cover_v1)
                    // Each level uses the same shape values and differs only in its shade color.
                    shadeCover.background = ShadowDrawable(
                        refColor(R.color.mine_member_cover_shade_v1),
                        refColor(R.color.mine_member_cover_shade_v1),
                        dp2px(BaseApp.sAppContext, 8).toFloat(),
                        0.0f,
                        0.0f,
                        dp2px(BaseApp.sAppContext, 22).toFloat()
                    )
                }
                MemberLevel.V2 -> {
                    tvLevelName.text = refString(R.string.mine_member_v2)
                    ivLabel.setImageResource(R.drawable.mine_ic_member_label_v2)
                    ivCover.setActualImageResource(R.drawable.mine_ic_member_cover_v2)
                    shadeCover.background = ShadowDrawable(
                        refColor(R.color.mine_member_cover_shade_v2),
                        refColor(R.color.mine_member_cover_shade_v2),
                        dp2px(BaseApp.sAppContext, 8).toFloat(),
                        0.0f,
                        0.0f,
                        dp2px(BaseApp.sAppContext, 22).toFloat()
                    )
                }
                MemberLevel.V3 -> {
                    tvLevelName.text = refString(R.string.mine_member_v3)
                    ivLabel.setImageResource(R.drawable.mine_ic_member_label_v3)
                    ivCover.setActualImageResource(R.drawable.mine_ic_member_cover_v3)
                    shadeCover.background = ShadowDrawable(
                        refColor(R.color.mine_member_cover_shade_v3),
                        refColor(R.color.mine_member_cover_shade_v3),
                        dp2px(BaseApp.sAppContext, 8).toFloat(),
                        0.0f,
                        0.0f,
                        dp2px(BaseApp.sAppContext, 22).toFloat()
                    )
                }
                MemberLevel.V4 -> {
                    tvLevelName.text = refString(R.string.mine_member_v4)
                    ivLabel.setImageResource(R.drawable.mine_ic_member_label_v4)
                    ivCover.setActualImageResource(R.drawable.mine_ic_member_cover_v4)
                    shadeCover.background = ShadowDrawable(
                        refColor(R.color.mine_member_cover_shade_v4),
                        refColor(R.color.mine_member_cover_shade_v4),
                        dp2px(BaseApp.sAppContext, 8).toFloat(),
                        0.0f,
                        0.0f,
                        dp2px(BaseApp.sAppContext, 22).toFloat()
                    )
                }
                else -> {}
            }
            tvMemoryValues.text = HtmlCompat.fromHtml(refString(R.string.mine_label_acc_memory_points, account.userIntegral), HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Counts the benefits whose memberLevel list contains the user's level; a null
                // list counts as not granted.
                val totalBenefits = MineConstants.memberBenefits.filter { it.memberLevel?.contains(account.userLevel) == true }.count()
                tvBenefits.text =
                    HtmlCompat.fromHtml(
                        if (totalBenefits > 0 && totalBenefits == MineConstants.memberBenefits.size) {
                            refString(R.string.mine_format_member_granted_benefits_all)
                        } else {
                            refString(R.string.mine_format_member_granted_benefits, totalBenefits)
                        }, HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                // The adapter gets the full benefit list, not just the granted ones.
                benefitAdapter.benefits = MineConstants.memberBenefits
                // Only the first BANNER activity is shown; its tap is passed to that activity's
                // handleAction.
                val memberAct = memberActs.find { it.type == MemberAct.Kind.BANNER }
                memberAct?.also { it ->
                tvActs.visibility = View.VISIBLE
                    loopActs.visibility = View.VISIBLE
                    loopActs.setImageURI(it.extend?.imagePath)
                    loopActs.setOnClickListener { view ->
                        it.handleAction(view.context)
                    }
            } ?: run {
                // With no banner, both the section title and the image are hidden.
                tvActs.visibility = View.GONE
                loopActs.visibility = View.GONE
            }
            // Only USER_RELATED activities go into the activities list; banners and other kinds
            // are left out.
            memoryActAdapter.acts = memberActs.filter { it.type == MemberAct.Kind.USER_RELATED }
            brandAdapter.brands = brands
        }
    }
}
