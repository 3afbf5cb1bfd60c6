/*
 * Wraps a GeeTest captcha client tied to a scene's lifecycle. startVerify shows the captcha and
 * parses its JSON result into four fields. When isNeedPHPValidate is false, the fields go straight
 * to onValidated. Otherwise they are sent with phone through LoginService, and the returned token
 * goes to onPHPValidated. Both callbacks run in scene.asyncScope, and the client is destroyed when
 * the scene's lifecycle reaches onDestroy.
 */
package cn.dorretix.android.service.geetest

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.bu.user.api.LoginService
import cn.dorretix.android.bu.user.api.body.AdaptVerificationBody
import cn.dorretix.android.bu.user.model.AdaptVerificationToken
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config
import com.squareup.moshi.Types
import kotlinx.coroutines.launch

class GeeTestActor(
    private val scene: BaseScene,
    private val onValidated: suspend (
        lotNumber: String,
        captchaOutput: String,
        passToken: String,
        genTime: String
    ) -> Unit,
    private val isNeedPHPValidate: Boolean = false,  // 是否需要PHP端验证
    private val onPHPValidated: suspend (String, String) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Sent with the captcha fields in the exchange request. requestExchangeForToken dereferences
     * it with !!, so it must be set before startVerify when isNeedPHPValidate is true.
     */
    var phone: String? = null

    init {
        // Registering here makes onDestroy run when the scene is destroyed, which releases the
        // captcha client.
        scene.lifecycle.addObserver(this)
    }

    /**
     * Built once per actor from the scene's activity; a touch outside the captcha dialog cancels
     * it.
     */
    private val gtCaptcha4Client: GTCaptcha4Client = GTCaptcha4Client.getClient(scene.activity)
        .init("YOUR_GEETEST_CAPTCHA_ID", GTCaptcha4Config.Builder()
            .setDebug(false)
            .setLanguage("zh")
            .setTimeOut(10000)
            .setCanceledOnTouchOutside(true)
            .build())


    fun startVerify() {
        // The listeners are chained onto the client before verifyWithCaptcha shows the captcha. A
        // false isSuccess, a failure callback and missing fields all end in the same toast.
        gtCaptcha4Client.addOnSuccessListener { isSuccess, result ->
            if (isSuccess) {
                // The result is parsed leniently as a flat string map; if parsing yields null,
                // every field below is null.
                val resultMap = MoshiUtils.SINGLETON.adapter<Map<String, String>>(
                    Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                ).lenient().fromJson(result)
                val lotNumber = resultMap?.get("lot_number")
                val passToken = resultMap?.get("pass_token")
                val captchaOutput = resultMap?.get("captcha_output")
                val genTime = resultMap?.get("gen_time")
                // Any absent or empty field counts as a failure, so both callbacks only ever
                // receive non-empty strings.
                if (lotNumber.isNullOrEmpty() || passToken.isNullOrEmpty() ||
                    captchaOutput.isNullOrEmpty() || genTime.isNullOrEmpty()
                ) {
                    showErrorToast()
                } else {
                    if (isNeedPHPValidate) {
                        scene.asyncScope.launch {
                            requestExchangeForToken(lotNumber, passToken, captchaOutput, genTime)
                        }
                    } else {
                        scene.asyncScope.launch {
                            // Arguments follow onValidated's order, captchaOutput before
                            // passToken, unlike requestExchangeForToken.
                            onValidated.invoke(lotNumber, captchaOutput, passToken, genTime)
                        }
                    }
                }
            } else {
                showErrorToast()
            }
        }.addOnFailureListener { error ->
            showErrorToast()
        }.verifyWithCaptcha()
    }

    private fun showErrorToast() {
        Toaster.toast("验证失败")
    }

    internal suspend fun requestExchangeForToken(
        lotNumber: String,
        passToken: String,
        captchaOutput: String,
        genTime: String
    ) {
        // The body takes captchaOutput before passToken.
        val resp = LoginService.API.adaptVerification(
            AdaptVerificationBody(
                phone!!, lotNumber, captchaOutput, passToken, genTime
            )
        )
        if (!resp.success()) {
            val err = resp.error()
            Toaster.toast(scene.resString(R.string.geetest_failed))
        }
        if (!resp.success()) {
            val err = resp.error()
            Toaster.toast(err.message ?: "小海马迷路了～")
        } else if (resp.notEmpty()) {
            val data = resp.data()!!
            onPHPValidated(data.token, data.tokenType)
        } else {
            Logger.d("resp of ${AdaptVerificationToken::class.java} is empty!")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        gtCaptcha4Client.destroy()
        super.onDestroy(owner)
    }
}
