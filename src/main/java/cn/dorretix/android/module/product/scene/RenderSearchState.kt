package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.state.SearchState

/**
 * 将 SearchState 提供的数据渲染到详细部件上
 */
internal suspend fun renderSearchState(scene: SearchScene, state: SearchState) {
    // 渲染默认搜索词
    scene.renderDefaultWord(state)
    // 渲染历史记录
    scene.renderHistory(state)
    // 渲染热门关键词
    scene.renderHot(state.hotWord?.hotWords)
    // 渲染列表
    scene.renderList(state)
    //渲染猜你喜欢
    scene.renderGuessYouLike(state)
}
