/*
 * Holds the module-internal ApiService, built on Urls.BASE_APP_URL, from which OrderService
 * creates its INSTANCE.
 */
package cn.dorretix.order.api

import cn.dorretix.base.http.ApiService
import cn.dorretix.base.utils.Urls

internal val API_SERVICE =
    ApiService(Urls.BASE_APP_URL)
