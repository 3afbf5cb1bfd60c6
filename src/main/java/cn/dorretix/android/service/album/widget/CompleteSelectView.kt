package cn.dorretix.android.service.album.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The "done" button with the selected count. */
class CompleteSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
