/*
 * Binds each Activities item to an image row and hands debounced taps to whatever callback the
 * owner assigns; the adapter itself only displays images and reports clicks.
 */
package cn.dorretix.android.module.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.home.model.Activities
import cn.dorretix.android.module.home.databinding.HomeItemActivityWindowBinding

class ActivityWindowListAdapter(private val scene: BaseScene) : BriefAdapter<Activities>() {

    /**
     * When this is null, taps do nothing. It is read at click time, so it can be assigned before
     * or after rows are bound.
     */
    var onItemClick: ((item: Activities, position: Int) -> Unit)? = null

    override fun bind(
        binding: ViewBinding,
        item: Activities,
        position: Int
    ) {
        (binding as HomeItemActivityWindowBinding).apply {
            ivActivityPhoto.setImageURI(item.resourceImg)
            root.debounceClick {
                // The position was captured when this row was bound, so it can be stale if the
                // list changes without a rebind.
                onItemClick?.invoke(item, position)
            }
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = HomeItemActivityWindowBinding::inflate
}
