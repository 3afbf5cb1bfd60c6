/*
 * Gson turns a discount expression into Discount.Expr, filling exactly one of its three slots. An
 * object whose "provider" is "ProductPriceProvider" becomes a priceProvider built from its nested
 * "value" object. Any other object becomes a provider pair, and a primitive becomes singleValue as
 * a string. Null, JSON null and arrays yield null.
 */
package cn.dorretix.booking.utils

import cn.dorretix.booking.model.Discount
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DiscountExprConverter : JsonDeserializer<Discount.Expr> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Discount.Expr? {
        if (json == null || json.isJsonNull) {
            return null
        }
        if (json.isJsonObject) {
            val jsonObject = json.asJsonObject
            val provider = jsonObject["provider"]
            if (provider?.asString == "ProductPriceProvider") {
                // A missing "value" object yields null for the whole expression; within it a
                // missing "position" becomes 0 and missing sort or type stay null.
                val value = jsonObject.getAsJsonObject("value") ?: return null
                return Discount.Expr(
                    singleValue = null,
                    provider = null,
                    priceProvider = Discount.ProductPriceProvider(
                        sort = value["sort"]?.asString,
                        type = value["type"]?.asString,
                        position = value["position"]?.asInt ?: 0
                    )
                )

            } else {
                // For example {"provider":"X","value":"5"} becomes the pair ("X", "5").
                return Discount.Expr(
                    singleValue = null,
                    provider = (provider?.asString to jsonObject["value"]?.asString) as Pair<String, String>,
                    priceProvider = null
                )
            }
        }
        if (json.isJsonPrimitive) {
            val jsonPrimitive = json.asJsonPrimitive
            // Numbers and booleans are kept as their string form, e.g. 0.8 becomes "0.8".
            return Discount.Expr(
                singleValue = jsonPrimitive.asString,
                provider = null,
                priceProvider = null
            )
        }
        return null
    }

}
