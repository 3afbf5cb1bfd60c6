package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.adapter.SearchHotLabelAdapter

//热门搜索adapter
internal val HotAdapterProvider = { SearchHotLabelAdapter() }
