/*
 * A full-screen dialog that adds nothing of its own to FullScreenDialog.
 */
package cn.dorretix.mine.ui.dialog

import android.content.Context
import cn.dorretix.base.ui.dialog.FullScreenDialog

class ExchangedMilestoneDialog(context: Context) : FullScreenDialog(context)
