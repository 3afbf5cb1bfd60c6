/*
 * Captures the generic type List<SelectDateBody> so Gson can parse a JSON array into that list.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.booking.api.requestbody.SelectDateBody
import com.google.gson.reflect.TypeToken

class SelectDateBodyTypeToken : TypeToken<List<SelectDateBody>>()
