package cn.dorretix.android.service.album.widget

import android.content.Context
import android.util.AttributeSet

/** The preview's title bar. */
class PreviewTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TitleBar(context, attrs)
