/*
 * Holds a store's marketing activity list, which is null until one loads.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.order.model.MarketingActivityList

data class ActivityState(val activityList: MarketingActivityList? = null) : State
