/*
 * For each matching bus event, asks the activity to fetch its gift card again.
 */
package cn.dorretix.booking.ui.activity

import io.reactivex.functions.Consumer

internal class UpdateAccountEventHandler(private val action: InitEventsAction) : Consumer<String> {

    override fun accept(s: String) {
        action.activity.getGiftCard()
    }
}
