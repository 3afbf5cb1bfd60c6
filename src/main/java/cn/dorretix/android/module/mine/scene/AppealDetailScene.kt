/*
 * Drives an account-appeal form whose visible sections and submit rules depend on the
 * "appeal_type" argument. The scene first reads the appeal type and both phone numbers from its
 * arguments and hides the sections that type does not use. Text watchers and pickers copy every
 * input into private fields, and the validators read those fields rather than the views. Each
 * upload box passes a key through permission, picker and upload, so the returned URL lands in the
 * right field. Submit validates by type, posts a PhoneAppealBody and pushes the success scene, and
 * a bus event removes this scene from the navigator.
 */
package cn.dorretix.android.module.mine.scene

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.dialog.SelectDateDialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.GlideUtils
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.base.utils.getPhotoFileUri
import cn.dorretix.android.bu.user.api.body.PhoneAppealBody
import cn.dorretix.android.bu.user.api.body.ReviewMaterial
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneAppealDetailBinding
import cn.dorretix.android.module.mine.dialog.PeopleNumberDialog
import cn.dorretix.android.module.mine.dialog.SamplePhotoDialog
import cn.dorretix.android.module.mine.dialog.SelectPhotoBottomDialog
import cn.dorretix.android.module.mine.utils.Constant
import com.bytedance.scene.ktx.startActivityForResult
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppealDetailScene : BaseScene() {
    /**
     * The appeal-type values are compared with the "appeal_type" argument. The upload keys travel
     * from a tapped box to uploadImage and decide which URL field and preview receive the result.
     */
    companion object {
        const val APPEAL_TYPE_EMPTY = "appeal_type_empty"
        const val APPEAL_TYPE_HAS_ORDER = "appeal_type_has_order"
        const val APPEAL_TYPE_HAS_GIFT_CARD = "appeal_type_has_gift_card"

        const val UPLOAD_HAND_PHOTO = "upload_hand_photo"
        const val UPLOAD_ORDER_PHOTO = "upload_order_photo"
        const val UPLOAD_TELECOM_OPERATORS_PHOTO = "upload_telecom_operators_photo"
    }

    private val binding by viewBind(MineSceneAppealDetailBinding::inflate)
    /**
     * Reset to zero and recounted on every hasOrderSubmit call, and read only there.
     */
    private var requiredThreeNum: Int = 0
    /**
     * Zero means no count has been chosen. Only values above zero are counted and sent. The
     * watcher writes -1 when it receives a null Editable.
     */
    private var shootPeopleNum = 0

    /**
     * Taken from the arguments and sent unchanged in every request body. newPhoneNumber is also
     * handed to the success scene.
     */
    private var originPhoneNumber = ""
    private var newPhoneNumber = ""
    /**
     * Decides both which sections renderShowAppealTypeView hides and which validator
     * dispatcherSubmit runs. Any value other than the two typed constants takes the empty path in
     * both places.
     */
    private var appealType = APPEAL_TYPE_EMPTY
    /**
     * Each URL stays empty until its upload succeeds. The validators treat an empty value as "not
     * uploaded".
     */
    private var handPhotoUrl = ""
    private var orderPhotoUrl = ""
    private var telecomOperatorsPhotoUrl = ""
    /**
     * These fields mirror the edit texts through the watchers below. An empty value means the item
     * was not filled in, and it is sent as null.
     */
    private var shootStoreName = ""
    private var shootDate = ""
    private var shootProductName = ""
    private var shootUserName = ""
    private var shootPhoneNumber = ""
    private var remarks = ""

    override val titleRes: Int = R.string.mine_title_account_appeal

    /**
     * The collector runs in asyncScope, so it lives as long as that scope does. Every emission of
     * the bus event removes this scene, so another part of the flow can close the appeal screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asyncScope.launch {
            launch {
                BUS.match<Any?>("event_phone_appeal_life_finish").collectLatest {
                    navigator.remove(this@AppealDetailScene)
                }
            }
        }
    }

    /**
     * The arguments are read before renderShowAppealTypeView because that method branches on
     * appealType. The method returns the same binding the scene inflated.
     */
    override fun initView(): MineSceneAppealDetailBinding {
        binding.apply {
            appealType = arguments?.getString("appeal_type") ?: APPEAL_TYPE_EMPTY
            originPhoneNumber = arguments?.getString("phone") ?: ""
            newPhoneNumber = arguments?.getString("phone_new") ?: ""
            renderShowAppealTypeView()

            etStoreName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The watcher writes on every change, so the field always holds the current text,
                // including an empty string after clearing.
                override fun afterTextChanged(s: Editable?) {
                    shootStoreName = s?.toString() ?: ""
                }
            })
            etShootData.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // This also fires when the date dialog calls setText, and it stores the same
                    // formatted string again.
                    shootDate = s?.toString() ?: ""
                }
            })
            etShootProduct.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    shootProductName = s?.toString() ?: ""
                }
            })
            etShootUser.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    shootUserName = s?.toString() ?: ""
                }
            })
            etShootPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    shootPhoneNumber = s?.toString() ?: ""
                }
            })
            etPeopleNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The people-number dialog fills this view with setText, so this watcher also
                    // runs after a dialog choice.
                    shootPeopleNum = s?.toString()?.toInt() ?: -1
                }
            })
            etRemarks.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    remarks = editable?.toString() ?: ""
                    // The counter shows the length out of 500, the same upper limit that
                    // hasGiftCardSubmit enforces.
                    tvRemarksCount.text = "${remarks.length}/500"
                }
            })

            // The date and people-count fields are filled through dialogs rather than typed input.
            flShootDate.debounceClick { showSelectDateDialog() }
            flShootPeopleNum.debounceClick { showSelectPeopleNumDialog() }
            // Each box passes its own upload key, which later selects the URL field and preview to
            // update.
            flUploadHandImage.debounceClick { showSelectPhotoDialog(UPLOAD_HAND_PHOTO) }
            flUploadOrderImage.debounceClick { showSelectPhotoDialog(UPLOAD_ORDER_PHOTO) }
            flUploadTelecomOperatorsImage.debounceClick {
                showSelectPhotoDialog(
                    UPLOAD_TELECOM_OPERATORS_PHOTO
                )
            }
            tvViewCase.debounceClick { SamplePhotoDialog(this@AppealDetailScene).show(1) }
            tvViewOrderImageCase.debounceClick { SamplePhotoDialog(this@AppealDetailScene).show(2) }
            // The validator that runs is chosen by appealType at tap time.
            btnSubmit.debounceClick { dispatcherSubmit() }
            return this
        }
    }

    /**
     * The dialog is created lazily on first use and reused afterwards. A confirmed date is
     * formatted with YMD_FORMATTER and stored in shootDate, and it is also written into
     * etShootData.
     */
    private val selectDateDialog: SelectDateDialog by lazy {
        SelectDateDialog(sceneContext!!).also {
            it.onConfirmClick = { date ->
                shootDate = YMD_FORMATTER.format(date)
                binding.etShootData.setText(shootDate)
            }
        }
    }

    private fun showSelectDateDialog() {
        // The dialog opens on today's date each time.
        selectDateDialog.show(LocalDate.now())
    }

    /**
     * A new dialog is created on each tap and preset with the current count, which is 0 before any
     * choice.
     */
    private fun showSelectPeopleNumDialog() {
        PeopleNumberDialog(this).apply {
            setDefaultValue(shootPeopleNum)
            setOnNumberClick { peopleNum ->
                shootPeopleNum = peopleNum
                binding.etPeopleNum.setText(peopleNum.toString())
            }
            show()
        }
    }

    /**
     * Any type other than the two named ones falls to emptySubmit, matching the else branch of
     * renderShowAppealTypeView.
     */
    private fun dispatcherSubmit() {
        when (appealType) {
            APPEAL_TYPE_HAS_ORDER -> hasOrderSubmit()
            APPEAL_TYPE_HAS_GIFT_CARD -> hasGiftCardSubmit()
            else -> emptySubmit()
        }
    }

    /**
     * The checks run in this order: store-name length, product-name length, at least three filled
     * items, the hand photo, then the order photo. The first failure shows a toast and stops. For
     * example, filling the date, user and phone gives a count of 3, so control moves on to the
     * photo checks. A store name "ABC" plus a date gives only 2, so the at-least-three toast
     * appears.
     */
    private fun hasOrderSubmit() {
        // Count the filled fields of this submit only
        requiredThreeNum = 0
        if (shootStoreName.isNotEmpty()) {
            // Only a length of 1 or 2 is rejected here. Three or more characters passes, and no
            // upper bound is checked. A two-character name is rejected even when the other items
            // are filled.
            if (shootStoreName.length in 1..2) {
                Toaster.toast("最少输入3个字，最多输入30个字")
                return
            }
            requiredThreeNum++
        }
        if (shootDate.isNotEmpty()) {
            requiredThreeNum++
        }

        if (shootProductName.isNotEmpty()) {
            if (shootProductName.length in 1..2) {
                Toaster.toast("最少输入3个字，最多输入30个字")
                return
            }
            requiredThreeNum++
        }
        if (shootUserName.isNotEmpty()) {
            requiredThreeNum++
        }
        if (shootPhoneNumber.isNotEmpty()) {
            requiredThreeNum++
        }
        // The people count counts toward the three only once it is above zero.
        if (shootPeopleNum > 0) {
            requiredThreeNum++
        }
        if (requiredThreeNum < 3) {
            Toaster.toast("请至少填写3项")
            return
        }
        if (handPhotoUrl.isEmpty()) {
            Toaster.toast("请上传本人手持照片的图片")
            return
        }
        if (orderPhotoUrl.isEmpty()) {
            Toaster.toast("请上传订单支付凭证或订单实时截图")
            return
        }

        // Unfilled text items become null, as does a people count of zero or less. Both photo URLs
        // are known to be non-empty at this point.
        requestSubmit(
            PhoneAppealBody(
                originPhoneNumber,
                newPhoneNumber,
                ReviewMaterial(shootStoreName.ifEmpty { null }
                    , shootDate.ifEmpty { null }
                    , shootProductName.ifEmpty { null }
                    , shootUserName.ifEmpty { null }
                    , shootPhoneNumber.ifEmpty { null }
                    , if (shootPeopleNum > 0) shootPeopleNum else null
                    , handPhotoUrl
                    , orderPhotoUrl
                )
            )
        )
    }

    /**
     * The operator photo is required, and the remarks must be between 10 and 500 characters
     * inclusive. For example, 9 characters is rejected, 10 is accepted and 501 is rejected.
     */
    private fun hasGiftCardSubmit() {
        if (telecomOperatorsPhotoUrl.isEmpty()) {
            Toaster.toast("请上传开户证明或注销证明")
            return
        }
        if (remarks.length < 10) {
            Toaster.toast("请输入10个字以上的资产信息～")
            return
        }
        if (remarks.length > 500) {
            Toaster.toast("请输入500个字以下的资产信息～")
            return
        }
        requestSubmit(
            PhoneAppealBody(
                originPhoneNumber,
                newPhoneNumber,
                ReviewMaterial(cancelOrOpenProof = telecomOperatorsPhotoUrl, sideInfo = remarks.ifEmpty { null })
            )
        )
    }

    /**
     * Only the operator photo is required on this path. The remarks are neither checked nor sent.
     */
    private fun emptySubmit() {
        if (telecomOperatorsPhotoUrl.isEmpty()) {
            Toaster.toast("请上传开户证明或注销证明")
            return
        }
        requestSubmit(
            PhoneAppealBody(
                originPhoneNumber,
                newPhoneNumber,
                ReviewMaterial(cancelOrOpenProof = telecomOperatorsPhotoUrl)
            )
        )
    }

    /**
     * Registers the callbacks on a RespProcessor and then invokes them directly around the call.
     * onStart shows the loading modal. createAccountAudit runs with UserStore as receiver. An HTTP
     * success with a successful body passes msg to onData, which navigates only when it is true. A
     * body failure is parsed into an API error, and an HTTP failure reports the network error.
     */
    private fun requestSubmit(body: PhoneAppealBody) {
        asyncScope.launch {
            RespProcessor<Boolean>().apply {
                onStart { modal.loading() }
                onData { if (it) gotoNextPage() }
                onError { Toaster.toast(it.message.toString()) }
                onEnd { modal.dismiss() }

                onStart?.invoke()
                val resp = try {
                    with(UserStore) { SINGLETON.action.createAccountAudit(body) }
                } catch (e: Exception) {
                    // onEnd runs before the rethrow, so the loading modal is dismissed even when
                    // the coroutine is cancelled. The CancellationException is rethrown so
                    // cancellation still propagates instead of being shown as a network error.
                    onEnd?.invoke()
                    if (e is CancellationException) throw e
                    onError?.invoke(API_ERROR_NET)
                    return@launch
                }
                when {
                    resp.isSuccessful -> {
                        val data = resp.body()
                        when {
                            data != null && data.success -> {
                                if (data.msg != null) {
                                    data.msg?.let { msg -> onData?.invoke(msg) }
                                } else {
                                    // onJavaResp is not registered in this method, so nothing here
                                    // handles a successful body whose msg is null.
                                    onJavaResp?.invoke(resp)
                                }
                            }

                            else -> {
                                // The parsed error is stored on the processor's apiError before it
                                // is reported.
                                apiError = parseJavaError(resp)
                                onError?.invoke(apiError)
                            }
                        }
                    }

                    else -> onError?.invoke(API_ERROR_NET)
                }
                // This runs on every path that reaches the end. The catch path calls onEnd itself
                // and then returns, so onEnd runs once per request.
                onEnd?.invoke()
            }
        }
    }

    private fun gotoNextPage() {
        // The success scene receives only the new phone number.
        push(AppealSubmitSuccessScene::class.java, bundleOf("phone_new" to newPhoneNumber))
    }

    /**
     * Both choices carry whichPhoto forward, so the same key reaches uploadImage whichever source
     * is used.
     */
    private fun showSelectPhotoDialog(whichPhoto: String) {
        val dialog = SelectPhotoBottomDialog(sceneContext!!)
        dialog.onSelectPhotoClick = {
            pickImagePermission(whichPhoto)
        }
        dialog.onShootPhotoClick = {
            openShootPermission(whichPhoto)
        }
        dialog.show()
    }

    /**
     * onGranted is registered before request, so granting the camera permission goes straight to
     * openShootPage.
     */
    private fun openShootPermission(whichPhoto: String) {
        permissionHandler.apply {
            explain(
                R.string.mine_reason_alert_content_camera_appeal_photo,
                R.string.base_to_settings_alert_content_camera
            )
            onGranted { openShootPage(whichPhoto) }
            request(Manifest.permission.CAMERA, true)
        }
    }

    private fun openShootPage(whichPhoto: String) {
        // The camera writes the full image to photoUri through EXTRA_OUTPUT, so the returned data
        // intent is ignored and the same URI is converted on RESULT_OK. When no activity resolves
        // the intent, nothing is started and no message is shown.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).run {
            val photoUri = getPhotoFileUri(
                sceneContext!!
            )
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            when {
                resolveActivity(requireActivity().packageManager) != null -> {
                    // REQUEST_CODE_OPEN_SHOOT is the request code for the camera result. The gallery pick
                    // uses REQUEST_CODE_SELECT_IMAGE.
                    startActivityForResult(this, Constant.REQUEST_CODE_OPEN_SHOOT) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            getFileFromUri(photoUri, whichPhoto)
                        }
                    }
                }
            }
        }
    }

    /**
     * After READ_EXTERNAL_STORAGE is granted, the picked image URI arrives in data.data, and it is
     * used only when the result is RESULT_OK and that URI is not null.
     */
    private fun pickImagePermission(whichPhoto: String) {
        permissionHandler.apply {
            explain(
                R.string.mine_reason_alert_content_storage_upload_appeal_photo,
                R.string.base_to_settings_alert_content_storage_album
            )
            onGranted {
                val intent =
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, Constant.REQUEST_CODE_SELECT_IMAGE) { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK && data?.data != null) {
                        getFileFromUri(data.data!!, whichPhoto)
                    }
                }
            }
            request(Manifest.permission.READ_EXTERNAL_STORAGE, true)
        }
    }

    /**
     * A file URI is used by its path directly. A content URI is resolved by querying the
     * MediaStore DATA column for the file-system path. A URI with any other scheme is ignored and
     * nothing is uploaded.
     */
    private fun getFileFromUri(photoUri: Uri, whichPhoto: String) {
        // 转换资源文件 --> File 方式
        if (photoUri.scheme == "file") {
            uploadImage(File(photoUri.path!!), whichPhoto)
        } else if (photoUri.scheme == "content") {
            val columns = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = sceneContext!!.contentResolver.query(photoUri, columns, null, null, null)
            cursor?.moveToFirst()
            val columnIndex = cursor?.getColumnIndex(columns[0])
            val file = File(cursor?.getString(columnIndex ?: 0) ?: "")
            cursor?.close()
            uploadImage(file, whichPhoto)
        }
    }

    /**
     * Shows the loading modal, then uploads the file. The callback stores the returned URL under
     * the field chosen by whichPhoto, loads an 8dp-rounded preview and shows the re-upload label.
     * An exception dismisses the modal and shows an upload-failure toast. An unknown key only
     * dismisses the modal.
     */
    private fun uploadImage(file: File, whichPhoto: String) {
        asyncScope.launch {
            modal.loading()
            try {
                UserStore.uploadAppealImage(file) { fileUrl: String ->
                    when (whichPhoto) {
                        UPLOAD_HAND_PHOTO -> {
                            handPhotoUrl = fileUrl
                            binding.apply {
                                GlideUtils.loadImageCorner(
                                    context,
                                    fileUrl,
                                    ivUploadHandImage,
                                    roundingRadius = context.dp2px(8f)
                                )
                                tvReUploadHandImage.visibility = View.VISIBLE
                            }
                        }

                        UPLOAD_ORDER_PHOTO -> {
                            orderPhotoUrl = fileUrl
                            binding.apply {
                                GlideUtils.loadImageCorner(
                                    context,
                                    fileUrl,
                                    ivUploadOrderImage,
                                    roundingRadius = context.dp2px(8f)
                                )
                                tvReUploadOrderImage.visibility = View.VISIBLE
                            }
                        }

                        UPLOAD_TELECOM_OPERATORS_PHOTO -> {
                            telecomOperatorsPhotoUrl = fileUrl
                            binding.apply {
                                GlideUtils.loadImageCorner(
                                    context,
                                    fileUrl,
                                    ivUploadTelecomOperatorsImage,
                                    roundingRadius = context.dp2px(8f)
                                )
                                tvReUploadTelecomOperatorsImage.visibility = View.VISIBLE
                            }
                        }

                    }
                    // The modal is dismissed inside the callback, so on the success path it closes
                    // only once the callback has run.
                    modal.dismiss()
                }
            } catch (e: Exception) {
                modal.dismiss()
                Toaster.toast("上传遇到了问题")
            }
        }
    }

    /**
     * Each branch leaves visible exactly the inputs its validator checks. The order type hides the
     * operator photo and the remarks. The gift-card type hides the order fields and the hand and
     * order photos. Any other type leaves only the operator photo.
     */
    private fun renderShowAppealTypeView() {
        when (appealType) {
            APPEAL_TYPE_HAS_ORDER -> {
                binding.apply {
                    tvTelecomOperatorsTitle.visibility = View.GONE
                    clUploadTelecomOperatorsImage.visibility = View.GONE

                    tvRemarksTitle.visibility = View.GONE
                    flRemarks.visibility = View.GONE
                }
            }

            APPEAL_TYPE_HAS_GIFT_CARD -> {
                binding.apply {
                    tvHasOrderTitle.visibility = View.GONE
                    flShootStore.visibility = View.GONE
                    flShootDate.visibility = View.GONE
                    flShootProduct.visibility = View.GONE
                    flShootUserName.visibility = View.GONE
                    flAppointmentPhone.visibility = View.GONE
                    flShootPeopleNum.visibility = View.GONE

                    tvUploadImageTitle.visibility = View.GONE
                    clUploadHandImage.visibility = View.GONE
                    clUploadOrderImage.visibility = View.GONE
                }
            }

            else -> {
                binding.apply {
                    tvHasOrderTitle.visibility = View.GONE
                    flShootStore.visibility = View.GONE
                    flShootDate.visibility = View.GONE
                    flShootProduct.visibility = View.GONE
                    flShootUserName.visibility = View.GONE
                    flAppointmentPhone.visibility = View.GONE
                    flShootPeopleNum.visibility = View.GONE

                    tvUploadImageTitle.visibility = View.GONE
                    clUploadHandImage.visibility = View.GONE
                    clUploadOrderImage.visibility = View.GONE

                    tvRemarksTitle.visibility = View.GONE
                    flRemarks.visibility = View.GONE
                }
            }
        }
    }

}
