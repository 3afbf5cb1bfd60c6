/*
 * Builds a bottom menu that offers to open a store location in one of two external map apps. At
 * construction it checks both packages and hides the options whose app is absent. Each remaining
 * option fires an ACTION_VIEW intent with that app's URI scheme, carrying the store's name and
 * coordinates. Cancel only dismisses the menu.
 */
package cn.dorretix.android.service.map.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import cn.dorretix.android.arch.ui.ext.checkApkExist
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.service.map.databinding.MapDialogMapMenuBinding

class MapMenuBottomDialog(
    context: Context,
    storeName: String,
    latitude: Double,
    longitude: Double,
) : FullScreenDialog(context) {

    private val binding = MapDialogMapMenuBinding.inflate(layoutInflater, container, false)

    /**
     * Set once by checkInstallMap in init and never updated later, so a dialog reflects the
     * packages present when it was built.
     */
    private var isInstallGdMap = false
    private var isInstallBdMap = false

    init {
        setContentView(binding.root)
        // Must run before the visibility lines below, because they read the flags it sets.
        checkInstallMap()
        binding.tvGaoDeMap.isVisible = isInstallGdMap
        binding.tvBaiDuMap.isVisible = isInstallBdMap
        binding.gdSpace.isVisible = isInstallBdMap
        binding.tvBaiDuMap.debounceClick {
            val uri = Uri.parse("baidumap://map/marker?location=$latitude,$longitude&title=$storeName")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        binding.tvGaoDeMap.debounceClick {
            val uri = Uri.parse(
                "androidamap://viewMap?sourceApplication=${context.packageName}&poiname=$storeName&lat=$latitude&lon=$longitude&dev=0"
            )
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        binding.tvCancel.debounceClick {
            dismiss()
        }
    }

    private fun checkInstallMap() {
        isInstallGdMap = context.checkApkExist("com.autonavi.minimap")
        isInstallBdMap = context.checkApkExist("com.baidu.BaiduMap")
    }
}
