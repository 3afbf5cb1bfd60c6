/*
 * Shared ApiService bound to the app base URL, used to create service interfaces.
 */
package cn.dorretix.maintoapp.api

import cn.dorretix.base.http.ApiService
import cn.dorretix.base.utils.Urls

internal val API_SERVICE = ApiService(Urls.BASE_APP_URL)
