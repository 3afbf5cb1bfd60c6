/*
 * Function object that shows the scene's modal loading indicator with the uploading message.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.module.community.R

internal class ShowUploadingLoading(private val scene: CommunityPublishScene):(()->Unit){

    override fun invoke() {
        scene.modal.loading(R.string.community_uploading)
    }
}
