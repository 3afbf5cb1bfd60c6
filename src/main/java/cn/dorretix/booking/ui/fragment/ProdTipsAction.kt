package cn.dorretix.booking.ui.fragment

import cn.dorretix.booking.api.ProductService
import io.reactivex.disposables.Disposable

// 初始化商品说明
val ProdTipsAction: () -> Disposable = {
   ProductService.INSTANCE.getProductTips()
      .filter(ProdTipsResponseFilter)
      .doOnNext(ProdTipsResponseConsumer)
      .subscribe({ }, { })
}
