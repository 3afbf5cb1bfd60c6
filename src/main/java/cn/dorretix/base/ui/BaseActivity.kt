/*
 * Base screen that sets up a shared toolbar and a TipDialog, fixes font scale, reports resume and
 * pause to MobclickAgent, and wraps network Flowables so that a loading, success and dismiss
 * dialog follows each request. onCreate creates tipDialog, and onPostCreate wires the toolbar once
 * the layout exists. The rx helpers rely on that dialog, so they must only run after onCreate, and
 * onDestroy dismisses it for streams that were cancelled rather than terminated.
 */
package cn.dorretix.base.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import cn.dorretix.base.R
import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.base.ui.dialog.TipDialog
import cn.dorretix.base.ui.widget.Toolbar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.umeng.analytics.MobclickAgent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import retrofit2.Response

open class BaseActivity : RxActivity() {

    /**
     * Click handler handed to the toolbar; a value set before onPostCreate is kept instead of the
     * default back handler.
     */
    var onHomeUpClick: View.OnClickListener? = null

    lateinit var tipDialog: TipDialog
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSwipeBackEnable(false)

        tipDialog = TipDialog(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
    }

    /**
     * Runs from onPostCreate so a content view set in onCreate is already inflated; layouts
     * without a Toolbar under R.id.toolbar are left alone.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar)
        if (toolbar !is Toolbar) return
        // Stored before the title is set so the setTitle override below also pushes the label into
        // the toolbar.
        this.toolbar = toolbar
        onHomeUpClick = onHomeUpClick ?: View.OnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 使用清单中声明的 Activity 标签作为标题
        packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            .loadLabel(packageManager).run {
                title = this
                toolbar.onHomeUpClick = onHomeUpClick
            }
    }

    /**
     * Keeps the toolbar title in step with every later setTitle call, not just the manifest label.
     */
    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        toolbar?.title = title
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * Pins fontScale to 1.0 so layout text sizes ignore the system font size setting; a null
     * context is passed through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        /* 防止系统字体更改的配置类 */
        var context = newBase
        if (newBase != null) {
            val configuration = newBase.resources.configuration
            configuration.fontScale = 1.0f
            context = newBase.createConfigurationContext(configuration)
        }
        super.attachBaseContext(context)
    }

    /*=============================== rx操作符相关 ===============================*/

    fun <T> rxProgress(
        flowable: Flowable<BaseResponse<T>>,
        successTip: String = "请求成功",
        showSuccess: Boolean = true,
        cancelable: Boolean = true
    ): Flowable<BaseResponse<T>> {
        // filter drops unsuccessful responses, so the caller gets no item for them and the stream
        // just completes. delay moves emission off the main thread, so observeOn brings it back.
        // doOnTerminate dismisses on completion or error, but not on cancellation.
        return flowable.doOnSubscribe { tipDialog.setCancel(cancelable).showLoading("请求中") }
            .filter { it.success }.doOnNext { response -> if (showSuccess) tipDialog.showSuccess(successTip) }
            .delay(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { tipDialog.dismiss() }
    }

    /**
     * Same flow as rxProgress for list responses, except that the dialog's cancelable flag is
     * never set here.
     */
    fun <T> rxListProgress(
        flowable: Flowable<BaseListResponse<T>>,
        successTip: String = "请求成功",
        showSuccess: Boolean = true
    ): Flowable<BaseListResponse<T>> {
        return flowable.doOnSubscribe { tipDialog.showLoading("请求中") }
            .filter { it.success }.doOnNext { response -> if (showSuccess) tipDialog.showSuccess(successTip) }
            .delay(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { tipDialog.dismiss() }
    }

    fun <T> rxResponseProgress(
        flowable: Flowable<Response<T>>,
        successTip: String = "请求成功"
    ): Flowable<Response<T>> {
        // Observes on the main thread before doOnNext, so the success tip is shown there;
        // isSuccessful is Retrofit's 2xx check, and other codes are dropped silently.
        return flowable.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { tipDialog.showLoading("请求中") }
            .filter { it.isSuccessful }.doOnNext { tipDialog.showSuccess(successTip) }
            .delay(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { tipDialog.dismiss() }
    }

    /**
     * 深色背景时通知栏字体颜色
     * */
    @RequiresApi(Build.VERSION_CODES.M)
    fun darkStatusBarText(dark: Boolean, statusBarColor: Int) {
        val window = this.window
        val decorView = window.decorView
        val systemUiFlag = decorView.systemUiVisibility

        window.statusBarColor = statusBarColor
        if (dark) decorView.systemUiVisibility =
            (systemUiFlag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        else decorView.systemUiVisibility =
            (systemUiFlag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also covers streams disposed mid-request, whose doOnTerminate never fires.
        tipDialog.dismiss()
    }
}
