// Stand-in for the studio backend: the calls of the launch (CDN config, host check, app version, error texts, community status).
package backend

object LaunchApi : Domain {
    override val routes = listOf(
        // HostSelector times a plain GET of the gateway root and of the config's spareBaseUrl.
        get("") { raw(emptyMap<String, Any>()) },
        // LoginService.getConfigV1: the CDN file, read without an envelope.
        get("config.v1.json") { raw(state.obj("config")) },
        get("pbc-system/sysApplicationInfo/findVersionByAppKey") {
            ok(state.list("appVersions").filter { it["appKey"] == query("appKey") }.map { it - "appKey" })
        },
        get("pbc-system/sysDictInfo/findErrorCode") { javaOk(state.obj("errorCodes")) },
        get("himo_content_community/content/content_community/content_env_config/v1") { ok(state.obj("community")) },
    )
}
