/*
 * Runs the member page's network calls on the IO scheduler and delivers their results to callbacks
 * on the main thread. Each method returns its Disposable for the caller to dispose. The detail
 * load zips three requests into one MemberDetail and, as a side effect, stores the benefits in
 * MineConstants. The gift exchanges mark the passed benefit as received before calling back. Error
 * handlers are empty, so a failed request simply never reaches the callback.
 */
package cn.dorretix.mine.store

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.api.requestBody.OrderIdBody
import cn.dorretix.mine.model.Brand
import cn.dorretix.mine.model.MemberAct
import cn.dorretix.mine.model.MemberBenefit
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * The member page's requests; callbacks run on the main thread, and only for successful answers.
 */
object MineRepository {

    /** What the member page shows beside the account. */
    class MemberDetail(val activities: List<MemberAct>, val brands: List<Brand>)

    /**
     * Loads the benefits (kept in MineConstants.memberBenefits), activities and brands together;
     * any unsuccessful answer drops the whole load.
     */
    fun loadMemberDetail(showLoading: Boolean, onSuccess: (MemberDetail) -> Unit): Disposable {
        if (showLoading) Toaster.toast("请求中")
        /**
         * zip waits for one answer from each source, so a source emptied by its success filter
         * means no MemberDetail is ever built.
         */
        return Flowable.zip(
            UserService.INSTANCE.getMemberBenefits().filter { it.success },
            UserService.INSTANCE.getMemberActs().filter { it.success },
            UserService.INSTANCE.getBrands().filter { it.success },
            Function3 { benefits, acts, brands ->
                MineConstants.memberBenefits = benefits.msg?.data ?: emptyList()
                // A null msg or data becomes an empty list, so the page gets empty sections rather
                // than nulls.
                MemberDetail(acts.msg?.data ?: emptyList(), brands.msg?.data ?: emptyList())
            }
        ).onMain().subscribe({ onSuccess(it) }, { })
    }

    fun exchangeBirthdayGift(benefit: MemberBenefit, onSuccess: () -> Unit): Disposable =
        UserService.INSTANCE.exchangeBirthdayGift(OrderIdBody(benefit.orderId)).onMain()
            .filter { it.success }
            .subscribe({
                // The status is changed on the object passed in, so the caller can redraw from
                // that same object without reloading.
                benefit.birthdayGiftStatus = MemberBenefit.ExchangeStatus.RECEIVED
                onSuccess()
            }, { })

    fun exchangeRetailGift(benefit: MemberBenefit, onSuccess: () -> Unit): Disposable =
        UserService.INSTANCE.exchangeRetailGift().onMain()
            .filter { it.success }
            .subscribe({
                benefit.retailGiftStatus = MemberBenefit.ExchangeStatus.RECEIVED
                onSuccess()
            }, { })

    /**
     * subscribeOn sets where the request runs, and observeOn sets where everything after it runs,
     * including the exchange filters.
     */
    private fun <T> Flowable<T>.onMain() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
