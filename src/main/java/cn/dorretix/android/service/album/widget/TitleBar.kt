package cn.dorretix.android.service.album.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The selector's title bar. */
open class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
