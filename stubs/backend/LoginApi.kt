// Stand-in for the studio backend: SMS code, login (SMS code, password, one-tap), logout, the logged-in user and
// passwords (reset with an SMS code, set without the old one).
package backend

import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.random.Random

object LoginApi : Domain {
    override val routes = listOf(
        // The code is kept per phone in state.smsCodes, where a test reads it.
        post("pbc-auth/smscode") {
            val phone = part("phone").orEmpty()
            if (phone.isBlank()) return@post javaFail("A0410", "请输入手机号")
            state.smsCodes[phone] = Random.nextInt(100000, 1000000).toString()
            javaOk(true)
        },
        // grant_type smscode registers an unknown phone; passwd gets the upper-case MD5 of the password.
        post("pbc-auth/oauth/token") {
            val phone = part("phone").orEmpty()
            val user = when (part("grant_type")) {
                "smscode" -> {
                    if (phone.isBlank() || state.smsCodes[phone] != part("smscode")) return@post javaFail("A0430", "验证码错误")
                    state.smsCodes.remove(phone)
                    state.find("users", "phone", phone) ?: register(phone)
                }
                "passwd" -> state.find("users", "phone", phone)
                    ?.takeIf { (it["password"] as? String).orEmpty().let { p -> p.isNotEmpty() && md5(p) == part("password") } }
                    ?: return@post javaFail("A0431", "手机号或密码错误")
                // One-tap login: the token names a known phone, or else the phone of the device's SIM in the seed.
                "onelogin" -> {
                    val sim = part("oneloginToken")?.takeIf { state.find("users", "phone", it) != null }
                        ?: state.obj("oneLogin")["phone"]?.toString()
                        ?: return@post javaFail("A0432", "一键登录失败")
                    state.find("users", "phone", sim) ?: register(sim)
                }
                else -> return@post javaFail("A0400", "不支持的登录方式")
            }
            val token = UUID.randomUUID().toString()
            state.tokens[token] = user["userId"]
            javaOk(mapOf("access_token" to token, "token_type" to "bearer"))
        },
        get("pbc-auth/oauth/logout") {
            token?.let { state.tokens.remove(it) }
            javaOk(null)
        },
        get("appointment_platform/user/user/detail/v1") { ok(view(requireUser())) },
        // Passwords are kept as typed; the code comes from get_sms_by_gee_test_token (MineApi).
        post("appointment_platform/user/user/forget_user_password/v1") {
            val phone = json["phone"].toString()
            val user = state.find("users", "phone", phone) ?: return@post fail("A0404", "该手机号未注册")
            if (state.smsCodes[phone] == null || state.smsCodes[phone] != json["captcha"]) return@post fail("A0430", "验证码错误")
            state.smsCodes.remove(phone)
            user["password"] = json["password"]
            ok(null)
        },
        post("appointment_platform/user/user/change_password_direct/v1") {
            requireUser()["password"] = json["password"]
            ok(null)
        },
    )

    /** The user as the app reads it (User): no password, no "_" keys, hasPassword computed. */
    fun view(user: Map<String, Any?>) = user.filterKeys { it != "password" && !it.startsWith("_") } +
        ("hasPassword" to (user["password"] as? String).orEmpty().isNotEmpty())

    private fun Call.register(phone: String) = mutableMapOf<String, Any?>(
        "userId" to state.nextId(),
        "name" to "用户" + phone.takeLast(4),
        "phone" to phone,
        "password" to "",
        "createdAt" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
        "tags" to mutableMapOf<String, Any?>(),
    ).also { state.list("users").add(it) }

    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }
}
