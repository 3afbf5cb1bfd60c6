/*
 * Lists gift card par values as selectable tiles. The row whose position equals
 * lastSelectedPosition shows its selected frame, and every other row shows its default frame. A
 * tap reports the position and value through parValueClick. The highlight moves only when
 * updateState is called, which stores the position and rebinds every row.
 */
package cn.dorretix.android.module.giftcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.databinding.GiftCardItemParvalueBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ParValueAdapter : BriefAdapter<Int>() {

    var parValueClick: ((position: Int, parValue: Int) -> Unit)? = null
    /**
     * -1 means no tile is selected, because no adapter position equals it.
     */
    private var lastSelectedPosition = -1

    override fun bind(
        binding: ViewBinding,
        item: Int,
        position: Int
    ) {
        binding as GiftCardItemParvalueBinding
        if (lastSelectedPosition == position) {
            binding.flSelected.visibility = View.VISIBLE
            binding.flDefault.visibility = View.GONE
        } else {
            binding.flDefault.visibility = View.VISIBLE
            binding.flSelected.visibility = View.GONE
        }
        binding.tvParValue.text = binding.context.resString(R.string.gift_card_money, item)
        binding.tvParValueSelected.text =
            binding.context.resString(R.string.gift_card_money, item)
        // Tapping an unselected tile only reports it, and the caller must call updateState for the
        // highlight to follow. Clearing a selection reports position -1 with value 0 and resets
        // the highlight here.
        binding.flParValue.setOnClickListener { view ->
            // clicking the selected item again clears the selection
            if (position == lastSelectedPosition) {
                parValueClick?.invoke(-1, 0)
                updateState(-1)
            } else {
                parValueClick?.invoke(position, data[position])
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        GiftCardItemParvalueBinding::inflate

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Rebinds the whole list because both the old and the new selected rows must redraw.
     */
    fun updateState(selectedPosition: Int) {
        lastSelectedPosition = selectedPosition
        notifyDataSetChanged()
    }
}
