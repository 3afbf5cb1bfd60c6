/*
 * Holds the signed-in user, the coupon flag, usable coupons, frequently visited store ids and
 * banners for the user module, and exposes the operations that change them. Mutation extensions
 * write the persisted user cache first and then publish a copied UserState through mutate. Action
 * extensions and plain suspend functions move each network call onto Dispatchers.IO and delegate
 * to a matching *Io function. Only getUsableCoupons feeds a network result back into a mutation
 * itself. The pbc login calls build text/plain request parts and hand the raw Response back to the
 * caller.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.JavaMsg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.utils.AppCrashReportManager
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.MessageDigestUtils
import cn.dorretix.android.bu.user.api.body.PhoneAppealBody
import cn.dorretix.android.bu.user.api.body.UserInfoBody
import cn.dorretix.android.bu.user.api.body.UserTagBody
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.bu.user.model.MineBanner
import cn.dorretix.android.bu.user.model.PbcLoginSuccess
import cn.dorretix.android.bu.user.model.UsableCoupon
import cn.dorretix.android.bu.user.model.User

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

/**
 * Store for UserState whose operations are defined as extension functions in the companion, so
 * they are called on a store's mutation or action scope rather than on the class.
 */
class UserStore : Store<UserState>() {

    /**
     * The starting state is built from whatever user is cached in UserCask at construction time,
     * so a previously signed-in user is present before any network call.
     */
    override fun initState() = UserState(UserCask.user)

    companion object {
        // Single instance created eagerly when the companion is first touched, so UserCask.user
        // must be readable at that moment.
        val SINGLETON = UserStore()

        /**
         * 更新用户信息
         *
         * @param user 用户信息
         * @param force 是否暴力更新
         */
        suspend fun Mutation<UserState>.update(user: User, force: Boolean = false) {
            // The cache is written before the state is published, so anything reading
            // UserCask.user after the change sees the same user as the store.
            UserCask.user = user
            val preCouponCount = user.preferentialInfo?.couponsCount ?: 0
            val userPreCouponCount = UserCask.userPreCouponCount
            // Compares against the baseline saved at login, which update itself never changes. For
            // example, a baseline of 3 and 5 coupons now gives true, while 3 now gives false. A
            // baseline of -1 always gives false, and a missing preferentialInfo counts as 0
            // coupons.
            val hasPreferential = userPreCouponCount != -1 && preCouponCount > userPreCouponCount
            mutate(state.copy(user = user, hasNewCoupon = hasPreferential), force)
            // Broadcast after the state change with the value "update", which distinguishes it
            // from the "logout" value sent for the same event name.
            BUS.send("event_user_update", "update")
        }

        /**
         * 登录
         */
        internal suspend fun Mutation<UserState>.login(user: User) {
            UserCask.user = user
            // Records the current coupon count as the baseline that later update calls compare
            // against, which is also why the new-coupon flag is reset here.
            UserCask.userPreCouponCount = user.preferentialInfo?.couponsCount ?: 0
            mutate(state.copy(user = user, hasNewCoupon = false))
        }

        /**
         * 退出登录
         */
        suspend fun Mutation<UserState>.logout() {
            // Clears both caches and blanks the crash and analytics identifiers before publishing
            // the signed-out state, so listeners of the event below find no cached user.
            UserCask.clear()
            UserCertCask.clear()
            AppCrashReportManager.setAppAnalyticsUserIdentifier("")
            AppCrashReportManager.setAppCrashReportIdentifier("")
            mutate(state.copy(user = null, hasNewCoupon = false))
            // Same event name as update, carrying "logout" so receivers can tell the two apart.
            BUS.send("event_user_update", "logout")
        }

        /**
         * 更新可用优惠券
         */
        suspend fun Mutation<UserState>.setUsableCoupon(
            usableCoupon: UsableCoupon
        ) {
            // Merges both lists and keeps only product, decrease and discount coupons. An entry
            // with a null template or type falls into the else branch and is dropped, so an input
            // whose entries are all other types yields an empty list.
            val usableCoupons = (usableCoupon.coupon + usableCoupon.productCard).filter {
                when (it.template?.type) {
                    Coupon.CouponType.PRODUCT_COUPON, Coupon.CouponType.DECREASE_COUPON, Coupon.CouponType.DISCOUNT_COUPON -> {
                        return@filter true
                    }
                    else -> {
                        return@filter false
                    }
                }
            }
            mutate(
                state.copy(
                    usableCoupons = usableCoupons
                )
            )
        }

        /**
         * 更新可用优惠券
         */
        suspend fun Mutation<UserState>.addUsableCoupon(
            coupon: Coupon
        ) {
            // Uses the same three-type rule as setUsableCoupon. Other types leave the state
            // untouched, and a matching coupon is appended without checking whether it is already
            // in the list.
            when (coupon.template?.type) {
                Coupon.CouponType.PRODUCT_COUPON, Coupon.CouponType.DECREASE_COUPON, Coupon.CouponType.DISCOUNT_COUPON -> {
                    mutate(
                        state.copy(
                            usableCoupons = state.usableCoupons + coupon
                        )
                    )
                }
                else -> {}
            }
        }

        /**
         * 设置常去的店铺
         */
        internal suspend fun Mutation<UserState>.setConsumedStore(
            ids: List<Long>
        ) {
            // Replaces the whole id list rather than merging it with the previous one.
            mutate(state.copy(consumedStore = ids))
        }

        /**
         * 设置我的页热门活动
         */
        internal suspend fun Mutation<UserState>.setMineBanners(
            banners: List<MineBanner>
        ) {
            // Replaces the banner list wholesale, as setConsumedStore does with ids.
            mutate(state.copy(mineBanners = banners))
        }

        /**
         * 获取用户信息
         */
        suspend fun Action<UserState>.getUserInfo(
            isFromLogin: Boolean = false
        ) {
            // Runs the fetch on the IO dispatcher and returns nothing, so any state change has to
            // happen inside getUserInfoIo.
            withContext(Dispatchers.IO) {
                getUserInfoIo(isFromLogin)
            }
        }

        /**
         * 获取token
         */
        private suspend fun getToken() {
            // The IO call is skipped entirely when the cached umeng token is empty or whitespace.
            if (!UserCertCask.umengToken.isBlank()) {
                withContext(Dispatchers.IO) {
                    getTokenIo()
                }
            }
        }

        /**
         * 发送短信
         */
        suspend fun sendSmS(
            phone: String, token: String, tokeType: String
        ) = withContext(Dispatchers.IO) {
            // Expression-bodied wrappers like this one return whatever the *Io call returns, so
            // the caller sees the result.
            sendSmSIo(phone, token, tokeType)
        }

        /**
         * 设置密码
         */
        suspend fun setPwd(
            pwd: String
        ) = withContext(Dispatchers.IO) {
            setPwdIo(pwd)
        }

        /**
         * 重新设置密码
         */
        suspend fun resetPwd(
            phone: String, newPwd: String, captcha: String
        ) = withContext(Dispatchers.IO) {
            // Overload for resetting by phone and verification code, as opposed to the one below
            // that takes the old password.
            resetPwdIo(phone, newPwd, captcha)
        }

        /**
         * 重新设置密码
         */
        suspend fun resetPwd(
            oldPwd: String, newPwd: String
        ) = withContext(Dispatchers.IO) {
            // Overload for resetting with the old password. Kotlin picks between the two resetPwd
            // versions only by their parameter count of two or three strings.
            resetPwdIo(oldPwd, newPwd)
        }

        /**
         * 检查弹窗警告
         */
        suspend fun Action<UserState>.checkAlert() {
            // Block-bodied wrappers like this one discard the *Io result and return Unit.
            withContext(Dispatchers.IO) {
                checkAlertIo()
            }
        }

        /**
         * 获取配置数据
         */
        suspend fun getConfigV1() {
            withContext(Dispatchers.IO) {
                getConfigV1Io()
            }
        }

        /**
         * 检查更新
         */
        suspend fun findVersionByAppKey(appKey: String) {
            withContext(Dispatchers.IO) {
                findVersionByAppKeyIo(appKey)
            }
        }

        /**
         * 获取错误提示信息列表
         */
        suspend fun getErrorMessages() {
            withContext(Dispatchers.IO) {
                getErrorMessagesIo()
            }
        }

        /**
         * 获取可用优惠券
         */
        suspend fun Action<UserState>.getUsableCoupons() {
            val res = withContext(Dispatchers.IO) {
                getUsableCouponsIo()
            }
            // Failure shows a toast. Success with an empty payload is only logged, so the existing
            // usable coupons stay as they are.
            if (res.success()) {
                if (res.notEmpty()) {
                    // Safe to assert non-null here because notEmpty was checked just above.
                    val usableCoupon = res.data()!!
                    // 更新数据
                    store.mutation.setUsableCoupon(usableCoupon)
                } else {
                    Logger.d("resp of ${UsableCoupon::class.java} is empty!")
                }
            } else {
                // Uses the server's error message when it has one, otherwise a fixed fallback
                // text.
                Toaster.toast(res.error().message ?: "小海马迷路了～")
            }
        }

        /**
         * 修改用户信息
         */
        suspend fun Action<UserState>.editUserInfo(
            body: UserInfoBody
        ) = withContext(Dispatchers.IO) {
            editUserInfoIo(body)
        }

        /**
         * 修改用户标签信息
         */
        suspend fun Action<UserState>.editUserTag(
            body: UserTagBody
        ) = withContext(Dispatchers.IO) {
            editUserTagIo(body)
        }

        /**
         * 上传用户头像
         *
         * @param file 头像文件
         * @param onUpload 上传成功后回调
         */
        suspend fun uploadAvatar(
            file: File, onUpload: (String) -> Unit
        ) {
            withContext(Dispatchers.IO) {
                // The callback is forwarded from inside the IO block, so it is called from
                // wherever uploadAvatarIo calls it rather than being switched back to the caller's
                // context.
                uploadAvatarIo(file) {
                    onUpload(it)
                }
            }
        }

        /**
         * 获取用户常去的店铺
         */
        suspend fun Action<UserState>.getConsumedStore() {
            withContext(Dispatchers.IO) {
                getConsumedStoreIo()
            }
        }

        /**
         * 是否是学生优惠券
         */
        suspend fun isStudentCoupon(
            id: Long, type: String?
        ) = withContext(Dispatchers.IO) {
            // Returns the IO result to the caller. The type argument may be null and is passed
            // through unchanged.
            isStudentCouponIo(id, type)
        }

        /**
         * 获取我的页热门活动
         */
        suspend fun Action<UserState>.getMineBanners() {
            withContext(Dispatchers.IO) {
                getMineBannersIo()
            }
        }

        /**
         * 获取个性化推荐状态
         */
        suspend fun Action<UserState>.getIndividuationRecommendStatus() =
            withContext(Dispatchers.IO) {
                // Returns the status as fetched and does not store it in UserState.
                getIndividuationRecommendStatusIo()
            }

        /**
         * 设置个性化推荐状态
         */
        suspend fun Action<UserState>.setIndividuationRecommendStatus(
            status: Boolean
        ) = withContext(Dispatchers.IO) {
            setIndividuationRecommendStatusIo(status)
        }

        /**
         * 用户是否有进入社区权限
         */
        suspend fun Action<UserState>.getCommunityStatus() {
            withContext(Dispatchers.IO) {
                getCommunityStatusIo()
            }
        }

        /**
         * 手机号是否是注册状态
         *
         * @param phone 手机号
         * @param type 状态
         */
        suspend fun Action<UserState>.getPhoneStatus(phone: String, type: Int) =
            withContext(Dispatchers.IO) {
                // Both arguments are passed through unchanged. The meaning of type is decided by
                // getPhoneStatusIo, not here.
                getPhoneStatusIo(phone, type)
            }

        /**
         * 校验手机号密码是否正确
         */
        suspend fun Action<UserState>.checkPhonePassword(
            phone: String,
            password: String
        ) =
            withContext(Dispatchers.IO) {
                checkPhonePasswordIo(phone, password)
            }

        /**
         * 校验手机验证码
         */
        suspend fun Action<UserState>.checkPhoneSmsCode(
            phone: String,
            smsCode: String
        ) =
            withContext(Dispatchers.IO) {
                checkPhoneSmsCodeIo(phone, smsCode)
            }

        /**
         * 上传申诉材料图片
         */
        suspend fun uploadAppealImage(
            file: File, onUpload: (String) -> Unit
        ) {
            withContext(Dispatchers.IO) {
                // Same forwarding pattern as uploadAvatar, with the uploaded result handed to
                // onUpload.
                uploadAppealImageIo(file) {
                    onUpload(it)
                }
            }
        }

        /**
         * 更换手机号(修改绑定的新手机号)
         */
        suspend fun Action<UserState>.changePhoneToNew(
            oldPhone: String,
            newPhone: String,
            code: String,
            type: Int
        ) = withContext(Dispatchers.IO) {
            // Returns the result of changing the phone number without updating the cached user, so
            // any refresh of the user must be done by the caller.
            changePhoneToNewIo(oldPhone, newPhone, code, type)
        }

        /**
         * 申诉
         */
        suspend fun Action<UserState>.createAccountAudit(
            body: PhoneAppealBody
        ) = withContext(Dispatchers.IO) {
            createAccountAuditIo(body)
        }

        // -------------- pbc login start --------------
        /**
         *
         * 登录-验证码登录
         * @param smsCode 手机验证码
         * @return PbcLoginSuccess
         */
        suspend fun Action<UserState>.pbcLoginBySmsCode(
            phone: String, smsCode: String
        ): Response<JavaMsg<PbcLoginSuccess>> {
            // Each field becomes its own text/plain body. A fixed type part tells the shared login
            // endpoint which login method is used, and the bodies are built before the switch to
            // IO.
            val type = "smscode".toRequestBody("text/plain".toMediaTypeOrNull())
            val phoneParam = phone.toRequestBody("text/plain".toMediaTypeOrNull())
            val code = smsCode.toRequestBody("text/plain".toMediaTypeOrNull())
            return withContext(Dispatchers.IO) {
                pbcLoginBySmsCodeIo(
                    type, phoneParam, code
                )
            }
        }

        /**
         *
         * 发送手机短信验证码
         * @param phone 手机号
         * @return Response<JavaMsg<Boolean>>
         */
        suspend fun Action<UserState>.pbcSendSmsCode(
            phone: String,
            lotNumber: String,
            captchaOutput: String,
            passToken: String,
            genTime: String
        ): Response<JavaMsg<Boolean>> {
            // The type part is a fixed value, and the five inputs are sent as separate text/plain
            // parts in the order the Io function expects them.
            val type = "1".toRequestBody("text/plain".toMediaTypeOrNull())
            val phoneParam = phone.toRequestBody("text/plain".toMediaTypeOrNull())
            val lotNumberParam = lotNumber.toRequestBody("text/plain".toMediaTypeOrNull())
            val captchaOutputParam = captchaOutput.toRequestBody("text/plain".toMediaTypeOrNull())
            val passTokenParam = passToken.toRequestBody("text/plain".toMediaTypeOrNull())
            val genTimeParam = genTime.toRequestBody("text/plain".toMediaTypeOrNull())
            return withContext(Dispatchers.IO) {
                pbcSendSmsCodeIo(
                    type, phoneParam, lotNumberParam, captchaOutputParam, passTokenParam, genTimeParam
                )
            }
        }

        /**
         *
         * 登录-手机密码登录
         * @return PbcLoginSuccess
         */
        suspend fun Action<UserState>.pbcLoginByPassword(
            phone: String, password: String
        ): Response<JavaMsg<PbcLoginSuccess>> {
            // Only the uppercase MD5 hex digest of the password is sent, never the plain password.
            val passwordMd5 = MessageDigestUtils.md5(password, upperCase = true)
            val type = "passwd".toRequestBody("text/plain".toMediaTypeOrNull())
            val phoneParam = phone.toRequestBody("text/plain".toMediaTypeOrNull())
            val passwd = passwordMd5.toRequestBody("text/plain".toMediaTypeOrNull())
            return withContext(Dispatchers.IO) {
                pbcLoginByPasswordIo(
                    type, phoneParam, passwd
                )
            }
        }

        /**
         *
         * 登录-一键登录
         * 注册/登录接口
         * @param authCode authCode
         * @return PbcLoginSuccess
         */
        suspend fun Action<UserState>.pbcLoginByOneLogin(
            processId: String, oneloginToken: String, authCode: String
        ): Response<JavaMsg<PbcLoginSuccess>> {
            // Same request layout as the other pbc logins, with the process id, token and auth
            // code as text/plain parts. The response is not turned into a login mutation here.
            val type = "onelogin".toRequestBody("text/plain".toMediaTypeOrNull())
            val processIdParam = processId.toRequestBody("text/plain".toMediaTypeOrNull())
            val oneloginTokenParam = oneloginToken.toRequestBody("text/plain".toMediaTypeOrNull())
            val authCodeParam = authCode.toRequestBody("text/plain".toMediaTypeOrNull())
            return withContext(Dispatchers.IO) {
                pbcLoginByOneLoginIo(type, processIdParam, oneloginTokenParam, authCodeParam)
            }
        }

        /**
         *
         * 登出
         */
        suspend fun Action<UserState>.pbcLogout() {
            // Calls only the remote logout, so local state is left as it is. Clearing it needs a
            // separate logout mutation.
            withContext(Dispatchers.IO) {
                pbcLogoutIo()
            }
        }
        // ---------------pbc login end  --------------
    }
}
