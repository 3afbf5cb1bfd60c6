/*
 * Holds everything the home screen shows as one immutable State: top banners, banners and
 * recommendations per Brand, hot products, articles and floating activities. Every field defaults
 * to empty, so HomeState() is already a valid state before any data loads.
 */
package cn.dorretix.android.bu.home.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.home.model.Activities
import cn.dorretix.android.bu.home.model.Article
import cn.dorretix.android.bu.home.model.Banner
import cn.dorretix.android.bu.home.model.Brand
import cn.dorretix.android.bu.home.model.HotProd
import cn.dorretix.android.bu.home.model.RecommendProd

/**
 * A Brand missing from either map simply has no entries to show.
 */
data class HomeState(
    val headerBanners: List<Banner> = emptyList(),                          // 首页顶部轮播
    val brandBanners: Map<Brand, List<Banner>> = emptyMap(),                // 各个产品线轮播
    val brandRecommendProds: Map<Brand, List<RecommendProd>> = emptyMap(),  // 各个产品线的精准推荐商品
    val hotProds: List<HotProd> = emptyList(),                              // 热销宝贝
    val articles: List<Article> = emptyList(),                              // 最近热文
    val floatActivities: List<Activities> = emptyList(),                    // 悬浮窗
) : State
