/*
 * Loads user agreements from the agreement service on the IO dispatcher and keeps them in this
 * store's state. getAllAgreements asks for five fixed protocol keys, shows a toast on failure,
 * logs and stops on an empty body, and otherwise writes the list into state under the mutation's
 * mutex. The other two calls return the raw response and leave state and error handling to the
 * caller.
 */
package cn.dorretix.android.bu.agreement.state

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
import cn.dorretix.android.bu.agreement.api.AgreementService
import cn.dorretix.android.bu.agreement.model.AgreementBody
import cn.dorretix.android.bu.agreement.model.AgreementReport
import cn.dorretix.android.bu.agreement.model.AgreementResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock
import retrofit2.Response

class AgreementStore : Store<AgreementState>() {
    override fun initState(): AgreementState = AgreementState()

    companion object {
        // Replaces the stored agreements with the fetched list.
        private suspend fun Mutation<AgreementState>.setAllAgreements(data: List<AgreementResp>) {
            mutate(state.copy(data))
        }

        suspend fun Action<AgreementState>.getAllAgreements() = withContext(Dispatchers.IO) {
            val response = AgreementService.API.getAllAgreements(
                AgreementBody(
                    listOf(
                        "content_protocol",
                        "blue_user_protocol",
                        "third_protocol",
                        "account_and_usage_protocol",
                        "privacy_and_third_protocol",
                    )
                )
            )
            if (!response.success()) {
                // If the error carries no message, the fixed fallback text is shown instead.
                Toaster.toast(response.error().message ?: "小海马迷路了～")
                return@withContext
            }
            if (!response.notEmpty()) {
                Logger.d("resp of ${List::class.java} is empty!")
                return@withContext
            }
            // The non-null assertion depends on the notEmpty check above having passed.
            val body = response.data()!!
            val mutation = store.mutation
            // The lock serialises this write with any other code that holds the same mutation
            // mutex, so concurrent fetches cannot interleave their state updates.
            mutation.mutex.withLock {
                mutation.setAllAgreements(body)
            }
        }

        // Requests only the content_protocol entry and does not store the result.
        suspend fun Action<AgreementState>.getCommunityAgreements(): Response<Msg<List<AgreementResp>>> =
            withContext(Dispatchers.IO) {
                return@withContext AgreementService.API.getAllAgreements(
                    AgreementBody(
                        listOf("content_protocol")
                    )
                )
            }

        // Not an Action extension, so it can be called without a store, and it sends the given
        // keys unchanged.
        suspend fun reportUserAgreement(agreementList: List<String>): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) {
                return@withContext AgreementService.API.reportUserAgreement(
                    AgreementReport(agreementList)
                )
            }
    }
}
