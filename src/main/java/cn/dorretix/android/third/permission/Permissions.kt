/*
 * Lets an activity request runtime permissions through a headless fragment whose life follows the
 * given LifecycleOwner. The constructor subscribes to the owner's lifecycle. On ON_CREATE it adds
 * the holder fragment under a tag unique to this instance. On ON_DESTROY it detaches that fragment
 * and stops observing. Callers set a RequestObserver with onResult, then chain request calls after
 * ON_CREATE; each grant result travels from the fragment's launcher to that observer.
 */
package cn.dorretix.android.third.permission

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.UUID

class Permissions constructor(activity: AppCompatActivity, private val owner: LifecycleOwner) : LifecycleObserver {

    /**
     * The random UUID gives each instance its own tag, so the lookup in onCreate only finds a
     * fragment this same instance added earlier.
     */
    private val tag: String = Permissions::class.simpleName + UUID.randomUUID()
    private val holderFragment: PermissionsHolderFragment = PermissionsHolderFragment()
    /**
     * Nullable so it can be cleared on destroy, after which onCreate does nothing.
     */
    private var activity: AppCompatActivity? = activity

    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        with(activity) {
            val fm = this?.supportFragmentManager
            when {
                fm == null -> Unit
                fm.findFragmentByTag(tag) != null -> throw IllegalStateException("For each lifecycle owner, only has one PermissionFlow instance.")
                else -> {
                    // commitNow attaches the fragment synchronously, so requests made right after
                    // ON_CREATE find it added.
                    fm.beginTransaction()
                        .add(holderFragment, tag)
                        .commitNow()
                }
            }
        }
    }

    fun onResult(observer: RequestObserver) {
        holderFragment.requestObserver = observer
    }

    fun request(permission: String): Permissions {
        holderFragment.requestPermission(permission)
        return this
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeHolderFragment()
        owner.lifecycle.removeObserver(this)
    }

    private fun removeHolderFragment() {
        // Nothing is unregistered or cleared unless the fragment is still found under this
        // instance's tag.
        val fragment = activity?.supportFragmentManager?.findFragmentByTag(tag)
        fragment?.let {
            holderFragment.unRegister()
            // commitAllowingStateLoss lets the removal go through even after the activity state
            // has been saved.
            activity?.supportFragmentManager?.beginTransaction()?.remove(holderFragment)?.commitAllowingStateLoss()
            activity = null
        }
    }
}
