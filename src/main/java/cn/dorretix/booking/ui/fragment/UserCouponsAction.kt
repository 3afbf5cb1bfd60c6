package cn.dorretix.booking.ui.fragment

import cn.dorretix.booking.api.UserService
import io.reactivex.disposables.Disposable

// 获取用户优惠券
val UserCouponsAction: () -> Disposable = {
   UserService.INSTANCE.getAvailableCoupons()
      .filter(UserCouponsFilter)
      .map(UserCouponsMapper)
      .doOnNext(UserCouponsConsumer)
      .subscribe({ }, { it.printStackTrace() })
}
