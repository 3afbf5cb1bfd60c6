/*
 * One ApiService bound to the CDN base URL, used to create CDNService.INSTANCE.
 */
package cn.dorretix.appupdate.api

import cn.dorretix.base.http.ApiService
import cn.dorretix.base.utils.Urls

val API_SERVICE = ApiService(Urls.BASE_CDN_URL)
