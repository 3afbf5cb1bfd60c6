/*
 * A full-screen dialog that collects an order's rating survey and posts it as JSON. Questions from
 * nps are copied into questionList, and the adapter reports ratings through onStarClick. That
 * handler stores them in scoreList and picks which rows to show: only the first row while the
 * overall "npsAll" score is 0 or 10, and every row otherwise, adding or removing two extra rows
 * based on the KPS score. Submit checks the scores, the completion box and the share choice,
 * builds the body and hands it to requestSubmit. isSubmit, set after a successful submit, stops
 * onBackPressed from firing onCancelCallback.
 */
package cn.dorretix.android.service.nps.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.bu.nps.api.NPSService
import cn.dorretix.android.bu.nps.model.NpsQuestion
import cn.dorretix.android.bu.nps.model.Staff
import cn.dorretix.android.service.nps.R
import cn.dorretix.android.service.nps.adapter.StaffOldAdapter
import cn.dorretix.android.service.nps.databinding.NpsDialogOldBinding
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The submit request runs in lifecycleOwner's coroutineScope, so it is cancelled when that
 * Lifecycle is destroyed.
 */
class NPSOldDialog(context: Context,
               private val orderNum: String,
               private val nps: NpsQuestion,
               private val onCancelCallback: (() -> Unit)? = null,
               private val lifecycleOwner: Lifecycle) : FullScreenDialog(context) {
    /**
     * Inflated against container without attaching; setContentView in init attaches it.
     */
    private val binding = NpsDialogOldBinding.inflate(
        this@NPSOldDialog.layoutInflater,
        this@NPSOldDialog.container,
        false
    )
    /**
     * Copied from nps in sortQuestion; only the value "online" lets the two extra KPS rows be
     * added.
     */
    private var firstWatchFinishType: String = ""
    /**
     * Flipped by the completion row; submit is refused while it is false.
     */
    private var isCompleteService = false
    private var isShare = false
    private var showFeedback = false
    private var feedback = ""
    /**
     * Rows that may be shown, in the order of nps.questions, plus the KPS extra rows appended at
     * runtime.
     */
    private val questionList = ArrayList<Staff>()
    /**
     * The last list the adapter reported, replaced as a whole on every star click; submit reads
     * scores from here.
     */
    private val scoreList = ArrayList<Staff>()
    private lateinit var adapter: StaffOldAdapter
    private val kpsResponseName = context.resString(R.string.nps_kps_response)
    private val kpsCommunicationName = context.resString(R.string.nps_kps_communication)
    /**
     * Set only after a successful submit, so a later back press does not count as cancelling.
     */
    private var isSubmit = false
    var onSubmitClick: (() -> Unit)? = null

    /**
     * sortQuestion must run before initView, which reads questionList.first(); with an empty
     * nps.questions that call throws NoSuchElementException.
     */
    init {
        setContentView(binding.root)
        // Tapping outside the content acts like back: the dialog is dismissed and may report a
        // cancel.
        binding.root.setOnClickListener {
            onBackPressed()
        }
        sortQuestion()
        initView()
    }

    /**
     * Rebuilds questionList from scratch. Each copy gets sort equal to its position, e.g. the
     * third question gets sort = 2.
     */
    private fun sortQuestion() {
        this@NPSOldDialog.questionList.clear()
        firstWatchFinishType = nps.firstWatchFinishType
        nps.questions.forEachIndexed { index, staff ->
            this@NPSOldDialog.questionList.add(
                Staff(
                    staffId = staff.staffId,
                    staffName = staff.staffName,
                    staffType = staff.staffType,
                    staffTypeName = staff.staffTypeName,
                    sort = index
                )
            )
        }
    }

    private fun initView() {
        adapter = StaffOldAdapter()
        // Runs whenever a rating changes: stores the new scores, picks the visible rows, then
        // calls render to update the feedback area.
        adapter.onStarClick = { it ->
            this@NPSOldDialog.scoreList.clear()
            this@NPSOldDialog.scoreList.addAll(it)
            when {
                // With no overall entry the scores are still stored, but the rows stay as they
                // were.
                it.firstOrNull { item -> item.staffType == "npsAll" } == null -> {
                    // 无总体评分时不刷新列表
                }
                it.firstOrNull { item -> item.staffType == "npsAll" }?.score != 10.0 -> {
                    // all is true when the overall score is neither 10 nor 0, e.g. 6.0. A score of
                    // 0 falls back to showing only the first question.
                    val all = it.firstOrNull { item -> item.staffType == "npsAll" }?.score != 0.0
                    if (!all) {
                        // The row swap is queued on the recycler through post, so it runs after
                        // this callback has returned.
                        binding.recycler.post {
                            val list = arrayListOf<Staff>()
                            list.add(this@NPSOldDialog.questionList.first())
                            this@NPSOldDialog.adapter.replace(
                                list,
                                this@NPSOldDialog.scoreList
                            )
                        }
                    } else {
                        // The KPS score decides the two extra rows. For example, 7.0 with
                        // firstWatchFinishType "online" appends both rows. 10.0, 0.0 or any other
                        // watch type removes them. With no KPS entry, questionList is left
                        // unchanged.
                        val kpsScore =
                            this@NPSOldDialog.scoreList.firstOrNull { item -> item.staffType == KPS }?.score
                        if (kpsScore != null) {
                            // Both bounds are inclusive, so 0.5 and 9.5 still add the rows.
                            if (kpsScore in 0.5..9.5 && this@NPSOldDialog.firstWatchFinishType == "online") {
                                // The none checks keep each extra row from being appended twice
                                // across repeated clicks.
                                if (this@NPSOldDialog.questionList.none { item -> item.staffType == KPS_COMMUNICATION }) {
                                    this@NPSOldDialog.questionList.add(
                                        Staff(
                                            staffId = 0L,
                                            staffName = this@NPSOldDialog.kpsCommunicationName,
                                            staffType = KPS_COMMUNICATION,
                                            staffTypeName = this@NPSOldDialog.kpsCommunicationName
                                        )
                                    )
                                }
                                if (this@NPSOldDialog.questionList.none { item -> item.staffType == KPS_RESPONSE }) {
                                    this@NPSOldDialog.questionList.add(
                                        Staff(
                                            staffId = 0L,
                                            staffName = this@NPSOldDialog.kpsResponseName,
                                            staffType = KPS_RESPONSE,
                                            staffTypeName = this@NPSOldDialog.kpsResponseName
                                        )
                                    )
                                }
                            } else {
                                this@NPSOldDialog.questionList.removeIf { item -> item.staffType == KPS_COMMUNICATION }
                                this@NPSOldDialog.questionList.removeIf { item -> item.staffType == KPS_RESPONSE }
                            }
                        }
                        binding.recycler.post {
                            // The adapter receives questionList itself, so later edits to it in
                            // this handler act on the same list.
                            this@NPSOldDialog.adapter.replace(
                                this@NPSOldDialog.questionList,
                                this@NPSOldDialog.scoreList
                            )
                        }
                    }
                }
                else -> {
                    // An overall score of exactly 10 collapses the view to the first question;
                    // submit then fills in the rest at 10.
                    binding.recycler.post {
                        val list = arrayListOf<Staff>()
                        list.add(this@NPSOldDialog.questionList.first())
                        this@NPSOldDialog.adapter.replace(
                            list,
                            this@NPSOldDialog.scoreList
                        )
                    }
                }
            }
            render()
        }
        // Uses the layout manager below, which swallows IndexOutOfBoundsException during layout.
        binding.recycler.layoutManager = StaffLinearLayoutManager(binding.context)
        binding.recycler.adapter = adapter
        // Starts with only the first question and no scores, until the overall rating is chosen.
        adapter.replace(arrayListOf(this@NPSOldDialog.questionList.first()), emptyList())
        // Visibility is set from the old flag before flipping it, so the panel and showFeedback
        // stay in step; render reads the same flag.
        binding.llBtnMoreFeedBack.setOnClickListener {
            binding.llMoreFeedBack.visibility = if (showFeedback) View.GONE else View.VISIBLE
            showFeedback = !showFeedback
        }
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Keeps the latest full text; a null Editable leaves the previous value.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    this@NPSOldDialog.feedback = s.toString()
                }
            }

        })
        // Checkbox and flag are flipped together so they cannot disagree.
        binding.llCompleteService.setOnClickListener {
            binding.cbCompleteService.isChecked = !isCompleteService
            isCompleteService = !isCompleteService
        }
        // The share and not-share rows act as a radio pair: choosing one checks it and unchecks
        // the other.
        binding.llShare.setOnClickListener {
            isShare = true
            binding.cbShare.isChecked = true
            binding.cbUnShare.isChecked = !binding.cbShare.isChecked
        }
        binding.llUnShare.setOnClickListener {
            isShare = false
            binding.cbUnShare.isChecked = true
            binding.cbShare.isChecked = !binding.cbUnShare.isChecked
        }
        // Builds the submitted list, checks the completion and share choices, then serializes
        // everything.
        binding.btnSubmit.setOnClickListener {
            val staffList = arrayListOf<Staff>()
            // Exactly 10.0 on the overall entry picks the shortcut path. A missing entry compares
            // null to 10.0 and is false.
            val isAllTen =
                scoreList.firstOrNull { item -> item.staffType == "npsAll" }?.score == 10.0
            when {
                // All-ten path: the overall entry as given, plus every other question at 10, with
                // no size check against scoreList.
                isAllTen -> {
                    val allScore =
                        scoreList.firstOrNull { item -> item.staffType == "npsAll" }
                    staffList.add(
                        Staff(
                            staffName = allScore!!.staffName,
                            staffId = allScore.staffId,
                            staffType = allScore.staffType,
                            staffTypeName = allScore.staffTypeName,
                            score = allScore.score
                        )
                    )
                    val staff =
                        questionList.filter { item -> item.staffType != "npsAll" }
                    staff.forEach {
                        staffList.add(
                            Staff(
                                staffName = it.staffName,
                                staffId = it.staffId,
                                staffType = it.staffType,
                                staffTypeName = it.staffTypeName,
                                score = 10.0
                            )
                        )
                        // Called once per question, but each call first removes the existing pair,
                        // so staffList ends with one pair at 10. If there are no non-overall
                        // questions, no pair is added.
                        addToListOfKps(staffList, true)
                    }
                }
                else -> {
                    // When the KPS score is exactly 10, scoreList gets the pair at 10 and
                    // questionList the pair at 0. This makes the sizes match for the check below;
                    // a null score skips it.
                    scoreList.firstOrNull { item -> item.staffType == KPS }?.score.let {
                        if (it == 10.0) {
                            addToListOfKps(scoreList, true)
                            addToListOfKps(
                                questionList,
                                false
                            )
                        }
                    }
                    // Every shown row needs a score entry; e.g. 4 questions with 3 ratings shows
                    // the toast and aborts.
                    if (this@NPSOldDialog.questionList.size != this@NPSOldDialog.scoreList.size) {
                        Toaster.toast(R.string.nps_toast_staff_score)
                        return@setOnClickListener
                    }
                    // A single score of 0 or below aborts the whole submit, with the same toast as
                    // a missing rating.
                    this@NPSOldDialog.scoreList.forEach { item ->
                        if (item.score > 0) {
                            staffList.add(
                                Staff(
                                    staffName = item.staffName,
                                    staffId = item.staffId,
                                    staffType = item.staffType,
                                    staffTypeName = item.staffTypeName,
                                    score = item.score
                                )
                            )
                        } else {
                            Toaster.toast(R.string.nps_toast_staff_score)
                            return@setOnClickListener
                        }
                    }
                }
            }
            when {
                // Completion is checked before the share choice, so only the first unmet condition
                // is toasted.
                !isCompleteService -> {
                    Toaster.toast(R.string.nps_toast_service_complete)
                    return@setOnClickListener
                }
                !binding.cbShare.isChecked && !binding.cbUnShare.isChecked -> {
                    Toaster.toast(R.string.nps_toast_share)
                    return@setOnClickListener
                }
            }
            // Top-level fields: order number, free-text feedback (possibly empty) and the share
            // choice as 1 or 0.
            val json = JSONObject().apply {
                put("orderNum", this@NPSOldDialog.orderNum)
                put("npsNote", this@NPSOldDialog.feedback)
                put("isShare", if (isShare) 1 else 0)
            }
            val staffScoreJsonArr = JSONArray()
            // Types listed among nps.staffTypeMap's values go into the "staffs" array with their
            // id and name. Any other non-null type becomes a top-level key holding its score, e.g.
            // "npsAll": 8.0 when npsAll is not in the map.
            staffList.forEach { item ->
                val c = item.staffType
                val jo = JSONObject()
                val typeList =
                    this@NPSOldDialog.nps.staffTypeMap.values
                when (typeList.contains(c)) {
                    true -> {
                        jo.put("score", item.score)
                        jo.put("staffId", item.staffId)
                        jo.put("staffName", item.staffName)
                        jo.put("staffType", item.staffType)
                        staffScoreJsonArr.put(jo)
                    }
                    else -> if (c != null) {
                        json.put(c, item.score)
                    }
                }

            }
            json.put("staffs", staffScoreJsonArr)
            val requestBody: RequestBody =
                json.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
            requestSubmit(requestBody)
        }
    }

    /**
     * Mutates the given list. It removes the first communication and first response entries if
     * present, then appends response and communication, both scored 10.0 or 0.0 by isAddScore.
     */
    private fun addToListOfKps(data: MutableList<Staff>, isAddScore: Boolean) {
        data.firstOrNull { item -> item.staffType == KPS_COMMUNICATION }
            ?.let {
                data.remove(it)
            }
        data.firstOrNull { item -> item.staffType == KPS_RESPONSE }
            ?.let {
                data.remove(it)
            }
        data.add(
            Staff(
                staffId = 0L,
                staffName = this@NPSOldDialog.kpsResponseName,
                staffType = KPS_RESPONSE,
                score = if (isAddScore) 10.0 else 0.0,
                staffTypeName = this@NPSOldDialog.kpsResponseName
            )
        )
        data.add(
            Staff(
                staffId = 0L,
                staffName = this@NPSOldDialog.kpsCommunicationName,
                staffType = KPS_COMMUNICATION,
                score = if (isAddScore) 10.0 else 0.0,
                staffTypeName = this@NPSOldDialog.kpsCommunicationName
            )
        )
    }

    /**
     * 自动布局
     */
    private fun render() {
        // Nothing changes before any rating has been reported.
        val isList = this@NPSOldDialog.scoreList.isNotEmpty()
        when (isList) {
            true -> {
                // A missing overall entry gives a null score, which is neither 10 nor 0, so the
                // panel then follows showFeedback.
                val isTenOrZero = this@NPSOldDialog.scoreList.firstOrNull { item ->
                    item.staffType == "npsAll"
                }?.score.let { score -> score == 10.0 || score == 0.0 }
                when {
                    !isTenOrZero -> {
                        when (showFeedback) {
                            true -> {
                                binding.llMoreFeedBack.visibility = View.VISIBLE
                            }
                            else -> {
                                binding.llMoreFeedBack.visibility = View.GONE
                            }
                        }
                    }
                    else -> {
                        // At 0 or 10 the feedback button is shown and the panel collapsed, leaving
                        // showFeedback unchanged.
                        binding.llBtnMoreFeedBack.visibility = View.VISIBLE
                        binding.llMoreFeedBack.visibility = View.GONE
                    }
                }
            }
            else -> {
                return
            }
        }
    }

    /**
     * Launches the call on the Lifecycle scope and reports the result with toasts.
     */
    private fun requestSubmit(requestBody: RequestBody) {
        lifecycleOwner.coroutineScope.launch {
            val resp = NPSService.API.createNpsOld(requestBody)
            if (!resp.success()) {
                Toaster.toast(resp.error().message ?: context.resString(R.string.nps_toast_submit_fail))
            }
            when {
                !resp.success() -> {
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                }
                // Only a successful, notEmpty() response counts as submitted. The dialog closes,
                // isSubmit is set and onSubmitClick is invoked.
                resp.notEmpty() -> {
                    resp.data()!!
                    Toaster.toast(R.string.nps_toast_submit_success)
                    dismiss()
                    isSubmit = true
                    onSubmitClick?.invoke()
                }
                else -> Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
            }
        }
    }

    /**
     * Prints and drops IndexOutOfBoundsException from layout, so a layout pass that throws it
     * leaves the dialog running.
     */
    class StaffLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Also reached from the root click. It reports a cancel unless a submit already succeeded,
     * then lets the base class finish back handling.
     */
    override fun onBackPressed() {
        dismiss()
        if (!this@NPSOldDialog.isSubmit) {
            this@NPSOldDialog.onCancelCallback?.invoke()
        }
        super.onBackPressed()
    }

    /**
     * staffType values compared against scores and rows; KPS is the rating that controls the two
     * extra rows.
     */
    companion object {
        const val KPS = "npsRetoucher"
        const val KPS_COMMUNICATION = "retoucherCommunication"
        const val KPS_RESPONSE = "retoucherResponse"
    }
}
