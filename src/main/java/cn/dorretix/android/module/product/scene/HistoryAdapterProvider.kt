package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.adapter.SearchHistoryLabelAdapter

//搜索历史adapter
internal val HistoryAdapterProvider = { SearchHistoryLabelAdapter() }
