package cn.dorretix.android.module.home.scene

/**
 * 获取订单详情
 * */
private suspend fun HomeScene.loadOrderDetail(orderNum: String) = onStoreResp(
    store = orderDetailStore,
    action = {
        getOrderDetail(orderNum)
    },
    onData = { data ->
        sceneEventBus.upload(SceneEvent.SceneEventData(
            eventBtn = "eventElement",
            eventPage = "newCartElement",
            eventToday = data.autoPackageType == OrderAutomatic.番茄套餐.value
        ))
    }
)
