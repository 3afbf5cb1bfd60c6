/*
 * One ApiService for the app base URL, shared by this package's service interfaces.
 */
package cn.dorretix.login.api

import cn.dorretix.base.http.ApiService
import cn.dorretix.base.utils.Urls

internal val API_SERVICE = ApiService(Urls.BASE_APP_URL)
