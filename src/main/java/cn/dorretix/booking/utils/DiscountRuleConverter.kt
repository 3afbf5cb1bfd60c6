/*
 * Gson turns a rule object into Discount.RuleItem, reading its "name" and converting "payload"
 * into the matching Discount.RulePayload subtype. Leaf payloads are parsed straight into their
 * class with the shared GsonInstance. The And, Or, Not and Child statements parse their payload as
 * a list of RuleItem, so nested rules go through whatever adapter that instance has for RuleItem.
 * Names outside the list keep their name but get a null payload.
 */
package cn.dorretix.booking.utils

import cn.dorretix.base.utils.GsonInstance
import cn.dorretix.booking.model.Discount
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DiscountRuleConverter : JsonDeserializer<Discount.RuleItem> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Discount.RuleItem {
        // Unlike the expression converter, a non-object rule is an error rather than null.
        if (json == null || !json.isJsonObject) {
            throw JsonParseException("discount rule expected to be an object")
        }
        val jsonObject = json.asJsonObject
        // The name selects the payload type below; a missing or non-primitive "name" makes this
        // line throw.
        val nameStr = jsonObject.getAsJsonPrimitive("name").asString
        // Kept as a raw element so each branch can choose its own target type.
        val nameJsonObject = jsonObject["payload"]
        val payload = when (nameStr) {
            null -> {
                null
            }

            "AlreadyDiscountFilter" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.AlreadyDiscountFilter::class.java)
            }

            "AndStatement" -> {
                // An anonymous TypeToken subclass keeps the List<RuleItem> element type, which a
                // plain class literal would lose to erasure.
                val type = object : TypeToken<List<Discount.RuleItem>>() {}.type
                Discount.RulePayload.AndStatement(GsonInstance.instance().fromJson(nameJsonObject, type))
            }

            "BetweenChecker" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.BetweenChecker::class.java)
            }

            "ChildStatement" -> {
                val type = object : TypeToken<List<Discount.RuleItem>>() {}.type
                Discount.RulePayload.ChildStatement(GsonInstance.instance().fromJson(nameJsonObject, type))
            }

            "DecreaseApply" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.DecreaseApply::class.java)
            }

            "DiscountApply" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.DiscountApply::class.java)
            }

            "IfStatement" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.IfStatement::class.java)
            }

            "MaxChecker" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.MaxChecker::class.java)
            }

            "MinChecker" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.MinChecker::class.java)
            }

            "NotStatement" -> {
                val type = object : TypeToken<List<Discount.RuleItem>>() {}.type
                Discount.RulePayload.NotStatement(GsonInstance.instance().fromJson(nameJsonObject, type))
            }

            "OrStatement" -> {
                val type = object : TypeToken<List<Discount.RuleItem>>() {}.type
                Discount.RulePayload.OrStatement(GsonInstance.instance().fromJson(nameJsonObject, type))
            }

            "PackApply" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.PackApply::class.java)
            }

            "ProductFilter" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.ProductFilter::class.java)
            }

            "ProductOrServiceFilter" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.ProductOrServiceFilter::class.java)
            }

            "SelectStatement" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.SelectStatement::class.java)
            }

            "ServiceFilter" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.ServiceFilter::class.java)
            }

            "UserVariableApply" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.UserVariableApply::class.java)
            }

            "OnlyPlatformStatement" -> {
                GsonInstance.instance().fromJson(nameJsonObject, Discount.RulePayload.OnlyPlatformStatement::class.java)
            }

            "DiscountMetadataApply" -> {
                // Metadata is read as a flat string-to-string map, e.g. {"tag":"vip"}.
                val type = object : TypeToken<Map<String, String>>() {}.type
                Discount.RulePayload.DiscountMetadataApply(GsonInstance.instance().fromJson(nameJsonObject, type))
            }

            else -> {
                null
            }
        }

        // The name is kept even when the payload is null, so callers can still tell which rule it
        // was.
        return Discount.RuleItem(
            name = nameStr,
            payload = payload
        )
    }

}
