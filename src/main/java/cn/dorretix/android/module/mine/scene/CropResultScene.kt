/*
 * Shows a cropped image stored in the himo_photo folder under the public Pictures directory, named
 * by the img_file_name argument, and offers a save button. An empty file name closes the scene at
 * once; with no arguments at all, nothing is loaded.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.os.Environment
import android.view.View

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneCropResultBinding

import com.facebook.common.util.UriUtil

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CropResultScene: BaseScene() {
    private val binding by viewBind(MineSceneCropResultBinding::inflate)

    override val titleRes = R.string.mine_title_crop_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key falls back to the empty default, which also pops the scene.
        arguments?.getString("img_file_name", "")?.let { fileName -> if (fileName.isEmpty()) pop()
        else {
            val resultPath = "${Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_PICTURES).absolutePath}/himo_photo/$fileName"
            binding.ivCropped.setImageURI(UriUtil.getUriForFile(File(resultPath)), null)
        } }
    }

    override fun initView(): MineSceneCropResultBinding = binding.apply {
        btnSave.setOnClickListener {
            asyncScope.launch {
                // The success toast appears after a 100 ms delay on asyncScope.
                delay(100)

                Toaster.toast(R.string.mine_toast_save_success)
            }
        }
    }
}
