/*
 * Lets the user edit one part of their stored profile: name, email, or the group of industry,
 * occupation and city. The part is picked by a string read from the intent's bundle. onCreate
 * builds the listeners, the picker dialogs and the initial selections, and each change of
 * selection re-renders through updateView. Submit checks the shown fields, copies the current
 * Account with only that part changed, and sends it to the server. On success the copy is saved
 * through AccountManager and the screen closes.
 */
package cn.dorretix.mine.ui.activity

import android.app.Dialog
import android.os.Bundle
import androidx.core.view.isVisible
import cn.dorretix.base.model.Account
import cn.dorretix.base.model.Industry
import cn.dorretix.base.model.Province
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.dialog.PickerDialog
import cn.dorretix.base.ui.dialog.SelectCityDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.REGEX_EMAIL
import cn.dorretix.base.utils.refString
import cn.dorretix.base.utils.GsonInstance
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.R
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.api.requestBody.UserInfoBody
import cn.dorretix.mine.databinding.MineActivityEditProfileItemBinding
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.InputStreamReader

/**
 * 编辑个人资料
 */
class EditProfileItemActivity : BaseActivity() {

    /**
     * Inflated on first access. The first access is setContentView in onCreate, which runs on the
     * main thread, so no locking is needed.
     */
    private val binding: MineActivityEditProfileItemBinding by lazy(LazyThreadSafetyMode.NONE) {
        MineActivityEditProfileItemBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Order matters here. parseIntent writes selectOccupationDiaLog.data, and that lateinit
        // dialog only exists after initDialogs has run.
        initView()
        initDialogs()
        parseIntent()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after onCreate, so editType has already been read from the intent when the title is
        // chosen.
        setTitle()
    }

    private lateinit var selectIndustryDialog: PickerDialog<Industry>
    private lateinit var selectOccupationDiaLog: PickerDialog<Industry.Occupation>
    private lateinit var selectCityDialog: SelectCityDialog
    /**
     * Selection state shared by the pickers, the area.json loader and parseIntent. updateView
     * reads it to render, and submit reads it to build the update.
     */
    private var selectedProvince: Province? = null
    private var selectedCity: Province.City? = null
    private var editType: String? = null
    private var selectIndustry: Industry? = null
    private var selectOccupation: Industry.Occupation? = null

    private fun initView() = binding.apply {
        btnSubmit.setOnClickListener {
            // With no stored account the click does nothing.
            val account = AccountManager.account ?: return@setOnClickListener

            when (editType) {
                "edit_type_name" -> {
                    val name = itemName.value?.trim()
                    if (name.isNullOrEmpty()) {
                        Toaster.toast("请输入姓名")
                        return@setOnClickListener
                    }
                    // The untrimmed field is compared, so " Tom" against a stored "Tom" still
                    // counts as a change and is sent trimmed.
                    if (itemName.value == account.name) {
                        finish()
                        return@setOnClickListener
                    }
                    updateUserInfo(account.copy(name = itemName.value?.trim()))
                }

                "edit_type_occupation" -> {
                    val selectIndustry = selectIndustry
                    if (selectIndustry == null) {
                        Toaster.toast("请选择行业")
                        return@setOnClickListener
                    }

                    val selectOccupation = selectOccupation
                    if (selectOccupation == null) {
                        Toaster.toast("请选择职位")
                        return@setOnClickListener
                    }

                    val selectedCity = selectedCity
                    if (selectedCity == null) {
                        Toaster.toast("请选择城市")
                        return@setOnClickListener
                    }

                    // Only the occupation id and the city code go into the update. The industry is
                    // only used to narrow the occupation choices.
                    updateUserInfo(
                        account.copy(
                            positionId = selectOccupation.id,
                            cityId = selectedCity.code
                        )
                    )
                }

                "edit_type_contact" -> {
                    val email = itemEmail.value?.trim()
                    if (email.isNullOrEmpty()) {
                        Toaster.toast("请输入邮箱")
                        return@setOnClickListener
                    }
                    // The `!!` cannot throw here, because a null value already returned through
                    // the empty check above.
                    if (!itemEmail.value!!.matches(REGEX_EMAIL)) {
                        Toaster.toast("邮箱格式错误")
                        return@setOnClickListener
                    }
                    updateUserInfo(account.copy(email = itemEmail.value))
                }
            }
        }

        itemIndustry.setOnClickListener {
            selectIndustryDialog.show(selectIndustry)
        }

        itemOccupation.setOnClickListener {
            // The occupation picker's data is filled only from an industry, so an industry must be
            // chosen first.
            if (selectIndustry == null) {
                Toaster.toast("请选择行业")
                return@setOnClickListener
            }
            selectOccupationDiaLog.show(selectOccupation)
        }

        itemCity.setOnClickListener {
            selectCityDialog.show(selectedProvince, selectedCity)
        }
    }

    private fun initDialogs() {
        val context = this

        selectIndustryDialog = object : PickerDialog<Industry>(context) {
            override fun itemDisplay(item: Industry): String {
                return item.name
            }

            override fun onSelect(dialog: Dialog, item: Industry?) {
                // Choosing the industry that is already selected returns early, before the dialog
                // is dismissed.
                if (item == selectIndustry) return
                selectIndustry = item
                // The current occupation is kept only if it belongs to the new industry. Otherwise
                // it is cleared, so an occupation from another industry can never be submitted.
                if (selectIndustry!!.items.contains(selectOccupation).not()) {
                    selectOccupation = null
                }
                selectOccupationDiaLog.data = selectIndustry!!.items
                selectOccupationDiaLog.updatePicker()
                updateView()
                dialog.dismiss()
            }
        }
        // When no industries are available, the picker gets an empty list instead of null.
        selectIndustryDialog.data = MineConstants.industries ?: emptyList()

        selectOccupationDiaLog = object : PickerDialog<Industry.Occupation>(context) {
            override fun itemDisplay(item: Industry.Occupation): String {
                return item.name
            }

            override fun onSelect(dialog: Dialog, item: Industry.Occupation?) {
                selectOccupation = item
                updateView()
                dialog.dismiss()
            }
        }

        selectCityDialog = SelectCityDialog(context)
        selectCityDialog.onConfirmClick = { province, city ->
            selectedProvince = province
            selectedCity = city
            updateView()
        }

        // Parses area.json on the io scheduler, then re-renders on the main thread once the
        // provinces are known.
        compose {
            Observable.just(0)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    val provinces: List<Province> = GsonInstance.instance().fromJson(
                        InputStreamReader(this.assets.open("area.json")),
                        object : TypeToken<List<Province>>() {}.type
                    )

                    selectCityDialog.provinces = provinces

                    // Scans every province for the account's cityId. Because forEach does not stop
                    // on a hit, the last matching province wins if the code appears more than
                    // once.
                    AccountManager.account?.cityId?.let { cityId ->
                        provinces.forEach { province ->
                            province.cities.firstOrNull { it.code == cityId }?.let {
                                selectedCity = it
                                selectedProvince = province
                            }
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    updateView()
                }
                .subscribe()
        }
    }

    /**
     * With no bundle, editType stays null, so no item is shown and submit does nothing.
     */
    private fun parseIntent() {
        intent.getBundleExtra("extra_bundle")?.run {
            editType = getString("extra_edit_item_type")

            // Looks up the industry that contains the account's positionId. `break` leaves only
            // the inner loop, so the remaining industries are still scanned. The `!!` assumes an
            // account is stored whenever industries exist.
            MineConstants.industries?.forEach {
                for (occupation in it.items) {
                    if (occupation.id == AccountManager.account!!.positionId) {
                        selectIndustry = it
                        selectOccupation = occupation
                        selectOccupationDiaLog.data = it.items
                        break
                    }
                }
            }

            updateView()
        }
    }

    private fun setTitle() {
        val title = when (editType) {
            "edit_type_name" -> refString(R.string.mine_label_edit_name)
            "edit_type_occupation" -> refString(R.string.mine_label_edit_occupation)
            "edit_type_contact" -> refString(R.string.mine_label_edit_contact)
            else -> null
        }
        // An unknown or missing edit type gives an empty title.
        setTitle(title ?: "")
    }

    /**
     * Shows only the rows for the current editType, then fills them. It is called again after each
     * selection and after area.json loads.
     */
    private fun updateView() = binding.apply {
        itemName.isVisible = editType == "edit_type_name"
        itemIndustry.isVisible = editType == "edit_type_occupation"
        itemOccupation.isVisible = editType == "edit_type_occupation"
        itemCity.isVisible = editType == "edit_type_occupation"
        itemEmail.isVisible = editType == "edit_type_contact"

        when (editType) {
            "edit_type_name" -> {
                // The name and email rows are refilled from the stored account on every call, not
                // from the current selection.
                itemName.value = AccountManager.account?.name
                // Focus is requested after 200 ms, once the row has been laid out and made
                // visible.
                root.postDelayed({
                    itemName.focusOnEdit()
                }, 200)
            }

            "edit_type_occupation" -> {
                itemIndustry.value = selectIndustry?.name
                itemOccupation.value = selectOccupation?.name
                // Both names are joined with a space. If nothing is selected yet, the row shows a
                // single space.
                itemCity.value = "${selectedProvince?.name ?: ""} ${selectedCity?.name ?: ""}"
            }

            "edit_type_contact" -> {
                itemEmail.value = AccountManager.account?.email
                root.postDelayed({
                    itemEmail.focusOnEdit()
                }, 200)
            }
        }
    }

    private fun updateUserInfo(account: Account) {
        compose {
            // The request is built from the full copied account. The local save and finish happen
            // only when the call emits, so on failure the screen stays open and the stored account
            // is unchanged.
            rxProgress(UserService.INSTANCE.updateUserInfo(UserInfoBody.fromAccount(account)), "修改成功", true)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    AccountManager.saveAccount(account)
                    finish()
                }
                .subscribe()
        }
    }
}
