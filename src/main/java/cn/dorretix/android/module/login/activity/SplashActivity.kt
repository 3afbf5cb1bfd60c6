/*
 * Makes SplashScene the home scene of this activity; the back press is ignored because super is
 * not called.
 */
package cn.dorretix.android.module.login.activity

import cn.dorretix.android.base.ui.BaseActivity
import cn.dorretix.android.module.login.scene.SplashScene
import com.bytedance.scene.Scene

class SplashActivity : BaseActivity() {

    override fun getHomeSceneClass(): Class<out Scene> = SplashScene::class.java

    override fun onBackPressed() {}

}
