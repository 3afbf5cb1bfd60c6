package cn.dorretix.android.bu.home.model

/**
 * 首页主题配置（置灰）
 */
typealias AppThemeResp = AppTheme
