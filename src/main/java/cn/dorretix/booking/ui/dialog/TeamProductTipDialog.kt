/*
 * Shows a full-screen dialog that lists stores in a vertical RecyclerView and closes when the mask
 * layout or the close button is tapped, logging each such tap with the Sensors analytics helper.
 * Callers pass stores to updateData, which hands them straight to the adapter. show opens the
 * dialog only when the adapter is not empty, so updateData has to run before show.
 */
package cn.dorretix.booking.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dorretix.booking.R
import cn.dorretix.booking.model.Store
import cn.dorretix.booking.ui.adapter.TeamProductTipAdapter

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TeamProductTipDialog(context: Context) : Dialog(context, R.style.base_Dialog_Fullscreen) {

    private lateinit var tvSelectedStore: TextView
    private lateinit var rvStores: RecyclerView
    private lateinit var ibClose: ImageButton
    private lateinit var llMask: LinearLayout

    private lateinit var teamProductTipAdapter: TeamProductTipAdapter

    init {
        setContentView(R.layout.booking_dialog_team_product_tip)

        // Runs after setContentView and stretches the window to fill the screen in both
        // directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        tvSelectedStore = findViewById(R.id.tvSelectStore)
        rvStores = findViewById(R.id.rvStores)
        ibClose = findViewById(R.id.ibClose)
        llMask = findViewById(R.id.llMask)

        llMask.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ibClose.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Created once here, so updateData and show can use it as soon as the dialog is built.
        teamProductTipAdapter = TeamProductTipAdapter()

        rvStores.layoutManager = LinearLayoutManager(context)
        rvStores.adapter = teamProductTipAdapter
    }

    fun updateData(stores: List<Store>) {
        teamProductTipAdapter.updateData(stores)
    }

    override fun show() {
        // 无data不显示
        if (teamProductTipAdapter.isEmpty()) return

        super.show()
    }
}
