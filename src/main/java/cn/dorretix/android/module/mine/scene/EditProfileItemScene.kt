/*
 * Edits one part of the signed-in user's profile, chosen by the "edit_type" argument: the name,
 * the profession and occupation together with the city, or the email. onViewCreated reads the user
 * from UserStore, finds the profession holding the user's positionId and resolves the city code,
 * then calls render. render shows only the fields for the current type and fills them from the
 * selection fields. initView wires the picker dialogs so each confirmation updates those fields
 * and re-renders. Submit checks the visible fields and passes a UserInfoBody with only that type's
 * fields to editUserInfo, which pops the scene when the response reports success.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cn.dorretix.android.arch.utils.REGEX_EMAIL
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Province
import cn.dorretix.android.base.ui.dialog.PickerDialog
import cn.dorretix.android.base.ui.dialog.SelectCityDialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.getCityByCode
import cn.dorretix.android.base.utils.parseCity
import cn.dorretix.android.bu.user.api.body.UserInfoBody
import cn.dorretix.android.bu.user.model.Profession
import cn.dorretix.android.bu.user.model.User
import cn.dorretix.android.bu.user.state.EditProfileStore
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneEditProfileSceneBinding
import kotlinx.coroutines.launch

class EditProfileItemScene : BaseScene() {
    private val binding by viewBind(MineSceneEditProfileSceneBinding::inflate)

    private val userStore by StoreViewModel(this, UserStore.SINGLETON)
    private val editProfileStore by StoreViewModel(this, EditProfileStore.SINGLETON)

    /**
     * Created lazily on first use because they need sceneContext, and the `!!` throws if the scene
     * has no context at that point.
     */
    private val selectedCityDialog by lazy { SelectCityDialog(sceneContext!!) }
    private val selectProfessionDialog by lazy {
        object : PickerDialog<Profession>(sceneContext!!) {
            override fun itemDisplay(item: Profession): String {
                return item.name
            }
        }
    }
    private val selectOccupationDiaLog by lazy {
        object : PickerDialog<Profession.Occupation>(sceneContext!!) {
            override fun itemDisplay(item: Profession.Occupation): String {
                return item.name
            }
        }
    }

    /**
     * Stays empty when no "edit_type" argument is given. Then onViewCreated returns before
     * loading, and no branch of render or submit matches.
     */
    private var editType: String = ""

    /**
     * Filled in onViewCreated and handed to the city dialog on every click, so the dialog gets an
     * empty list until loading has finished.
     */
    private var provinces: List<Province> = emptyList()
    private var selectedProvince: Province? = null
    private var selectedCity: Province.City? = null
    /**
     * selectProfession and selectOccupation are kept as a pair, and the profession confirm handler
     * clears the occupation when it is not among the new profession's items.
     */
    private var selectProfession: Profession? = null
    private var selectOccupation: Profession.Occupation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument nothing is loaded and render is never called from here.
        editType = arguments?.getString("edit_type") ?: return
        asyncScope.launch {
            val userState = userStore.state
            val user = userState.user
            // With no user there is nothing to preselect, so the form renders with all selections
            // null.
            if (user == null) {
                render()
                return@launch
            }

            val professions = editProfileStore.state.professions
            // The loop runs over every profession without stopping, so if two professions both
            // hold an item with the user's positionId, the later one wins.
            professions.forEach { profession ->
                val occupation = profession.items.firstOrNull { it.positionId == user.positionId }
                if (occupation != null) {
                    selectProfession = profession
                    selectOccupation = occupation
                }
            }

            provinces = parseCity(sceneContext!!)
            // The (province, city) pair from getCityByCode is stored as the city dialog's initial
            // selection.
            val (province, city) = getCityByCode(provinces, user.cityId)
            selectedProvince = province
            selectedCity = city
            render()
        }
    }

    override fun initView() = binding.apply {
        // Confirming the profession already selected changes nothing. Choosing a new one keeps the
        // occupation only if it is one of the new profession's items, then reloads the occupation
        // picker with that profession's items.
        selectProfessionDialog.onConfirmClick = setOnConfirmClick@{
            if (it == selectProfession) return@setOnConfirmClick
            selectProfession = it
            if (!it!!.items.contains(selectOccupation)) {
                selectOccupation = null
            }
            selectOccupationDiaLog.data = it.items
            selectOccupationDiaLog.updatePicker()
            render()
        }
        selectOccupationDiaLog.onConfirmClick = {
            selectOccupation = it
            render()
        }
        selectedCityDialog.onConfirmClick = { province, city ->
            selectedProvince = province
            selectedCity = city
            render()
        }
        itemProfession.setOnClickListener {
            // The list is read again from the store on each click, so the picker shows the store's
            // current professions.
            selectProfessionDialog.data = editProfileStore.state.professions
            selectProfessionDialog.show(selectProfession)
        }

        itemOccupation.setOnClickListener {
            // With no profession chosen, the occupation picker opens with an empty list.
            val items = selectProfession?.items
            selectOccupationDiaLog.data = items ?: emptyList()
            selectOccupationDiaLog.show(selectOccupation)
        }

        itemCity.setOnClickListener {
            selectedCityDialog.provinces = provinces
            selectedCityDialog.show(selectedProvince, selectedCity)
        }
        btnSubmit.setOnClickListener {
            val user = userStore.state.user
            when (editType) {
                "edit_type_name" -> {
                    // A null or whitespace-only value is rejected, so "  " trims to empty and
                    // shows the toast. The unchanged check below compares the untrimmed value with
                    // the stored name and closes the scene without a request when they are equal.
                    if (itemName.value?.trim()?.isNotEmpty() != true) {
                        Toaster.toast("请输入姓名")
                        return@setOnClickListener
                    }
                    if (itemName.value == user?.name) {
                        pop()
                        return@setOnClickListener
                    }
                    editUserInfo(UserInfoBody(name = itemName.value?.toString()))
                }
                "edit_type_occupation" -> {
                    // Copied into a local so the null check below smart-casts it for the
                    // positionId access.
                    val occupation = selectOccupation
                    if (selectProfession == null) {
                        Toaster.toast("请选择行业")
                        return@setOnClickListener
                    }
                    if (occupation == null) {
                        Toaster.toast("请选择职位")
                        return@setOnClickListener
                    }
                    val city = selectedCity
                    if (city == null) {
                        Toaster.toast("请选择城市")
                        return@setOnClickListener
                    }
                    // Position and city are always sent together, even if only one of them
                    // changed.
                    editUserInfo(UserInfoBody(positionId = occupation.positionId, cityId = city.code))
                }
                "edit_type_contact" -> {
                    if (itemEmail.value?.trim()?.isNotEmpty() != true) {
                        Toaster.toast("请输入邮箱")
                        return@setOnClickListener
                    }
                    // matches requires the whole input to fit REGEX_EMAIL. The `!!` is reached
                    // only after the blank check above has passed.
                    if (!REGEX_EMAIL.matches(itemEmail.value!!)) {
                        Toaster.toast("邮箱格式错误")
                        return@setOnClickListener
                    }
                    if (itemEmail.value == user?.email) {
                        pop()
                        return@setOnClickListener
                    }
                    editUserInfo(UserInfoBody(email = itemEmail.value?.toString()))
                }
            }
        }
    }

    /**
     * Visibility is recomputed on every call, so the same layout serves all three edit types.
     */
    private fun render() = binding.apply {
        itemName.isVisible = editType == "edit_type_name"
        itemProfession.isVisible = editType == "edit_type_occupation"
        itemOccupation.isVisible = editType == "edit_type_occupation"
        itemCity.isVisible = editType == "edit_type_occupation"
        itemEmail.isVisible = editType == "edit_type_contact"
        when (editType) {
            "edit_type_name" -> {
                setTitle(R.string.mine_label_edit_name)
                tvFormTitle.setText(R.string.mine_label_edit_name)
                val user = userStore.state.user
                // Each call resets the field to the stored name, so it reflects the user state at
                // render time.
                itemName.value = user?.name
                // Focus is requested 200 ms later through the root view, not at once.
                root.postDelayed({ itemName.focusOnEdit() }, 200)
            }
            "edit_type_occupation" -> {
                setTitle(R.string.mine_label_edit_occupation)
                tvFormTitle.setText(R.string.mine_form_title_edit_occupation)
                itemProfession.value = selectProfession?.name
                itemOccupation.value = selectOccupation?.name
                val province = selectedProvince?.name ?: ""
                val city = selectedCity?.name ?: ""
                // With nothing selected this gives a single space, because both names fall back to
                // "".
                itemCity.value = "$province $city"
            }
            "edit_type_contact" -> {
                setTitle(R.string.mine_label_edit_contact)
                tvFormTitle.setText(R.string.mine_label_edit_contact)
                val user = userStore.state.user
                itemEmail.value = user?.email
                root.postDelayed({ itemEmail.focusOnEdit() }, 200)
            }
        }
    }

    /**
     * Runs the RespProcessor callbacks by hand in a fixed order: onStart, then onError or onResp
     * followed by onData, then onEnd. Only onStart, onEnd and onResp are set here, so the loading
     * modal spans the request and a failure just dismisses it.
     */
    private fun editUserInfo(body: UserInfoBody) {
        asyncScope.launch {
            val processor = RespProcessor<User>().apply {
                onStart { modal.loading() }
                onEnd { modal.dismiss() }
                onResp { resp ->
                    if (resp.isSuccessful) {
                        pop()
                    }
                }
            }
            processor.onStart?.invoke()
            val response = with(UserStore) { userStore.action.editUserInfo(body) }
            // apiError is stored before branching, so onError receives the error parsed from this
            // response.
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                // Data callback only runs when the response carries a payload
                val data = response.data()
                if (data != null) {
                    processor.onData?.invoke(data)
                }
            }
            // Called after both branches, so the loading modal shown by onStart is dismissed
            // whether or not the edit succeeded.
            processor.onEnd?.invoke()
        }
    }
}
