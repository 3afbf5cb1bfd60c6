/*
 * Provides an EditText for code entry that keeps the cursor at the end of the text and hands
 * pasted text to a listener instead of inserting it. It also ignores a touch-down that arrives
 * within 500 ms of the previous one. Paste from the context menu goes through paste(), which
 * passes the first clipboard item's text, possibly null, to the OnClipListener. Without a
 * listener, paste does nothing.
 */
package cn.dorretix.android.module.mine.widget

import android.content.Context
import android.content.ClipboardManager
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class VerifyCodeEditText : AppCompatEditText {
  private var onClipListener: OnClipListener? = null
  private var lastTime: Long = 0

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context, attrs, defStyleAttr
  )

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    // Any caret move or selection is collapsed back to the end of the text, or to 0 when the text
    // is null.
    setSelection(text?.length ?: 0)
  }

  override fun onTextContextMenuItem(id: Int): Boolean {
    if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
      paste()
      // The text is not changed here, and false reports the menu item as not handled.
      return false
    }
    return super.onTextContextMenuItem(id)
  }

  internal fun paste() {
    val cbm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    if (cbm.hasPrimaryClip() && (cbm.primaryClip?.itemCount ?: 0) > 0) {
      onClipListener?.onClipText(cbm.primaryClip?.getItemAt(0)?.text?.toString())
    }
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    if (event?.action == MotionEvent.ACTION_DOWN) {
      val temp = System.currentTimeMillis()
      //如果两次点击的时间小于500毫秒 就让代码无效
      if (temp - lastTime < 500) {
        lastTime = temp
        return true
      }
      lastTime = temp
    }
    return super.onTouchEvent(event)
  }

  fun setOnClipListener(onClipListener: OnClipListener?) {
    this.onClipListener = onClipListener
  }

  interface OnClipListener {
    fun onClipText(text: String?)
  }
}
