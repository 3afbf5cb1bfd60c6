/*
 * Holds member-area state (benefits, milestone data and rules) and the actions that load it from
 * UserService. Each loading action calls the API inside withContext, then either toasts the server
 * error (or a fallback text) or logs an empty body and stops. Otherwise it takes store.mutation's
 * mutex and calls a private updater that copies the current state with one field replaced.
 * exchangeMilestone and receiveBirthdayCoupon return the raw Response to the caller, and only
 * exchangeMilestone reloads state afterwards.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.MilestoneIdBody
import cn.dorretix.android.bu.user.api.body.ReceiveCouponBody
import cn.dorretix.android.bu.user.model.MemberBenefit
import cn.dorretix.android.bu.user.model.MemberRule
import cn.dorretix.android.bu.user.model.MilestoneData
import cn.dorretix.android.bu.user.model.ReceiveCouponResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Response

class MemberStore : Store<MemberState>() {

    /**
     * Before any action has loaded data, the state holds MemberState's default values.
     */
    override fun initState() = MemberState()

    companion object {
        // Benefits are kept in descending order of their sort value
        private suspend fun Mutation<MemberState>.updateBenefits(benefits: List<MemberBenefit>) {
            mutate(state.copy(memberBenefits = benefits.sortedByDescending { it.sort }))
        }

        private suspend fun Mutation<MemberState>.updateMilestoneData(data: MilestoneData) {
            mutate(state.copy(mileStoneData = data))
        }

        private suspend fun Mutation<MemberState>.updateMilestoneRules(data: List<MemberRule>) {
            mutate(state.copy(memberRules = data), true)
        }

        // On a failed or empty response, nothing in state changes.
        suspend fun Action<MemberState>.getMemberBenefits() {
            withContext(Dispatchers.IO) {
                val resp = UserService.API.getMemberBenefits()
                // The success check comes first, so server errors reach the user while an empty
                // but successful body is only logged.
                if (!resp.success()) {
                    Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    return@withContext
                }
                if (!resp.notEmpty()) {
                    Logger.d("resp of ${List::class.java} is empty!")
                    return@withContext
                }
                // The !! relies on the notEmpty check above, which returns early for an empty
                // body.
                val benefits = resp.data()!!
                val mutation = store.mutation
                // Each of the three updaters runs under this same mutex, so reading state for copy
                // and calling mutate happen without an interleaved update from another action.
                mutation.mutex.withLock {
                    // updateBenefits re-sorts this list in descending order, so the stored order
                    // ends up descending.
                    mutation.updateBenefits(benefits.sortedBy { it.sort })
                }
            }
        }

        suspend fun Action<MemberState>.getMilestoneData() {
            withContext(Dispatchers.IO) {
                val resp = UserService.API.getMemberMilestone()
                if (!resp.success()) {
                    Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    return@withContext
                }
                if (!resp.notEmpty()) {
                    Logger.d("resp of ${MilestoneData::class.java} is empty!")
                    return@withContext
                }
                val data = resp.data()!!
                val mutation = store.mutation
                mutation.mutex.withLock {
                    mutation.updateMilestoneData(data)
                }
            }
        }

        // apply returns the exchange response itself, and only after a successful exchange has
        // reloaded milestone data, so on success the state is already refreshed when this returns.
        suspend fun Action<MemberState>.exchangeMilestone(id: Long): Response<Msg<Boolean>> {
            return withContext(Dispatchers.IO) {
                UserService.API.exchangeMileStone(MilestoneIdBody(id)).apply {
                    if (success()) {
                        this@exchangeMilestone.getMilestoneData()
                    }
                }
            }
        }

        suspend fun Action<MemberState>.getMemberRules() {
            withContext(Dispatchers.Main) {
                val resp = UserService.API.getMemberRules()
                if (!resp.success()) {
                    Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    return@withContext
                }
                if (!resp.notEmpty()) {
                    Logger.d("resp of ${List::class.java} is empty!")
                    return@withContext
                }
                // As in the other loaders, the early returns above guarantee a non-null list here.
                val rules = resp.data()!!
                val mutation = store.mutation
                mutation.mutex.withLock {
                    mutation.updateMilestoneRules(rules)
                }
            }
        }

        // This is not an Action extension, so it never touches MemberState, and the caller must
        // inspect the response itself.
        suspend fun receiveBirthdayCoupon(): Response<Msg<ReceiveCouponResult>> {
            return withContext(Dispatchers.IO) {
                UserService.API.receiveCoupon(
                    ReceiveCouponBody("welfare_birthday_coupon")
                )
            }
        }
    }
}
