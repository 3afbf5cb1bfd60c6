/*
 * Lets the user pick a province and then one of its cities on two linked wheels, and passes the
 * pair to onConfirmClick on confirm. Both show overloads seed selectedProvince and selectedCity
 * and call updateView. Each wheel change also updates that pair and calls updateView, which
 * rebuilds the city wheel from the chosen province and settles the city within it. Cancel only
 * dismisses, while confirm invokes the callback before dismissing.
 */
package cn.dorretix.android.base.ui.dialog

import android.content.Context
import cn.dorretix.android.base.model.Province
import cn.dorretix.android.base.ui.databinding.BaseDialogSelectCityBinding
import cn.dorretix.android.base.utils.getCityByCode
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SelectCityDialog(context: Context) : FullScreenDialog(context) {
    private val binding = BaseDialogSelectCityBinding.inflate(layoutInflater, container, false)
    var provinces: List<Province> = listOf()
        set(value) {
            // Labels are cleared before maxValue changes and set after it, so the wheel never
            // pairs the old label array with a different range.
            field = value
            // An empty list keeps one blank entry; the wheel shows index 0 as its first entry.
            binding.pickerProvince.displayedValues = null
            binding.pickerProvince.maxValue = maxOf(value.size - 1, 0)
            binding.pickerProvince.displayedValues = value.map { p -> p.name }.ifEmpty { listOf("") }.toTypedArray()
        }
    private var selectedProvince: Province? = null
    private var selectedCity: Province.City? = null
    /**
     * Both arguments are null when no provinces are loaded, and the city is null for a province
     * with no cities.
     */
    var onConfirmClick: ((Province?, Province.City?) -> Unit)? = null

    init {
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick?.invoke(selectedProvince, selectedCity)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.pickerProvince.run {
            minValue = 0
            wrapSelectorWheel = false
            // newVal indexes provinces directly because the labels come from that list in the same
            // order. The old city is then not found in the new province, so updateView picks the
            // new province's first city.
            setOnValueChangedListener { _, _, newVal ->
                selectedProvince = provinces[newVal]
                updateView()
            }
        }

        binding.pickerCity.run {
            minValue = 0
            wrapSelectorWheel = false
            setOnValueChangedListener { _, _, newVal ->
                selectedCity = selectedProvince!!.cities[newVal]
                updateView()
            }
        }
    }

    private fun updateView() {
        with(binding) {
            if (provinces.isNotEmpty()) {
                if (selectedProvince == null) selectedProvince = provinces[0]
                val pIndex = provinces.indexOf(selectedProvince)
                pickerProvince.value = pIndex

                pickerCity.displayedValues = null
                // The position drops to 0 before the range shrinks, so index 8 of a 10-city
                // province is not carried into a province whose max is 2.
                pickerCity.value = 0
                // An empty city list keeps one blank entry, and no city is chosen below.
                pickerCity.maxValue = maxOf(selectedProvince!!.cities.size - 1, 0)
                pickerCity.displayedValues = selectedProvince!!.cities.map { c -> c.name }.ifEmpty { listOf("") }.toTypedArray()

                // A city from another province, or null, gives -1 and falls back to the first
                // city, so show(p, null) selects p's first city.
                val cIndex = selectedProvince!!.cities.indexOf(selectedCity)
                if (cIndex == -1) {
                    selectedCity = selectedProvince!!.cities.firstOrNull()
                    pickerCity.value = 0
                } else {
                    pickerCity.value = cIndex
                }
            }
        }
    }

    /**
     * 根据城市代码展示
     */
    fun show(cityCode: Long) {
        // The lookup runs over the current provinces, which must be assigned first.
        val (province, city) = getCityByCode(provinces, cityCode)

        selectedProvince = province
        selectedCity = city
        updateView()
        show()
    }

    fun show(province: Province?, city: Province.City?) {
        selectedProvince = province
        selectedCity = city
        updateView()
        show()
    }
}
