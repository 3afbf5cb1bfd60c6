/*
 * Supplies fragment view bindings through property delegation: the delegate builds the binding
 * from the fragment's current view on first read and caches it. When the fragment is created it
 * watches every new view lifecycle owner and clears the cache when that view is destroyed, so a
 * read after the view is recreated binds the new view. Activities get a plain lazy binding that is
 * never cleared.
 */
package cn.dorretix.base.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Cached binding; null before the first read and after each view destruction.
     */
    private var binding: T? = null
    
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer {
                    // Drop the cached binding once the fragment's view is destroyed
                    it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                })
            }
        })
    }
    
    /**
     * Returns the cache when set; otherwise the check throws only when the view lifecycle is
     * DESTROYED, the one state below INITIALIZED, and a fresh binding is built from requireView
     * and stored.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val tempBinding = binding
        if (tempBinding != null) {
            return tempBinding
        }
        
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException(
                "Should not attempt to get bindings when Fragment views are destroyed."
            )
        }
        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}

fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T) = FragmentViewBindingDelegate(this, factory)

/**
 * The activity's binding, inflated on first read.
 */
fun <T : ViewBinding> Activity.viewBinding(inflate: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater) }
