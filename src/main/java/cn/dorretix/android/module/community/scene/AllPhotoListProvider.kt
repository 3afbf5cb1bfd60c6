/*
 * Supplies a new, empty photo list each time it is invoked, as a no-argument factory.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.model.Photo
import kotlin.jvm.functions.Function0

internal object AllPhotoListProvider : Function0<ArrayList<Photo>> {
    override fun invoke(): ArrayList<Photo> = arrayListOf()
}
