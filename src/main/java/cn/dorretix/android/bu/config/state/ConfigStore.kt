/*
 * Loads config tips from ConfigService on the IO dispatcher and writes them into ConfigState
 * through the store's mutation. getConfigTipList is an extension on Action, so it reaches the
 * store through the action. A failed response shows a toast with the error message or a fixed
 * fallback text, and an empty response is logged and leaves state unchanged. Otherwise the whole
 * list is replaced while the mutation mutex is held.
 */
package cn.dorretix.android.bu.config.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.config.api.ConfigService
import cn.dorretix.android.bu.config.model.ConfigTipBody
import cn.dorretix.android.bu.config.model.ConfigTipResp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ConfigStore : Store<ConfigState>() {

    override fun initState(): ConfigState = ConfigState()

    companion object {
        // Replaces the list through copy rather than merging it; callers hold mutation.mutex
        // first.
        private suspend fun setConfigTipList(mutation: Mutation<ConfigState>, data: List<ConfigTipResp>) {
            mutation.mutate(mutation.state.copy(configTipList = data))
        }

        suspend fun Action<ConfigState>.getConfigTipList(type: String, productIds: List<Long>, packageIds: List<Long>, cityId: Long = 0L) {
            withContext(Dispatchers.IO) {
                val resp = ConfigService.API.getConfigTipList(ConfigTipBody(type, productIds, packageIds, cityId))

                if (!resp.success()) {
                    return@withContext Toaster.toast(resp.error().message ?: "小海马迷路了～")
                }

                if (!resp.notEmpty()) {
                    Logger.d("resp of ${List::class.java} is empty!")
                    return@withContext
                }

                // notEmpty passed above, and !! throws if data() still returns null.
                val data: List<ConfigTipResp> = resp.data()!!

                // State updates are serialized through the store's mutation lock
                val mutation = store.mutation
                mutation.mutex.withLock { setConfigTipList(mutation, data) }
            }
        }
    }
}
