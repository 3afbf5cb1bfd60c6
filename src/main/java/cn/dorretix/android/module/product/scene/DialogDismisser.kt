/*
 * Keeps a private function reference that calls dismiss on any Dialog it is given.
 */
package cn.dorretix.android.module.product.scene

import android.app.Dialog

private val DialogDismisser: (Dialog) -> Unit = Dialog::dismiss
