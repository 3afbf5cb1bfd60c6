package cn.dorretix.android.service.album.magical

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The preview's container. */
class MagicalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
