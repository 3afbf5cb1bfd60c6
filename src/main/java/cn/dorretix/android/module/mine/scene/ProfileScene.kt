/*
 * Shows the signed-in user's profile and lets the user edit the avatar, birthday, gender,
 * preferences and purposes here, while name, occupation and contact are edited on
 * EditProfileItemScene. render runs each time the user store or the edit-profile store emits, and
 * it pairs the emitted value with the other store's current state. Picker dialogs send a request
 * only when the confirmed value differs from the stored one. They call editUserInfo or
 * editUserTag, which wrap the UserStore action in a loading modal. The avatar goes through a
 * storage permission, then the gallery picker, then a square uCrop pass, and then uploadAvatar.
 */
package cn.dorretix.android.module.mine.scene

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat

import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Gender
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.dialog.SelectDateDialog
import cn.dorretix.android.base.ui.dialog.SelectGenderDialog
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.base.utils.hiddenPhone
import cn.dorretix.android.bu.user.api.body.UserInfoBody
import cn.dorretix.android.bu.user.api.body.UserTagBody
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.PhoneStatus
import cn.dorretix.android.bu.user.model.User
import cn.dorretix.android.bu.user.state.EditProfileState
import cn.dorretix.android.bu.user.state.EditProfileStore
import cn.dorretix.android.bu.user.state.UserState
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneProfileBinding
import cn.dorretix.android.module.mine.dialog.SelectPreferenceDialog
import cn.dorretix.android.module.mine.dialog.SelectPurposeDialog
import cn.dorretix.android.module.mine.utils.Constant

import com.bytedance.scene.ktx.startActivityForResult
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import java.io.File
import java.time.Instant

import kotlinx.coroutines.launch

class ProfileScene : BaseScene() {

    /**
     * View binding shared by render and initView, so both work on the same inflated views.
     */
    private val binding: MineSceneProfileBinding by viewBind(MineSceneProfileBinding::inflate)

    /**
     * Both stores are backed by SINGLETON instances, and render reads state from each of them.
     */
    internal val userStore: UserStore by StoreViewModel(this, UserStore.SINGLETON)
    internal val editProfileStore: EditProfileStore by StoreViewModel(this, EditProfileStore.SINGLETON)

    override val titleRes: Int = R.string.mine_title_profile

    /**
     * Lazy because sceneContext is only usable once the scene is attached, and the !! throws if a
     * dialog is first touched before that.
     */
    private val selectGenderDialog by lazy { SelectGenderDialog(sceneContext!!) }
    private val selectDateDialog by lazy { SelectDateDialog(sceneContext!!) }
    private val selectPreferenceDialog by lazy { SelectPreferenceDialog(sceneContext!!) }
    private val selectPurposeDialog by lazy { SelectPurposeDialog(sceneContext!!) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asyncScope.launch {
            // Whichever store emits, the other store's latest state is read at that moment, so the
            // screen always combines the newest values of both.
            launch { userStore.flow.collect { render(it, editProfileStore.state) } }
            launch { editProfileStore.flow.collect { render(userStore.state, it) } }
            // Loads the profession list that render searches to build the occupation label.
            launch { with(EditProfileStore) { editProfileStore.action.getProfessions() } }
            // The preference and purpose dialogs offer these.
            launch { PreferencesAndPurposesLoader(this@ProfileScene)() }
        }
    }

    internal fun render(
        user: UserState,
        editInfo: EditProfileState,
    ) = binding.apply {
        // With no user loaded nothing is updated, so every row keeps its previous value.
        user.user?.let {
            ivAvatar.setImageURI(it.avatar)

            itemName.value = it.name

            // With a birth date and editBirthday true, the text is the formatted date followed by
            // a green tip. With a date and any other editBirthday value, it is the plain date.
            // With no date, it is only a green empty-date tip.
            val birthdayStr = SpannableStringBuilder().let { ssb ->
                if (it.birth != null) {
                    ssb.append(YMD_FORMATTER.format(it.birth))
                    if (it.tags?.editBirthday == true) {
                        ssb.append(
                            resString(R.string.mine_tip_change_birthday),
                            ForegroundColorSpan(resColor(R.color.base_theme_green)),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }
                } else {
                    ssb.append(
                        resString(R.string.mine_tip_birthday_empty),
                        ForegroundColorSpan(resColor(R.color.base_theme_green)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }
                // Freezes the builder into an immutable spanned value before it is handed to the
                // row.
                SpannedString(ssb)
            }
            itemBirthday.value = birthdayStr

            // editBirthday true hides the end icon and disables the row, so the date dialog cannot
            // be opened. INVISIBLE keeps the icon's space, so the row layout does not shift.
            itemBirthday.findViewById<View>(R.id.iconEnd).visibility =
                if (it.tags?.editBirthday == true) View.INVISIBLE else View.VISIBLE
            itemBirthday.isEnabled = it.tags?.editBirthday != true
            itemGender.value = it.sex?.toString()
            itemPhone.value = hiddenPhone(it.phone)

            // Each industry is searched for the position whose id matches the user's. A match sets
            // the row to "Industry-Position", and a later matching industry overwrites an earlier
            // one. With no match the row keeps its old text.
            for (industry in editInfo.professions) {
                industry.items.firstOrNull { pos -> pos.positionId == it.positionId }?.let { pos ->
                    itemOccupation.value = "${industry.name}-${pos.name}"
                }
            }

            itemContact.value = it.email
            // Preferences are joined with "、" and purposes with ",". A null tags or list leaves
            // the row value null.
            itemPreference.value = it.tags?.preference?.joinToString("、") { tag ->
                tag.name
            }
            itemPurpose.value = it.tags?.purpose?.joinToString(",") { tag ->
                tag.name
            }
        }
    }

    override fun initView() = binding.apply {
        // Compares against the stored birth, so confirming the current date sends nothing.
        selectDateDialog.onConfirmClick = {
            if (userStore.state.user?.birth != it) {
                editUserInfo(UserInfoBody(birth = YMD_FORMATTER.format(it)))
            }
        }
        selectGenderDialog.onConfirmClick = {
            if (userStore.state.user?.sex != it) {
                editUserInfo(UserInfoBody(sex = it.serial))
            }
        }
        // A change is the sizes differing or the new list holding an element the old one lacks.
        // For example, old [A, B] and new [B, A] have equal sizes and an empty subtraction, so no
        // request is sent.
        selectPreferenceDialog.onConfirmClick = {
            val oldPref = userStore.state.user?.tags?.preference ?: listOf()
            if (it.size != oldPref.size || it.subtract(oldPref).isNotEmpty()) {
                editUserTag(UserTagBody(preference = it))
            }
        }
        selectPurposeDialog.onConfirmClick = {
            val oldPurp = userStore.state.user?.tags?.purpose ?: listOf()
            if (it.size != oldPurp.size || it.subtract(oldPurp).isNotEmpty()) {
                editUserTag(UserTagBody(purpose = it))
            }
        }

        ivAvatar.debounceClick {
            pickImage()
        }
        itemName.debounceClick {
            // Name, occupation and contact share one editing scene, and the edit_type extra tells
            // it which field is being edited.
            push(EditProfileItemScene::class.java, bundleOf("edit_type" to "edit_type_name"))
        }
        itemBirthday.debounceClick {
            selectDateDialog.show(userStore.state.user?.birth)
        }
        itemPhone.debounceClick {
            requestCheckPhone()
        }
        itemGender.debounceClick {
            // FEMALE is the preselected option when the user has no gender set.
            selectGenderDialog.show(userStore.state.user?.sex ?: Gender.FEMALE)
        }
        itemOccupation.debounceClick {
            push(EditProfileItemScene::class.java, bundleOf("edit_type" to "edit_type_occupation"))
        }
        itemContact.debounceClick {
            push(EditProfileItemScene::class.java, bundleOf("edit_type" to "edit_type_contact"))
        }
        itemPreference.debounceClick {
            selectPreferenceDialog.show()
        }
        itemPurpose.debounceClick {
            selectPurposeDialog.show()
        }
    }

    /**
     * Shows the storage rationale and settings texts when needed, then opens the gallery once
     * permission is granted. A cancelled pick or a result with no URI does nothing.
     */
    private fun pickImage() {
        permissionHandler.apply {
            explain(
                R.string.base_reason_alert_content_storage_avatar,
                R.string.base_to_settings_alert_content_avatar
            )
            onGranted {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                )
                startActivityForResult(intent, Constant.REQUEST_CODE_SELECT_IMAGE) { code, data ->
                    if (code == Activity.RESULT_OK) {
                        data?.data?.let { cropImage(it) }
                    }
                }
            }
        }.request(Manifest.permission.READ_EXTERNAL_STORAGE, true)
    }

    internal fun cropImage(sourceUri: Uri) {
        // The output lands in the cache dir under the pattern userId_epochMillis_android.jpg, and
        // the timestamp keeps repeated crops from reusing a name. A null user puts "null" in the
        // userId slot, because that is how Kotlin's string template prints null.
        val targetFile = File(
            sceneContext!!.cacheDir,
            "${userStore.state.user?.userId}_${Instant.now().toEpochMilli()}_android.jpg"
        )
        val targetUri = Uri.fromFile(targetFile)

        // JPEG output, bottom controls hidden, zoom capped at 2x, themed colours and an empty
        // toolbar title.
        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setHideBottomControls(true)
            setMaxScaleMultiplier(2f)
            setStatusBarColor(resColor(R.color.base_theme_white))
            setActiveWidgetColor(resColor(R.color.base_theme_green))
            setToolbarWidgetColor(resColor(R.color.base_text_primary))
            setToolbarTitle("")
        }
        val cropIntent = Intent(sceneContext!!, UCropActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri)
                    putParcelable(UCrop.EXTRA_OUTPUT_URI, targetUri)
                    // A 1:1 ratio with a 300 x 300 maximum makes the result square and at most 300
                    // px per side.
                    putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f)
                    putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1f)
                    putInt(UCrop.EXTRA_MAX_SIZE_X, 300)
                    putInt(UCrop.EXTRA_MAX_SIZE_Y, 300)
                    // The styling options are merged into the same extras as the input and output
                    // URIs.
                    putAll(options.optionBundle)
                }
            )
        }
        // On success the file written to targetUri is uploaded. toFile works because targetUri was
        // built with Uri.fromFile, and the result's extras only decide whether the upload runs.
        startActivityForResult(cropIntent, UCrop.REQUEST_CROP) { code, data ->
            if (code == Activity.RESULT_OK) {
                data?.extras?.let {
                    uploadAvatar(targetUri.toFile())
                }
            }
        }
    }

    private fun uploadAvatar(file: File) {
        asyncScope.launch {
            // The uploaded picture is saved to the profile. The finally block closes the loading
            // modal whether the upload succeeds or throws, and failures are only logged.
            modal.loading()
            try {
                UserStore.uploadAvatar(file, AvatarUploadCallback(this@ProfileScene))
            } catch (e: Exception) {
                Logger.e(e)
            } finally {
                modal.dismiss()
            }
        }
    }

    /**
     * Runs the RespProcessor steps by hand, in order: onStart, the call, parseError, then either
     * onError or onResp plus onData, and finally onEnd. Only onStart and onEnd are registered
     * here, so the visible effect is a loading modal that opens before the request and closes
     * after either branch.
     */
    internal fun editUserInfo(body: UserInfoBody) {
        asyncScope.launch {
            val processor = RespProcessor<User>().apply {
                onStart { modal.loading() }
                onEnd { modal.dismiss() }
            }
            processor.onStart?.invoke()
            val response = with(UserStore) { userStore.action.editUserInfo(body) }
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * Follows the same sequence as editUserInfo, but sends a tag body through editUserTag.
     */
    private fun editUserTag(body: UserTagBody) {
        asyncScope.launch {
            val processor = RespProcessor<User>().apply {
                onStart { modal.loading() }
                onEnd { modal.dismiss() }
            }
            processor.onStart?.invoke()
            val response = with(UserStore) { userStore.action.editUserTag(body) }
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * Checks the stored phone, or an empty string when UserCask has no user, with the argument 2.
     * A transport success whose body has success true and a non-null msg opens the has-order
     * dialog. A null msg goes to onJavaResp, which is not registered here. success false is parsed
     * into apiError, and a transport failure passes API_ERROR_NET. Both failures reach the empty
     * onError handler.
     */
    private fun requestCheckPhone() {
        asyncScope.launch {
            val processor = RespProcessor<PhoneStatus>().apply {
                onData { showHasOrderDialog() }
                onError { }
            }
            processor.onStart?.invoke()
            val response = with(UserStore) {
                UserStore.SINGLETON.action.getPhoneStatus(UserCask.user?.phone ?: "", 2)
            }
            if (response.isSuccessful) {
                if (response.body()?.success == true) {
                    if (response.body()?.msg != null) {
                        response.body()?.msg?.let { processor.onData?.invoke(it) }
                    } else {
                        processor.onJavaResp?.invoke(response)
                    }
                } else {
                    processor.apiError = processor.parseJavaError(response)
                    processor.onError?.invoke(processor.apiError)
                }
            } else {
                processor.onError?.invoke(API_ERROR_NET)
            }
            processor.onEnd?.invoke()
        }
    }

    internal fun showHalfYearDialog(allowDay: Int, allowDate: String) {
        // The resource string is formatted with allowDay and allowDate, then parsed as legacy-mode
        // HTML so markup in it is rendered.
        val content = HtmlCompat.fromHtml(
            binding.context.resString(
                R.string.mine_dialog_content_half_year,
                allowDay,
                allowDate
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.mine_dialog_title_half_year)
            .setContent(content)
            .setSingleButton(true)
            .setConfirmText(R.string.base_known)
            .setOnConfirmClick {
                it.dismiss()
            }
            .show()
    }

    internal fun showHasOrderDialog() {
        val content = HtmlCompat.fromHtml(
            binding.context.resString(R.string.mine_dialog_content_has_order),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Confirm closes the alert and routes to the orders tab of the main screen, while cancel
        // only closes it.
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.mine_dialog_title_has_order)
            .setContent(content)
            .setConfirmText(R.string.mine_view_order)
            .setOnConfirmClick {
                it.dismiss()
                route("mainto://app/main?tab=orders")
            }
            .setCancelText(R.string.base_known)
            .setOnCancelClick {
                it.dismiss()
            }
            .show()
    }
}
