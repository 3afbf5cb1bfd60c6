/*
 * Handles a failed buy request. One specific error code gets an in-place alert whose single
 * confirm button just closes it, and every other error pushes the buy-failed scene.
 */
package cn.dorretix.android.module.giftcard.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.module.giftcard.R

internal class RequestBuyError(private val scene: GiftCardBuyScene){

    operator fun invoke(error: ApiError) {
        // Error code for a blacklisted phone number
        if (error.code == "60280545798") {
            // This path leaves the user on the buy scene, and no failure scene is pushed.
            Alert.Builder(scene.binding.getContext())
                .setTitle(R.string.base_tip)
                .setContent(R.string.gift_card_phone_black_toast)
                .setSingleButton(true)
                .setConfirmText(R.string.base_confirm)
                .setOnConfirmClick(DismissDialog)
                .create()
                .show()
        } else {
            scene.push(GiftCardBuyFailedScene::class.java)
        }
    }

}
