/*
 * Fragment counterpart of BaseActivity: it creates a TipDialog per view and wraps Flowables with
 * loading, success and dismiss steps, plus a status bar helper that works through the host
 * activity. tipDialog exists only from onViewCreated on, so the rx helpers throw if used before
 * the view is created, and onDestroyView dismisses it.
 */
package cn.dorretix.base.ui

import android.os.Bundle
import android.view.View
import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.base.ui.dialog.TipDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import retrofit2.Response

open class BaseFragment : RxFragment() {

    lateinit var tipDialog: TipDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context!! throws if the fragment is not attached; a new dialog is made each time the
        // view is recreated.
        tipDialog = TipDialog(context!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tipDialog.dismiss()
    }

    /*=============================== rx操作符相关 ===============================*/
    fun <T> rxProgress(
        flowable: Flowable<BaseResponse<T>>,
        successTip: String = "请求成功",
        showSuccess: Boolean = true
    ): Flowable<BaseResponse<T>> {
        // Unlike the activity version, it also drops successful responses whose msg is null, and
        // it does not switch back to the main thread after the delay.
        return flowable.doOnSubscribe { tipDialog.showLoading("请求中") }
            .filter { response -> response.success && response.msg != null }.doOnNext { if (showSuccess) tipDialog.showSuccess(successTip) }
            .delay(300, TimeUnit.MILLISECONDS) .doOnTerminate { tipDialog.dismiss() }
    }

    fun <T> rxResponseProgress(
        flowable: Flowable<Response<T>>,
        successTip: String = "请求成功"
    ): Flowable<Response<T>> {
        return flowable.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { tipDialog.showLoading("请求中") }
            .filter { it.isSuccessful }.doOnNext { tipDialog.showSuccess(successTip) }
            .delay(300, TimeUnit.MILLISECONDS).doOnTerminate { tipDialog.dismiss() }
    }

    /**
     * 深色背景时通知栏字体颜色
     * */
    fun darkStatusBarText(dark: Boolean, statusBarColor: Int) {
        // Does nothing when the fragment has no activity or the activity has no window.
        activity?.let {
            if (it.window != null) {
                val decorView = it.window.decorView
                val systemUiFlag = decorView.systemUiVisibility
                it.window.statusBarColor = statusBarColor

                if (dark) it.window.decorView.systemUiVisibility = (
                        systemUiFlag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                else it.window.decorView.systemUiVisibility = (
                        systemUiFlag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            }
        }
    }

}
