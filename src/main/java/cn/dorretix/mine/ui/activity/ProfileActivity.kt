/*
 * Shows the signed-in user's profile and lets them edit it. Row clicks open an edit activity or a
 * selection dialog, or flip the push flag. A confirmed choice becomes a changed copy of
 * AccountManager.account, which is sent to UserService; the returned account is saved, or the
 * local copy when the server returns none, and the screen is redrawn. Reference lists for
 * preferences, usages and industries are loaded on create and cached in MineConstants for the
 * dialogs and the occupation lookup. A new avatar is picked, cropped with UCrop, uploaded to Qiniu
 * under a fetched token, and then saved as the account's avatar URL.
 */
package cn.dorretix.mine.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import cn.dorretix.base.model.Account
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.dialog.SelectDateDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.DateUtils
import cn.dorretix.base.utils.QiniuUploader
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.R
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.api.requestBody.UserInfoBody
import cn.dorretix.mine.api.requestBody.UserTagBody
import cn.dorretix.mine.databinding.MineActivityProfileBinding
import cn.dorretix.mine.ui.dialog.ProductPreferenceDialog
import cn.dorretix.mine.ui.dialog.SelectGenderDialog
import cn.dorretix.mine.ui.dialog.SelectUsageDialog
import com.yalantis.ucrop.UCrop
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.time.Instant

class ProfileActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread; all view updates here are observed on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MineActivityProfileBinding.inflate(layoutInflater) }

    /**
     * The dialogs are created in initDialog. Click listeners read them only at click time, but
     * getExtraInfo touches them as soon as data arrives.
     */
    private lateinit var selectBirthdayDialog: SelectDateDialog
    private lateinit var selectGenderDialog: SelectGenderDialog
    private lateinit var productPreferenceDialog: ProductPreferenceDialog
    private lateinit var selectUsageDialog: SelectUsageDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initDialog()
        initEvent()
        // Must run after initDialog, because the preference response fills the dialogs, and
        // reading an unset lateinit throws.
        getExtraInfo()
    }

    private fun initView() = binding.apply {
        ivAvatar.setOnClickListener {
            pickImage()
        }
        itemName.setOnClickListener {
            navActivity(
                EditProfileItemActivity::class.java,
                bundleOf("extra_edit_item_type" to "edit_type_name")
            )
        }
        itemBirthday.setOnClickListener {
            // Passes the current value so the dialog can preselect it. The value is null when
            // there is no account or no birthday.
            selectBirthdayDialog.show(AccountManager.account?.birth)
        }
        itemGender.setOnClickListener {
            selectGenderDialog.show(AccountManager.account?.sex)
        }
        itemOccupation.setOnClickListener {
            navActivity(
                EditProfileItemActivity::class.java,
                bundleOf("extra_edit_item_type" to "edit_type_occupation")
            )
        }
        itemContact.setOnClickListener {
            navActivity(
                EditProfileItemActivity::class.java,
                bundleOf("extra_edit_item_type" to "edit_type_contact")
            )
        }
        itemPreference.setOnClickListener {
            productPreferenceDialog.show()
        }
        itemUsage.setOnClickListener {
            selectUsageDialog.show()
        }
        itemPush.setOnClickListener {
            // The inverted flag goes both into the request body and into the fallback copy. With
            // no account, nothing is sent.
            AccountManager.account?.let {
                updateUserTags(it.copy(enablePush = !it.enablePush), UserTagBody(enablePush = !it.enablePush))
            }
        }
    }

    private fun initDialog() {
        selectBirthdayDialog = SelectDateDialog(this).apply {
            onConfirmClick = { date ->
                AccountManager.account?.let {
                    // Skips the request when the chosen date equals the stored one; the gender
                    // dialog below does the same.
                    if (it.birth != date) updateUserInfo(it.copy(birth = date))
                }
            }
        }
        selectGenderDialog = SelectGenderDialog(this).apply {
            onConfirmClick = { gender ->
                AccountManager.account?.let {
                    if (it.sex != gender) updateUserInfo(it.copy(sex = gender))
                }
            }
        }
        productPreferenceDialog = ProductPreferenceDialog(this).apply {
            onConfirmClick = { preferences ->
                AccountManager.account?.let {
                    // If the account has no tags, tags?.copy leaves them null, so the fallback
                    // copy lacks the new choice and only a server-returned account will show it.
                    updateUserTags(
                        it.copy(tags = it.tags?.copy(preference = preferences)),
                        UserTagBody(preference = preferences)
                    )
                }
            }
        }
        selectUsageDialog = SelectUsageDialog(this).apply {
            onConfirmClick = { usages ->
                AccountManager.account?.let {
                    updateUserTags(
                        it.copy(tags = it.tags?.copy(purpose = usages)),
                        UserTagBody(purpose = usages)
                    )
                }
            }
        }
    }

    private fun initEvent() {
        // Redraws on every String event equal to event_account_updated posted on RxBus; other
        // String events are filtered out.
        compose(
            RxBus.Instance().toFlowable(String::class.java)
                .filter { "event_account_updated" == it }
                .doOnNext { updateView() }
                .subscribe()
        )
    }

    private fun getExtraInfo() {
        compose {
            // Both requests run on the io scheduler. doOnTerminate redraws once the merged stream
            // completes or errors, and merge ends at the first error.
            Flowable.merge(
                getPreferencesAndUsages(),
                getIndustries()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { updateView() }
                .subscribe()
        }
    }

    /**
     * The filter drops unsuccessful or empty responses, so the cached lists keep whatever values
     * they had.
     */
    private fun getPreferencesAndUsages() =
        UserService.INSTANCE.getPreferencesAndUsages()
            .filter { it.success && it.msg != null }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Null lists from the server become empty lists, so the !! on the next lines
                // cannot fail.
                MineConstants.preferences = it.msg!!.preferences ?: listOf()
                MineConstants.usages = it.msg!!.purposes ?: listOf()
                productPreferenceDialog.setPreferences(MineConstants.preferences!!)
                selectUsageDialog.setUsages(MineConstants.usages!!)
                // Restores the user's current selections after the dialogs get fresh option lists.
                AccountManager.account?.tags?.let {
                    it.preference?.run { productPreferenceDialog.setSelected(this) }
                    it.purpose?.run { selectUsageDialog.setSelected(this) }
                }
            }

    /**
     * No observeOn comes before doOnNext, so it runs on the io thread. It writes only the cache,
     * not views.
     */
    private fun getIndustries() =
        UserService.INSTANCE.getIndustries()
            .filter { it.success && it.msg != null }
            .doOnNext { MineConstants.industries = it.msg?.data ?: listOf() }

    /**
     * Sends the whole account through UserInfoBody.fromAccount, then saves the server's account
     * when present, otherwise the given copy.
     */
    private fun updateUserInfo(account: Account) {
        compose {
            rxProgress(
                UserService.INSTANCE.updateUserInfo(UserInfoBody.fromAccount(account)),
                "修改成功",
                true
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    AccountManager.saveAccount(it.msg ?: account)
                    updateView()
                }.subscribe()
        }
    }

    /**
     * Like updateUserInfo, but the body carries only the changed tag field, while the account copy
     * is the local fallback.
     */
    private fun updateUserTags(account: Account, body: UserTagBody) {
        compose {
            rxProgress(
                UserService.INSTANCE.updateUserTag(body),
                "修改成功",
                true
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    AccountManager.saveAccount(it.msg ?: account)
                    updateView()
                }.subscribe()
        }
    }

    private fun pickImage() {
        // The picked image comes back in onActivityResult under REQUEST_CODE_SELECT_IMAGE.
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), MineConstants.REQUEST_CODE_SELECT_IMAGE
        )
    }

    private fun uploadAvatar(avatarFile: File) {
        compose { 
            // Captured in a var because the upload callback runs later and builds the URL from the
            // host of the token it used.
            var avatarHost = ""
            // The loading dialog closes when the token stream terminates, which can be before the
            // upload callback fires. If no token arrives, no upload starts.
            tipDialog.showLoading("")
            UserService.INSTANCE.getQiniuAvatarToken()
                .filter { it.msg != null }
                .map { it.msg!! }
                .doOnNext { token ->
                    avatarHost = token.host
                    // For account id 42 at epoch millisecond 1000 the key is
                    // avatar/42_1000_android.jpg, unique per user and millisecond.
                    val avatarKey = "avatar/${AccountManager.account?.id}_${Instant.now().toEpochMilli()}_android.jpg"
                    QiniuUploader.upload(avatarFile, avatarKey, token.token) { key, info ->
                        if (info.isOK) {
                            AccountManager.account?.let {
                                updateUserInfo(it.copy(avatar = "$avatarHost/${key}"))
                            }
                        }
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { tipDialog.dismiss() }
                .subscribe()
        }
    }

    private fun updateView() {
        // Rebuilds every row from the stored account. With no account, the views keep their
        // current values.
        AccountManager.account?.let {
            binding.ivAvatar.setImageURI(it.avatar)
            binding.itemName.value = it.name
            binding.itemBirthday.value = DateUtils.YMD_DATE_FORMATTER.format(it.birth)
            binding.itemGender.value = it.sex?.toString()
            // Masks the middle digits, so 13812345678 shows as 138****5678. replaceRange throws on
            // phone numbers shorter than 7 characters.
            binding.itemPhone.hint = it.phone?.replaceRange(3 until 7, "****")
            if (!it.email.isNullOrEmpty()) {
                binding.itemContact.value = it.email
            } else {
                binding.itemContact.value = refString(this, R.string.mine_item_empty)
            }
            // When editBirthday is true the birthday row is disabled and the tip explaining it is
            // shown.
            if (it.tags?.editBirthday == true) {
                binding.itemBirthday.isEnabled = false
                binding.tvTipBirthday.visibility = View.VISIBLE
            } else {
                binding.itemBirthday.isEnabled = true
                binding.tvTipBirthday.visibility = View.GONE
            }
            // Names are joined with 、, so preferences A and B show as A、B. Null tags set the value
            // to null.
            binding.itemPreference.value = it.tags?.preference?.joinToString("、") { preference ->
                preference.name
            }
            binding.itemUsage.value = it.tags?.purpose?.joinToString("、") { usage -> usage.name }
            // break leaves only the inner loop, so later industries are still scanned. If no
            // position matches, the occupation row keeps its previous value.
            MineConstants.industries?.forEach { industry ->
                for (position in industry.items) {
                    if (position.id == it.positionId) {
                        binding.itemOccupation.value = position.name
                        break
                    }
                }
            }
            binding.switchPush.isChecked = it.enablePush
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    if (data != null && resultCode != UCrop.RESULT_ERROR) {
                        // toFile needs a file-scheme Uri, which holds because the crop target
                        // below is built with Uri.fromFile.
                        UCrop.getOutput(data)?.toFile()?.let {
                            uploadAvatar(it)
                        }
                    }
                }
                // REQUEST_CODE_SELECT_IMAGE must match the request code used in pickImage.
                MineConstants.REQUEST_CODE_SELECT_IMAGE -> {
                    if (data != null) {
                        val source = data.data!!
                        // Crop output goes to cacheDir under an account-and-millisecond name, so
                        // repeated crops don't overwrite each other.
                        val toUri = Uri.fromFile(
                            File(
                                cacheDir,
                                "${AccountManager.account?.id}_${Instant.now().toEpochMilli()}_android.jpg"
                            )
                        )
                        val options = UCrop.Options()
                        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                        options.setHideBottomControls(true)
                        options.setMaxScaleMultiplier(2f)
                        options.setStatusBarColor(refColor(this, R.color.base_white))
                        options.setActiveWidgetColor(
                            refColor(
                                this,
                                R.color.base_blue_primary
                            )
                        )
                        options.setToolbarWidgetColor(refColor(this, R.color.base_text_primary))
                        options.setToolbarTitle("")
                        // Crops to a square JPEG of at most 300×300. UCrop returns the result
                        // under UCrop.REQUEST_CROP, which is handled in the branch above.
                        UCrop.of(source, toUri)
                            .withAspectRatio(1f, 1f)
                            .withMaxResultSize(300, 300)
                            .withOptions(options)
                            .start(this)
                    }
                }
            }
        }
    }
}
