/*
 * Lazy holder that keeps a Store inside a ViewModel from the scene's viewModelStore, keyed by the
 * store class's canonical name, so the store lives as long as that ViewModel. The first read
 * fetches or creates the ViewModel and caches it in vm; later delegates with the same store class
 * in that scene share it.
 */
package cn.dorretix.android.base.ui.scene.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.dorretix.android.arch.state.State
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.base.BaseApp
import com.bytedance.scene.Scene

class StoreViewModel<S : State, STORE : Store<S>>(
    private val scene: Scene,
    private val init: STORE
) : Lazy<STORE> {

    private var vm: VM<S, STORE>? = null

    class VM<S : State, STORE : Store<S>> : ViewModel() {
        var holdStore: STORE? = null
    }

    override val value: STORE
        get() {
            if (vm?.holdStore != null) return vm!!.holdStore!!
            if (vm != null) {
                vm!!.holdStore = init
                return vm!!.holdStore!!
            }
            // An anonymous or local store class has no canonical name, so this throws for one.
            @Suppress("UNCHECKED_CAST")
            vm = ViewModelProvider(
                scene.viewModelStore,
                ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApp.APP_CONTEXT)
            ).get(init.javaClass.canonicalName!!, VM::class.java) as VM<S, STORE>

            // A VM that already held a store from an earlier delegate keeps it; otherwise it
            // takes this init.
            if (vm!!.holdStore == null) vm!!.holdStore = init

            return vm!!.holdStore!!
        }

    /**
     * False until value is first read, even though init already exists.
     */
    override fun isInitialized(): Boolean {
        return vm?.holdStore != null
    }
}
