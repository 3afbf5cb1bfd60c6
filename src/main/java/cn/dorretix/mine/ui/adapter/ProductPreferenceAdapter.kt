/*
 * Shows preferences as rows with an image, a name and a checkbox, and keeps the user's picks in
 * selected. A tap on a row adds its preference to selected or removes it, then rebinds only that
 * row so its checkbox follows. Names are split into two-character lines, so a five-character name
 * such as ABCDE shows as AB, CD and E.
 */
package cn.dorretix.mine.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.model.Preference
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.mine.databinding.MineItemProductPreferenceBinding

class ProductPreferenceAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * Setting this list does not refresh the view by itself.
     */
    var preferences: List<Preference> = emptyList()

    val selected: MutableList<Preference> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        val binding = MineItemProductPreferenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingVH(binding)
    }

    override fun getItemCount() = preferences.size

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val preference = preferences[position]
        (holder.binding as MineItemProductPreferenceBinding).run {
            ivPreference.setImageURI(preference.imagePath)
            // Break the name into lines of two characters each
            tvPreference.text = preference.name
                .chunked(2)
                .reduce { acc, s -> acc + "\n" + s }
            val isSelected = selected.contains(preference)
            cbPreference.isChecked = isSelected
            // isSelected is captured when the row is bound. notifyItemChanged rebinds the row, so
            // the next tap sees the new state.
            root.setOnClickListener {
                if (isSelected) {
                    selected.remove(preference)
                } else {
                    selected.add(preference)
                }
                notifyItemChanged(position)
            }
        }
    }
}
