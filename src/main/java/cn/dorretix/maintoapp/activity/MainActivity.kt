/*
 * Hosts the scene stack, with MainScene as home, and routes push messages carried in intents to
 * whichever scene is on screen. When restored from saved state, it restarts at SplashActivity
 * instead of rebuilding. On a fresh create it sets a transparent status bar and stores the bar
 * heights in BaseApp. Every resume launches third-party service init in the lifecycle scope. It
 * also forwards activity results to the UMeng share API and adapts resource density to a 375
 * design width.
 */
package cn.dorretix.maintoapp.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.BaseActivity
import cn.dorretix.android.base.ui.dialog.SceneDialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.ThirdServiceInit
import cn.dorretix.android.module.login.activity.SplashActivity
import cn.dorretix.android.service.message.MessageDispatcher
import cn.dorretix.android.third.push.PushMsg
import cn.dorretix.maintoapp.scene.MainScene
import com.bytedance.scene.Scene
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat

class MainActivity : BaseActivity() {

    private var isStartOpenApp = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated. The task is cleared and the
        // flow restarts from the splash screen, and the return skips all setup below.
        if (savedInstanceState != null) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
            return
        }
        // 透明状态栏
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        // 底部按钮全面屏适配
        lightNavigatorBar()
        // 获取状态栏和底部手势区域高度
        BaseApp.statusHeight = ImmersionBar.getStatusBarHeight(this)
        // These heights go into static fields on BaseApp, where code without an activity reference
        // can read them.
        BaseApp.navigationHeight = ImmersionBar.getNavigationBarHeight(this)
        // 解析intent，分发其中的推送消息
        parseIntent()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The flag flips on the first call, so this branch runs only once per activity instance.
        if (isStartOpenApp) {
            isStartOpenApp = false

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 解析intent，分发其中的推送消息
        setIntent(intent)
        parseIntent()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on each resume, ThirdServiceInit.init is launched again every time the
        // activity returns to the foreground.
        initThirdServices()
    }

    override fun getHomeSceneClass(): Class<out Scene> = MainScene::class.java

    private fun parseIntent() {
        intent?.run {
            extras
                ?.let {
                    // Only a value under the key push_message that is a PushMsg is dispatched. A
                    // missing key gives null and nothing happens.
                    it.getSerializable("push_message").apply {
                        if (this is PushMsg) {
                            dispatchPushMsg(this)
                        }
                    }
                }
        }
    }

    private fun initThirdServices() {
        lifecycleScope.launch {
            ThirdServiceInit.init()
        }
    }

    private fun dispatchPushMsg(message: PushMsg) {
        // Dispatch is deferred 500 ms on the main thread, so the current scene is read at that
        // later moment, not when the intent was parsed.
        Handler(Looper.getMainLooper()).postDelayed({
            sceneDelegate.navigationScene
                ?.run {
                    currentScene
                }
                ?.run {
                    // A BaseScene on top receives the message directly, and a SceneDialog hands it
                    // to its host scene. Any other type yields null, so the message is dropped.
                    when (this) {
                        is BaseScene -> {
                            this
                        }
                        is SceneDialog -> {
                            hostScene
                        }
                        else -> {
                            null
                        }
                    }
                }
                ?.apply {
                    MessageDispatcher.dispatchPushMessage(message, this)
                }
        }, 500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun getResources(): Resources {

        // Density conversion runs only on the main thread; other threads get the resources
        // unchanged. 375f is the design width and true bases adaptation on width.
        if (Thread.currentThread() == mainLooper.thread) {
            AutoSizeCompat.autoConvertDensity(
                super.getResources(),
                375f,
                true
            )
        }

        return super.getResources()
    }
}
