/*
 * Fetches the user's consumed stores, keeps only successful responses, and saves them through
 * ConsumedStoreConsumer, returning the subscription's Disposable.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.booking.api.UserService
import io.reactivex.disposables.Disposable

val ConsumedStoreAction: () -> Disposable = {

   // 初始化用户已消费的店面
   UserService.INSTANCE.getUserConsumedStore()
      .filter(ConsumedStoreFilter)
      .doOnNext(ConsumedStoreConsumer)
      .subscribe()
}
