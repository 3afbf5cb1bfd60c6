/*
 * Loads the "mine" page banners and passes them to UserStore's setMineBanners mutation. A failed
 * response shows a toast and an empty one is only logged.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.api.UserService

suspend fun Action<UserState>.getMineBannersIo() {
    val resp = UserService.API.getMineBanners()
    if (!resp.success()) {
        Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
    } else if (resp.notEmpty()) {
        // Reached only after success() and notEmpty() have passed.
        resp.data()!!.let { with(UserStore) { store.mutation.setMineBanners(it) } }
    } else {
        Logger.d("resp of ${List::class.java} is empty!")
    }
}
