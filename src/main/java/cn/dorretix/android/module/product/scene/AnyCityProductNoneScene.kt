/*
 * Screen titled with the city-selection string whose only action routes the user back to the app's
 * home tab.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductSceneAnyCityProductNoneBinding

class AnyCityProductNoneScene : BaseScene() {

  private val binding: ProductSceneAnyCityProductNoneBinding by AnyCityProductNoneSceneViewBind(

    this)

  override val titleRes: Int = R.string.product_select_city_title

  override fun initView(): ProductSceneAnyCityProductNoneBinding = binding.run {
    tvBackHome.debounceClick {
      route("mainto://app/main?tab=home")
    }
    // Returning the receiver makes the binding itself initView's result after the click is wired.
    this
  }
}
