/*
 * The one client, bound to the app base URL, from which each service proxy here is built.
 */
package cn.dorretix.booking.api

import cn.dorretix.base.http.ApiService
import cn.dorretix.base.utils.Urls

internal val API_SERVICE = ApiService(Urls.BASE_APP_URL)
