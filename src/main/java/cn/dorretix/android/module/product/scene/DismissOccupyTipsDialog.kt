/*
 * Holds a reusable lambda that dismisses whatever Dialog it receives.
 */
package cn.dorretix.android.module.product.scene

import android.app.Dialog

internal val dismissOccupyTipsDialog: (Dialog) -> Unit = { it.dismiss() }
