/*
 * Shared ApiService on the base app URL, visible only within this module.
 */
@file:JvmName("ServicesKt")

package cn.dorretix.pay.api

import cn.dorretix.base.http.ApiService
import cn.dorretix.base.utils.Urls

internal val API_SERVICE = ApiService(Urls.BASE_APP_URL)
