package cn.dorretix.android.service.appupdate.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal bar (0 to 100) showing the download progress of a new version.
 */
class HorizontalProgressWithDrawable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
