package cn.dorretix.android.service.album.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The selector's bottom bar. */
open class BottomNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
