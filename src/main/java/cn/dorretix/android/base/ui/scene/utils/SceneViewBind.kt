/*
 * Property delegate that registers itself as a ViewBindScene's view callback when constructed,
 * creates the binding in onCreateView and clears it in onDestroyView, so the binding can be read
 * only between those two calls.
 */
package cn.dorretix.android.base.ui.scene.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 使用viewBinding
 */
abstract class SceneViewBind<T : ViewBinding>(scene: ViewBindScene) :
    ReadWriteProperty<ViewBindScene, T>, SceneViewCallback {

    /**
     * Constructing a second delegate for the same scene replaces the first as its callback.
     */
    init {
        scene.viewCallback = this
    }

    private var _binding: T? = null

    internal abstract fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attach: Boolean
    ): T

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    override fun getValue(thisRef: ViewBindScene, property: KProperty<*>): T = _binding!!

    override fun setValue(thisRef: ViewBindScene, property: KProperty<*>, value: T) =
        throw  IllegalAccessException("You can't assign view binding.")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return bind(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        _binding = null
    }
}

/**
 * The binding delegate of a scene, for code outside the scene class (the scene's own viewBind
 * does the same).
 */
fun <T : ViewBinding> ViewBindScene.viewBind(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T): SceneViewBind<T> =
    object : SceneViewBind<T>(this) {
        // The attach argument is ignored; inflation never attaches to the container.
        override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean) =
            inflate(inflater, container, false)
    }
