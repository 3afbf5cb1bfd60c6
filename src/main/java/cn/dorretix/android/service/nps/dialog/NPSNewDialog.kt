/*
 * A full-screen dialog asks the user to score each staff member listed in an NpsQuestion, confirm
 * that the service was completed, say whether sharing was involved and optionally add feedback,
 * then posts all of it as JSON. The init block first copies the questions into questionList and
 * then builds the views from that list. Scores picked in the StaffAdapter collect in staffList.
 * The submit button checks staffList against totalStaffList and the two choices, builds the body
 * and passes it to requestSubmit, which runs the call on the given lifecycle's coroutineScope.
 * isSubmit becomes true only after a successful, non-empty response, and onBackPressed reads it to
 * decide whether to fire onCancelCallback.
 */
package cn.dorretix.android.service.nps.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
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
import cn.dorretix.android.service.nps.adapter.StaffAdapter
import cn.dorretix.android.service.nps.databinding.NpsDialogNewBinding
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The request coroutine is launched on this Lifecycle's coroutineScope, so it is cancelled when
 * that lifecycle is destroyed.
 */
class NPSNewDialog(context: Context,private val orderNO:String,private val nps: NpsQuestion,private val onCancelCallback:(()->Unit)? = null,private val lifecycleOwner: Lifecycle):
    FullScreenDialog(context) {

    private val binding by lazy {
        NpsDialogNewBinding.inflate(layoutInflater,null,false)
    }
    /**
     * Holds copies of the questions whose sort field is their position in nps.questions.
     */
    private val questionList by lazy {
        arrayListOf<Staff>()
    }

    private lateinit var adapter: StaffAdapter

    /**
     * The text watcher keeps this value trimmed, and it becomes an empty string when the editable
     * is null.
     */
    private var feedback = ""
    private var isCompleteService = false
    private var isShare = false
    private var showFeedback = false
    internal var isSubmit = false
    var onSubmitClick:(()->Unit)? = null

    /**
     * Holds scored entries, with at most one per staffId and staffType pair.
     */
    private val staffList by lazy {
        arrayListOf<Staff>()
    }

    /**
     * Holds the full set of staff to be scored, used only for the size check before submit.
     */
    private val totalStaffList by lazy {
        arrayListOf<Staff>()
    }

    /**
     * The order matters: initView reads questionList, so if sortQuestion ran after it, the adapter
     * and totalStaffList would stay empty and submit could pass with no scores.
     */
    init {
        setContentView(binding.root)
        // A tap on the root area acts like back: it dismisses the dialog and fires the cancel
        // callback if nothing was submitted.
        binding.root.setOnClickListener {
            onBackPressed()
        }
        sortQuestion()
        initView()
    }

    private fun sortQuestion() {
        questionList.clear()
        // For example, questions A, B and C get sort 0, 1 and 2. No score is copied across,
        // because this Staff constructor call passes none.
        nps.questions.forEachIndexed { index, staff ->
            questionList.add(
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
        //初始化列表
        adapter = StaffAdapter()
        // d is the score picked for this staff. A new Staff copy is stored with that score and
        // without the sort index from questionList, in place of any earlier copy of that staff.
        adapter.onCheckClick = { _, d, staff ->
            staffList.removeAll { it.staffId == staff.staffId && it.staffType == staff.staffType }
            staffList.add(
                Staff(
                    staffId = staff.staffId,
                    staffName = staff.staffName,
                    staffType = staff.staffType,
                    staffTypeName = staff.staffTypeName,
                    score = d
                )
            )
        }
        // The list is cleared before the copy so its size matches questionList exactly.
        totalStaffList.clear()
        totalStaffList.addAll(questionList)
        adapter.replace(questionList)
        with(binding.rvStaff) {
            adapter = this@NPSNewDialog.adapter
        }
        binding.rvStaff.isFocusable = false
        //初始化“更多反馈”
        binding.llBtnMoreFeedBack.setOnClickListener {
            // showFeedback starts false, so the first tap shows the panel and the flag then
            // becomes true, and the second tap hides it again.
            binding.llMoreFeedBack.visibility = if(showFeedback) View.GONE else View.VISIBLE
            showFeedback= !showFeedback
        }
        binding.etMoreFeedback.addTextChangedListener(object:TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                feedback = s?.toString()?.trim() ?: ""
            }
        })
        //初始化其他
        binding.llOrderServiceFinished.setOnClickListener {
            // Both the row and the checkbox go through changeServiceView, so a tap on either one
            // toggles the same flag.
            changeServiceView(binding.cbOrderServiceFinished)
        }
        binding.cbOrderServiceFinished.setOnClickListener {
            changeServiceView(binding.cbOrderServiceFinished)
        }
        binding.llShareInvolved.setOnClickListener {
            // Each share row checks its own box and unchecks the other, so the two boxes never
            // stay checked together. isShare is sent later as 1 or 0.
            isShare = true
            binding.cbShareInvolved.isChecked = true
            binding.cbShareNotInvolved.isChecked = !binding.cbShareInvolved.isChecked
        }
        binding.llShareNotInvolved.setOnClickListener {
            isShare = false
            binding.cbShareNotInvolved.isChecked = true
            binding.cbShareInvolved.isChecked = !binding.cbShareNotInvolved.isChecked
        }
        binding.btnSubmit.setOnClickListener {
            // Submission requires one score per listed staff. Re-scoring the same staff replaces
            // the earlier entry, so staffList grows only once per staff, as judged by its staffId
            // and staffType. The checks run in order: scores first, then service completion, then the
            // share choice. Only the first failing check shows a toast.
            if(totalStaffList.size != staffList.size){
                Toaster.toast(R.string.nps_toast_staff_score)
                return@setOnClickListener
            }
            if(!isCompleteService){
                Toaster.toast(R.string.nps_toast_service_complete)
                return@setOnClickListener
            }
            // The checkboxes are tested here instead of isShare, because isShare is already false
            // before the user makes any choice.
            if(!(binding.cbShareInvolved.isChecked || binding.cbShareNotInvolved.isChecked)){
                Toaster.toast(R.string.nps_toast_share)
                return@setOnClickListener
            }
            val body = JSONObject()
            body.put("orderNum",orderNO)
            body.put("npsNote",feedback)
            body.put("isShare",if(isShare) 1 else 0)
            val staffsJsonArr = JSONArray()
            staffList.forEach {
                val itemJson = JSONObject()
                // Staff whose type appears among staffTypeMap's values go into the staffs array.
                // Any other type becomes a top-level field named by that type and holding the
                // score, so type "X" with score 5 adds "X": 5. Entries with a null type outside
                // the map are left out.
                if(nps.staffTypeMap.values.contains(it.staffType)){
                    itemJson.put("score",it.score)
                    itemJson.put("staffId",it.staffId)
                    itemJson.put("staffName",it.staffName)
                    itemJson.put("staffType",it.staffType)
                    staffsJsonArr.put(itemJson)
                }else{
                    if(it.staffType!=null){
                        body.put(it.staffType!!,it.score)
                    }
                }
            }
            body.put("staffs",staffsJsonArr)

            requestSubmit(body.toString().toRequestBody("application/json;charset=utf-8".toMediaType()))

        }

    }

    private fun changeServiceView(cbView:CheckBox){
        // The stored flag, not the box's own state, sets the new value. A direct tap on the box
        // toggles it before this listener runs, and the box and the flag still end up agreeing.
        cbView.isChecked = !isCompleteService
        isCompleteService = cbView.isChecked
    }

    private fun requestSubmit(body:RequestBody){
        lifecycleOwner.coroutineScope.launch {
            val resp = NPSService.API.createNpsNew(body)
            if(!resp.success()){
                Toaster.toast(resp.error().message?:context.resString(R.string.nps_toast_submit_fail))
            }
            if(!resp.success()){
                Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
            }else if(resp.notEmpty()){
                resp.data()!!
                Toaster.toast(R.string.nps_toast_submit_success)
                dismiss()
                isSubmit = true
                onSubmitClick?.invoke()
            }else{
                // A successful but empty response only logs, leaving the dialog open and isSubmit
                // false.
                Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
            }
        }
    }

    override fun onBackPressed() {
        dismiss()
        // onCancelCallback fires only when no successful submission has happened, which covers
        // both the back key and taps on the root view.
        if(!isSubmit){
            onCancelCallback?.invoke()
        }
        super.onBackPressed()
    }
}
