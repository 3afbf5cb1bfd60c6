/*
 * Reloads the scene's detail when the incoming event string is exactly login; other events are
 * ignored.
 */
package cn.dorretix.android.module.community.scene

class LoginEventHandler(
    private val scene: CommunityDetailScene,
) {

    suspend operator fun invoke(event: String) {
        if (event == "login") {
            scene.requestDetail()
        }
    }
}
