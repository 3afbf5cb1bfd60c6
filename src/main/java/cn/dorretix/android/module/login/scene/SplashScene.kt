/*
 * Runs the launch screen. When the view is created it starts an entrance animation for the logo
 * and slogans. At the same time it fetches config, version info, error messages and agreement
 * links in parallel coroutines under asyncScope. Agreement URLs are copied from agreementStore's
 * flow into UserAgreementCask as they are collected. When every awaited job has finished, or any
 * one has thrown, checkPrivacy either goes straight to the update check or first walks the user
 * through the privacy dialogs. Every accepted path ends by starting the main activity in a cleared
 * task, and refusing privacy ends the process.
 */
package cn.dorretix.android.module.login.scene

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import cn.dorretix.android.arch.utils.AppInfo
import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.utils.AppEnv
import cn.dorretix.android.base.http.utils.HostSelector
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.isForcedUpdate
import cn.dorretix.android.base.utils.isHasNewVersion
import cn.dorretix.android.bu.agreement.model.AgreementResp
import cn.dorretix.android.bu.agreement.state.AgreementStore
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.login.databinding.LoginSceneSplashBinding
import cn.dorretix.android.service.agreement.cask.UserAgreementCask
import cn.dorretix.android.service.agreement.dialog.PersonalProtectionGuideDialog
import cn.dorretix.android.service.agreement.dialog.PrivacySecondConfirmSceneDialog
import cn.dorretix.android.service.appupdate.dialog.AppUpdater
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class SplashScene : BaseScene() {

    private val binding: LoginSceneSplashBinding by viewBind(LoginSceneSplashBinding::inflate)

    private val userStore by StoreViewModel(this, UserStore.SINGLETON)
    private val agreementStore by StoreViewModel(this, AgreementStore())

    /**
     * Lazy, so sceneContext is read only on first use in checkAppUpdate, after the view exists;
     * the !! throws if the scene has no context by then.
     */
    private val appUpdater by lazy { AppUpdater(sceneContext!!) }
    /**
     * Both dialogs are lazy, so they are only built when checkPrivacy finds that privacy has not
     * yet been accepted.
     */
    private val privacySceneDialog by lazy { PersonalProtectionGuideDialog.newInstance(this) }
    private val privacySecondConfirmSceneDialog by lazy { PrivacySecondConfirmSceneDialog.newInstance(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a plain call made before any coroutine is launched, so it returns before any of
        // the requests below start.
        AppEnv.initEnv()

        asyncScope.launch {
            // This collector is not passed to awaitAll, so checkPrivacy never waits on it. An
            // emission with an empty list leaves the existing cask URLs as they were. Keys not
            // matched below fall into the else branch and are ignored.
            launch {
                agreementStore.flow.collectLatest {
                    if (it.allAgreements.isNotEmpty()) {
                        it.allAgreements.forEach { item ->
                            when (item.userProtocolKey) {
                                AgreementResp.AgreementType.BLUE_USER_AGREEMENT -> item.userProtocolUrl.apply {
                                    UserAgreementCask.serviceAgreementUrl = this
                                }
                                AgreementResp.AgreementType.THIRD_AGREEMENT -> item.userProtocolUrl.apply {
                                    UserAgreementCask.thirdAgreementUrl = this
                                }
                                AgreementResp.AgreementType.PRIVACY_THIRD_AGREEMENT -> item.userProtocolUrl.apply {
                                    UserAgreementCask.privacyAgreementUrl = this
                                }
                                AgreementResp.AgreementType.ACCOUNT_AND_USAGE_PROTOCOL -> item.userProtocolUrl.apply {
                                    UserAgreementCask.accountAndUsageProtocolUrl = this
                                }
                                AgreementResp.AgreementType.COMMUNITY_AGREEMENT -> item.userProtocolUrl.apply {
                                    UserAgreementCask.contentProtocolUrl = this
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            // This is fire-and-forget and not awaited, so a slow status request does not delay the
            // privacy check.
            launch {
                with(UserStore) { userStore.action.getCommunityStatus() }
            }
            // animate() only starts the view animations and returns at once. The delay keeps the
            // splash up for at least one second, because awaitAll waits for it. The logo ends at
            // 100+500=600ms and the slogans at 150+400=550ms, so both finish inside that second.
            val animateDefer = async {
                animate()
                delay(1000)
            }
            // Fetches config first, then pauses 100ms, and only then starts host selection with
            // the scene context.
            val configV1Defer = async {
                UserStore.getConfigV1()
                delay(100)
                HostSelector.startSelectHostService(sceneContext!!)
            }
            // The app key is picked by matching a fixed environment literal, then passed to the
            // version lookup.
            val appConfigDefer = async {
                val appKey = when ("product") {
                    "product" -> "<product-app-key>"
                    "pre" -> "<pre-app-key>"
                    else -> "<test-app-key>"
                }
                UserStore.findVersionByAppKey(appKey)
            }
            val errorMessagesDefer = async {
                UserStore.getErrorMessages()
            }
            val allAgreements = async {
                with(AgreementStore) { agreementStore.action.getAllAgreements() }
            }
            // awaitAll throws on the first failed job. The catch then waits 300ms, and finally
            // runs checkPrivacy whether the jobs succeeded or not.
            try {
                awaitAll(animateDefer, configV1Defer, appConfigDefer, errorMessagesDefer, allAgreements)
            } catch (e: Exception) {
                delay(300)
            } finally {
                checkPrivacy()
            }
        }
    }

    /**
     * appFirstAgreePrivacy is kept in UserCertCask, so once it is set every later launch skips the
     * dialogs. Otherwise all four callbacks are wired before the first dialog is shown.
     */
    private fun checkPrivacy() {
        if (UserCertCask.appFirstAgreePrivacy) {
            checkAppUpdate()
        } else {
            // Confirming in either dialog does the same three steps in this order: store consent,
            // then set the device id, then check for updates. The device id is therefore only set
            // after consent.
            privacySceneDialog.setOnConfirmClick {
                UserCertCask.appFirstAgreePrivacy = true
                getConformanceDeviceId()
                checkAppUpdate()
            }
            // On one specific configured channel, declining exits at once; on any other channel
            // the second confirmation dialog is shown.
            privacySceneDialog.setOnCancelClick {
                if (ConfigCask.channel == "huawei") {
                    killApp()
                } else {
                    privacySecondConfirmSceneDialog.show()
                }
            }
            privacySecondConfirmSceneDialog.setOnConfirmClick {
                UserCertCask.appFirstAgreePrivacy = true
                getConformanceDeviceId()
                checkAppUpdate()
            }
            // Declining a second time ends the process, so the app is never used without consent.
            privacySecondConfirmSceneDialog.setOnCancelClick {
                killApp()
            }
            privacySceneDialog.show()
        }
    }

    /**
     * exitProcess(0) stops the whole process with status 0, not just this scene.
     */
    private fun killApp() {
        exitProcess(0)
    }

    private fun getConformanceDeviceId() {
        AppInfo.setDeviceId(sceneContext!!)
    }

    /**
     * With a new version, the updater's close callback does the navigation, so the main activity
     * starts only after the updater closes. enforce is set before checkVersion runs. Class.forName
     * throws if the named class is missing. NEW_TASK|CLEAR_TASK clears the task, so the splash
     * does not stay on the back stack. If activity is null, nothing is started.
     */
    private fun checkAppUpdate() {
        if (isHasNewVersion()) {
            appUpdater.onClose = {
                val intent = Intent(sceneContext, Class.forName("cn.dorretix.maintoapp.activity.MainActivity"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity?.startActivity(intent)
            }
            appUpdater.enforce = isForcedUpdate()
            appUpdater.checkVersion()
        } else {
            val intent = Intent(sceneContext, Class.forName("cn.dorretix.maintoapp.activity.MainActivity"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity?.startActivity(intent)
        }
    }

    /**
     * Builds three AnimationSets, created with true so each set's interpolator and duration are
     * shared by its child animations. Each view fades from 0 to 1 alpha while sliding up from one
     * of its own heights below to its layout position.
     */
    private fun animate() {
        // 动画开始、结束监听
        val listener: Animation.AnimationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            // Only the logo set has this listener, and it ends last, at 600ms. Clearing removes
            // the fillAfter end state, but that state is full alpha at the layout position, so the
            // views do not visibly change.
            override fun onAnimationEnd(animation: Animation?) {
                binding.ivLogo.clearAnimation()
                binding.tvSlogan.clearAnimation()
                binding.tvEngSlogan.clearAnimation()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        }

        // LogoAnimation
        val logoAnimationSet = AnimationSet(true)
        // The 0.6 factor gives the logo a steeper acceleration than the 0.3 used for both slogans.
        logoAnimationSet.interpolator = AccelerateInterpolator(0.6f)
        logoAnimationSet.startOffset = 100
        logoAnimationSet.setDuration(500)
        logoAnimationSet.fillAfter = true
        logoAnimationSet.setAnimationListener(listener)
        // logo 淡入动画
        val scale = AlphaAnimation(0f, 1f)
        // logo 移动动画
        val animationSet = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f
        )
        logoAnimationSet.addAnimation(scale)
        logoAnimationSet.addAnimation(animationSet)

        // tvSlogAnimation
        val tvSlogAnimationSet = AnimationSet(true)
        tvSlogAnimationSet.interpolator = AccelerateInterpolator(0.3f)
        tvSlogAnimationSet.startOffset = 150
        tvSlogAnimationSet.setDuration(400)
        tvSlogAnimationSet.fillAfter = true
        // sloganAnimation 淡入动画
        val sloganTextAlphaAnimation = AlphaAnimation(0f, 1f)
        // tvSlogan动画
        val sloganTextTextAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f
        )
        tvSlogAnimationSet.addAnimation(sloganTextAlphaAnimation)
        tvSlogAnimationSet.addAnimation(sloganTextTextAnimation)

        // tvEngSlogan
        val tvEngSlogAnimationSet = AnimationSet(true)
        tvEngSlogAnimationSet.interpolator = AccelerateInterpolator(0.3f)
        tvEngSlogAnimationSet.startOffset = 150
        tvEngSlogAnimationSet.setDuration(400)
        tvEngSlogAnimationSet.fillAfter = true
        // tvEngSlogan 淡入动画
        val engSloganTextAlphaAnimation = AlphaAnimation(0f, 1f)
        // tvEngSlogan动画
        val engSloganTextTextAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f
        )
        tvEngSlogAnimationSet.addAnimation(engSloganTextAlphaAnimation)
        tvEngSlogAnimationSet.addAnimation(engSloganTextTextAnimation)

        // Starting the three sets back to back lets their start offsets alone set the timing: the
        // logo begins at 100ms and both slogans begin together at 150ms.
        binding.ivLogo.startAnimation(logoAnimationSet)
        binding.tvSlogan.startAnimation(tvSlogAnimationSet)
        binding.tvEngSlogan.startAnimation(tvEngSlogAnimationSet)
    }
}
