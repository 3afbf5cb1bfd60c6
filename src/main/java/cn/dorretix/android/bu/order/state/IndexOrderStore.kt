/*
 * Loads the index order on the IO dispatcher and writes it into IndexOrderState. getIndexOrder
 * leaves state unchanged on a failed response. On success it takes the mutation's mutex and
 * replaces indexOrder with the body's msg, which may be null. checkIndexOrderStatus sends the same
 * request but only returns the response and never touches state.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.model.IndexOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class IndexOrderStore : Store<IndexOrderState>() {
    override fun initState() = IndexOrderState()

    companion object {

        private suspend fun Mutation<IndexOrderState>.replaceIndexOrder(orderVisible: IndexOrder?) {
            val newState = state.copy(indexOrder = orderVisible)
            mutate(newState, true)
        }

        suspend fun getIndexOrder(action: Action<IndexOrderState>) {
            withContext(Dispatchers.IO) {
                OrderService.API.getIndexOrder().let {
                    if (!it.success()) {
                        return@let it
                    }

                    val mutation = action.store.mutation
                    // Holding the mutex stops this replacement from interleaving with other
                    // mutations that take the same lock.
                    mutation.mutex.withLock {
                        mutation.replaceIndexOrder(it.body()?.msg)
                    }
                    return@let it
                }
            }
        }

        suspend fun checkIndexOrderStatus() = withContext(Dispatchers.IO) {
            OrderService.API.getIndexOrder()
        }
    }
}
