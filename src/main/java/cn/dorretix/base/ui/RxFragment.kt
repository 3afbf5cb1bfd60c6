/*
 * Fragment base that gathers Rx subscriptions into one CompositeDisposable and disposes of them
 * when the view is destroyed. It also forwards resume, hidden-state, view-creation and
 * user-visible-hint changes to SensorsData auto-tracking. Subclasses register subscriptions
 * through compose while the view is alive.
 */
package cn.dorretix.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Fragment对Rx相关的功能增强
 */
open class RxFragment: Fragment() {
    /**
     * Shared by both compose overloads and cleanDisposables; clear() disposes everything but keeps
     * the container usable, so a recreated view can register again.
     */
    private val disposables = CompositeDisposable()


    /**
     * 可变参数的disposable
     */
    fun compose(vararg disposables: Disposable){
        disposables.forEach {
            // The vararg parameter shadows the field, so the field must be reached through this.
            this.disposables.add(it)
        }
    }

    /**
     * The block runs at once and its result is added straight away.
     */
    fun compose(block: () -> Disposable){
        disposables.add(block())
    }

    /**
     * 停止并清除所有disposable
     */
    fun cleanDisposables(){
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cleanDisposables()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
