/*
 * Lists detail strings, one row each, by inflating the detail item binding and writing each string
 * into its text view.
 */
package cn.dorretix.android.service.appupdate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.service.appupdate.databinding.AppUpdateItemDialogDetailBinding

class DetailAdapter : BriefAdapter<String>() {
    var systemMaintaining = false

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return AppUpdateItemDialogDetailBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        // The cast holds because createBind returns this inflate for every view type.
        val detail = binding as AppUpdateItemDialogDetailBinding
        detail.tvDetail.setText(item)
    }
}
