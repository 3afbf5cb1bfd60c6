/*
 * Creates one shared coroutine scope whose work all runs on a single store thread.
 */
package cn.dorretix.android.arch.state.internal

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

val STORE_THREAD_FACTORY = StoreThreadFactory()

/**
 * SupervisorJob lets one child coroutine fail without cancelling the scope or its siblings.
 */
val STORE_SCOPE: CoroutineScope =
    CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor(STORE_THREAD_FACTORY).asCoroutineDispatcher())

val STORE_CONTEXT: CoroutineContext = STORE_SCOPE.coroutineContext
