// Stand-in for the studio backend: the community (feed, official posts, detail, likes, shares, search, publish, my
// posts and praised posts, order albums to share) and the storage upload token with the storage upload host.
package backend

import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

object CommunityApi : Domain {
    private const val BASE = "himo_content_community/content/content_community/"
    private const val SEARCH = "himo_content_community/content/content_search/"

    override val routes = listOf(
        // One answer for CommunityScene (tabs, search word) and TimeLabelResp (topics, hint, rule pictures).
        get(BASE + "content_publish_config/v1") { ok(config() - "hotWords" - "unreleasedTipsContent") },
        get(BASE + "user_new_tips/v1") {
            val user = requireUser()
            ok(mapOf("isShowUnreleasedTips" to unpublished(user).isNotEmpty(), "newMessageCount" to ((user["_communityMessages"] as? Number)?.toInt() ?: 0),
                "unreleasedTipsContent" to config()["unreleasedTipsContent"]))
        },
        post(BASE + "clear_content_message/v1") { requireUser()["_communityMessages"] = 0; ok(true) },
        post(BASE + "content_tip_close/v1") { requireUser(); ok(true) },

        // Tag 0 is every post; other tags list the posts carrying them. The server picks the page length (10).
        get(BASE + "content_list/v1") {
            val tagId = query("tagId")?.toLongOrNull() ?: 0L
            page(posts().filter { tagId == 0L || tagId in ids(it["tagIds"]) }.map { detail(it) }, query("page"), "10")
        },
        get(BASE + "official_content_list/v1") {
            ok(state.list("communityOfficial").filter { it["tagId"].toString() == query("tagId") }.map { it - "tagId" })
        },
        get(BASE + "content_detail/v1") { ok(detail(content(query("contentId")))) },
        post(BASE + "content_view/v1") { content(json["contentId"]).let { it["pageView"] = count(it["pageView"]) + 1 }; ok(true) },
        post(BASE + "content_share/v1") { content(json["contentId"]).let { it["shareCount"] = count(it["shareCount"]) + 1 }; ok(true) },
        // A like counts once per user: liking twice (or cancelling a like never made) answers false and changes nothing.
        post(BASE + "content_like/v1") {
            val userId = requireUser()["userId"].toString()
            val post = content(json["contentId"])
            if (liked(post, userId)) return@post ok(false)
            likedBy(post) += userId
            state.find("users", "userId", post["userId"])?.let { it["_communityMessages"] = count(it["_communityMessages"]) + 1 }
            ok(true)
        },
        post(BASE + "content_like_cancel/v1") { ok(likedBy(content(json["contentId"])).removeIf { it.toString() == requireUser()["userId"].toString() }) },

        get(BASE + "my_content_list/v1") {
            val userId = requireUser()["userId"].toString()
            page(posts().filter { it["userId"].toString() == userId }.map { detail(it) }, query("page"), query("pageSize"))
        },
        get(BASE + "user_like_content_list/v1") {
            val userId = requireUser()["userId"].toString()
            page(posts().filter { liked(it, userId) }.map { detail(it) }, query("page"), query("pageSize"))
        },
        get(BASE + "content_user_info/v1") {
            val user = requireUser()
            val own = posts().filter { it["userId"].toString() == user["userId"].toString() }
            ok(mapOf("userId" to user["userId"], "userName" to user["name"], "userPhone" to user["phone"], "userLevel" to level(user),
                "headSculpture" to user["headSculpture"].text(), "sex" to user["sex"].text(),
                "userShareCount" to own.sumOf { count(it["shareCount"]) }, "userLikeCount" to own.sumOf { likedBy(it).size.toLong() },
                "userViewCount" to own.sumOf { count(it["pageView"]) }, "togetherDays" to (user["togetherDays"] ?: 1)))
        },

        // The user's order albums; an order becomes "published" once a post names it.
        get(BASE + "unreleased_order_exists/v1") { ok(unpublished(requireUser()).isNotEmpty()) },
        get(BASE + "photo_album_list/v1") {
            page(albums(requireUser()).filter { query("orderNum") == null || it["orderNum"] == query("orderNum") }, query("page"), query("pageSize"))
        },
        get(BASE + "photo_album_detail/v1") {
            ok(albums(requireUser()).firstOrNull { it["orderNum"] == query("orderNum") } ?: return@get fail("404", "订单不存在"))
        },

        post(BASE + "content_add/v1") {
            val user = requireUser()
            val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            val post = mutableMapOf<String, Any?>("contentId" to state.nextId(), "userId" to user["userId"], "createdAt" to now,
                "pageView" to 0L, "shareCount" to 0L, "likedBy" to mutableListOf<Any?>(), "isStar" to false, "promoterType" to "user")
            state.list("communityPosts").add(0, edit(post))
            ok(detail(post))
        },
        post(BASE + "content_update/v1") { edit(own(content(json["contentId"]))); ok(true) },
        post(BASE + "content_delete/v1") { own(content(json["contentId"]))["isDelete"] = true; ok(true) },

        // Search: the words a user searched (kept on the user), hot words, and posts whose title or text has the word.
        get(SEARCH + "content_search_config/v1") {
            val searchConfig = config()
            ok(mapOf("defaultSearchWord" to searchConfig["defaultSearchWord"], "defaultTips" to searchConfig["defaultTips"], "hotWords" to searchConfig["hotWords"],
                "searchWords" to (user?.let { searchWords(it) } ?: emptyList<Any>())))
        },
        post(SEARCH + "content_search_words_create/v1") {
            val words = searchWords(requireUser())
            val word = json["searchWord"].toString().trim()
            words.removeAll { it["searchWord"] == word }
            val id = state.nextId().toString()
            words += mutableMapOf("searchWordId" to id, "searchWord" to word)
            ok(id)
        },
        post(SEARCH + "content_search_words_delete/v1") {
            val ids = (json["searchWordIds"] as? List<*>).orEmpty().map { it.toString() }
            searchWords(requireUser()).removeAll { it["searchWordId"] in ids }
            ok(true)
        },
        get(BASE + "content_search/v1") {
            val word = query("searchName").orEmpty().trim()
            val found = posts().filter { word.isNotEmpty() && (it["commentTitle"].text().contains(word, true) || it["comment"].text().contains(word, true)) }
                .let { list ->
                    when (query("sortType")) {
                        "star" -> list.filter { it["isStar"] == true }
                        "hot" -> list.sortedByDescending { count(it["pageView"]) }
                        "publishTime" -> list.sortedByDescending { it["createdAt"].toString() }
                        else -> list.sortedByDescending { likedBy(it).size }
                    }
                }
            page(found.map { detail(it).filterKeys { k -> k in searchFields } }, query("page"), query("pageSize"))
        },

        // Storage uploads: a token names the project (its folder); the upload host keeps the file under that folder
        // and answers its key, which is also its path on the photo host.
        get("file_system/qiniu/upload_token") {
            val token = UUID.randomUUID().toString()
            state.obj("uploadTokens")[token] = query("project").orEmpty()
            ok(mapOf("token" to token, "host" to state.obj("config")["photoDomain"]))
        },
        post("") {
            val project = state.obj("uploadTokens")[part("token")] ?: return@post backend.json(401, mapOf("error" to "invalid upload token"))
            val file = request.body.clone().readByteArray()
            val key = part("key") ?: "$project/" + MessageDigest.getInstance("SHA-1").digest(file).joinToString("") { "%02x".format(it) }
            state.list("uploads").add(mutableMapOf("key" to key, "size" to file.size))
            json(200, mapOf("key" to key, "url" to key))
        },
    )

    private val searchFields = setOf("cityName", "commentTitle", "comment", "contentId", "coverImg", "host", "isLike", "isStar",
        "likeNum", "pageView", "promoterType", "shareCount", "userInfo")

    private fun Any?.text() = this?.toString().orEmpty()

    private fun count(value: Any?) = (value as? Number)?.toLong() ?: 0L

    private fun ids(value: Any?) = (value as? List<*>).orEmpty().map { (it as Number).toLong() }

    private fun Call.config() = state.obj("communityConfig")

    private fun Call.posts() = state.list("communityPosts").filter { it["isDelete"] != true }

    private fun Call.content(contentId: Any?) = state.find("communityPosts", "contentId", (contentId as? Number)?.toLong() ?: contentId)
        ?: throw HttpError(fail("44358963205", "内容不存在"))

    private fun Call.own(post: MutableMap<String, Any?>) =
        post.takeIf { it["userId"].toString() == requireUser()["userId"].toString() } ?: throw HttpError(fail("403", "只能修改自己的内容", 403))

    @Suppress("UNCHECKED_CAST")
    private fun likedBy(post: MutableMap<String, Any?>) = post.getOrPut("likedBy") { mutableListOf<Any?>() } as MutableList<Any?>

    private fun liked(post: MutableMap<String, Any?>, userId: String?) = likedBy(post).any { it.toString() == userId }

    @Suppress("UNCHECKED_CAST")
    private fun searchWords(user: MutableMap<String, Any?>) =
        user.getOrPut("_communitySearchWords") { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

    private fun level(user: Map<String, Any?>) = (user["memberInfo"] as? Map<*, *>)?.get("userLevel") ?: "v1"

    private fun Call.albums(user: Map<String, Any?>) =
        state.list("communityAlbums").filter { it["userId"].toString() == user["userId"].toString() }.map { it - "userId" }

    private fun Call.unpublished(user: Map<String, Any?>): List<Map<String, Any?>> {
        val shared = posts().map { it["orderNum"] }.toSet()
        return albums(user).filter { it["isCouldShare"] == true && it["orderNum"] !in shared }
    }

    /** Writes the publish form (CommunityPublishInfoReq) into a post; topics and products follow the photos. */
    @Suppress("UNCHECKED_CAST")
    private fun Call.edit(post: MutableMap<String, Any?>): MutableMap<String, Any?> {
        val photos = (json["photos"] as? List<Map<String, Any?>>).orEmpty()
        post["comment"] = json["comment"].text()
        post["commentTitle"] = json["commentTitle"].text()
        post["orderNum"] = json["orderNum"].text()
        post["photos"] = photos
        post["tagIds"] = ids(json["tagIds"])
        post["products"] = photos.filter { count(it["productId"]) > 0 }.distinctBy { it["productId"] }.map {
            mapOf("categoryId" to it["categoryId"], "productId" to it["productId"], "productName" to it["productName"], "productFullName" to it["productFullName"])
        }
        return post
    }

    /** A post as the viewer reads it (CommunityDetail). */
    private fun Call.detail(post: MutableMap<String, Any?>): Map<String, Any?> {
        val viewer = user?.get("userId")?.toString()
        val author = state.find("users", "userId", post["userId"]) ?: emptyMap()
        val tagIds = ids(post["tagIds"])
        val photos = (post["photos"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        val cover = photos.firstOrNull()
        val isOwn = viewer != null && viewer == post["userId"].toString()
        return mapOf(
            "contentId" to post["contentId"], "comment" to post["comment"], "commentTitle" to post["commentTitle"], "createdAt" to post["createdAt"],
            "orderNum" to post["orderNum"], "photos" to photos, "products" to (post["products"] ?: emptyList<Any>()),
            "host" to cover?.get("host").text(), "coverImg" to cover?.get("path").text(),
            "isLike" to liked(post, viewer), "likeNum" to likedBy(post).size,
            "pageView" to count(post["pageView"]), "shareCount" to count(post["shareCount"]), "isStar" to (post["isStar"] == true),
            "isOwn" to isOwn, "isManager" to isOwn, "isDelete" to (post["isDelete"] == true), "isViolation" to false,
            "promoterType" to post["promoterType"], "status" to "published", "cityName" to "", "brand" to "",
            "userInfo" to mapOf("userId" to post["userId"], "userName" to author["name"], "sex" to author["sex"].text(),
                "headSculpture" to author["headSculpture"].text(), "userLevel" to level(author)),
            "userTags" to (config()["tagList"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
                .filter { (it["tagId"] as Number).toLong() in tagIds }
                .map { mapOf("tagId" to it["tagId"], "tagName" to it["tagName"], "categoryIds" to it["categoryIds"], "coverImg" to it["coverImg"].text()) },
            "shareConfig" to mapOf("shareTitle" to post["commentTitle"].text().ifEmpty { post["comment"].text().take(20) },
                "shareDesc" to post["comment"], "shareImgUrl" to cover?.let { "${it["host"].text()}${it["path"].text()}" }.text(),
                "shareMiniLink" to "pages/community/detail?contentId=${post["contentId"]}"),
        )
    }

    private fun page(all: List<Any?>, page: String?, pageSize: String?): okhttp3.mockwebserver.MockResponse {
        val p = page?.toIntOrNull() ?: 1
        val size = pageSize?.toIntOrNull() ?: 10
        return ok(mapOf("data" to all.drop((p - 1) * size).take(size), "page" to p, "pageSize" to size, "total" to all.size))
    }
}
