/*
 * Lists the medals shown in the new-medal dialog, using one layout when there is a single medal
 * and another when there are several. Both layouts show the same name and image, so bind only
 * needs to tell which binding type it received.
 */
package cn.dorretix.android.module.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.user.model.Medal
import cn.dorretix.android.module.mine.databinding.MineItemDialogNewMedalSize1Binding
import cn.dorretix.android.module.mine.databinding.MineItemDialogNewMedalSizeMoreBinding

class NewMedalDialogAdapter : BriefAdapter<Medal>() {

    override fun bind(binding: ViewBinding, item: Medal, position: Int) {
        // createBind picks the layout, so the binding's runtime type is checked here instead of
        // the position.
        if (binding is MineItemDialogNewMedalSize1Binding) {
            binding.apply {
                tvMedal.text = item.name
                ivMedal.setImageURI(item.content?.medalImg)
            }
        } else {
            (binding as MineItemDialogNewMedalSizeMoreBinding).apply {
                tvMedal.text = item.name
                ivMedal.setImageURI(item.content?.medalImg)
            }
        }
    }

    override fun createBind(viewType: Int): ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding) {
        // viewType is ignored, and the layout depends on data.size when the view is created, e.g.
        // 0 or 1 medals use the single layout and 3 use the multiple one. Views created earlier
        // keep the layout they were created with.
        return if (data.size <= 1) {
            { inflater, parent, attachToParent ->
                MineItemDialogNewMedalSize1Binding.inflate(inflater, parent, attachToParent)
            }
        } else {
            { inflater, parent, attachToParent ->
                MineItemDialogNewMedalSizeMoreBinding.inflate(inflater, parent, attachToParent)
            }
        }
    }

}
