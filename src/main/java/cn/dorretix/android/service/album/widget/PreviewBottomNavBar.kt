package cn.dorretix.android.service.album.widget

import android.content.Context
import android.util.AttributeSet

/** The preview's bottom bar. */
class PreviewBottomNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BottomNavBar(context, attrs)
