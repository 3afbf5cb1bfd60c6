/*
 * Shows a splash screen that fades and slides in the logo and two slogan lines, then fetches the
 * app's global config through AppUpdater and opens the main screen through a deep link. onCreate
 * starts the animations and the update check together. The check waits 800ms and passes AppUpdater
 * a callback that calls navMain, which posts the navigation on the logo view and finishes this
 * activity.
 */
package cn.dorretix.login.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import cn.dorretix.appupdate.AppUpdater
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.login.databinding.LoginActivitySplashBinding
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { LoginActivitySplashBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Sets up the status bar with dark icons and text for a light background.
        ImmersionBar.with(this).autoStatusBarDarkModeEnable(true).statusBarDarkFont(true).init()

        animate()
        checkUpdate()
    }

    private fun animate() {
        // Passing true makes the child alpha and translate animations share this set's
        // interpolator.
        var animSet = AnimationSet(true)
        animSet.interpolator = AccelerateInterpolator(0.6f)
        animSet.startOffset = 100
        animSet.duration = 500
        animSet.fillAfter = true
        val animationListener = object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The logo set ends at 100 + 500 = 600ms, after both slogan sets at 150 + 400 =
                // 550ms. Clearing all three here therefore drops the fillAfter state only once
                // every view has reached full opacity and its laid-out position, which match its
                // plain state.
                binding.ivLogo.clearAnimation()
                binding.tvSlogan.clearAnimation()
                binding.tvEngSlogan.clearAnimation()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        }
        animSet.setAnimationListener(animationListener)
        val alpha = AlphaAnimation(0f, 1f)
        animSet.addAnimation(alpha)
        // Moves the view from one full view height below its place (Y = 1 × its own height) up to
        // its laid-out position.
        val trans = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        animSet.addAnimation(trans)

        val sloganAnimSet = AnimationSet(true)
        // The slogans use a weaker acceleration than the logo and a shorter run that starts
        // slightly later.
        sloganAnimSet.interpolator = AccelerateInterpolator(0.3f)
        sloganAnimSet.startOffset = 150
        sloganAnimSet.duration = 400
        sloganAnimSet.fillAfter = true
        val sloganAlpha = AlphaAnimation(0f, 1f)
        sloganAnimSet.addAnimation(sloganAlpha)
        val sloganTrans = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        sloganAnimSet.addAnimation(sloganTrans)

        val engSloganAnimSet = AnimationSet(true)
        engSloganAnimSet.interpolator = AccelerateInterpolator(0.3f)
        engSloganAnimSet.startOffset = 150
        engSloganAnimSet.duration = 400
        engSloganAnimSet.fillAfter = true
        val engSloganAlpha = AlphaAnimation(0f, 1f)
        engSloganAnimSet.addAnimation(engSloganAlpha)
        val engSloganTrans = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        engSloganAnimSet.addAnimation(engSloganTrans)

        binding.ivLogo.startAnimation(animSet)
        binding.tvSlogan.startAnimation(sloganAnimSet)
        binding.tvEngSlogan.startAnimation(engSloganAnimSet)
    }

    private fun checkUpdate() {
        compose {
            // The 800ms delay starts the config request after all splash animations, which end by
            // 600ms, have finished.
            Flowable.just(0)
                .delay(800, TimeUnit.MILLISECONDS)
                .flatMap {
                    AppUpdater.getGlobalConfig(this) { navMain(0) }
                }
                .subscribe()
        }
    }

    /**
     * Posting on the logo view runs the navigation on the main thread after delayMillis, whichever
     * thread invokes this method. Calling finish removes the splash from the back stack, so Back
     * does not return to it.
     */
    private fun navMain(delayMillis: Long) {
        binding.ivLogo.postDelayed({
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mainto://app/main"))
            startActivity(intent)
            finish()
        }, delayMillis)
    }
}
