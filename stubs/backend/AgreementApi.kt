// Stand-in for the studio backend: user agreements (their URLs, and which versions the user has accepted).
package backend

object AgreementApi : Domain {
    override val routes = listOf(
        // updateVersion: a logged-in user has not accepted the latest version yet.
        post("bsc-support/userProtocol/accessWhiteUrls/getUserProtocols") {
            val keys = json["userProtocolKeys"] as? List<*> ?: emptyList<Any>()
            val accepted = accepted(user)
            ok(state.list("agreements").filter { it["userProtocolKey"] in keys }.map {
                it + ("updateVersion" to (user != null && accepted[it["userProtocolKey"]] != it["latestVersion"]))
            })
        },
        post("bsc-support/userProtocol/setUserProtocol") {
            val accepted = accepted(requireUser())
            (json["userProtocolKeys"] as? List<*>).orEmpty().forEach { key ->
                state.find("agreements", "userProtocolKey", key)?.let { accepted[key.toString()] = it["latestVersion"] }
            }
            ok(true)
        },
    )

    /** Accepted version per agreement key, kept in the user record under "_agreements". */
    @Suppress("UNCHECKED_CAST")
    private fun accepted(user: MutableMap<String, Any?>?) =
        user?.getOrPut("_agreements") { mutableMapOf<String, Any?>() } as? MutableMap<String, Any?> ?: mutableMapOf()
}
