/*
 * Sends the edited info to UserService.API. Only a success that carries a user updates the store,
 * through UserStore on the current mutation.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.UserInfoBody
import cn.dorretix.android.bu.user.model.User
import retrofit2.Response

/** 用户编辑信息 */
suspend fun Action<UserState>.editUserInfoIo(body: UserInfoBody): Response<Msg<User>> {
    val response = UserService.API.editUserInfo(body)
    if (response.success() && response.data() != null) {
        val mutation = store.mutation
        with(UserStore) { mutation.update(response.data()!!) }
    }
    // Returned on failure too, so the caller can read the error itself.
    return response
}
