/*
 * Builds the one ApiService, on the app base URL, that UserService uses.
 */
package cn.dorretix.mine.api

import cn.dorretix.base.http.ApiService
import cn.dorretix.base.utils.Urls

internal val API_SERVICE = ApiService(Urls.BASE_APP_URL)
