/*
 * Holds the profile-editing state and fills it from the user API: each action calls one endpoint,
 * and only a successful, non-empty response reaches a private mutation that copies the payload
 * into the state. Failed responses show the server's error message as a toast, or a fixed fallback
 * text when that message is null, while empty successes are only logged and leave the state
 * unchanged.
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
import cn.dorretix.android.bu.user.model.PreferencesAndPurpose
import cn.dorretix.android.bu.user.model.Profession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditProfileStore : Store<EditProfileState>() {

    override fun initState(): EditProfileState = EditProfileState()

    companion object {

        // One shared instance, created when the companion object is first used, so every caller
        // that goes through it sees the same state.
        val SINGLETON = EditProfileStore()

        // Replaces only the professions list, while the other fields keep their values through
        // copy.
        private suspend fun Mutation<EditProfileState>.setProfessions(data: List<Profession>) {
            mutate(state.copy(professions = data))
        }

        private suspend fun Mutation<EditProfileState>.setPreferencesAndPurposes(data: PreferencesAndPurpose) {
            mutate(state.copy(preferences = data.preferences, purposes = data.purposes))
        }

        // Runs on the IO dispatcher, and the non-null assertion on data() relies on notEmpty()
        // having been checked first.
        suspend fun Action<EditProfileState>.getProfessions() {
            withContext(Dispatchers.IO) {
                val resp = UserService.API.getProfessions()
                if (resp.success()) {
                    if (resp.notEmpty()) {
                        store.mutation.setProfessions(resp.data()!!)
                    } else {
                        Logger.d("resp of ${List::class.java} is empty!")
                    }
                } else {
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                }
            }
        }

        suspend fun Action<EditProfileState>.getPreferencesAndPurposes() {
            val resp = UserService.API.getPreferencesAndPurposes()
            if (resp.success()) {
                if (resp.notEmpty()) {
                    store.mutation.setPreferencesAndPurposes(resp.data()!!)
                } else {
                    Logger.d("resp of ${PreferencesAndPurpose::class.java} is empty!")
                }
            } else {
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            }
        }
    }
}
