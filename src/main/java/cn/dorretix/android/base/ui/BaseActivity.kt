/*
 * Hosts a scene-navigation stack inside an app activity. onCreate builds the scene delegate from
 * the home scene class, the optional root arguments and the restore flag. After that, back presses
 * go to the delegate first. getResources adjusts screen density on every main-thread call, and two
 * helpers set the navigation bar colour.
 */
package cn.dorretix.android.base.ui

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.scene.NavigationSceneUtility
import com.bytedance.scene.Scene
import com.bytedance.scene.SceneDelegate
import me.jessyan.autosize.AutoSizeCompat

@Suppress("DEPRECATION")
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set on every create, a restore included; read before onCreate it is null and throws.
     */
    private var _sceneDelegate: SceneDelegate? = null
    protected val sceneDelegate: SceneDelegate
        get() = _sceneDelegate!!

    /**
     * Subclasses supply the scene shown at the root of the navigation stack.
     */
    abstract fun getHomeSceneClass(): Class<out Scene>?

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built on recreation too: the new activity has no delegate of its own otherwise.
        val homeSceneArguments = getHomeSceneArguments(intent)
        _sceneDelegate = NavigationSceneUtility
            .setupWithActivity(this, getHomeSceneClass())
            .rootSceneArguments(homeSceneArguments)
            .supportRestore(supportRestore())
            .build()
    }

    /**
     * Override to pass root scene arguments built from the launching intent; by default none are
     * passed.
     */
    protected open fun getHomeSceneArguments(intent: Intent?): Bundle? = null

    override fun getResources(): Resources {
        // The density is only converted on the main thread; calls from other threads get the
        // resources as they are.
        if (Thread.currentThread() == mainLooper.thread) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375F, true)
        }
        return super.getResources()
    }

    override fun onBackPressed() {
        // The scene stack handles back first; only when it does not consume it does the activity's
        // default back run.
        if (!sceneDelegate.onBackPressed()) {
            super.onBackPressed()
        }
    }

    protected open fun supportRestore(): Boolean = true

    fun darkNavigatorBar() {
        window?.navigationBarColor = Color.BLACK
    }

    fun lightNavigatorBar() {
        window?.navigationBarColor = Color.WHITE
    }
}
