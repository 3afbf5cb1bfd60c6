/*
 * Base scene that prepares each new view: it pads the root below the status bar, fills the title,
 * routes home-up and back presses to pop, creates a Modal once and sends a screen-viewed event.
 * Page begin and end events follow resume and pause, and the page name falls back through several
 * title sources. Pushes by class carry the current click spm into the next scene's arguments.
 * Coroutines run in lifecycleScope plus a handler that logs failures and dismisses the modal.
 */
package cn.dorretix.android.base.ui.scene

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.collection.arrayMapOf
import androidx.lifecycle.lifecycleScope

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.ui.ext.paddingTop
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.BaseActivity
import cn.dorretix.android.base.ui.R
import cn.dorretix.android.base.ui.dialog.Modal
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.third.statistic.Statist

import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.PopOptions
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.NavigationScene
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.plus

abstract class BaseScene : PermissionScene() {

    private var originPaddingTop = 0

    protected open val titleRes = 0

    protected open val sensorsDataTitleRes = 0

    protected open val backPressedEnable = true

    protected open val enablePageBeginAndPageEndSensors = true

    protected open val isFullScreen = false

    val title: String
        get() = if (titleRes == 0) "" else resString(titleRes)

    private val sensorsDataTitle: String
        get() = if (sensorsDataTitleRes == 0) "" else resString(sensorsDataTitleRes)

    lateinit var modal: Modal
        protected set

    val navigator: NavigationScene
        get() = requireNavigationScene()

    var curClickSpm = "1001.0.0.0"

    var preSpm = "1001.0.0.0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the layout's own top padding and reapplies it, adding BaseApp.STATUS_HEIGHT unless
        // isFullScreen; for example, padding 8 with a status height of 24 becomes 32.
        originPaddingTop = view.paddingTop
        if (isFullScreen) {
            view.paddingTop(originPaddingTop)
        } else {
            view.paddingTop(originPaddingTop + BaseApp.STATUS_HEIGHT)
        }
        setTitle()
        onHomeUp()
        // The listener is tied to this scene as its lifecycle owner, and it yields whatever
        // Boolean onBackPressed returns.
        navigator.addOnBackPressedListener(this) {
            onBackPressed()
        }
        // Only creates a Modal when none is assigned yet, so an instance set by a subclass or by
        // an earlier view is kept.
        if (!this::modal.isInitialized) {
            modal = Modal(sceneContext!!)
        }
        trackScreenViewed()
    }

    override fun onResume() {
        super.onResume()
        // referrer is shared by all scenes; each resume overwrites it with this class name, so the
        // next scene created reports the last resumed scene as its referrer.
        referrer = className
        if (isVisible) {
            trackPageBegin()
        }
    }

    override fun onPause() {
        super.onPause()
        trackPageEnd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // modal is always assigned in onViewCreated, so it is initialized by the time the view is
        // destroyed.
        modal.dismiss()
    }

    private fun setTitle() {
        findViewById<TextView>(R.id.tvTitle)?.apply {
            text = title
        }
    }

    /**
     * Remembers the last title set at runtime as the final fallback page name for tracking; title
     * itself still reflects titleRes only.
     */
    private var passTitle = ""
    fun setTitle(title: String) {
        passTitle = title
        findViewById<TextView>(R.id.tvTitle)?.apply {
            text = title
        }
    }

    /**
     * Resolves the string for passTitle, while the TextView is given the resource id directly.
     */
    fun setTitle(@StringRes resId: Int) {
        passTitle = resString(resId)
        findViewById<TextView>(R.id.tvTitle)?.apply {
            setText(resId)
        }
    }

    protected fun setHomeUpEnable(enable: Boolean) {
        findViewById<ImageButton>(R.id.ibHomeUp)?.apply {
            // INVISIBLE keeps the button's layout space, and disabling it stops clicks while
            // hidden.
            visibility = if (!enable) View.INVISIBLE else View.VISIBLE
            isEnabled = enable
        }
    }

    protected open fun onHomeUp() {
        // Home-up goes through the same onBackPressed path as the system back key, then reports
        // the click to the Sensors auto-track helper.
        findViewById<ImageButton>(R.id.ibHomeUp)?.setOnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    open fun onBackPressed(): Boolean {
        // Pops only while enabled and attached (applicationContext non-null), but returns
        // backPressedEnable whether or not a pop happened.
        if (backPressedEnable && applicationContext != null) {
            pop()
        }
        return backPressedEnable
    }

    /**
     * Pushing an instance adds no spm bundle; only the class-based overloads below add
     * arg_pre_spm.
     */
    fun push(scene: Scene, pushOptions: PushOptions = defaultPushOptions) {
        navigator.push(scene, pushOptions)
    }

    fun <T : Class<out Scene>> push(
        clazz: T,
        pushOptions: PushOptions = defaultPushOptions
    ) {
        navigator.push(clazz, combinationSpmBundle(null), pushOptions)
    }

    fun <T : Class<out Scene>> push(
        clazz: T,
        arguments: Bundle?,
        pushOptions: PushOptions = defaultPushOptions
    ) {
        navigator.push(clazz, combinationSpmBundle(arguments), pushOptions)
    }

    /**
     * Copies the caller's arguments into a new Bundle, so the caller's Bundle is left untouched,
     * then sets arg_pre_spm to curClickSpm, replacing any value under that key; with no click
     * recorded the value is "1001.0.0.0".
     */
    fun combinationSpmBundle(pushBundle: Bundle?): Bundle {
        val bundle = Bundle()
        pushBundle?.let {
            bundle.putAll(pushBundle)
        }
        bundle.putString("arg_pre_spm", curClickSpm)
        return bundle
    }

    fun pop(popOptions: PopOptions = defaultPopOptions) {
        navigator.pop(popOptions)
    }

    fun <T : Class<out Scene>> popTo(
        clazz: T,
        options: PopOptions = defaultPopOptions,
    ) {
        // Only the animation executor from options is passed on; popToRoot does the same.
        navigator.popTo(clazz, options.navigationAnimationExecutor)
    }

    fun popToRoot(options: PopOptions = defaultPopOptions) {
        navigator.popToRoot(options.navigationAnimationExecutor)
    }

    fun removeInBackStack(scene: Scene) {
        navigator.remove(scene)
    }

    fun darkToolbar() {
        val txtTitle = findViewById<TextView?>(R.id.tvTitle)
        val ibHomeUp = findViewById<ImageButton?>(R.id.ibHomeUp)
        txtTitle?.setTextColor(resColor(R.color.base_text_white))
        ibHomeUp?.also {
            // mutate() gives this button its own drawable state, so the tint does not spread to
            // other views sharing the same drawable.
            val drawable = it.drawable.mutate()
            drawable.setTint(resColor(R.color.base_theme_white))
            it.setImageDrawable(drawable)
        }
    }

    fun lightToolbar() {
        val txtTitle = findViewById<TextView?>(R.id.tvTitle)
        val ibHomeUp = findViewById<ImageButton?>(R.id.ibHomeUp)
        txtTitle?.setTextColor(resColor(R.color.base_text_primary))
        ibHomeUp?.also {
            val drawable = it.drawable.mutate()
            drawable.setTint(resColor(R.color.base_theme_black))
            it.setImageDrawable(drawable)
        }
    }

    fun darkNavigatorBar() {
        (activity as BaseActivity?)?.darkNavigatorBar()
    }

    fun lightNavigatorBar() {
        (activity as BaseActivity?)?.lightNavigatorBar()
    }

    private fun trackScreenViewed() {
        // Sent once per view creation, with the runtime class name used both as screen name and
        // url.
        Statist.onEvent(
            "AppViewScreen",
            arrayMapOf(
                "\$screen_name" to className,
                "\$title" to title,
                "\$url" to className,
                "\$referrer" to referrer
            )
        )
    }

    private fun trackPageBegin() {
        if (enablePageBeginAndPageEndSensors) {
            // The page name falls back from the Sensors title to the title to passTitle; for
            // example, with both resources 0 and setTitle("Orders"), the name is "Orders".
            val pageName = sensorsDataTitle.ifBlank { title }
            Statist.onEvent(
                "page_begin",
                arrayMapOf("page_name" to pageName.ifBlank { passTitle })
            )
        }
    }

    private fun trackPageEnd() {
        if (enablePageBeginAndPageEndSensors) {
            val pageName = sensorsDataTitle.ifBlank { title }
            Statist.onEvent(
                "page_end",
                arrayMapOf("page_name" to pageName.ifBlank { passTitle })
            )
        }
    }


    companion object {
        var referrer = ""
    }

    /**
     * Fully qualified name of the runtime subclass, not of BaseScene.
     */
    private val className = javaClass.name

    private val defaultPushOptions =
        PushOptions.Builder()
            .build()

    private val defaultPopOptions =
        PopOptions.Builder()
            .build()

    private val coroutineErrorHandler = CoroutineExceptionHandler { _, e ->
        Logger.e(e, "exception from ${javaClass.simpleName} coroutine")
        if (modal.isShowing) {
            modal.dismiss()
        }
    }

    // Must be initialized after coroutineErrorHandler
    val asyncScope = lifecycleScope + coroutineErrorHandler

    /**
     * Built once at construction from asyncScope, so it carries the same Job and error handler for
     * use with withContext or launch.
     */
    val asyncContext: CoroutineContext = asyncScope.coroutineContext

    /**
     * Builds a StoreViewModel bound to the receiver scene and the given store.
     */
    protected fun <S : State, STORE : Store<S>> Scene.storeViewModels(store: STORE): StoreViewModel<S, STORE> {
        return StoreViewModel(this, store)
    }

}
