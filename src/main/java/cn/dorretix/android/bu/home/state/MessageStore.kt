/*
 * Loads message pages from MessageService on the IO dispatcher and folds them into MessageState,
 * and marks all messages read on the server. getMessages passes a pager to paging only when the
 * response succeeds and carries data, and paging then mutates the store. Page 1 restarts the list
 * and the count, and later pages extend them.
 */
package cn.dorretix.android.bu.home.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.home.api.MessageService
import cn.dorretix.android.bu.home.model.Message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageStore : Store<MessageState>() {

    override fun initState(): MessageState {
        return MessageState(emptyList(), 0, Pager.defaultPager())
    }

    companion object {
        // The first page replaces the list, later pages are appended to it
        internal suspend fun Mutation<MessageState>.paging(pager: Pager<Message>) {
            // Example: with 20 messages and sumOfPager 20, page 2 of pageSize 20 carrying 20 items
            // gives 40 messages and sumOfPager 40, while page 1 would keep only its own 20.
            val list = if (pager.page == 1) pager.data else state.messages + pager.data
            val newSumOfPager = if (pager.page == 1) pager.pageSize else {
                state.sumOfPager + pager.pageSize
            }

            mutate(state.copy(list, newSumOfPager, pager))
        }

        suspend fun Action<MessageState>.getMessages(page: Int, pageSize: Int) {
            withContext(Dispatchers.IO) {
                MessageService.API.getMessageList(page, pageSize).apply {
                    if (success()) {
                        data()?.also {
                            this@getMessages.store.mutation.paging(it)
                        }
                    }
                }
            }
        }

        /**
         * Its result is discarded, and this call leaves MessageState unchanged.
         */
        suspend fun updateMessageAllRead() {
            withContext(Dispatchers.IO) {
                MessageService.API.updateMessageAllRead()
            }
        }
    }
}
