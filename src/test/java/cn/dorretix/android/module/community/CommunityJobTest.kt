/*
 * Drives the community tab from the splash screen with Robolectric: each test calls community(),
 * then taps views by id or text and checks both what is shown and the records in Backend.state.
 * community() sets the backend's content environment, logs in, runs the splash until it starts the
 * next activity, accepts the updated-agreement dialog and selects the community tab, waiting at
 * each step. A wait wrapped in check throws IllegalStateException if it times out, so a broken
 * setup fails at that step. openDetail and publishWithAPhoto continue from the activity that
 * community() returns, and the tests assume the seed posts are present.
 */
package cn.dorretix.android.module.community

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.module.community.scene.CommunityDetailScene
import cn.dorretix.android.module.community.scene.CommunityHomePageScene
import cn.dorretix.android.module.community.scene.CommunityPublishScene
import cn.dorretix.android.module.community.scene.CommunityPublishSceneSelectPicCallback
import cn.dorretix.android.module.community.scene.SelectOrderPhotoScene
import cn.dorretix.android.module.login.activity.SplashActivity
import cn.dorretix.android.service.album.entity.LocalMedia
import cn.dorretix.android.service.agreement.R as AgreementR
import cn.dorretix.maintoapp.AppTest
import cn.dorretix.maintoapp.scene.MainScene
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The community tab (in the publicity period): feed, search, a post's detail, like and share, publishing, my posts. */
class CommunityJobTest : AppTest() {
    /**
     * Matches contentId as text, so the stored number type does not matter. first throws if no
     * post has that id.
     */
    private fun post(id: Long) = Backend.state.list("communityPosts").first { it["contentId"].toString() == id.toString() }

    /** From the launch, logged in, with the publicity period on: the community tab. */
    private fun community(): Activity {
        // Set before login and the splash start, so the launch already sees the publicity period.
        Backend.state.obj("community")["contentEnvironment"] = "publicity_period"
        login()
        // Marking the privacy consent as agreed keeps the splash from showing the first-start
        // consent, which LaunchTest shows appears when this is false.
        UserCertCask.appFirstAgreePrivacy = true
        // use closes the splash controller once the splash has started its next activity.
        Robolectric.buildActivity(SplashActivity::class.java).use {
            val splash = it.setup().get()
            check(waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
        }
        val main = startMain()
        // A logged-in start first asks to agree to the updated agreements.
        val agreement = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(AgreementR.id.tvAgreementContent) != null } }
        check(waitUntil { agreement() != null })
        // The failure message is the dialog's text, so a failed lookup shows what the dialog
        // actually says.
        assertTrue(texts(agreement()!!.window!!.decorView).toString(), texts(agreement()!!.window!!.decorView).any { "《用户服务协议》" in it })
        agreement()!!.findViewById<View>(AgreementR.id.btnConfirm).performClick()
        // Setting selectedItemId switches the tab as a tap would. The feed counts as loaded once a
        // seed post's title is shown.
        main.findViewById<BottomNavigationView>(cn.dorretix.maintoapp.R.id.bottomNav).selectedItemId = cn.dorretix.maintoapp.R.id.tab_community
        check(waitUntil { "第一次拍全家福" in screen(main) })
        return main
    }

    /** Opens seed post 7002 from the feed. */
    private fun openDetail(main: Activity): CommunityDetailScene {
        // Taps the feed entry with this title and waits until the detail scene shows that post's
        // date.
        click(main, "新工作的证件照")
        check(waitUntil { current(main) is CommunityDetailScene && "Published on 2025.03.02" in screen(main) })
        return current(main) as CommunityDetailScene
    }

    /** The publish scene with the first photo of the user's order album picked. */
    private fun publishWithAPhoto(main: Activity) {
        // Opens the publish scene only when it is not already current, so a test that opened it
        // itself can call this too.
        if (current(main) !is CommunityPublishScene) main.findViewById<View>(R.id.btnPublish).performClick()
        check(waitUntil { current(main) is CommunityPublishScene })
        (view(main, "Add photo").parent as View).performClick()
        check(waitUntil { dialogWith(R.id.view_himo_album) != null })
        // Picks the order-album source from the dialog that the add tap opens.
        dialogWith(R.id.view_himo_album)!!.findViewById<View>(R.id.view_himo_album).performClick()
        check(waitUntil { current(main) is SelectOrderPhotoScene && views(main).any { it is CheckBox } })
        // A tap presses the box before it clicks.
        views(main).first { it is CheckBox }.apply { isPressed = true }.performClick()
        main.findViewById<View>(R.id.btnNext).performClick()
        // The publish scene shows the picked photo's product name once the pick has come back.
        check(waitUntil { current(main) is CommunityPublishScene && "标准证件照（单人）" in screen(main) })
    }

    @Test
    fun aPostPublishedWithAPhotoShowsInTheFeedAndInMyPosts() {
        val main = community()
        publishWithAPhoto(main)
        main.findViewById<EditText>(R.id.edt_community_title).setText("我的第一张证件照")
        main.findViewById<EditText>(R.id.edt_community_content).setText("拍得很快，很满意")
        main.findViewById<View>(R.id.btn_publish).performClick()
        // Publishing returns to the main scene, and the new title must show in the feed there.
        assertTrue(screen(main).toString(), waitUntil { current(main) is MainScene && "我的第一张证件照" in screen(main) })
        // The new post is expected first in the stored list, carrying the order number and tag id
        // of the picked photo's order.
        val published = Backend.state.list("communityPosts").first()
        assertEquals("SO2025030001", published["orderNum"])
        assertEquals(listOf(11L), published["tagIds"])
        main.findViewById<View>(R.id.btnHomePage).performClick()
        assertTrue(screen(main).toString(), waitUntil { current(main) is CommunityHomePageScene && "我的第一张证件照" in screen(main) })
    }

    @Test
    fun aPostWithoutAnOrderPhotoOrWithoutTextIsRefused() {
        val main = community()
        main.findViewById<View>(R.id.btnPublish).performClick()
        check(waitUntil { current(main) is CommunityPublishScene })
        // Publishing with no photo is refused with a toast before any text is checked.
        main.findViewById<View>(R.id.btn_publish).performClick()
        assertTrue(toasts().toString(), waitUntil { "Choose at least one of your photos" in toasts() })
        publishWithAPhoto(main)
        // With a photo but an empty title and content, a second toast names the missing text.
        main.findViewById<View>(R.id.btn_publish).performClick()
        assertTrue(toasts().toString(), waitUntil { "说说这次拍摄的感受吧" in toasts() })
        assertTrue(current(main) is CommunityPublishScene)
        // The store still holds 3 posts, so neither refused publish added one.
        assertEquals(3, Backend.state.list("communityPosts").size)
    }

    @Test
    fun aSearchFindsThePostsWithTheWord() {
        val main = community()
        main.findViewById<View>(R.id.flSearch).performClick()
        // The search field is looked up by id only after it is shown, so typing does not go to a
        // field that is not there yet.
        check(waitUntil { main.findViewById<View>(R.id.edt_search)?.isShown == true })
        main.findViewById<EditText>(R.id.edt_search).setText("一次通过")
        main.findViewById<View>(R.id.btn_search).performClick()
        assertTrue(screen(main).toString(), waitUntil { "新工作的证件照" in screen(main) })
        // The other seed post does not contain the word, so it drops out of the results.
        assertFalse("第一次拍全家福" in screen(main))
    }

    @Test
    fun aPostIsLikedOnceAndATapOnItsLikeTakesItBack() {
        val main = community()
        val detail = openDetail(main)
        main.findViewById<View>(R.id.tv_thumbs_up).performClick()
        // One like raises the label to "1" and stores user 10001 in likedBy.
        assertTrue(waitUntil { main.findViewById<TextView>(R.id.tv_thumbs_up).text == "1" })
        assertEquals(listOf("10001"), (post(7002)["likedBy"] as List<*>).map { it.toString() })
        main.findViewById<View>(R.id.tv_thumbs_up).performClick()
        // A second tap takes the like back: the label returns to "Like" and likedBy is empty.
        assertTrue(waitUntil { main.findViewById<TextView>(R.id.tv_thumbs_up).text == "Like" })
        assertEquals(emptyList<Any>(), post(7002)["likedBy"])
        // Liking and unliking never navigate away from the same detail scene instance.
        assertTrue(current(main) === detail)
    }

    @Test
    fun aSharedPostHandsItsMiniProgramCardToWeChatAndCounts() {
        val main = community()
        // Registers a package with WeChat's name, so the package manager reports WeChat as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        openDetail(main)
        main.findViewById<View>(R.id.tv_share).performClick()
        assertTrue(waitUntil { main.findViewById<TextView>(R.id.tv_share).text == "1" })
        // The share is started for a result. Its intent is checked for WeChat's package, the mini
        // program path with the post's id, and the post title.
        val sent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("com.tencent.mm", sent.`package`)
        assertEquals("pages/community/detail?contentId=7002", sent.getStringExtra("mini_path"))
        assertEquals("新工作的证件照", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The backend counts the share: shareCount becomes 1.
        assertEquals(1L, post(7002)["shareCount"])
    }

    @Test
    fun droppingOneOfNinePickedPhotosBringsTheAddTileBack() {
        val main = community()
        main.findViewById<View>(R.id.btnPublish).performClick()
        check(waitUntil { current(main) is CommunityPublishScene })
        val adapter = (current(main) as CommunityPublishScene).selectPicAdapter
        // Feeds nine picked files through the callback, as the picker's result would, without
        // going through the album UI.
        CommunityPublishSceneSelectPicCallback(current(main) as CommunityPublishScene, adapter).onResult(ArrayList((1..9).map { LocalMedia("/sdcard/DCIM/$it.jpg") }))
        // The count the list learns from the adapter's notices.
        var count = adapter.itemCount
        // Counts only insertions and removals from here on, starting from itemCount.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { count -= itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { count += itemCount }
        })
        // Released over the delete area, as the drag's end does.
        adapter.removeDragData(0)
        // This equality holds only if every change to the item count was announced. For example,
        // if only the removal of one of nine pictures were announced and not the return of the add
        // tile, count would trail itemCount by one.
        assertEquals(adapter.itemCount, count)
    }
}
