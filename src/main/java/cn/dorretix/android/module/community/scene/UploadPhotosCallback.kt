/*
 * Runs after photo uploads finish: it closes the loading modal, fills in host and path for every
 * photo still marked with photoId -1, refreshes the picture list on the UI thread, then publishes.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.model.Photo

internal class UploadPhotosCallback(private val scene: CommunityPublishScene):(List<String>, String)->Unit{
    override fun invoke(paths: List<String>, host: String) {
        //关闭上传加载
        scene.modal.dismiss()
        val posList = ArrayList<Int>()
        val selectPicListSize = scene.allPhotoList.size
        if (selectPicListSize > 0) {
            //获取需要上传图片的下标
            for (i in 0 until selectPicListSize) {
                // Photos with photoId -1 are the ones that needed uploading.
                if (scene.allPhotoList[i].photoId == -1L) {
                    posList.add(i)
                }
            }
        }
        for(i in posList.indices){
            val pos = posList[i]
            // paths is matched to those photos by order, so the i-th such photo gets paths[i];
            // host gains a trailing slash, e.g. "img.host" becomes "img.host/".
            scene.allPhotoList[pos]=scene.allPhotoList[pos].copy(
                host = if(host.endsWith("/")) host else "$host/",
                path = paths[i],
            )
        }

        // When activity is null the refresh is skipped, but publishing still runs.
        scene.activity?.runOnUiThread(RefreshSelectPicRunnable(scene))
        //发布圈子
        scene.publishCircle()

    }
}
