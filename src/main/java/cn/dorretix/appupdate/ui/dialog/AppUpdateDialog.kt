/*
 * Presents an update prompt with a list of change notes, a close button and an update button; the
 * update button starts DownloadApkService as a foreground service with the given link. forceUpdate
 * decides whether the user may leave. When it is true, the dialog cannot be cancelled, the close
 * button is hidden and tapping update keeps the dialog open. When it is false, both closing and
 * starting the download dismiss the dialog and call onNotUpdate.
 */
package cn.dorretix.appupdate.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.appupdate.databinding.AppUpdateDialogUpdateBinding
import cn.dorretix.appupdate.services.DownloadApkService
import cn.dorretix.appupdate.ui.adapter.UpdateContentAdapter
import cn.dorretix.base.ui.dialog.FullScreenDialog

/**
 * 系统更新弹框
 */
class AppUpdateDialog(
    context: Context,
    downloadLink: String,
    onNotUpdate: () -> Unit
) : FullScreenDialog(context) {

    private val binding = AppUpdateDialogUpdateBinding.inflate(layoutInflater, container, false)
    private val updateContentAdapter = UpdateContentAdapter()

    var forceUpdate = false
        set(value) {
            field = value
            // Making the dialog non-cancelable also blocks the back key, so a forced prompt with
            // its close button hidden offers no way out.
            setCancelable(!value)
            binding.ibClose.visibility = if (forceUpdate) View.GONE else View.VISIBLE
        }

    init {
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        binding.rvUpdateContents.layoutManager = LinearLayoutManager(context)
        binding.rvUpdateContents.adapter = updateContentAdapter
        binding.ibClose.setOnClickListener {
            dismiss()
            onNotUpdate()
        }
        binding.btnUpdate.setOnClickListener {
            val intent = Intent(context, DownloadApkService::class.java)
            intent.putExtra("extra_download_link", downloadLink)
            // ContextCompat uses startForegroundService on Android 8.0 and later, and startService
            // on older versions.
            ContextCompat.startForegroundService(context, intent)
            if (!forceUpdate) {
                dismiss()
                onNotUpdate()
            }
        }
    }

    fun update(contents: List<String>) {
        updateContentAdapter.updateData(contents)
    }
}
