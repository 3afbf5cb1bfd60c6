/*
 * Full-screen dialog that shows one drawable resource, passed in through setData, with a debounced
 * close button that dismisses it.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import androidx.annotation.DrawableRes
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.product.databinding.ProductDialogLightCityBinding

class ProductDetailLightCityDialog(context: Context) : FullScreenDialog(context) {

    private val binding = ProductDialogLightCityBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        binding.ivClose.debounceClick {
            dismiss()
        }
    }

    fun setData(@DrawableRes redId: Int) {
        // Each call replaces whatever image was set before.
        binding.svLightCity.setImageResource(redId)
    }

}
