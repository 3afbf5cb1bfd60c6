package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.utils.Logger

/**
 * 观察可见item改变事件的记录者
 */
internal val VisibleItemPositionLogger: (Int) -> Unit = { position ->
    Logger.e("可见的item位置：$position")
}
