package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.utils.SearchHistoryCask

//清空搜索历史
internal fun clearSearchHistory() = SearchHistoryCask.clear()
