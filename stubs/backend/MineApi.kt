// Stand-in for the studio backend: the "mine" tab (banners, member rules and benefits, milestones, medals), the
// photo album (list, share, delete a shared album, the photos themselves) and ID-photo crop, the profile (edit,
// tags, preferences, professions), account security (phone state, password and SMS checks, phone change, appeal, password change)
// and the privacy and personalisation settings.
package backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO
import kotlin.math.roundToInt
import kotlin.random.Random
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/**
 * Album records are state.list("photoAlbums"): an order's photos ("orderNum", "userId", "module", "storeId",
 * "reserveTime", "pictureType", "photos" with "photoVersionId", "path", "sizeData", "productId", and the stand-in's
 * own "_width", "_height", "_faceX", "_faceY" of the original picture). A share (state.list("albumShares")) to named
 * phones shows the album to the users of those phones, as orderFrom "share", until they delete it.
 * Per-user data sits in the user record: "_receivedMilestones", "_individuation", "_phoneChangedAt".
 */
@Suppress("UNCHECKED_CAST")
object MineApi : Domain {
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val FINISHED = listOf("finished", "service_completed", "canceled", "closed", "closed_by_refund", "closed_by_turn_out")

    /** The size groups the crop page offers for a picture type. */
    private val MEASURE_GROUPS = mapOf("identification" to listOf("identification", "visa", "wechat"),
        "visa" to listOf("identification", "visa", "wechat"), "marriage" to listOf("marriage", "wechat"))

    /** The plain JPEG pictures served for album photos, by width and height (they depend on nothing else). */
    private val pictures = mutableMapOf<Pair<Int, Int>, ByteArray>()

    /** Days between two phone changes. */
    private const val PHONE_CHANGE_DAYS = 180L

    override val routes = listOf(
        get("appointment_platform/common/undertake/resource_data/v1") {
            ok(state.list("mineBanners").filter { it["_brand"] == query("brand") }.map(::view))
        },

        // Member level, benefits and milestones.
        get("appointment_platform/user/user_member/member_rules/v1") { ok(state.list("memberRules")) },
        get("appointment_platform/user/user_member/welfare_list/v2") {
            val user = requireUser()
            ok(state.list("memberWelfare").map { it + benefitStatus(user, (it["extend"] as? Map<*, *>)?.get("type")) })
        },
        get("appointment_platform/user/user_member/user_milestones/v1") {
            val user = requireUser()
            val points = points(user)
            val received = receivedMilestones(user)
            ok(mapOf("currentIntegral" to points, "toexpireIntegral" to 0, "milestones" to state.list("milestones").map {
                val got = it["id"].toString() in received
                val reached = num(it["integral"]) <= points
                it + mapOf("receiveStatus" to if (got) "received" else if (reached) "waiting" else "none", "canReceived" to (!got && reached))
            }))
        },
        post("appointment_platform/user/user_member/receive_milestone/v1") {
            val user = requireUser()
            val milestone = state.find("milestones", "id", json["id"]) ?: return@post fail("A0404", "里程碑不存在")
            val received = receivedMilestones(user)
            when {
                milestone["id"].toString() in received -> fail("A0470", "已领取过该奖励")
                num(milestone["integral"]) > points(user) -> fail("A0471", "回忆值不足")
                else -> ok(true.also { received.add(milestone["id"].toString()) })
            }
        },
        post("appointment_platform/user/user_member/alert_check/v1") { ok(true.also { requireUser()["isAlert"] = false }) },
        get("appointment_platform/user/medal/showList/v2") {
            val userId = requireUser()["userId"].toString()
            ok(state.list("userMedals").filter { it["userId"].toString() == userId && it["alert"] == true }.mapNotNull { record ->
                state.find("medals", "medalId", record["medalId"])?.let { it + ("recordId" to record["recordId"]) }
            })
        },
        post("appointment_platform/user/medal/cancelAlert/v1") {
            val ids = (json["recordIds"] as? List<*>).orEmpty().map { it.toString() }
            val userId = requireUser()["userId"].toString()
            state.list("userMedals").filter { it["userId"].toString() == userId && it["recordId"].toString() in ids }.forEach { it["alert"] = false }
            ok(null)
        },

        // The album: the user's own orders' photos, then the albums shared with the user's phone.
        get("appointment_platform/user/photo_album/list/v1") {
            val user = requireUser()
            val page = query("page")?.toIntOrNull() ?: 1
            val size = query("pageSize")?.toIntOrNull() ?: 10
            val own = state.list("photoAlbums").filter { it["userId"].toString() == user["userId"].toString() }
                .map { album(it, "own") }
            val shared = sharedWith(user).map { album(it, "share") }
            val all = (own + shared).sortedByDescending { it["reserveTime"].toString() }
            val config = state.obj("config")
            ok(mapOf("domain" to config["photoDomain"], "domainCompress" to config["photoDomainCompress"],
                "earliestShareOrderTime" to shared.minOfOrNull { it["reserveTime"].toString() }.orEmpty(),
                "shareOrderTotal" to shared.size, "data" to all.drop((page - 1) * size).take(size),
                "page" to page, "pageSize" to size, "total" to own.size))
        },
        get("appointment_platform/user/photo_album/picture_type/v1") {
            ok(ownAlbum(query("orderNum"))["pictureType"] ?: "wechat")
        },
        post("appointment_platform/user/photo_album/create_share_record/v1") {
            val album = ownAlbum(json["orderNum"])
            val paths = (json["photos"] as? List<Map<String, Any?>>).orEmpty().map { it["path"].toString() }
            val photos = (album["photos"] as List<Map<String, Any?>>).filter { it["path"] in paths }
            if (photos.isEmpty()) return@post fail("A0472", "请选择要分享的照片")
            val id = state.nextId().toString()
            state.list("albumShares").add(mutableMapOf("shareRecordId" to id, "orderNum" to album["orderNum"],
                "fromUserId" to album["userId"], "shareType" to json["shareType"], "photos" to photos,
                "whitePhones" to (json["whitePhones"] as? List<*>).orEmpty().map { it.toString() }, "removedBy" to mutableListOf<String>()))
            val cover = (state.obj("config")["photoDomainCompress"] ?: "").toString() + photos.first()["path"]
            ok(mapOf("shareRecordId" to id, "shareTitle" to "${requireUser()["name"]}分享了${photos.size}张照片给你",
                "shareImg" to cover, "shareUrl" to "pages/album/share?recordId="))
        },
        // Only an album shared with the user can be removed, and only from the user's own list.
        post("appointment_platform/user/photo_album/delete_share_photo/v1") {
            val user = requireUser()
            val shares = sharesFor(user).filter { it["orderNum"].toString() == json["orderNum"].toString() }
            if (shares.isEmpty()) return@post fail("A0404", "相册不存在")
            shares.forEach { (it["removedBy"] as MutableList<String>).add(user["userId"].toString()) }
            ok(true)
        },
        get("appointment_platform/order_sales_sku/order_sales_sku/get_need_complete_sku_list/v1") {
            ok((order(query("orderNo"))["_needCompleteSkus"] as? List<*>).orEmpty())
        },
        post("appointment_platform/order_sales_sku/order_sales_sku/set_service_completed/v1") {
            ok(true.also { order(json["orderNo"])["_needCompleteSkus"] = emptyList<Any>() })
        },

        // ID-photo crop: the sizes of a picture type, and where to crop a photo for a size so the face is centred.
        get("project_support_domain/crop_tool/crop/picture_measures/v1") {
            val groups = MEASURE_GROUPS[query("pictureType")] ?: listOf("wechat")
            ok(state.list("photoMeasures").filter { it["type"] in groups })
        },
        get("project_support_domain/crop_tool/crop/detail/v1") { ok(crop(query("picturePath"), query("radio"))) },
        // An album photo's own address: a plain picture of the photo's listed size.
        get("album/{orderNum}/{file}") {
            val photo = albumPhoto(path)
            val size = num(photo["_width"]).toInt() to num(photo["_height"]).toInt()
            val bytes = pictures.getOrPut(size) {
                val image = BufferedImage(size.first, size.second, BufferedImage.TYPE_INT_RGB)
                image.createGraphics().run { color = Color(0xD8E2EC); fillRect(0, 0, image.width, image.height); dispose() }
                ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
            }
            MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(bytes))
        },

        // The profile.
        post("appointment_platform/user/user/edit_info/v1") {
            val user = requireUser()
            listOf("name", "headSculpture", "birth", "sex", "positionId", "cityId", "email").forEach { key ->
                json[key]?.let { user[key] = it }
            }
            ok(LoginApi.view(user))
        },
        post("appointment_platform/user/user/edit_tag/v1") {
            val user = requireUser()
            val tags = user.getOrPut("tags") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
            json["preference"]?.let { tags["preference"] = it }
            json["purpose"]?.let { tags["purpose"] = it }
            json["enablePush"]?.let { (user["memberInfo"] as? MutableMap<String, Any?>)?.set("enablePush", it) }
            ok(LoginApi.view(user))
        },
        get("appointment_platform/user/user/preferences/v1") { ok(state.obj("profileTags")) },
        get("appointment_platform/user/user/professions/v1") { ok(state.list("professions")) },
        post("appointment_platform/user/user/set_protocol_version/v1") {
            val tags = requireUser().getOrPut("tags") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
            ok(true.also { tags["protocolVersion"] = json["protocolVersion"] })
        },
        get("bsc-ab-split/ab-split/privacy/user/individuation/getStatus") { ok(requireUser()["_individuation"] ?: true) },
        post("bsc-ab-split/ab-split/privacy/user/individuation/setStatus") {
            ok(true.also { requireUser()["_individuation"] = json["status"] == true })
        },

        // Account security. An SMS code is asked for after the captcha: adapt_verification gives a token for the
        // phone, get_sms_by_gee_test_token spends it and keeps the code in state.smsCodes (where a test reads it).
        post("user_auth/adapt_verification") {
            val token = state.nextId().toString()
            state.obj("smsTokens")[token] = json["phone"].toString()
            ok(mapOf("token" to token, "tokenType" to "geetest"))
        },
        post("appointment_platform/user/notify/get_sms_by_gee_test_token/v1") {
            val phone = json["phone"].toString()
            if (state.obj("smsTokens").remove(json["token"].toString()) != phone) return@post fail("A0433", "请先完成安全验证")
            state.smsCodes[phone] = Random.nextInt(100000, 1000000).toString()
            ok(null)
        },
        // type 1: the phone to change to (it must be free); type 2: the user's own phone.
        get("bsc-support/user/phoneState") {
            val user = requireUser()
            val phone = query("phone").orEmpty()
            if (query("type") == "1" && state.find("users", "phone", phone) != null) return@get javaFail("101201002", "该手机号已注册")
            val changedAt = (user["_phoneChangedAt"] as? String)?.let(LocalDate::parse)
            val next = changedAt?.plusDays(PHONE_CHANGE_DAYS)
            val userId = user["userId"].toString()
            val orders = state.list("orders").filter { it["userId"].toString() == userId }
            val inLimit = next != null && next.isAfter(LocalDate.now())
            val unfinished = orders.any { it["status"] !in FINISHED }
            javaOk(mapOf("changePhoneTimeSpan" to PHONE_CHANGE_DAYS, "nextChangePhoneTime" to (next?.toString() ?: ""),
                "hasUncompletedOrder" to unfinished, "hasCompletedOrder" to orders.any { it["status"] in FINISHED.take(2) },
                "hasUserPreferential" to state.list("coupons").any { it["userId"].toString() == userId },
                "canNextAction" to (!inLimit && !unfinished), "hasChangePhoneInTimeLimit" to inLimit))
        },
        post("bsc-support/user/checkPhonePassword") {
            val user = requireUser()
            val password = (user["password"] as? String).orEmpty()
            if (json["phone"] != user["phone"] || password.isEmpty() || json["password"] != password)
                return@post javaFail("A0431", "输入密码错误")
            javaOk(true)
        },
        // The code sent to the phone asked about: the user's own, or the new one of an appeal.
        post("bsc-support/user/checkPhoneCode") {
            requireUser()
            if (!useCode(json["phone"].toString(), json["code"])) return@post javaFail("A0430", "验证码错误")
            javaOk(true)
        },
        post("bsc-support/user/changePhoneToNew") {
            val user = requireUser()
            val newPhone = json["newPhone"].toString()
            if (json["oldPhone"] != user["phone"]) return@post javaFail("A0434", "原手机号不正确")
            if (state.find("users", "phone", newPhone) != null) return@post javaFail("101201002", "该手机号已注册")
            if (!useCode(newPhone, json["code"])) return@post javaFail("A0430", "验证码错误")
            user["phone"] = newPhone
            user["_phoneChangedAt"] = LocalDate.now().toString()
            javaOk(true)
        },
        post("bsc-support/user/createAccountAudit") {
            val user = requireUser()
            state.list("accountAudits").add((json + mapOf("userId" to user["userId"], "status" to "auditing",
                "createdAt" to LocalDateTime.now().format(TIME))).toMutableMap())
            javaOk(true)
        },
        post("appointment_platform/user/user/change_user_password/v1") {
            val user = requireUser()
            if ((user["password"] as? String).orEmpty() != json["password"]) return@post fail("A0431", "原密码错误")
            user["password"] = json["passwordNew"]
            ok(true)
        },
    )

    private fun view(record: Map<String, Any?>) = record.filterKeys { !it.startsWith("_") }

    private fun num(value: Any?) = (value as? Number)?.toDouble() ?: value?.toString()?.toDoubleOrNull() ?: 0.0

    /** The user's memory points. */
    private fun points(user: Map<String, Any?>) = num((user["memberInfo"] as? Map<*, *>)?.get("userIntegral"))

    private fun receivedMilestones(user: MutableMap<String, Any?>) =
        user.getOrPut("_receivedMilestones") { mutableListOf<String>() } as MutableList<String>

    /** A benefit's state for the user: the retail gift by its pick-up code, the birthday gift by the orders. */
    private fun Call.benefitStatus(user: Map<String, Any?>, type: Any?): Map<String, Any?> {
        val userId = user["userId"].toString()
        fun pickedUp(key: String) = state.list("pickUps").any { it["_userId"].toString() == userId && it["_key"] == key }
        return when (type) {
            "retail_gift" -> mapOf("welfareRetailStatus" to if (pickedUp("welfare")) "received" else "waiting")
            "birthday_gift" -> mapOf("birthGiftStatus" to when {
                pickedUp("birthday") -> "exchanged"
                state.list("orders").any { it["userId"].toString() == userId && it["birthGiftStatus"] == "waiting" } -> "waiting"
                else -> "precondition"
            })
            else -> emptyMap()
        }
    }

    private fun album(record: Map<String, Any?>, from: String) = mapOf("isShare" to (from == "share"),
        "orderNum" to record["orderNum"], "module" to record["module"], "storeId" to record["storeId"],
        "reserveTime" to record["reserveTime"], "orderFrom" to from,
        "photos" to (record["photos"] as List<Map<String, Any?>>).map(::view))

    /** Shares to the user's phone that the user has not removed. */
    private fun Call.sharesFor(user: Map<String, Any?>) = state.list("albumShares")
        .filter { user["phone"].toString() in (it["whitePhones"] as List<*>) && user["userId"].toString() !in (it["removedBy"] as List<*>) }

    /** Albums shared with the user, as album records (only the shared photos). */
    private fun Call.sharedWith(user: Map<String, Any?>) = sharesFor(user)
        .mapNotNull { share ->
            state.find("photoAlbums", "orderNum", share["orderNum"])?.let { it + ("photos" to share["photos"]) }
        }

    private fun Call.ownAlbum(orderNum: Any?) = state.find("photoAlbums", "orderNum", orderNum)
        ?.takeIf { it["userId"].toString() == requireUser()["userId"].toString() }
        ?: throw HttpError(fail("A0404", "相册不存在"))

    private fun Call.order(orderNo: Any?) = state.find("orders", "orderNo", orderNo)
        ?.takeIf { it["userId"].toString() == requireUser()["userId"].toString() }
        ?: throw HttpError(fail("A0404", "订单不存在"))

    /** The album photo listed at [path] (e.g. "/album/S2025021000004/1.jpg"). */
    private fun Call.albumPhoto(path: String?) = state.list("photoAlbums").flatMap { it["photos"] as List<Map<String, Any?>> }
        .firstOrNull { it["path"] == path } ?: throw HttpError(fail("A0404", "照片不存在"))

    /**
     * The largest crop of the size's ratio (e.g. "35x45") inside the picture, moved to centre the face and kept inside:
     * its offset (dx, dy) and size (tempW x tempH), in the picture's pixels.
     */
    private fun Call.crop(path: String?, ratio: String?): Map<String, Any?> {
        val photo = albumPhoto(path)
        val (w, h) = ratio.orEmpty().split("x").map { it.toDoubleOrNull() ?: 0.0 }.takeIf { it.size == 2 && it.all { v -> v > 0 } }
            ?: throw HttpError(fail("A0400", "尺寸不正确"))
        val imgW = num(photo["_width"])
        val imgH = num(photo["_height"])
        val scale = minOf(imgW / w, imgH / h)
        val tempW = minOf(w * scale, imgW)
        val tempH = minOf(h * scale, imgH)
        val dx = (num(photo["_faceX"]) - tempW / 2).coerceIn(0.0, imgW - tempW)
        val dy = (num(photo["_faceY"]) - tempH / 2).coerceIn(0.0, imgH - tempH)
        return mapOf("dx" to dx.roundToInt(), "dy" to dy.roundToInt(), "ratio" to w / h, "tempW" to tempW.roundToInt(),
            "tempH" to tempH.roundToInt(), "imgW" to imgW.roundToInt(), "imgH" to imgH.roundToInt())
    }

    /** A code sent to the phone matches: it is used up. */
    private fun Call.useCode(phone: String, code: Any?) =
        (state.smsCodes[phone] != null && state.smsCodes[phone] == code?.toString()).also { if (it) state.smsCodes.remove(phone) }
}
