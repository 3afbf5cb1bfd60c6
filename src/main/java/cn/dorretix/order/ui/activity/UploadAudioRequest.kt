package cn.dorretix.order.ui.activity

import cn.dorretix.order.api.OrderService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

internal class UploadAudioRequest(
    private val activity: OnlineFeedbackActivity,
    private val path: String
) : () -> Disposable {
    /**
     * The upload step may switch threads, so main thread is re-selected before touching views.
     * Errors are consumed quietly here, and the returned disposable is the caller's to dispose.
     */
    override fun invoke() = OrderService.INSTANCE.getUpYunToken()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(ShowLoadingConsumer(activity))
        .filter(TokenResponseFilter)
        .map(TokenExtractor)
        .flatMap(UploadFileMapper(path))
        .filter(SuccessfulUploadFilter)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(ApplyUploadResultConsumer(activity))
        .doOnTerminate(DismissLoadingAction(activity))
        .subscribe({ }, { })
}
