/*
 * Resolves the scene's city id, then either requests data or opens the city selector.
 */
package cn.dorretix.android.module.product.scene

/**
 * 取用户选择或定位的城市；有城市则发起请求，否则打开城市选择。
 */
internal fun handleCitySelection(scene: SearchScene) {
    val currentState = scene.cityStore.state
    val selectedCity = currentState.userSelectedCity
    // The selected city wins over the located city; with neither, 0 sends control to the selector.
    scene.cityId = selectedCity?.cityId ?: currentState.userLocatedCity?.cityId ?: 0L
    if (scene.cityId > 0L) {
        scene.request()
    } else {
        scene.openCitySelector()
    }
}
