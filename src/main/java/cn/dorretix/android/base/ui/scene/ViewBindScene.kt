/*
 * Provides a scene base class whose view comes from a ViewBinding. onCreateView hands inflation to
 * the SceneViewCallback in viewCallback, then onViewCreated runs initView, and onDestroyView
 * forwards teardown to that same callback. The viewBind helpers build SceneViewBind objects for
 * this scene, either from a given inflate function or from one found by reflection.
 */
package cn.dorretix.android.base.ui.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.base.ui.scene.utils.SceneViewCallback

import com.bytedance.scene.group.UserVisibleHintGroupScene

abstract class ViewBindScene : UserVisibleHintGroupScene() {
    internal var viewCallback: SceneViewCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // If no callback was assigned before view creation, this throws IllegalArgumentException;
        // the inflated root must be a ViewGroup, or the cast throws ClassCastException.
        return requireNotNull(viewCallback) {
            "You must init viewBinding first."
        }.onCreateView(inflater, container, savedInstanceState) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCallback?.onDestroyView()
    }

    // The binding is always inflated without attaching it to the container.
    protected inline fun <reified T : ViewBinding> viewBind(crossinline bind: (LayoutInflater, ViewGroup?, Boolean) -> T) =
        object : SceneViewBind<T>(this) {
            override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean) =
                bind(inflater, container, false)
        }

    // The binding class's own static inflate(LayoutInflater, ViewGroup, boolean) is called by reflection.
    protected inline fun <reified T : ViewBinding> viewBind() = viewBind { inflater, container, attach ->
        T::class.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, attach) as T
    }

    /**
     * Hook for subclasses; the default returns null, and onViewCreated ignores the returned value.
     */
    protected open fun initView(): ViewBinding? = null
}
