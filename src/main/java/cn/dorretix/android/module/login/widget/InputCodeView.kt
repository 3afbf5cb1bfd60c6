/*
 * A six-field code entry that keeps each field's single character in the codes array. Typing is
 * handled for the focused field: a first character is stored and focus advances, and a second one
 * typed into a filled field spills into the next empty field. Releasing delete clears a field and
 * steps back, a pasted six-digit string fills all fields at once, and every change reports the
 * joined code through onTextChange.
 */
package cn.dorretix.android.module.login.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import cn.dorretix.android.arch.ui.ext.showIME
import cn.dorretix.android.module.login.R
import cn.dorretix.android.module.login.databinding.LoginViewInputCodeBinding

/**
 * 验证码输入框
 *
 */
internal class InputCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) :
  LinearLayout(context, attrs, defStyleAttr), View.OnKeyListener, TextWatcher, PasteEditText.OnClipListener{

  private val binding = LoginViewInputCodeBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * One slot per field: null until first typed, empty string after delete, else that field's
   * character.
   */
  private val codes = arrayOfNulls<String>(6)
  private val edits = mutableListOf<PasteEditText>()
  /**
   * Set only during a paste so that the setText calls made there do not re-enter the typing logic.
   */
  private var isPasting = false

  init {
    edits.add(binding.et0)
    edits.add(binding.et1)
    edits.add(binding.et2)
    edits.add(binding.et3)
    edits.add(binding.et4)
    edits.add(binding.et5)
    edits.forEach {
      it.onClipListener = this
      it.addTextChangedListener(this)
      it.setOnKeyListener(this)
    }
  }

  var onTextChange : ((String, Int)->Unit)? = null

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  /**
   * Acts on the focused field, not the sender, so setText on a neighbour while focus stays here
   * falls into the early returns below.
   */
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    val editIndex = edits.indexOfFirst { it.hasFocus() }
    if(editIndex == -1 || isPasting) return
    val editText = edits[editIndex]
    if(codes.getOrNull(editIndex).isNullOrEmpty()) {
      if (s.isNullOrEmpty()) return
      codes[editIndex] = s.toString()

      focusInEdit(editIndex + 1)
      update()
    } else if(s.isNullOrEmpty() || s.length == 1) {
      return
    } else if(s.length == 2) {
      editText.setText(s.subSequence(0, 1))

      val nextEdit = edits.getOrNull(editIndex + 1)
      if(nextEdit == null) {
        focusInEdit(editIndex)
        return
      }

      if(codes[editIndex + 1] == null || codes[editIndex + 1].isNullOrEmpty()) {
        nextEdit.setText(s.subSequence(1, 2))
        codes[editIndex + 1] = s.subSequence(1, 2).toString()
        update()
      }
      focusInEdit(editIndex + 1)
    }
  }

  override fun afterTextChanged(s: Editable?) {

  }

  override fun onKey(view: View, keyCode: Int, event: KeyEvent?): Boolean {
    if(!edits.contains(view)) return false
    if(event?.action == KeyEvent.ACTION_UP) {
      val index = edits.indexOf(view)
      val editText = view as EditText

      when (keyCode) {
        KeyEvent.KEYCODE_DEL -> {
          editText.setText("")
          codes[index] = ""
          update()
          // On the first field index -1 makes focusInEdit do nothing.
          focusInEdit(index - 1)
          return true
        }
      }
    }
    return false
  }

  fun focusInEdit(index: Int) {
    edits.getOrNull(index)?.apply {
      showIME()
      setSelection(codes.getOrNull(index)?.length ?: 0)
    }
  }

  override fun onClipText(text: String?) {
    if(text.isNullOrBlank()) return


    if(TextUtils.isDigitsOnly(text) && text.length == 6) {
      isPasting = true
      text.forEachIndexed { index, c ->
        codes[index] = c.toString()
        edits.getOrNull(index)?.setText(c.toString())
      }
      isPasting = false
      update()
    }
  }

  /**
   * Example: codes 1, 2, empty, null, null, null give the string 12 and length 2.
   */
  private fun update() {
    val code = StringBuilder()
    codes.filterNotNull().filterNot { it.isEmpty() }.forEach {
      code.append(it)
    }
    onTextChange?.invoke(code.toString(), code.length)
  }

}
