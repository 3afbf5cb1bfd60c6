/*
 * Collects a post-service survey in a full-screen dialog that cannot be dismissed by touching
 * outside it. Rating bars store doubled star values as integer scores, checkboxes record service
 * completion and a share choice, and an optional text box keeps feedback. The general and reviewer
 * rating listeners and the feedback button call render(), which shows or hides the detail rows
 * from the current scores. On submit, hidden detail scores are filled in, everything is validated,
 * and the result goes to onSubmitClick; back presses are reported through onBackPress.
 */
package cn.dorretix.order.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.order.databinding.OrderDialogNpsBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NPSDialog(context: Context) : FullScreenDialog(context) {
    private val binding = OrderDialogNpsBinding.inflate(layoutInflater, container, false)
    /**
     * Starts false and is only ever set to true, so submission is blocked until the completion box
     * is checked.
     */
    private var isCompleteService: Boolean = false
    /**
     * Stays null until the user ticks one of the share boxes, and submission is refused while it
     * is null.
     */
    private var isShare: Boolean? = null
    private var isSN: Boolean? = null
    /**
     * Each score holds the rating times two, with 0 meaning the bar has not been rated yet.
     */
    private var generalScore: Int = 0
    private var receptionScore: Int = 0
    private var makeupScore: Int = 0
    private var photographerScore: Int = 0
    private var reviewerScore: Int = 0
    private var reviewerChatScore: Int = 0
    private var reviewerResponseScore: Int = 0
    private var feedback: String = ""
    private var showFeedback: Boolean = false
    /**
     * True only for the first render() at the end of initView, so the reviewer detail rows start
     * hidden; it is cleared right after that call.
     */
    private var init = true

    /**
     * Arguments in order: general, reception, makeup, photographer, reviewer, reviewer chat and
     * reviewer response scores, the feedback text, then the share choice.
     */
    var onSubmitClick: ((Int, Int, Int, Int, Int, Int, Int, String, Boolean) -> Unit)? = null
    /**
     * Runs after the default back handling in onBackPressed.
     */
    var onBackPress: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.ratingGeneral.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            generalScore = (rating * 2).toInt()
            render()
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
        }

        binding.ratingReception.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            receptionScore = (rating * 2).toInt()
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
        }

        binding.ratingMakeup.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            makeupScore = (rating * 2).toInt()
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
        }

        binding.ratingPhotographer.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            photographerScore = (rating * 2).toInt()
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
        }

        binding.ratingReviewer.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            reviewerScore = (rating * 2).toInt()
            render()
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
        }

        binding.ratingReviewerChat.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            reviewerChatScore = (rating * 2).toInt()
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
        }

        binding.ratingReviewerResponse.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            reviewerResponseScore = (rating * 2).toInt()
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
        }

        binding.btnFeedback.setOnClickListener {
            showFeedback = true
            render()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Keeps the latest text, even after render() hides the input again.
                    feedback = it.toString()
                }
            }

        })

        // Checkboxes behave like radio buttons: a checked box cannot be unchecked by tapping it again.
        binding.cbCompleteService.setOnClickListener {
            // The box has already toggled when the click listener runs, so an unchecked state here
            // means the user tapped a checked box; checking it again undoes that.
            if (binding.cbCompleteService.isChecked) {
                isCompleteService = true
            } else {
                binding.cbCompleteService.isChecked = true
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.cbShare.setOnClickListener {
            if (binding.cbShare.isChecked) {
                isShare = true
                // Clearing the partner box keeps the pair exclusive; setting isChecked in code
                // does not fire the partner's click listener.
                binding.cbUnShare.isChecked = false
            } else {
                binding.cbShare.isChecked = true
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.cbUnShare.setOnClickListener {
            if (binding.cbUnShare.isChecked) {
                isShare = false
                binding.cbShare.isChecked = false
            } else {
                binding.cbUnShare.isChecked = true
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.cbSN.setOnClickListener {
            if (binding.cbSN.isChecked) {
                isSN = false
                binding.cbUnSN.isChecked = false
            } else {
                binding.cbSN.isChecked = true
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.cbUnSN.setOnClickListener {
            if (binding.cbUnSN.isChecked) {
                isSN = false
                binding.cbSN.isChecked = false
            } else {
                binding.cbUnSN.isChecked = true
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.btnSubmit.setOnClickListener {
            if (!isCompleteService){
                Toaster.toast("请确认服务是否完成哦")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // A full score fills in the hidden detail scores with full marks as well
            val fullGeneral = generalScore == 10
            val reception = if (fullGeneral) 10 else receptionScore
            val makeup = if (fullGeneral) 10 else makeupScore
            val photographer = if (fullGeneral) 10 else photographerScore
            val reviewer = if (fullGeneral) 10 else reviewerScore

            // Uses the filled-in reviewer value, so a full general score also fills reviewer chat
            // and response with 10.
            val fullReviewer = reviewer == 10
            val reviewerChat = if (fullReviewer) 10 else reviewerChatScore
            val reviewerResponse = if (fullReviewer) 10 else reviewerResponseScore
            // Checks the filled values, so a general score of 8 with reviewer 10 passes even
            // though the chat and response bars were never shown or rated.
            if (generalScore == 0 || reception == 0 || makeup == 0 || photographer == 0 ||
                reviewer == 0 || reviewerChat == 0 || reviewerResponse == 0 || isShare == null
            ) {
                Toaster.toast("请完成评分哦")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // isShare is non-null here because the check above returns when it is null.
            onSubmitClick?.invoke(
                generalScore,
                reception,
                makeup,
                photographer,
                reviewer,
                reviewerChat,
                reviewerResponse,
                feedback,
                isShare!!
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        render()
        init = false
    }

    private fun render() {
        // The early return skips the later blocks, so the feedback input stays hidden and the
        // button shown even after showFeedback was set.
        if (generalScore == 10) {
            binding.tvReception.isGone = true
            binding.ratingReception.isGone = true
            binding.tvMakeup.isGone = true
            binding.ratingMakeup.isGone = true
            binding.tvPhotographer.isGone = true
            binding.ratingPhotographer.isGone = true
            binding.tvReviewer.isGone = true
            binding.ratingReviewer.isGone = true
            binding.tvReviewerChat.isGone = true
            binding.ratingReviewerChat.isGone = true
            binding.tvReviewerResponse.isGone = true
            binding.ratingReviewerResponse.isGone = true
            binding.btnFeedback.isVisible = true
            binding.etFeedback.isGone = true
            return
        } else {
            binding.tvReception.isVisible = true
            binding.ratingReception.isVisible = true
            binding.tvMakeup.isVisible = true
            binding.ratingMakeup.isVisible = true
            binding.tvPhotographer.isVisible = true
            binding.ratingPhotographer.isVisible = true
            binding.tvReviewer.isVisible = true
            binding.ratingReviewer.isVisible = true
        }

        // Outside the first render, the chat and response rows appear whenever the reviewer score
        // is below 10, including while it is still 0.
        if (init || reviewerScore == 10) {
            binding.tvReviewerChat.isGone = true
            binding.ratingReviewerChat.isGone = true
            binding.tvReviewerResponse.isGone = true
            binding.ratingReviewerResponse.isGone = true
        } else {
            binding.tvReviewerChat.isVisible = true
            binding.ratingReviewerChat.isVisible = true
            binding.tvReviewerResponse.isVisible = true
            binding.ratingReviewerResponse.isVisible = true
        }

        // showFeedback is never reset, so once the button is tapped the input stays visible until
        // a full general score hides it.
        if (showFeedback) {
            binding.btnFeedback.isGone = true
            binding.etFeedback.isVisible = true
        } else {
            binding.btnFeedback.isVisible = true
            binding.etFeedback.isGone = true
        }

    }

    override fun onBackPressed() {
        // The superclass call runs first, and the host callback fires on every back press whether
        // or not the dialog closed.
        super.onBackPressed()
        onBackPress?.invoke()
    }
}
