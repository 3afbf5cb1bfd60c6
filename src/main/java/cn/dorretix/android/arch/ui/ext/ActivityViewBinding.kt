/*
 * Property delegate that builds a ViewBinding for an activity: at ON_CREATE it calls the
 * subclass's bind with the activity's inflater and installs the result's root as the content view,
 * and at ON_DESTROY it drops the reference.
 */
package cn.dorretix.android.arch.ui.ext

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ActivityViewBinding<T : ViewBinding>(private val activity: AppCompatActivity) :
    ReadWriteProperty<AppCompatActivity, T>, LifecycleObserver {
    private var _binding: T? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val inflater = activity.layoutInflater
        _binding = bind(inflater)
        activity.setContentView(_binding!!.root)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        _binding = null
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        // Throws NullPointerException if read before ON_CREATE or after ON_DESTROY; the delegate
        // is read-only, since setValue always throws.
        return _binding!!
    }

    override fun setValue(thisRef: AppCompatActivity, property: KProperty<*>, value: T) {
        throw IllegalAccessException("You can't assign view binding.")
    }

    abstract fun bind(inflater: LayoutInflater): T
}
