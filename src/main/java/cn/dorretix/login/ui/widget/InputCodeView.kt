/*
 * Six single-character boxes collect a verification code. The entered characters are kept in a
 * six-slot array, and the joined code is reported through onTextChange after each change. Typing
 * is routed by whichever box has focus: one character fills that slot and moves focus forward. The
 * delete key clears the current box, or steps back one box if it was already empty. Pasted text
 * arrives through onClipText and fills the slots in order, and every path ends in update(), so the
 * callback reports the array rather than the boxes' text.
 */
package cn.dorretix.login.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import cn.dorretix.android.module.login.widget.PasteEditText
import cn.dorretix.login.R

/**
 * ***************************************************************
 * 描述：验证码输入框
 */
class InputCodeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), TextWatcher, View.OnKeyListener, PasteEditText.OnClipListener {

    private lateinit var et1: PasteEditText
    private lateinit var et2: PasteEditText
    private lateinit var et3: PasteEditText
    private lateinit var et4: PasteEditText
    private lateinit var et5: PasteEditText
    private lateinit var et6: PasteEditText

    /**
     * Slot i holds the character of box i+1; null means never set and "" means cleared, and
     * getCode stops at the first null.
     */
    private val code = arrayOfNulls<String>(6)
    private val inputs = mutableListOf<PasteEditText>()

    private var num = 0 // 删除键处理阶段：0 记录状态，1 执行删除
    private var isEmpty = false // 按下删除键时当前输入框是否为空

    /**
     * Receives the joined code and its length after each typed, deleted or pasted change; for
     * example, slots "1","2",null give ("12", 2).
     */
    var onTextChange: ((code: String, length: Int) -> Unit)? = null


    init {
        // The inflated layout must contain PasteEditText views with ids et1 to et6, since each
        // lateinit field is assigned from them here.
        LayoutInflater.from(context).inflate(R.layout.login_layout_input_code, this)
        et1 = findViewById(R.id.et1)
        et2 = findViewById(R.id.et2)
        et3 = findViewById(R.id.et3)
        et4 = findViewById(R.id.et4)
        et5 = findViewById(R.id.et5)
        et6 = findViewById(R.id.et6)

        inputs.add(et1)
        inputs.add(et2)
        inputs.add(et3)
        inputs.add(et4)
        inputs.add(et5)
        inputs.add(et6)

        // This view is each box's text, key and paste listener, so all boxes share one code array
        // and one num/isEmpty state.
        inputs.forEach {
            it.isFocusableInTouchMode = true
            it.addTextChangedListener(this)
            it.onClipListener = this
            it.setOnKeyListener(this)
        }
        // Focus starts on the first box so that typing begins at slot 0.
        setTextRequestFocus(1)
    }

    fun setCode() {

    }

    // 自动跳转下一个
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // The branch is picked by which box has focus, not by which box fired, so a setText on an
        // unfocused box is handled as a change to the focused one. A single character is stored
        // and focus advances; any other length clears the slot. Example: typing "7" in box 2 sets
        // code[1]="7", focuses box 3 and reports the joined code.
        if (et1.hasFocus()) {
            if (et1.text!!.length == 1) {
                code[0] = et1.text.toString()
                setTextRequestFocus(2)
            } else {
                code[0] = ""
            }
            update()
        } else if (et2.hasFocus()) {
            if (et2.text!!.length == 1) {
                code[1] = et2.text.toString()
                setTextRequestFocus(3)
            } else {
                code[1] = ""
            }
            update()
        } else if (et3.hasFocus()) {
            if (et3.text!!.length == 1) {
                code[2] = et3.text.toString()
                setTextRequestFocus(4)
            } else {
                code[2] = ""
            }
            update()
        } else if (et4.hasFocus()) {
            if (et4.text!!.length == 1) {
                code[3] = et4.text.toString()
                setTextRequestFocus(5)
            } else {
                code[3] = ""
            }
            update()
        } else if (et5.hasFocus()) {
            if (et5.text!!.length == 1) {
                code[4] = et5.text.toString()
                setTextRequestFocus(6)
            } else {
                code[4] = ""
            }
            update()
        } else if (et6.hasFocus()) {
            if (et6.text!!.length == 1) {
                code[5] = et6.text.toString()
            } else {
                code[5] = ""
            }
            update()
        }
    }

    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // The key action is not checked, so a delete press reaches here twice, usually as down
        // then up. The first call only records whether the box was empty; the second acts and
        // resets num.
        when (keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                if (view is EditText) {
                    val av = view.text.toString()
                    when (num) {
                        0 -> {
                            // This is recorded on the first call because the box's own delete
                            // handling may already have emptied it by the second call.
                            isEmpty = TextUtils.isEmpty(av)
                            num = 1
                        }
                        1-> {
                            when(view.id){
                                // The first box has nowhere to step back to, so it is cleared.
                                R.id.et1 -> {
                                    et1.setText("")
                                    code[0] = ""
                                    update()
                                }
                                R.id.et2 ->{
                                    // An already empty box only moves focus back one box and keeps
                                    // that box's character, so the next press clears it; for
                                    // example, with box 3 empty, delete focuses box 2 and its
                                    // digit stays.
                                    if (isEmpty){
                                        setTextRequestFocus(1)
                                    }else{
                                        et2.setText("")
                                        code[1] = ""
                                    }
                                    update()
                                }

                                R.id.et3 ->{
                                    if (isEmpty){
                                        setTextRequestFocus(2)
                                    }else{
                                        et3.setText("")
                                        code[2] = ""
                                    }
                                    update()
                                }

                                R.id.et4 ->{
                                    if (isEmpty){
                                        setTextRequestFocus(3)
                                    }else{
                                        et4.setText("")
                                        code[3] = ""
                                    }
                                    update()
                                }

                                R.id.et5 ->{
                                    if (isEmpty){
                                        setTextRequestFocus(4)
                                    }else{
                                        et5.setText("")
                                        code[4] = ""
                                    }
                                    update()
                                }

                                R.id.et6 ->{
                                    if (isEmpty){
                                        setTextRequestFocus(5)
                                    }else{
                                        et6.setText("")
                                        code[5] = ""
                                    }
                                    update()
                                }
                            }
                            num = 0
                        }
                    }
                }

            }
        }
        // Returning false lets the EditText also handle the key, including its normal deletion.
        return false
    }

    // 焦点设置
    fun setTextRequestFocus(num: Int) {
        // This num is the parameter, not the delete-stage field. Values outside 1..6 do nothing;
        // the cursor is placed after the stored character, or at 0 when the slot is null or empty.
        when (num) {
            1 -> {
                et1.isFocusable = true
                et1.requestFocus()
                et1.setSelection(code[0]?.length ?: 0)
            }
            2 -> {
                et2.isFocusable = true
                et2.requestFocus()
                et2.setSelection(code[1]?.length ?: 0)
            }
            3 -> {
                et3.isFocusable = true
                et3.requestFocus()
                et3.setSelection(code[2]?.length ?: 0)
            }
            4 -> {
                et4.isFocusable = true
                et4.requestFocus()
                et4.setSelection(code[3]?.length ?: 0)
            }
            5 -> {
                et5.isFocusable = true
                et5.requestFocus()
                et5.setSelection(code[4]?.length ?: 0)
            }
            6 -> {
                et6.isFocusable = true
                et6.requestFocus()
                et6.setSelection(code[5]?.length ?: 0)
            }
        }
    }

    /**
     * Slots are joined up to the first null, and empty slots add nothing, so ["1","","3",null,...]
     * gives "13" with length 2.
     */
    private fun getCode() = code.indices.takeWhile { code[it] != null }.joinToString("") { code[it]!! }

    private fun update() {
        val code = getCode()
        onTextChange?.invoke(code, code.length)
    }

    // 输入框监听
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable) {}

    // 处理剪切板
    override fun onClipText(data: String?) {
        // Null or empty clipboard text is ignored and nothing is reported.
        if (TextUtils.isEmpty(data)) {
            return
        }
        val cs = data!!.toCharArray()
        Log.d("~~~~~~~~", "paste text  data :  $cs")
        // Only the first six characters are used; for example, "12345678" fills boxes 1 to 6 and
        // drops "78". Each setText also fires onTextChanged, which acts on the focused box.
        for (i in cs.indices) {
            when (i) {
                0 -> {
                    code[0] = cs[0].toString()
                    et1.setText(cs[0].toString())
                }

                1 -> {
                    code[1] = cs[1].toString()
                    et2.setText(cs[1].toString())
                }

                2 -> {
                    code[2] = cs[2].toString()
                    et3.setText(cs[2].toString())
                }

                3 -> {
                    code[3] = cs[3].toString()
                    et4.setText(cs[3].toString())
                }

                4 -> {
                    code[4] = cs[4].toString()
                    et5.setText(cs[4].toString())
                }
                5 -> {
                    code[5] = cs[5].toString()
                    et6.setText(cs[5].toString())
                }
            }
        }
        // One report is made after all slots are written.
        update()
    }
}
