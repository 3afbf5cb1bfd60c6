/*
 * Lays benefit items out five per row in a grid that never scrolls vertically itself.
 */
package cn.dorretix.android.module.mine.scene

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class MineSceneBenefitsLayoutManager(context: Context) : GridLayoutManager(context, 5) {
    override fun canScrollVertically(): Boolean = false
}
