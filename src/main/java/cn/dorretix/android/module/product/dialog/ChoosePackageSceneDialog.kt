/*
 * Lets the user pick one or more sub-packages of a product from a bottom sheet and hands the
 * confirmed choice back through a callback. newInstance stores every launch argument on the
 * fragment's fields, and onCreateDialog then builds the inner ChoosePackageDialog, which reads
 * those fields, so they must be set before the dialog is created. The init block sizes the sheet,
 * wires the image, label and tip lists, and seeds the selection. Every label click rewrites
 * selectedSubPackageList, refreshes the price and image list, and starts a tip request for the new
 * selection. Confirming dismisses the sheet and passes the sorted selection to
 * onConfirmPackageClick.
 */
package cn.dorretix.android.module.product.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.dialog.SceneDialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.config.api.ConfigService
import cn.dorretix.android.bu.config.model.ConfigTipBody
import cn.dorretix.android.bu.config.model.ConfigTipResp
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.bu.product.model.ext.ruleDiscount
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.ChoosePackageTypeImgAdapter
import cn.dorretix.android.module.product.adapter.PackageLabelAdapter
import cn.dorretix.android.module.product.databinding.ProductDialogChoosePackageBinding
import cn.dorretix.android.service.chooseproduct.adapter.ProductTypeTipsAdapter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch

/**
 * Launch data lives in plain fields set by newInstance, not in an arguments Bundle.
 */
class ChoosePackageSceneDialog : SceneDialog() {

    companion object {

        /**
         * With the default empty defaultSelectedPackageList, the dialog preselects the first entry
         * of subPackages.
         */
        fun newInstance(
            hostScene: BaseScene,
            cityId: Long,
            module: ProductModule,
            source: ProductSelectorSource,
            isMulti: Boolean,
            packageName: String,
            subPackages: List<ProductSubPackage>,
            defaultSelectedPackageList: List<ProductSubPackage> = emptyList(),
        ): ChoosePackageSceneDialog {
            val dialog = ChoosePackageSceneDialog()

            dialog.hostScene = hostScene

            dialog.cityId = cityId
            dialog.module = module
            dialog.source = source
            dialog.isMulti = isMulti
            dialog.packageName = packageName
            dialog.subPackages = subPackages
            dialog.defaultSelectedPackageList = defaultSelectedPackageList

            return dialog
        }
    }

    /**
     * Sent as the city in the tip request; stays 0 if never set.
     */
    var cityId: Long = 0L
    /**
     * Chooses between the gold-themed views and the blue-themed ones everywhere below.
     */
    lateinit var module: ProductModule

    /**
     * Initial selection; if empty, renderDataView selects the first of subPackages instead.
     */
    private lateinit var defaultSelectedPackageList: List<ProductSubPackage>

    lateinit var productTypeTipsAdapter: ProductTypeTipsAdapter
    /**
     * Receives the confirmed selection as a new list sorted by productSubPackageId; when null,
     * confirming only dismisses.
     */
    var onConfirmPackageClick: ((List<ProductSubPackage>) -> Unit)? = null

    /**
     * The single-choice label callback indexes this list by position, so labels must be shown in
     * this same order.
     */
    lateinit var subPackages: List<ProductSubPackage>

    /**
     * True renders labels through replaceMultiple, false through replaceSingle.
     */
    private var isMulti = false
    private var source = ProductSelectorSource.APPOINTMENT
    private var packageName = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if hostScene was not set, so the dialog must come from newInstance.
        return ChoosePackageDialog(hostScene!!)
    }

    /**
     * Inner class so it can read the outer fragment's module, subPackages, isMulti and callback
     * fields.
     */
    inner class ChoosePackageDialog(private val scene: BaseScene) : FullScreenDialog(scene.sceneContext!!) {
        val binding: ProductDialogChoosePackageBinding = ProductDialogChoosePackageBinding.inflate(layoutInflater, container, false)

        lateinit var productImgAdapter: ChoosePackageTypeImgAdapter
        private lateinit var productLabelAdapter: PackageLabelAdapter
        /**
         * The one selection shared by renderDataView, both label callbacks, the price totals, the
         * tip request and confirmPackage.
         */
        private val selectedSubPackageList = mutableListOf<ProductSubPackage>()

        init {
            setContentView(binding.root)
            // dm is the display size in pixels; on a 1080x1920 display the sheet is 1080 wide and
            // 1920 / 3 * 2 = 1280 plus the status bar height tall. The division is integer and
            // happens before the multiply.
            val dm = (this@ChoosePackageSceneDialog.sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { wm ->
                Point().apply { wm.defaultDisplay.getSize(this) }
            }
            // Full width, two thirds of the screen height plus the status bar, anchored at the bottom
            val lp = FrameLayout.LayoutParams(
                dm.x,
                (dm.y / 3 * 2 + BaseApp.STATUS_HEIGHT)
            )
            lp.gravity = Gravity.BOTTOM
            binding.root.layoutParams = lp

            // renderBaseView must run first, because it creates productImgAdapter and
            // productLabelAdapter, which renderDataView uses; reversing the order would throw on
            // the uninitialized lateinit properties.
            renderBaseView()
            renderDataView()
        }

        private fun renderBaseView() {
            // Only HIMO_GOLD uses the gold close icon and bottom bar; every other module uses the
            // blue bar.
            if (module == ProductModule.HIMO_GOLD){
                binding.ivClose.setImageResource(R.drawable.base_ic_close_gold)
                binding.flBottomBlue.visibility = View.GONE
                binding.flBottomGold.visibility = View.VISIBLE
                binding.tvConfirmGold.debounceClick { confirmPackage() }
                binding.ivClose.debounceClick { dismiss() }
            } else {
                binding.ivClose.setImageResource(R.drawable.base_ic_close_black)
                binding.flBottomBlue.visibility = View.VISIBLE
                binding.flBottomGold.visibility = View.GONE
                binding.tvConfirmBlue.debounceClick { confirmPackage() }
                binding.ivClose.debounceClick { dismiss() }
            }

            initPackageImgView()
            initPackageLabelView()
            initPackageTips()
        }

        private fun renderDataView() {
            // Example: with no default and subPackages [A, B] the selection becomes [A]; with
            // default [B, C] it becomes [B, C].
            selectedSubPackageList.clear()
            if (defaultSelectedPackageList.isEmpty()) {
                subPackages.firstOrNull()?.let { selectedSubPackageList.add(it) }
            }
            selectedSubPackageList.addAll(defaultSelectedPackageList)
            // The image list always shows the selection ordered by productSubPackageId, not in
            // click order.
            productImgAdapter.replace(selectedSubPackageList.sortedBy { it.productSubPackageId })
            changePackagePrice()
            // Labels are drawn after the selection is seeded so the adapter can mark the selected
            // ones.
            renderPackageLabel(subPackages)
        }

        private fun initPackageImgView() {
            binding.rvProduct.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            productImgAdapter = ChoosePackageTypeImgAdapter(scene)
            binding.rvProduct.adapter = productImgAdapter
        }

        private fun initPackageLabelView() {
            val flm = FlexboxLayoutManager(context)
            flm.flexWrap = FlexWrap.WRAP
            binding.rvPackageLabel.layoutManager = flm
            // Views of view type 1 get no recycled pool, so they are created anew each time
            // instead of being reused.
            binding.rvPackageLabel.recycledViewPool.setMaxRecycledViews(1, 0)
            productLabelAdapter = PackageLabelAdapter()
            binding.rvPackageLabel.adapter = productLabelAdapter
            // i is the clicked label's position in subPackages. Deselecting leaves the selection
            // empty and disables the confirm control.
            productLabelAdapter.onSingleLabelClick = { i, _, selected ->
                selectedSubPackageList.clear()
                if (selected) {
                    selectedSubPackageList.add(subPackages[i])
                    if (module == ProductModule.HIMO_GOLD){
                        binding.flBottomGold.isEnabled = true
                    } else
                        binding.tvConfirmBlue.isEnabled = true
                } else {
                    if (module == ProductModule.HIMO_GOLD){
                        binding.flBottomGold.isEnabled = false
                    } else
                        binding.tvConfirmBlue.isEnabled = false
                }
                changePackagePrice()
                productImgAdapter.replace(selectedSubPackageList)
            }
            // Gets the whole current multi-selection each time, so the list is rebuilt from it
            // rather than patched.
            productLabelAdapter.onMultipleLabelClick = { productMutableList ->
                selectedSubPackageList.clear()
                val isNotEmpty = productMutableList.isNotEmpty()
                if (isNotEmpty) {
                    selectedSubPackageList.addAll(productMutableList)
                    if (module == ProductModule.HIMO_GOLD){
                        binding.flBottomGold.isEnabled = true
                    } else {
                        binding.tvConfirmBlue.isEnabled = true
                    }
                } else {
                    if (module == ProductModule.HIMO_GOLD){
                        binding.flBottomGold.isEnabled = false
                    } else
                        binding.tvConfirmBlue.isEnabled = false
                }
                changePackagePrice()
                productImgAdapter.replace(selectedSubPackageList.sortedBy { it.productSubPackageId })
            }
        }

        private fun initPackageTips() {
            productTypeTipsAdapter = ProductTypeTipsAdapter(scene)
            binding.rvProductTypeTips.layoutManager = LinearLayoutManager(context)
            binding.rvProductTypeTips.adapter = productTypeTipsAdapter
        }

        private fun renderPackageLabel(subPackageList: List<ProductSubPackage>) {
            // In single mode only the first selected entry is passed as the marked label.
            if (isMulti) {
                productLabelAdapter.replaceMultiple(
                    subPackageList,
                    selectedSubPackageList,
                    module,
                )
            } else {
                val selected = selectedSubPackageList.firstOrNull()
                productLabelAdapter.replaceSingle(subPackageList, selected, module)
            }
        }

        fun changePackagePrice() {
            // Sums run through Double and end as Float. Example: minPrices 99.5 and 50 give 149.5.
            // The discount row shows only when the summed ruleDiscount is above 0.
            if (selectedSubPackageList.size >= 0) {
                val totalMoney = selectedSubPackageList.sumOf { it.minPrice.toDouble() }.toFloat()
                val discountMoney = selectedSubPackageList.sumOf { it.ruleDiscount.toDouble() }.toFloat()
                if (module == ProductModule.HIMO_GOLD) {
                    binding.tvTotalMoneyGold.text = context.resString(R.string.product_money, totalMoney)
                    if (discountMoney > 0f) {
                        binding.tvDiscountGold.text = context.resString(R.string.product_money, discountMoney)
                        binding.tvDiscountLabelGold.isVisible = true
                        binding.tvDiscountGold.isVisible = true
                    } else {
                        binding.tvDiscountLabelGold.isVisible = false
                        binding.tvDiscountGold.isVisible = false
                    }
                } else {
                    binding.tvTotalMoneyBlue.text = context.resString(R.string.product_money, totalMoney)
                    if (discountMoney > 0f) {
                        binding.tvDiscountBlue.text = context.resString(R.string.product_money, discountMoney)
                        binding.tvDiscountLabelBlue.isVisible = true
                        binding.tvDiscountBlue.isVisible = true
                    } else {
                        binding.tvDiscountLabelBlue.isVisible = false
                        binding.tvDiscountBlue.isVisible = false
                    }
                }
            } else {
                if (module == ProductModule.HIMO_GOLD){
                    binding.tvTotalMoneyGold.text = context.resString(R.string.product_money, 0f)
                    binding.tvDiscountGold.text = context.resString(R.string.product_money, 0f)
                    binding.tvDiscountLabelGold.isVisible = false
                    binding.tvDiscountGold.isVisible = false
                } else {
                    binding.tvTotalMoneyBlue.text = context.resString(R.string.product_money, 0f)
                    binding.tvDiscountBlue.text = context.resString(R.string.product_money, 0f)
                    binding.tvDiscountLabelGold.isVisible = false
                    binding.tvDiscountGold.isVisible = false
                }
            }
            // Each price refresh also requests tips, so every label click triggers one network
            // call.
            renderPackageTipInfo()
        }

        /**
         * Runs in the host scene's asyncScope. If hostScene or its scope is null, no request is
         * made and the tips stay as they were.
         */
        private fun renderPackageTipInfo() = hostScene?.asyncScope?.launch {
            // The request carries the SKU tip resource alias, a null field, the selected
            // sub-package ids and cityId.
            val resp = ConfigService.API.getConfigTipList(
                ConfigTipBody(
                    ConfigTipResp.ResourceType.SKU_SELECT_TIPS.alias,
                    null,
                    selectedSubPackageList.map { it.productSubPackageId },
                    cityId
                )
            )
            // On failure the server's message is toasted, or a fixed fallback text if it has none.
            if (!resp.success()) {
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            } else if (resp.notEmpty()) {
                // Only tips of type SKU_SELECT_TIPS are kept before they reach the tips adapter.
                val tipsList = resp.data()!!.filter { it.resourceType == ConfigTipResp.ResourceType.SKU_SELECT_TIPS }
                productTypeTipsAdapter.replaceTips(tipsList, module)
            } else Logger.d("resp of ${List::class.java} is empty!")
        }

        fun confirmPackage() {
            // An empty selection does nothing and leaves the sheet open.
            if (selectedSubPackageList.isEmpty()) return
            // The sheet is dismissed before the callback runs.
            dismiss()
            // A sorted copy is handed out, so the caller's list is separate from
            // selectedSubPackageList.
            onConfirmPackageClick?.invoke(selectedSubPackageList.sortedBy { it.productSubPackageId }.toMutableList())
        }
    }
}
