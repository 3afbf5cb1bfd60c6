package cn.dorretix.android.module.product.scene

//列表回调，不做处理
internal val ListItemSelectedHandler: (Int) -> Unit = {
}
