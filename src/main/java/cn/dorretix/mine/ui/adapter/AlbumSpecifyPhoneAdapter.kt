/*
 * Backs an editable list of phone entries with two parallel lists, phones and valids, that share
 * indices and always keep the same size. Each row's text watcher writes typed text back into
 * phones at its bound position and resets the red error colour once the text matches PHONE_REGEX.
 * checkPhones re-validates every entry and rebinds all rows. The list starts with one empty, valid
 * entry, and the first row has no delete button.
 */
package cn.dorretix.mine.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.refColor
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineItemAlbumSpecifyPhoneBinding

class AlbumSpecifyPhoneAdapter : RecyclerView.Adapter<AlbumSpecifyPhoneAdapter.VH>() {
    companion object {
        /**
         * Matches only a whole string of 11 digits whose first digit is 1 and second is 2 to 9; a
         * 5-digit entry fails because matches needs the full input to fit.
         */
        val PHONE_REGEX = "1[2-9][0-9]{9}".toRegex()
    }

    inner class VH(val binding: MineItemAlbumSpecifyPhoneBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The holder keeps one watcher, and bind only moves its position, so typing writes to the
         * entry the row currently shows.
         */
        private val phoneWatcher = InnerTextWatcher(0)
        fun bind(position: Int) {
            phoneWatcher.position = position

            binding.tvDesc.text = "好友${position + 1}"

            // Rows that checkPhones flagged as invalid show their text in red.
            if (!valids[position]) {
                binding.etPhone.setTextColor(binding.etPhone.context.refColor(R.color.base_red_primary))
            }
            binding.etPhone.setText(phones[position])
            binding.etPhone.addTextChangedListener(phoneWatcher)

            binding.ibDelete.isVisible = position != 0
            binding.ibDelete.setOnClickListener {
                // Removing the same index from both lists keeps them aligned, and the full refresh
                // rebinds every row so each watcher and click listener picks up its shifted
                // position.
                phones.removeAt(position)
                valids.removeAt(position)
                this@AlbumSpecifyPhoneAdapter.notifyDataSetChanged()
                if (phones.size == 1) {
                    this@AlbumSpecifyPhoneAdapter.notifyItemChanged(0)
                }
                onItemDelete?.invoke()
            }
        }

        inner class InnerTextWatcher(var position: Int) : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Every edit is stored, even invalid text; valids only flips to true here, and
                    // marking entries false is left to checkPhones.
                    phones[position] = it.toString()
                    if (PHONE_REGEX.matches(it)) {
                        valids[position] = true
                        binding.etPhone.setTextColor(binding.etPhone.context.refColor(R.color.base_text_secondary))
                    }
                }
            }
        }
    }

    val phones: MutableList<String> = mutableListOf()
    val valids: MutableList<Boolean> = mutableListOf()

    var onItemDelete: (() -> Unit)? = null

    init {
        phones.add("")
        valids.add(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = MineItemAlbumSpecifyPhoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int = phones.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(position)
    }

    fun addNewPhone(phone: String) {
        phones.add(phone)
        valids.add(true)
        notifyDataSetChanged()
    }

    fun checkPhones(): Boolean {
        valids.clear()
        var allPass = true
        phones.forEach {
            // Empty entries count as valid, so blank rows don't make the check fail.
            val checkPass =  if (it.isEmpty() || it.matches(PHONE_REGEX)) {
                true
            } else {
                allPass = false
                false
            }
            valids.add(checkPass)
        }
        notifyDataSetChanged()

        return allPass
    }
}
