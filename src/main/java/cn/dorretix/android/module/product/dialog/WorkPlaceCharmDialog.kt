/*
 * Shows a cancelable full-screen prompt whose one button just closes it, while the other also
 * routes the scene to a web page for this order and brand.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.module.product.databinding.ProductDialogWorkplaceCharmBinding

class WorkPlaceCharmDialog(
    scene: BaseScene,
    orderId: Long,
    brand: String
) : FullScreenDialog(scene.sceneContext!!) {

    private val binding = ProductDialogWorkplaceCharmBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        setCancelable(true)

        binding.btnFillLater.setOnClickListener {
            dismiss()
        }
        binding.btnGoNow.setOnClickListener {
            dismiss()
            // With orderId 42 and brand "abc", the path ends in /workplaceCharm/42/abc.
            val url = "https://m.studio.example/index.html#/workplaceCharm/%d/%s".format(orderId, brand)
            val uri = "mainto://app/web?url=${url.urlEncode()}"
            scene.route(uri)
        }
    }
}
