/*
 * Edits a list of phone numbers with one text field per row, writing each edit back into the
 * adapter's data through update. Rows whose number is in the collection passed to
 * updateNotValidPhoneColor are drawn in red. Tapping delete removes that row and then calls
 * onItemDelete.
 */
package cn.dorretix.android.module.mine.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineItemAlbumSpecifyPhoneBinding

class AlbumSpecifyPhoneAdapter : BriefAdapter<String>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = MineItemAlbumSpecifyPhoneBinding::inflate
    var onItemDelete: (() -> Unit)? = null
    /**
     * Holds every watcher that bind has ever attached, so a recycled field can be stripped of them
     * before new text is set.
     */
    private val watchers = mutableListOf<InnerTextWatcher>()
    private val notValidPhones = mutableListOf<String>()

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        with(binding as MineItemAlbumSpecifyPhoneBinding) {
            // The first row (position 0) has no delete button.
            ibDelete.isGone = position <= 0
            tvDesc.text = context.resString(R.string.mine_album_friend, position + 1)

            // Watchers come off before setText, so filling the field does not fire
            // afterTextChanged and write this text back through a watcher for some other position.
            watchers.forEach {
                etPhone.removeTextChangedListener(it)
            }
            etPhone.setText(item)
            etPhone.setSelection(item.length)

            // A number is red only when it is in notValidPhones; with an empty list every row uses
            // the normal text colour.
            if (notValidPhones.isNotEmpty()) {
                if (notValidPhones.contains(item)) {
                    etPhone.setTextColor(context.resColor(R.color.base_theme_red))
                } else {
                    etPhone.setTextColor(context.resColor(R.color.base_text_third))
                }
            } else {
                etPhone.setTextColor(context.resColor(R.color.base_text_third))
            }

            etPhone.addTextChangedListener(InnerTextWatcher(position).also {
                watchers.add(it)
            })

            ibDelete.setOnClickListener {
                remove(position, true)
                onItemDelete?.invoke()
            }
        }
    }

    /**
     * Replaces the invalid set and notifies every index, so each row picks up its new colour.
     */
    fun updateNotValidPhoneColor(notValidPhones: Collection<String>) {
        this.notValidPhones.clear()
        this.notValidPhones.addAll(notValidPhones)
        for (i in data.indices) {
            notifyItemChanged(i)
        }
    }

    /**
     * Keeps the position from the bind that created it and sends each finished edit to update for
     * that position.
     */
    inner class InnerTextWatcher(private val position:Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                update(it.toString(), position, false)
            }
        }

    }

}
