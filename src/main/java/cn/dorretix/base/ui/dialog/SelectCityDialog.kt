/*
 * A full-screen dialog for picking a province and then one of its cities on two picker wheels,
 * reporting the pair through onConfirmClick. Setting provinces fills the province wheel. The show
 * overloads preset the private selection and call updateView before showing. Each wheel's listener
 * stores its pick and reruns updateView, which rebuilds the city wheel from the selected province.
 * provinces must be set before the wheels scroll, since the listeners index into it.
 */
package cn.dorretix.base.ui.dialog

import android.content.Context
import cn.dorretix.base.R
import cn.dorretix.base.databinding.BaseDialogSelectCityBinding
import cn.dorretix.base.model.Province
import cn.dorretix.android.base.ui.widget.CommonPicker

class SelectCityDialog(context: Context) : FullScreenDialog(context) {

    /**
     * Inflated without attaching; init makes it the dialog's content view.
     */
    private val binding = BaseDialogSelectCityBinding
        .inflate(layoutInflater, container, false)

    var provinces: List<Province> = listOf()
        set(value) {
            field = value
            findViewById<CommonPicker>(R.id.pickerProvince).apply {
                // An empty list cannot give a maximum of -1, so the picker is cleared instead;
                // updateView returns early in that case.
                if (value.isEmpty()) {
                    displayedValues = null
                    maxValue = 0
                    return@apply
                }
                maxValue = value.size - 1
                displayedValues = value.map { it.name }.toTypedArray()
            }
        }

    /**
     * Called on confirm with the current selection; either value is null if nothing was chosen.
     */
    var onConfirmClick: ((Province?, Province.City?) -> Unit)? = null

    init {
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            onConfirmClick?.invoke(selectedProvince, selectedCity)
            dismiss()
        }

        binding.pickerProvince.apply {
            minValue = 0
            wrapSelectorWheel = false
            // The wheel position is used directly as an index into provinces, whose size the
            // provinces setter used to set the range.
            setOnValueChangedListener { _, _, newVal ->
                selectedProvince = provinces[newVal]
                updateView()
            }
        }

        binding.pickerCity.apply {
            minValue = 0
            wrapSelectorWheel = false
            setOnValueChangedListener { _, _, newVal ->
                selectedCity = selectedProvince!!.cities[newVal]
                updateView()
            }
        }
    }

    /**
     * Shared by both listeners, both show overloads and updateView, which keeps selectedCity
     * inside selectedProvince's cities.
     */
    private var selectedProvince: Province? = null
    private var selectedCity: Province.City? = null

    private fun updateView() {
        if (provinces.isEmpty()) return

        if (selectedProvince == null)
            selectedProvince = provinces[0]

        findViewById<CommonPicker>(R.id.pickerProvince).apply {
            value = provinces.indexOf(selectedProvince)
        }

        findViewById<CommonPicker>(R.id.pickerCity).apply {
            // Drop the previous province's labels before the range changes
            displayedValues = null
            value = 0
            // A province with 3 cities gives a range of 0..2; one with none gives 0..0 with a
            // single blank label.
            maxValue = maxOf(selectedProvince!!.cities.size - 1, 0)
            displayedValues = selectedProvince!!.cities.map { it.name }.ifEmpty { listOf("") }.toTypedArray()
            // After a province change the old city is not found here, so the city falls back to
            // the first entry, or to none when the province has no city.
            val index = selectedProvince!!.cities.indexOf(selectedCity)
            if (index == -1) {
                selectedCity = selectedProvince!!.cities.firstOrNull()
                value = 0
            } else {
                this.value = index
            }
        }
    }

    /**
     * If no city has this code, the old selection is kept, and a null province falls back to the
     * first.
     */
    fun show(cityCode: Int) {
        for (p in provinces) {
            for (c in p.cities) {
                if (c.code == cityCode) {
                    selectedCity = c
                    selectedProvince = p
                    break
                }
            }
        }
        updateView()
        show()
    }

    /**
     * A null province becomes the first one, and a city outside it becomes its first city.
     */
    fun show(province: Province?, city: Province.City?) {
        selectedProvince = province
        selectedCity = city
        updateView()
        show()
    }
}
