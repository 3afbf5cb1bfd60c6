/*
 * Runs mutation blocks against the store's Mutation: tryCommit launches one on STORE_SCOPE without
 * waiting, commit runs it in the caller's coroutine, and commitAwait runs it in a child async and
 * suspends until it finishes.
 */
package cn.dorretix.android.arch.state

import cn.dorretix.android.arch.state.internal.STORE_SCOPE
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * [Store]里发起数据改变的定义
 */
class Action<S:State>(@PublishedApi internal val store: Store<S>){
    /**
     * 非阻塞提交
     */
    inline fun tryCommit(crossinline mutate: suspend Mutation<S>.() -> Unit) {
        // The caller returns before mutate finishes and gets no handle to await it.
        STORE_SCOPE.launch {
            mutate.invoke(store.mutation)
        }
    }

    /**
     * 阻塞提交
     *
     * 此方法会阻塞等待[mutate]闭包执行完毕之后才继续向核心分发状态
     */
    suspend inline fun commit(mutate: suspend Mutation<S>.() -> Unit) {
        mutate.invoke(store.mutation)
    }

    /**
     * 挂起提交，当前的协程实际被挂起，仅在此方法中等待[mutate]的执行
     *
     * 此方法会阻塞等待[mutate]闭包执行完毕之后才继续向核心分发状态
     */
    suspend inline fun commitAwait(crossinline mutate: suspend Mutation<S>.() -> Unit) {
        coroutineScope {
            async{
                mutate.invoke(store.mutation)
            }
        }.await()
    }
}
