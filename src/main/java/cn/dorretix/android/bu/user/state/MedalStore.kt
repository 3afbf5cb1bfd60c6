/*
 * Tracks the user's new medals: getNewMedals loads them from the API into the state, and
 * cancelNewMedalsAlert sends record ids to the server and then clears the local list. Both run on
 * the IO dispatcher and share the same handling, where failures toast the server message or a
 * fixed fallback, and empty successes are only logged and leave the state unchanged.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.RecordIdBody
import cn.dorretix.android.bu.user.model.Medal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MedalStore : Store<MedalState>() {

    override fun initState(): MedalState = MedalState()

    companion object {

        private suspend fun Mutation<MedalState>.updateNewMedals(medals: List<Medal>) {
            // copy takes the list positionally as newMedals, the only field, so this replaces the
            // whole list.
            mutate(state.copy(medals))
        }

        suspend fun Action<MedalState>.getNewMedals() {
            withContext(Dispatchers.IO) {
                val resp = UserService.API.newMedals()
                if (resp.success()) {
                    if (resp.notEmpty()) {
                        store.mutation.updateNewMedals(resp.data()!!)
                    } else {
                        Logger.d("resp of ${List::class.java} is empty!")
                    }
                } else {
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                }
            }
        }

        // The local list is emptied on success even when recordIds names only some of the medals
        // it holds.
        suspend fun Action<MedalState>.cancelNewMedalsAlert(recordIds: List<Long>) {
            withContext(Dispatchers.IO) {
                val resp = UserService.API.cancelNewMedalsAlert(RecordIdBody(recordIds))
                if (resp.success()) {
                    if (resp.notEmpty()) {
                        // the payload is unused, but it must be present
                        resp.data()!!
                        store.mutation.updateNewMedals(emptyList())
                    } else {
                        Logger.d("resp of ${Void::class.java} is empty!")
                    }
                } else {
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                }
            }
        }
    }
}
