/*
 * Shows one tab of gift-card records, chosen by the "record_status" argument, by filtering state
 * from a GiftCardStore. onViewCreated reads that argument into type and requests data. initView
 * binds the adapter and starts collecting store state. Each state emission is filtered for the
 * current type and passed to handlerData, which switches between the empty view and the list. A
 * bus refresh event triggers a new request. Cancelling a giving card asks for confirmation, calls
 * cancelGive, then broadcasts the refresh event and requests the list again.
 */
package cn.dorretix.android.module.giftcard.scene

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.giftcard.api.body.CardIdBody
import cn.dorretix.android.bu.giftcard.model.GiftCard
import cn.dorretix.android.bu.giftcard.model.GiftCard.GiftCardGiveRecordStatus.GIVING
import cn.dorretix.android.bu.giftcard.model.GiftCard.GiftCardGiveRecordStatus.RECEIVED
import cn.dorretix.android.bu.giftcard.model.GiftCard.GiftCardStatus
import cn.dorretix.android.bu.giftcard.state.GiftCardStore
import cn.dorretix.android.bu.giftcard.state.GiftCardStore.Companion.getGiftCardAllRecordList
import cn.dorretix.android.bu.giftcard.state.GiftCardStore.Companion.getGiftCardList
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.adapter.RecordListAdapter
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneRecordChildListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RecordListChildScene : BaseScene() {

    override val isFullScreen: Boolean = true

    private val binding: GiftCardSceneRecordChildListBinding by viewBind(GiftCardSceneRecordChildListBinding::inflate)
    private val giftStore: GiftCardStore by StoreViewModel(this, GiftCardStore())
    private lateinit var adapter: RecordListAdapter
    /**
     * Defaults to "all" until onViewCreated overwrites it; the collector reads type on every
     * emission, so each filtering pass uses whatever value it holds at that moment.
     */
    private var type: String = "all"

    override fun initView(): GiftCardSceneRecordChildListBinding {
        adapter = RecordListAdapter().apply {
            // The callback receives a Long card id, which is passed straight to the confirmation
            // dialog.
            onCancelGiveBtnClick = { instance ->
                showConfirmDialog(instance)
            }
            // The card page URL is percent-encoded because it travels as the url query parameter
            // of the app route.
            onGiveBtnClick = { giftCard ->
                val url = String.format("https://m.studio.example/index.html#/giftCard/given/%s", giftCard.giftCardId)
                route("mainto://app/web?url=${urlEncode(url)}")
            }
        }
        binding.recyclerView.adapter = adapter
        flowState()
        return binding
    }

    private fun flowState() {
        asyncScope.launch {
            launch {
                // collectLatest drops an unfinished pass when a newer state arrives. "all" reads
                // the all-record list; every other type filters giftCardList on the client. An
                // unrecognised type matches no branch, so the views stay as they were.
                giftStore.flow.collectLatest { state ->
                    when (type) {
                        "all" -> {
                            val data = state.giftCardAllRecordList
                            handlerData(data)
                        }

                        "purchased" -> {
                            // Keeps cards that are USED, have a positive balance, and are neither
                            // GIVING nor RECEIVED. For example, a USED card with balance 0.5f and
                            // status GIVING is left out here but appears under "giving".
                            val data = state.giftCardList
                                .filter { it.status == GiftCardStatus.USED }
                                .filter { it.balance > 0f }
                                .filter { it.giveStatus != GIVING }
                                .filter { it.giveStatus != RECEIVED }
                            handlerData(data)
                        }

                        "giving" -> {
                            val data = state.giftCardList
                                .filter { it.status == GiftCardStatus.USED }
                                .filter { it.giveStatus == GIVING }
                            handlerData(data)
                        }

                        "given" -> {
                            // Unlike the other tabs, "given" shows giftCardList as stored, with no
                            // client-side filter.
                            val data = state.giftCardList
                            handlerData(data)
                        }

                        "receive" -> {
                            val data = state.giftCardList
                                .filter { it.status == GiftCardStatus.USED }
                                .filter { it.giveStatus == RECEIVED }
                            handlerData(data)
                        }

                        "used" -> {
                            // The exact 0f comparison means a USED card with balance 0.01f shows
                            // under "purchased", not here.
                            val data = state.giftCardList
                                .filter { it.status == GiftCardStatus.USED }
                                .filter { it.balance == 0f }
                            handlerData(data)
                        }

                        "expire" -> {
                            val data = state.giftCardList
                                .filter { it.status == GiftCardStatus.EXPIRED }
                            handlerData(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * When the list is null or empty, the adapter keeps its previous items and only the recycler
     * view is hidden.
     */
    private fun handlerData(data: List<GiftCard>?) {
        if (data.isNullOrEmpty()) {
            binding.emptyView.isVisible = true
            binding.recyclerView.isVisible = false
        } else {
            adapter.replace(data)
            binding.emptyView.isVisible = false
            binding.recyclerView.isVisible = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments are missing or lack the key, type becomes "", and the require below throws
        // IllegalArgumentException.
        type = arguments?.getString("record_status", "") ?: ""
        require(type.isNotEmpty()) { "You Must pass record_status to RecordListChildScene." }
        initEvent()
        requestList()
    }

    private fun initEvent() {
        asyncScope.launch {
            launch {
                // requestList only launches a separate coroutine and returns, so a newer event
                // cannot cancel a request already in flight.
                BUS.match<Any?>("event_refresh_gift_card_list").collectLatest {
                    requestList()
                }
            }
        }
    }

    private fun requestList() {
        asyncScope.launch {
            // "all" uses its own store action; every other type is passed as a string to
            // getGiftCardList.
            if (type == "all") {
                giftStore.action.getGiftCardAllRecordList()
            } else {
                giftStore.action.getGiftCardList(type)
            }
        }
    }

    private fun showConfirmDialog(id: Long) {
        // The !! throws if the scene has no context when the cancel button is tapped.
        val builder = Alert.Builder(sceneContext!!)
        builder.setTitle(R.string.base_tip)
        builder.setContent(R.string.gift_card_dialog_delete)
        builder.setOnCancelClick { instance ->
            instance.dismiss()
        }
        builder.setOnConfirmClick { instance ->
            instance.dismiss()
            cancelGiving(id)
        }
        builder.show()
    }

    private fun cancelGiving(id: Long) {
        asyncScope.launch {
            // Success needs both an HTTP success and a body whose msg is true; a null body counts
            // as failure.
            val response = GiftCardStore.cancelGive(CardIdBody(id))
            if (response.isSuccessful) {
                val result = response.body()
                if (result?.msg == true) {
                    Toaster.toast(R.string.gift_card_toast_cancel_success)
                    // Other subscribers to this event key re-request their lists; this scene also
                    // refreshes itself directly on the next line.
                    BUS.send(Event<Any>("event_refresh_gift_card_list"))
                    requestList()
                } else {
                    Toaster.toast(R.string.gift_card_toast_cancel_failed)
                }
            } else {
                Toaster.toast(R.string.gift_card_toast_cancel_failed)
            }
        }
    }

}
