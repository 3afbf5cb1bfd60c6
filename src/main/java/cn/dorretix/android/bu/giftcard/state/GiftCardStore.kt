/*
 * Keeps gift-card screen data in an immutable GiftCardState and offers suspend helpers that call
 * GiftCardService on the IO dispatcher. Action extensions fetch data and write it into state
 * through the Mutation extensions, each of which copies the current state and replaces one field.
 * On a failed response they show a toast with the server's error message, or a fixed fallback text
 * when the message is null. Recharge, cancel, buy and order-detail helpers return the raw response
 * and leave state alone, so callers must handle it.
 */
package cn.dorretix.android.bu.giftcard.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.State
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.giftcard.api.GiftCardService
import cn.dorretix.android.bu.giftcard.api.body.BuyGiftCardBody
import cn.dorretix.android.bu.giftcard.api.body.CardIdBody
import cn.dorretix.android.bu.giftcard.api.body.GiftCardCodeBody
import cn.dorretix.android.bu.giftcard.model.GiftCard
import cn.dorretix.android.bu.giftcard.model.GiftCardMoney
import cn.dorretix.android.bu.giftcard.model.GiftCardSeriesV1
import cn.dorretix.android.bu.giftcard.model.GiftCardTopicV1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class GiftCardStore : Store<GiftCardStore.GiftCardState>() {
    override fun initState() = GiftCardState()

    /**
     * Every field starts empty or null, so a new store shows nothing until an action loads it.
     */
    data class GiftCardState(
        val giftCardAllRecordList: List<GiftCard> = listOf(),
        val giftCardList: List<GiftCard> = listOf(),
        val topicDetail: GiftCardTopicV1? = null,
        val topicList: List<GiftCardSeriesV1> = listOf(),
        val giftCardMoney: GiftCardMoney? = null
    ) : State

    companion object {

        suspend fun Mutation<GiftCardState>.replaceGiftCardList(
            data: List<GiftCard>
        ) {
            // Passes true as the second mutate argument, as replaceGiftCardTopic does; the other
            // replace functions use mutate's default.
            mutate(state.copy(giftCardList = data), true)
        }

        suspend fun Mutation<GiftCardState>.replaceGiftCardAllRecordList(
            data: List<GiftCard>
        ) {
            mutate(state.copy(giftCardAllRecordList = data))
        }

        suspend fun Mutation<GiftCardState>.replaceGiftCardTopic(data: List<GiftCardSeriesV1>) {
            mutate(state.copy(topicList = data), true)
        }

        suspend fun Mutation<GiftCardState>.replaceTopicDetail(topicDetail: GiftCardTopicV1) {
            mutate(state.copy(topicDetail = topicDetail))
        }

        suspend fun Mutation<GiftCardState>.replaceGiftCardMoney(giftCardMoney: GiftCardMoney) {
            mutate(state.copy(giftCardMoney = giftCardMoney))
        }

        /**
         * Returns the service response unchanged; no state is updated and no toast is shown.
         */
        suspend fun giftCardRecharge(body: GiftCardCodeBody) = withContext(Dispatchers.IO) {
            GiftCardService.API.giftCardRecharge(body)
        }

        suspend fun cancelGive(body: CardIdBody) = withContext(Dispatchers.IO)
        {
            GiftCardService.API.cancelGive(body)
        }

        /**
         * On success with data, topicList is replaced; on success with no data, only a debug line
         * is logged and the previous topicList stays.
         */
        suspend fun Action<GiftCardState>.getTopicList(): Unit = withContext(Dispatchers.IO) {
            GiftCardService.API.getList().also {
                if (!it.success()) Toaster.toast("${it.error().message ?: "小海马迷路了～"}") else
                    if (it.notEmpty()) store.mutation.replaceGiftCardTopic(it.data()!!)
                    else Logger.d("resp of ${List::class.java} is empty!")
            }
        }

        suspend fun Action<GiftCardState>.getTopicDetail(
            topicId: Long
        ): Unit =
            withContext(Dispatchers.IO) {
                // Follows the same pattern as getTopicList: failure toasts, empty logs, and
                // topicDetail keeps its old value in both cases.
                GiftCardService.API.getTopicDetail(topicId).also {
                    if (!it.success()) Toaster.toast("${it.error().message ?: "小海马迷路了～"}") else
                        if (it.notEmpty()) store.mutation.replaceTopicDetail(it.data()!!)
                        else Logger.d("resp of ${GiftCardTopicV1::class.java} is empty!")
                }
            }

        suspend fun buy(body: BuyGiftCardBody) = withContext(Dispatchers.IO) {
            GiftCardService.API.buy(body)
        }

        suspend fun getGiftCardOrderDetail(orderNum: String) = withContext(Dispatchers.IO) {
            GiftCardService.API.getGiftCardOrderDetail(orderNum)
        }

        /**
         * With no argument the request uses the "all" filter.
         */
        suspend fun Action<GiftCardState>.getGiftCardList(
            type: String = "all"
        ): Unit =
            withContext(Dispatchers.IO) {
                // A failed response leaves the previous card list in state; an empty one clears it,
                // so a filter switch that returns nothing shows no cards.
                GiftCardService.API.getGiftCardList(type).also {
                    if (!it.success()) Toaster.toast("${it.error().message ?: "小海马迷路了～"}")
                    else
                        if (it.notEmpty()) store.mutation.replaceGiftCardList(it.data()!!)
                        else store.mutation.replaceGiftCardList(listOf())
                }
            }

        suspend fun Action<GiftCardState>.getGiftCardAllRecordList(): Unit =
            withContext(Dispatchers.IO) {
                // Both requests start at once, so the total wait is roughly the slower of the two,
                // not their sum.
                val list1Deferred = async { GiftCardService.API.getGiftCardList("all").data() }
                val list2Deferred = async { GiftCardService.API.getGiftCardList("given").data() }
                // awaitAll suspends until both finish; if either request throws, the exception
                // propagates and state is not replaced.
                val (list1, list2) = awaitAll(list1Deferred, list2Deferred)
                val list = mutableListOf<GiftCard>()
                // A null result is skipped, so the merged list holds the "all" cards first, then
                // the "given" cards, with no deduplication; 3 and 2 cards give 5 entries.
                list1?.let {
                    list.addAll(list1)
                }
                list2?.let {
                    list.addAll(list2)
                }
                // Unlike the other actions, this one neither checks success nor toasts, and it
                // writes the merged list even when it is empty.
                store.mutation.replaceGiftCardAllRecordList(list)
            }


        /**
         * A failed or empty response leaves the previous giftCardMoney in state; only a non-empty
         * success replaces it.
         */
        suspend fun Action<GiftCardState>.getGiftCardMoney(): Unit = withContext(Dispatchers.IO) {
            GiftCardService.API.getGiftCardMoney().also {
                if (!it.success()) Toaster.toast("${it.error().message ?: "小海马迷路了～"}")
                else
                    if (it.notEmpty()) store.mutation.replaceGiftCardMoney(it.data()!!)
                    else Logger.d("resp of ${GiftCardMoney::class.java} is empty!")
            }
        }


    }
}
