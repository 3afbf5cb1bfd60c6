/*
 * Shows an app-update prompt that lists the release notes held in AppVersionCask and, on
 * confirmation, starts DownloadApkService with the download link and the app's label. The init
 * block wires the views once. onStart launches collectors for BUS download events, and onStop
 * cancels them, so the progress views follow those events only while the dialog is started. A
 * failure event swaps the progress group back for the update button so the user can tap it again.
 */
package cn.dorretix.android.service.appupdate.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.base.cask.AppVersionCask
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.service.appupdate.R
import cn.dorretix.android.service.appupdate.adapter.DetailAdapter
import cn.dorretix.android.service.appupdate.databinding.AppUpdateDialogCheckVersionBinding
import cn.dorretix.appupdate.services.DownloadApkService
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * When enforce is true, the close button is hidden and back presses cannot dismiss the dialog;
 * touches outside never dismiss it in either mode.
 */
class CheckVersionDialog(context: Context, enforce: Boolean) : Dialog(context, R.style.base_Dialog) {
    private val binding = AppUpdateDialogCheckVersionBinding.inflate(layoutInflater)

    private val adapter = DetailAdapter()

    /**
     * Created lazily so the scope exists only once collecting starts.
     */
    private val mainScope by lazy { MainScope() }

    /**
     * 暂时不更新
     */
    var onClose: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        val cancelable = !enforce
        binding.btnClose.isVisible = cancelable
        setCanceledOnTouchOutside(false)
        setCancelable(cancelable)
        binding.btnUpdate.setText(R.string.app_update_btn_update)

        if (AppVersionCask.appVersion.versionInfo.isNotEmpty()) {
            // Literal backslash-n pairs in versionInfo become real line breaks before splitting,
            // so text reading Fix bugs\nNew UI with a literal backslash yields two rows, Fix bugs
            // and New UI.
            adapter.replace(AppVersionCask.appVersion.versionInfo.replace("\\n", "\n").split("\n"))
        }
        binding.tvUpdateTitle.text = context.getString(
                R.string.app_update_find_new_version,
                AppVersionCask.appVersion.softwareVersion
        )
        binding.tvTitle.text = context.getString(
                R.string.app_update_is_update_version, AppVersionCask.appVersion.softwareVersion
        )
        binding.rvDetails.layoutManager = LinearLayoutManager(context)
        binding.rvDetails.adapter = adapter

        binding.btnClose.setOnClickListener {
            // onClose runs only after the dialog is dismissed, and only in the cancelable mode.
            if (cancelable) {
                dismiss()
                onClose?.invoke()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Each tap starts the service again and hides the button; it reappears only when a fail
        // event arrives.
        binding.btnUpdate.setOnClickListener {
            val intent = Intent(context, DownloadApkService::class.java)
                    .apply {
                        putExtra(
                                DownloadApkService.EXTRA_DOWNLOAD_LINK,
                                AppVersionCask.appVersion.downloadUrl
                        )
                        putExtra(
                                "extra_download_name",
                                context.applicationInfo.loadLabel(context.packageManager).toString()
                        )
                    }

            context.startService(intent)

            //显示下载进度
            binding.groupDownloading.isVisible = true
            binding.btnUpdate.isVisible = false
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun collectDownloadEvents() {
        mainScope.launch {
            // Each event name gets its own child coroutine, so the three collectors run
            // concurrently under mainScope.
            launch {
                BUS.match<Any?>("event_download_progress").collectLatest {
                    // The progress payload must be a Long, which is narrowed to Int; a payload of
                    // 42L sets the bar to 42.
                    binding.progressBar.progress = (it as Long).toInt()
                }
            }
            launch {
                BUS.match<Any?>("event_download_finish")
                        .collectLatest { binding.progressBar.progress = 100 }
            }
            launch {
                BUS.match<Any?>("event_download_fail").collectLatest {
                    // Hiding the progress group and showing the button again lets another tap
                    // restart the download service.
                    binding.groupDownloading.isVisible = false
                    binding.btnUpdate.isVisible = true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        collectDownloadEvents()
    }

    override fun onStop() {
        // Cancelling here ends the bus collectors; onStart launches them again when the dialog
        // is shown once more.
        mainScope.coroutineContext.cancelChildren()
        super.onStop()
    }


}
