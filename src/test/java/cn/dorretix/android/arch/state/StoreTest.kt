/*
 * Tests the Store's commit paths on a one-field list state. tryCommit applies mutations
 * asynchronously and in order. commit with lock keeps concurrent read-modify-write updates from
 * losing any. An equal state is emitted only when forced. A failing mutation does not stop later
 * ones.
 */
package cn.dorretix.android.arch.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/** Commit ordering of the state Store: mutations land in the order they were committed, each state is emitted once. */
class StoreTest {
    data class Items(val items: List<Int> = emptyList()) : State

    class ItemStore : Store<Items>() {
        override fun initState() = Items()
    }

    @Test
    fun tryCommitsApplyInCommitOrderAndLockedCommitsLoseNothing() = runBlocking {
        val store = ItemStore()
        // tryCommit returns before its mutation runs, so the test waits on the flow until all 200
        // items are in.
        repeat(200) { i -> store.tryCommit { mutate(state.copy(items = state.items + i)) } }
        withTimeout(5000) { store.flow.first { it.items.size == 200 } }
        assertEquals((0 until 200).toList(), store.state.items)

        // Concurrent read-modify-write commits from other threads, each under the mutation's lock.
        (0 until 100).map { i ->
            async(Dispatchers.Default) { store.commit { lock { mutate(state.copy(items = state.items + i)) } } }
        }.awaitAll()
        assertEquals(300, store.state.items.size)
        assertEquals((0 until 100).toSet(), store.state.items.drop(200).toSet())
    }

    @Test
    fun anEqualStateIsEmittedOnlyWhenForced() = runBlocking {
        val store = ItemStore()
        val seen = async { store.flow.take(3).toList() }
        // Lets the collector subscribe before any commit runs, so no emission is missed.
        yield()
        launch(Dispatchers.Default) {
            store.commitAwait { mutate(Items(listOf(1))) }
            store.commitAwait { mutate(Items(listOf(1))) }
            store.commitAwait { mutate(Items(listOf(1)), force = true) }
            store.commitAwait { mutate(Items(listOf(2))) }
        }
        // Four commits give three emissions: the second equal state is dropped, the forced one is
        // emitted, then [2]; the initial empty state is not among them.
        assertEquals(listOf(listOf(1), listOf(1), listOf(2)), withTimeout(5000) { seen.await() }.map { it.items })
    }

    @Test
    fun aFailedTryCommitLeavesLaterCommitsRunning() = runBlocking {
        val store = ItemStore()
        // The failing mutation runs first; the next commit must still reach the flow.
        store.tryCommit { error("the mutation fails") }
        store.tryCommit { mutate(Items(listOf(1))) }
        assertEquals(listOf(1), withTimeout(5000) { store.flow.first() }.items)
    }
}
