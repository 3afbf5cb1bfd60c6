/*
 * Bottom-anchored dialog listing a store phone and, optionally, a service phone. onCreate sets the
 * window layout and wires the confirm button. setStorePhone fills the rows and can be called again
 * to change them. Tapping a number dismisses the dialog, then dials through the call extension,
 * and every click is reported to the SensorsData auto-track helper.
 */
package cn.dorretix.android.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.R
import cn.dorretix.android.base.ui.databinding.BaseDialogBottomPhoneListBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 电话列表底部弹框
 * */
class PhoneListBottomDialog(context: Context) : Dialog(context) {

    /**
     * Inflated at construction, so setStorePhone can fill the views before the first show triggers
     * onCreate.
     */
    private val binding = BaseDialogBottomPhoneListBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // Full width with wrap-content height, plus BOTTOM gravity, puts the dialog across the
        // bottom of the screen; the transparent background removes the default window frame.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.confirmBtn.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setStorePhone(storePhone: String, isShowServicePhone: Boolean) {
        binding.apply {
            // Formats the given number into the base_store_phone string resource.
            tvStorePhone.text = binding.context.resString(R.string.base_store_phone, storePhone)
            tvStorePhone.visibility = View.VISIBLE
            driverStorePhone.visibility = View.VISIBLE
            tvStorePhone.setOnClickListener {
                dismiss()
                binding.context.call(storePhone)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // The driver view and the service row are shown or hidden together; the dialed number
            // comes from the base_service_phone string resource, not from an argument.
            if (isShowServicePhone) {
                driver.visibility = View.VISIBLE
                tvServicePhone.visibility = View.VISIBLE
                tvServicePhone.setOnClickListener {
                    dismiss()
                    binding.context.call(
                        binding.context.resString(R.string.base_service_phone)
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                driver.visibility = View.GONE
                tvServicePhone.visibility = View.GONE
            }
        }
    }
}
