/*
 * Shows a dialog, built on the scene's context, that holds a horizontal list of medals, a close
 * button and a detail button. The caller fills the list with setMedals and may register a callback
 * with setOnRouteClick. The detail button then dismisses the dialog, runs that callback, and
 * routes the scene to the in-app web page for the medal URL.
 */
package cn.dorretix.android.module.mine.dialog

import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.user.model.Medal
import cn.dorretix.android.module.mine.adapter.NewMedalDialogAdapter
import cn.dorretix.android.module.mine.databinding.MineDialogNewMedalBinding
import cn.dorretix.android.module.mine.utils.Constant

/**
 * The medals newly earned; the detail button opens the medal wall.
 */
class NewMedalDialog(private val scene: BaseScene) : Dialog(scene.requireSceneContext()) {
    private val binding = MineDialogNewMedalBinding.inflate(layoutInflater)
    private val adapter = NewMedalDialogAdapter()
    /**
     * Optional. While it is null, the detail button only dismisses the dialog and routes.
     */
    private var onRouteClick: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.rvMedals.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.ibClose.setOnClickListener { dismiss() }
        binding.btnDetail.setOnClickListener {
            dismiss()
            onRouteClick?.invoke()
            // The medal URL is percent-encoded so that its own query characters stay inside the
            // single url parameter of the route.
            scene.route("mainto://app/web?url=" + urlEncode(Constant.MEDAL_URL))
        }
    }

    fun setOnRouteClick(block: () -> Unit) {
        onRouteClick = block
    }

    fun setMedals(medals: List<Medal>) {
        // The row layout depends on the count, so the list gets a fresh adapter binding.
        binding.rvMedals.adapter = null
        adapter.replace(medals)
        binding.rvMedals.adapter = adapter
    }
}
