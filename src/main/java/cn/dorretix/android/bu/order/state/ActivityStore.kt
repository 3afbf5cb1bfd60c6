/*
 * Fetches appointment marketing activities on the IO dispatcher and stores them in ActivityState.
 * A failed response shows a toast with a fallback text, and an empty one is only logged; neither
 * changes state. Only a successful, non-empty response replaces activityList through the action's
 * store mutation.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.model.MarketingActivityList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityStore : Store<ActivityState>() {
    override fun initState() = ActivityState()

    companion object {
        val SINGLETON = ActivityStore()

        // Copies the current state so that fields other than activityList keep their values.
        private suspend fun Mutation<ActivityState>.replaceActivityList(activity: MarketingActivityList) {
            val newState = state.copy(activityList = activity)
            mutate(newState)
        }

        suspend fun getAppointmentMarkActivity(action: Action<ActivityState>) {
            withContext(Dispatchers.IO) {
                OrderService.API.getAppointmentActivity().let {
                    if (!it.success()) {
                        Toaster.toast(it.error().message ?: "小海马迷路了～")
                        return@let
                    }

                    if (!it.notEmpty()) {
                        Logger.d("resp of ${MarketingActivityList::class.java} is empty!")
                        return@let
                    }

                    // This is reached only after both checks pass, so state changes only on a
                    // non-empty success.
                    action.store.mutation.replaceActivityList(it.data()!!)
                }
            }
        }
    }
}
