/*
 * Holds a store's index order, which is null before loading or when absent.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.order.model.IndexOrder

data class IndexOrderState(val indexOrder: IndexOrder? = null) : State
