/*
 * Singleton holding route strings, keys for login arguments, and one shared mutable list of
 * BaseScene objects that lives for the whole process.
 */
package cn.dorretix.android.module.login.utils

import cn.dorretix.android.base.ui.scene.BaseScene

internal object Constant {

  const val ROUTE_APP_WEB = "mainto://app/web"
  const val ROUTE_APP_PRIVACY_SETTING = "mainto://app/privacy_setting"

  // login
  const val ARG_PHONE = "phone"
  const val ARG_ACCESS_TOKEN = "access_token"
  const val ARG_OPEN_ID = "open_id"
  const val ARG_HEAD_IMG = "head_img"
  const val ARG_TO_MAIN = "to_main"

  val loginScenes : MutableList<BaseScene> = mutableListOf()

}
