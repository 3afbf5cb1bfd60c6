/*
 * Routes on the service-area city ids: an empty list pushes a notice scene, otherwise the ids go
 * to the city selector.
 */
package cn.dorretix.android.module.product.scene

/**
 * 没有可拍摄城市时跳转到提示页，否则打开城市选择
 */
internal class CheckCityCanShoot(private val scene: PackageDetailScene) {
    suspend fun invoke(serviceAreaCityIds: List<Long>) {
        if (serviceAreaCityIds.isEmpty()) {
            scene.push(AnyCityProductNoneScene::class.java)
        } else {
            scene.openCitySelector(serviceAreaCityIds)
        }
    }
}
