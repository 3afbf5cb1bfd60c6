/*
 * Gives mutation blocks the store's current state and a way to set a new one; lock serialises
 * blocks through one non-reentrant Mutex, so nesting lock calls deadlocks.
 */
package cn.dorretix.android.arch.state

import kotlinx.coroutines.sync.Mutex

/**
 * 分发全局单一状态树状态
 *
 *
 */
class Mutation<S:State>(@PublishedApi internal val store: Store<S>) {

    @PublishedApi
    internal val mutex = Mutex()

    val state:S
        get() {
            return store.state
        }

    suspend fun mutate(state: S, force: Boolean = false) {
        store.setNewState(state,force)
    }

    suspend inline fun lock(block:suspend (Mutation<S>) -> Unit){
        mutex.lock()
        try {
            block.invoke(this)
        }finally {
            mutex.unlock()
        }
    }

}
