/*
 * Shows a member's memory points and milestone rewards. On creation it wires the title taps and
 * dialogs, then fetches the milestone data, which feeds both a list adapter and an arch of gift
 * icons drawn over a progress background. Tapping a waiting milestone sends an exchange request;
 * on success a dialog for that milestone's type opens, the item is marked received locally, an
 * account-update event is sent and the data is fetched again, which redraws the arch. Tapping a
 * milestone that is already received opens the pickup-code screen instead.
 */
package cn.dorretix.mine.ui.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.base.BaseApp
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.base.utils.Urls
import cn.dorretix.base.utils.RxBus
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.R
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.api.requestBody.MilestoneIdBody
import cn.dorretix.mine.databinding.MineActivityMemberMilestoneBinding
import cn.dorretix.mine.model.MileStoneData
import cn.dorretix.mine.ui.adapter.MemberMilestoneAdapter
import cn.dorretix.mine.ui.dialog.ExchangeCouponDialog
import cn.dorretix.mine.ui.dialog.ExchangeRetailDialog
import cn.dorretix.mine.ui.dialog.MilestoneExplainDialog
import cn.dorretix.mine.ui.dialog.MilestoneMemoryPointsExplainDialog
import cn.dorretix.mine.ui.widget.MileStoneProgressDrawable

import com.facebook.drawee.view.SimpleDraweeView

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.LazyThreadSafetyMode
import kotlin.math.cos
import kotlin.math.sin

class MemberMilestoneActivity : BaseActivity() {

    /**
     * Inflated on first access; LazyThreadSafetyMode.NONE skips locking, so it must only be read
     * from one thread.
     */
    private val binding: MineActivityMemberMilestoneBinding by lazy(LazyThreadSafetyMode.NONE) {
        MineActivityMemberMilestoneBinding.inflate(layoutInflater)
    }

    /**
     * These four dialogs are set in initDialogs, which runs after initView; the listeners in
     * initView read them only when tapped, so they are set by then.
     */
    private lateinit var milestoneExplainDialog: MilestoneExplainDialog
    private lateinit var milestoneMemoryPointsExplainDialog: MilestoneMemoryPointsExplainDialog
    private lateinit var exchangeRetailDialog: ExchangeRetailDialog
    private lateinit var exchangeCouponDialog: ExchangeCouponDialog
    /**
     * Created in initView; requestData and exchangeMileStone write to it, so both must run after
     * initView.
     */
    private lateinit var milestoneAdapter: MemberMilestoneAdapter
    /**
     * Holds the icons and labels that the last drawArch call added to flIcons, so the next call
     * can remove exactly those and leave the layout's other children alone.
     */
    private val archViews = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Order matters: initView builds the adapter that requestData fills, and requestData must
        // not deliver a result before that adapter exists.
        initView()
        initDialogs()
        requestData()
    }

    private fun initView() = binding.apply {
        tvTitlePoints.setOnClickListener {
            milestoneMemoryPointsExplainDialog.show()
        }

        tvTitleMilestones.setOnClickListener {
            milestoneExplainDialog.show()
        }

        llMileStones.layoutParams = (llMileStones.layoutParams as FrameLayout.LayoutParams).apply {
            // For example, with a screen width of 1080 and dp2px returning 60, 1080 / 1.0445 *
            // 0.911 ≈ 941.96, which truncates to 941, and 941 - 60 gives a top margin of 881.
            topMargin = (screenWidth() / 1.0445f * 0.911f).toInt() - dp2px(BaseApp.sAppContext, 20)
        }

        milestoneAdapter = MemberMilestoneAdapter()
        // Only two statuses react to a tap: WAITING starts an exchange and RECEIVED opens the
        // pickup-code screen; any other status does nothing.
        milestoneAdapter.onMilestoneClick = {
            if (it.receiveStatus == MileStoneData.MileStone.ExchangeStatus.WAITING) {
                exchangeMileStone(it)
            } else if (it.receiveStatus == MileStoneData.MileStone.ExchangeStatus.RECEIVED) {
                // The activity class is looked up by name at runtime, so this throws if that class
                // is not in the app.
                navActivity(
                    Class.forName("cn.dorretix.order.ui.activity.PickupCodeActivity") as Class<out Activity>,
                    bundleOf(
                        "extra_retail_gift_type" to "milestone",
                        "extra_id" to it.id
                    )
                )
            }
        }

        rvMilestones.layoutManager = LinearLayoutManager(this@MemberMilestoneActivity)
        rvMilestones.adapter = milestoneAdapter

        // With a null list drawArch skips all its drawing, so the arch and icons appear only after
        // requestData returns milestones.
        drawArch(0, null)
    }

    private fun initDialogs() {
        exchangeRetailDialog = ExchangeRetailDialog(this)
        // Opens the same pickup-code screen as a tap on a received milestone, but the gift type
        // and id come from the dialog.
        exchangeRetailDialog.onExchange = { type, id ->
            navActivity(
                Class.forName("cn.dorretix.order.ui.activity.PickupCodeActivity") as Class<out Activity>,
                bundleOf(
                    "extra_retail_gift_type" to type,
                    "extra_id" to id
                )
            )
        }

        exchangeCouponDialog = ExchangeCouponDialog(this)
        // Sends the user to the coupon page in the in-app web screen.
        exchangeCouponDialog.onExchange = {
            navActivity(MineWebActivity::class.java, bundleOf("extra_url" to MineConstants.MY_COUPON_URL))
        }

        milestoneExplainDialog = MilestoneExplainDialog(this)

        milestoneMemoryPointsExplainDialog = MilestoneMemoryPointsExplainDialog(this)
    }


    /**
     * Called from onCreate and again after each successful exchange, so it must tolerate being run
     * repeatedly; each result resets the adapter, the text views and the arch.
     */
    fun requestData() {
        compose {
            // Only a successful response with a non-null msg passes the filter, and errors reach
            // the empty error handler, so a failed or empty response leaves the screen as it was.
            UserService.INSTANCE.getMemberMilestone()
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext {
                    milestoneAdapter.totalPoints = it.currentMemoryPoints
                    // A null milestone list becomes an empty list for the adapter, while drawArch
                    // gets the raw value and draws nothing for null or empty.
                    milestoneAdapter.milestones = it.milestones ?: emptyList()

                    findViewById<TextView>(R.id.tvPoints).text = "${it.currentMemoryPoints}"
                    // The expiring points are formatted into the mine_format_memory_points_expired
                    // string resource.
                    findViewById<TextView>(R.id.tvExpired).text =
                        refString(R.string.mine_format_memory_points_expired, it.expireMemoryPoints)
                    drawArch(it.currentMemoryPoints, it.milestones)
                }
                .subscribe({}, {})
        }
    }

    /**
     * Exchanges one waiting milestone; nothing happens on screen unless the response reports
     * success.
     */
    private fun exchangeMileStone(mileStone: MileStoneData.MileStone) {
        compose {
            // Results are moved to the main thread before the dialogs are shown and the adapter is
            // notified.
            UserService.INSTANCE.exchangeMileStone(MilestoneIdBody(mileStone.id))
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.success }
                .doOnNext {
                    // RETAIL gets the pickup dialog, while COUPON and PRODUCT_CARD share the
                    // coupon dialog; any other type shows no dialog but is still marked received
                    // below.
                    when (mileStone.type) {
                        MileStoneData.MileStone.Type.RETAIL -> {
                            exchangeRetailDialog.retailGiftType = "milestone"
                            exchangeRetailDialog.relativeId = mileStone.id
                            exchangeRetailDialog.show()
                        }

                        MileStoneData.MileStone.Type.COUPON, MileStoneData.MileStone.Type.PRODUCT_CARD -> {
                            exchangeCouponDialog.mileStone = mileStone
                            exchangeCouponDialog.show()
                        }

                        else -> {

                        }
                    }

                    // The status is changed on the local object first so the list updates at once,
                    // before the refetch returns.
                    mileStone.receiveStatus = MileStoneData.MileStone.ExchangeStatus.RECEIVED
                    milestoneAdapter.notifyDataSetChanged()

                    // Broadcasts the event name as a plain string, so other screens listening for
                    // it on RxBus can refresh account data.
                    RxBus.Instance().send("event_update_account")

                    // Refetches to pick up the new points and statuses; this also redraws the arch
                    // and so replaces its set of views.
                    requestData()
                }
                .subscribe({}, {})
        }
    }

    /**
     * Draws the progress background and places one gift icon and one label per milestone along an
     * arch; returns the binding and does nothing when the list is null or empty.
     */
    fun drawArch(
        totalMemoryPoints: Int,
        mileStones: List<MileStoneData.MileStone>?
    ) = binding.apply {
        if (!mileStones.isNullOrEmpty()) {
            // Each milestone gets an equal share of the arch whatever its points, so with 4
            // milestones each gets 0.25.
            val unit = 1f / mileStones.size
            val progress = run {
                // Finds the first milestone the points have not passed and interpolates inside its
                // share. For integrals 100, 300, 600 and 200 points, index 1 matches with
                // lastPoints 100, giving 1/3 + 1/3 * 100 / 200 = 0.5. The list is read as ordered
                // by rising integral.
                mileStones.forEachIndexed { index, mileStone ->
                    if (totalMemoryPoints <= mileStone.integral) {
                        val lastPoints = if (index == 0) 0 else mileStones[index - 1].integral
                        return@run (unit * index) + unit * (totalMemoryPoints - lastPoints) / (mileStone.integral - lastPoints)
                    }

                    // Points beyond the last milestone fill the whole arch.
                    if (index == mileStones.size - 1 && totalMemoryPoints > mileStone.integral) {
                        return@run 1f
                    }
                }
                0f
            }


            // The drawable is given white, the mine_milestone_below color, a 6dp size and the
            // progress fraction from above.
            clCanvasContainer.background = MileStoneProgressDrawable(
                Color.WHITE,
                refColor(R.color.mine_milestone_below),
                dp2px(BaseApp.sAppContext, 6f).toFloat(),
                progress
            )

            // Views from an earlier call are removed first, so each call with a non-empty list
            // leaves a single set of icons and labels.
            archViews.forEach { flIcons.removeView(it) }
            archViews.clear()
            mileStones.forEachIndexed { index, mileStone ->
                val ivGift = SimpleDraweeView(this@MemberMilestoneActivity)
                val tvText = TextView(this@MemberMilestoneActivity)
                // Each new view is recorded here so the next drawArch call can remove it.
                archViews += listOf(ivGift, tvText)

                tvText.apply {
                    // TextView.textSize is in sp, so labels follow the user's font scale.
                    textSize = 12f
                    gravity = Gravity.CENTER_HORIZONTAL

                    setTextColor(refColor(R.color.base_text_white))
                    // The label has two lines: the milestone name above its required points.
                    text = "${mileStone.name}\n${mileStone.integral}"
                }

                // WAITING shows iconActive; RECEIVED, VERIFIED and EXPIRED show iconReceived; any
                // other status shows iconDefault. Each path is appended to the CDN base.
                ivGift.setImageURI(
                    when (mileStone.receiveStatus) {
                        MileStoneData.MileStone.ExchangeStatus.WAITING -> "${Urls.BASE_CDN_URL}${mileStone.iconActive}"
                        MileStoneData.MileStone.ExchangeStatus.RECEIVED, MileStoneData.MileStone.ExchangeStatus.VERIFIED, MileStoneData.MileStone.ExchangeStatus.EXPIRED -> "${Urls.BASE_CDN_URL}${mileStone.iconReceived}"
                        else -> "${Urls.BASE_CDN_URL}${mileStone.iconDefault}"
                    }
                )

                // 放礼物图标
                flIcons.addView(ivGift,
                    FrameLayout.LayoutParams(
                        dp2px(BaseApp.sAppContext, 26f),
                        dp2px(BaseApp.sAppContext, 26f)
                    ).apply {
                        // The icon angle in degrees is -180 + 180 * (index + 1) / size - 2. With 5
                        // milestones, index 0 gives -146°, so the icon sits up and to the left of
                        // the center, and index 4 gives -2°, just left of the right end.
                        val radius = dp2px(BaseApp.sAppContext, 150)
                        // measuredWidth is 0 until flIcons has been measured, so the horizontal
                        // centering depends on layout having run before this call.
                        val centerX = flIcons.measuredWidth / 2
                        val centerY = dp2px(BaseApp.sAppContext, 194f)

                        // The fixed per-index offsets apply only to indices 0 to 4; any later
                        // milestones sit exactly on the computed arch.
                        marginStart =
                            (centerX + radius * cos(Math.toRadians(-180.0 + 180f * (index + 1) / mileStones.size - 2))).toInt() +
                                    when (index) {
                                        0 -> dp2px(BaseApp.sAppContext, -2)
                                        3 -> dp2px(BaseApp.sAppContext, -20)
                                        4 -> dp2px(BaseApp.sAppContext, -28)
                                        else -> 0
                                    }
                        topMargin =
                            (centerY + radius * sin(Math.toRadians(-180.0 + 180f * (index + 1) / mileStones.size - 2))).toInt() +
                                    when (index) {
                                        2 -> dp2px(BaseApp.sAppContext, 6f)
                                        3 -> dp2px(BaseApp.sAppContext, 2)
                                        4 -> dp2px(BaseApp.sAppContext, -20)
                                        else -> 0
                                    }
                    })

                // 放文字
                flIcons.addView(
                    tvText,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        .apply {
                            // Labels use the same angles as the icons but a larger radius of 185dp
                            // against 150dp, so each label sits on an outer arc beyond its icon.
                            val radius = dp2px(BaseApp.sAppContext, 185)
                            val centerX = flIcons.measuredWidth / 2
                            val centerY = dp2px(BaseApp.sAppContext, 194f)

                            marginStart =
                                (centerX + radius * cos(Math.toRadians(-180.0 + 180f * (index + 1) / mileStones.size - 2))).toInt() +
                                        when (index) {
                                            0, 1 -> dp2px(BaseApp.sAppContext, -8)
                                            3 -> dp2px(BaseApp.sAppContext, -26)
                                            4 -> dp2px(BaseApp.sAppContext, -70)
                                            else -> 0
                                        }
                            topMargin =
                                (centerY + radius * sin(Math.toRadians(-180.0 + 180f * (index + 1) / mileStones.size - 2))).toInt() +
                                        when (index) {
                                            0 -> dp2px(BaseApp.sAppContext, -4)
                                            2 -> dp2px(BaseApp.sAppContext, 8)
                                            4 -> dp2px(BaseApp.sAppContext, 12)
                                            else -> 0
                                        }
                        }
                )
            }
        }

    }
}
