package cn.dorretix.android.arch.state

import cn.dorretix.android.arch.state.internal.STORE_CONTEXT
import cn.dorretix.android.arch.state.internal.STORE_SCOPE
import cn.dorretix.android.arch.state.internal.STORE_THREAD_FACTORY
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class Store<S : State> {

    // Only written on the store thread
    @Volatile
    private var _state: S = initState()
        set(value) {
            STORE_THREAD_FACTORY.assertOnThread()
            field = value
        }

    /**
     * replay = 1 gives late collectors the latest state at once, but nothing is emitted until the
     * first setNewState, not even initState().
     */
    private val _flow = MutableSharedFlow<S>(replay = 1)
    val flow: SharedFlow<S> = _flow.asSharedFlow()

    abstract fun initState(): S

    val state: S
        get() = _state

    internal suspend fun setNewState(newState: S, force: Boolean) {
        // The _state setter asserts the store thread, so the write must stay inside this context.
        withContext(STORE_CONTEXT) {
            // An equal state is not re-emitted unless force is set.
            if (_state != newState) {
                _state = newState
                _flow.emit(state)
            } else if (force) {
                _flow.emit(state)
            }
        }
    }

    /**
     * Launches the mutation in the store scope
     * Always from an caller thread returns immediately
     */
    fun tryCommit(mutate: suspend Mutation<S>.() -> Unit) {
        STORE_SCOPE.launch { mutation.mutate() }
    }

    /**
     * Runs the mutation in the caller coroutine and suspends until it finishes
     */
    suspend inline fun commit(mutate: suspend Mutation<S>.() -> Unit) {
        mutate(mutation)
    }

    /**
     * Runs the mutation in a child coroutine and suspends until it finishes
     */
    suspend inline fun commitAwait(crossinline mutate: suspend Mutation<S>.() -> Unit) {
        // coroutineScope returns only after the async child finishes; a failure there is rethrown
        // to the caller.
        val jobChange = coroutineScope {
            async { mutate(mutation) }
        }
        jobChange.await()
    }

    /**
     * Mutation bound to this store
     */
    @PublishedApi
    internal val mutation = Mutation(this)


    /**
     * Runs the action in the caller thread and returns its result
     */
    fun <R> tryDispatch(act: Action<S>.() -> R): R {
        return act(action)
    }

    /**
     * Runs the action in the caller coroutine and suspends until it finishes
     */
    suspend inline fun <R> dispatch(act: suspend Action<S>.() -> R): R {
        return act(action)
    }

    /**
     * Runs the action in a child coroutine and suspends until it finishes
     */
    suspend inline fun <R> dispatchAwait(crossinline act: suspend Action<S>.() -> R): R {
        val jobChange = coroutineScope {
            async { act(action) }
        }
        return jobChange.await()
    }

    /**
     * Action bound to this store
     */
    @PublishedApi
    internal val action = Action(this)
}
