/*
 * With no cities, pushes the no-city scene; otherwise opens a selector with those cities.
 */
package cn.dorretix.android.module.product.scene

private inline fun ProductDetailScene.handleCityCanShoot(cities: List<Long>) {
    if (cities.isEmpty()) {
        push(AnyCityProductNoneScene::class.java)
    } else {
        openCitySelector(cities)
    }
}
