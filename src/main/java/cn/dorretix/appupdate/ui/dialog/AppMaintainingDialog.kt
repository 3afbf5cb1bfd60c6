/*
 * Shows a full-screen maintenance notice that lists lines of text and offers one button, which
 * ends the app process. Create the dialog, pass the lines to update (which hands them to the
 * adapter attached in init), then show it.
 */
package cn.dorretix.appupdate.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.appupdate.databinding.AppUpdateDialogMaintainingBinding
import cn.dorretix.appupdate.ui.adapter.MaintainingContentAdapter
import cn.dorretix.base.ui.dialog.FullScreenDialog
import kotlin.system.exitProcess

/**
 * 系统维护弹框
 */
class AppMaintainingDialog(context: Context) : FullScreenDialog(context) {
    private val binding = AppUpdateDialogMaintainingBinding.inflate(layoutInflater, container, false)
    private val updateContentAdapter = MaintainingContentAdapter()

    init {
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        binding.rvUpdateContents.layoutManager = LinearLayoutManager(context)
        binding.rvUpdateContents.adapter = updateContentAdapter
        binding.btnKnown.setOnClickListener {
            // Status 0 terminates the whole process rather than dismissing the dialog, so
            // acknowledging the notice leaves the app.
            exitProcess(0)
        }
    }

    fun update(contents: List<String>) {
        updateContentAdapter.updateData(contents)
    }
}
