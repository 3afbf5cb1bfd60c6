/*
 * Exercises the album and the ID-photo crop reached through app links. It covers viewing a photo
 * large, sharing it to a friend's phone number, a friend removing an album shared with them, phone
 * validation, and cropping to a chosen size. Every test goes through open, which runs the splash
 * activity once so the config it loads is in place, then logs in and routes to the link. open
 * waits until the album lists the seeded shooting day. Views are looked up only inside the current
 * scene's view through on, and backend effects are read from Backend.state lists such as
 * albumShares.
 */
package cn.dorretix.android.service.album

import android.Manifest
import android.app.Activity
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.module.login.activity.SplashActivity
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.scene.AlbumGalleryScene
import cn.dorretix.android.module.mine.scene.AlbumScene
import cn.dorretix.android.module.mine.scene.AlbumSpecifyShareScene
import cn.dorretix.android.module.mine.scene.CropResultScene
import cn.dorretix.android.module.mine.scene.CropScene
import cn.dorretix.android.module.mine.scene.SelectCropSizeScene
import cn.dorretix.android.module.mine.utils.Constant
import cn.dorretix.android.module.mine.widget.zoomdrawee.ZoomableDraweeView
import cn.dorretix.maintoapp.AppTest
import com.facebook.drawee.view.SimpleDraweeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/** The album (view, share) and the ID-photo crop, from the album links. */
class AlbumJobTest : AppTest() {
    /**
     * Set by open; every test calls open before touching it.
     */
    private lateinit var main: Activity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun agreementsAccepted() = agreed()

    /**
     * Searches only the current scene's view, so the same id in a covered scene is not found; the
     * cast to T is unchecked.
     */
    private fun <T : View> on(id: Int): T = current(main).view!!.findViewById(id)

    /** The album row of a shooting day (date as the row shows it). */
    private fun albumRow(date: String): View {
        val rows = on<RecyclerView>(R.id.rvAlbum)
        // Only rows laid out as children are searched, and first throws if no row with that date
        // is on screen.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { "拍摄时间：$date" in texts(it) }
    }

    /**
     * The index counts the row's laid-out photo children, so 1 is the second photo shown.
     */
    private fun photo(row: View, index: Int) = row.findViewById<RecyclerView>(R.id.rvPhotos).getChildAt(index)

    private fun open(link: String, phone: String = "13800000001") {
        // From the program's start, which loads the config naming the photo hosts.
        UserCertCask.appFirstAgreePrivacy = true
        // use closes the controller once the splash has done its work.
        Robolectric.buildActivity(SplashActivity::class.java).use {
            val splash = it.setup().get()
            check(waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
            // The recorded start is cleared so that it is not mistaken for one made later.
            shadowOf(splash).clearNextStartedActivities()
        }
        main = startLoggedIn(phone)
        route(main, link)
        assertTrue(screen(main).toString(), waitUntil { current(main) is AlbumScene && "拍摄时间：2025-02-15" in screen(main) })
    }

    @Test
    fun aPhotoViewedLargeIsSharedWithAFriend() {
        // Registers the package that the share hands off to, so the app finds it installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        open("mainto://app/album")
        photo(albumRow("2025-02-15"), 1).performClick()
        // 2/3: the second of the row's three photos is shown large.
        assertTrue(waitUntil { current(main) is AlbumGalleryScene && "2/3" in screen(main) })
        on<View>(R.id.btnShare).performClick()
        // The dialog's confirm leads to the page for entering the friends' phone numbers.
        latestDialog()!!.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(waitUntil { current(main) is AlbumSpecifyShareScene })
        on<RecyclerView>(R.id.rvPhones).getChildAt(0).findViewById<EditText>(R.id.etPhone).setText("13900000002")
        on<View>(R.id.btnShare).performClick()

        assertTrue(waitUntil { Backend.state.list("albumShares").isNotEmpty() })
        val share = Backend.state.list("albumShares").single()
        assertEquals(listOf("13900000002"), share["whitePhones"])
        // One share record, to one phone, holding only the photo that was being viewed.
        assertEquals(listOf("/album/S2025021000004/2.jpg"), (share["photos"] as List<*>).map { (it as Map<*, *>)["path"] })
        assertTrue(waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null })
        // The share leaves through an activity started for a result, whose mini_path carries the
        // new shareRecordId.
        val toWeChat = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("pages/album/share?recordId=${share["shareRecordId"]}", toWeChat.getStringExtra("mini_path"))
    }

    @Test
    fun theFriendSeesTheSharedAlbumAndRemovesIt() {
        // Gives user 10002 a password so that open can log in with the friend's phone.
        Backend.state.find("users", "userId", 10002)!!["password"] = "abc12345"
        val album = Backend.state.find("photoAlbums", "orderNum", "S2025021000004")!!
        // A share of the album's first photo from 10001 to the friend's number, not yet removed by
        // anyone.
        Backend.state.list("albumShares").add(mutableMapOf("shareRecordId" to "1", "orderNum" to "S2025021000004",
            "fromUserId" to 10001, "shareType" to "appoint", "photos" to (album["photos"] as List<*>).take(1),
            "whitePhones" to listOf("13900000002"), "removedBy" to mutableListOf<String>()))
        open("mainto://app/album", "13900000002")
        albumRow("2025-02-15").findViewById<View>(R.id.ibDelete).performClick()
        latestDialog()!!.findViewById<View>(R.id.btnConfirm).performClick()

        assertTrue(waitUntil { "拍摄时间：2025-02-15" !in screen(main) })
        // Removal is recorded on the share as the friend's user id; the share itself stays.
        assertEquals(listOf("10002"), Backend.state.list("albumShares").single()["removedBy"])
    }

    @Test
    fun aWrongFriendPhoneIsRefused() {
        open("mainto://app/album")
        albumRow("2025-02-15").findViewById<View>(R.id.ibShare).performClick()
        latestDialog()!!.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(waitUntil { current(main) is AlbumSpecifyShareScene })
        // Only seven digits, so the app's own check refuses it.
        on<RecyclerView>(R.id.rvPhones).getChildAt(0).findViewById<EditText>(R.id.etPhone).setText("1390000")
        on<View>(R.id.btnShare).performClick()

        assertTrue(waitUntil { toast() == "请输入正确手机号" })
        // A short pause so that a late request would have time to land before the emptiness check.
        waitUntil(1) { false }
        assertTrue(Backend.state.list("albumShares").isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // drawees attach, so their pictures load, in a visible window
    fun anIdPhotoIsCroppedToTheChosenSize() {
        // Saving to the pictures needs the write permission, granted here so that no prompt
        // appears.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The crop is saved to the pictures: the first image added to the media store here.
        val saved = ByteArrayOutputStream()
        // Registers a stream at the first media-store image uri so the saved crop's bytes are
        // collected.
        shadowOf(app.contentResolver).registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1"), saved)
        open("mainto://app/album_crop")
        // The album shows the photo across its column.
        val thumb = { photo(albumRow("2025-02-15"), 1).findViewById<SimpleDraweeView>(R.id.ivPhoto) }
        // Waits until the thumbnail has loaded and fills its cell, so the crop starts from a
        // loaded picture.
        assertTrue(waitUntil { thumb().hierarchy.hasImage() && thumb().width == photo(albumRow("2025-02-15"), 1).width })
        photo(albumRow("2025-02-15"), 1).performClick()
        on<View>(R.id.btnCrop).performClick()
        assertTrue(waitUntil { current(main) is SelectCropSizeScene && "泰国签证" in screen(main) })
        view(main, "泰国签证").performClick()
        assertTrue(waitUntil { current(main) is CropScene && "Size: 泰国签证" in screen(main) })
        assertTrue(waitUntil { on<ZoomableDraweeView>(R.id.ivPhoto).hierarchy.hasImage() })

        // The backend's crop for 40x60 in the 3000x4000 photo is 2667 wide: the photo is zoomed so that crop fills the frame.
        val zoom = FloatArray(9)
        val frame = on<ZoomableDraweeView>(R.id.ivPhoto)
        // Polls the controller's matrix until its x scale leaves 1, that is, until the crop's zoom
        // is applied.
        assertTrue(waitUntil { frame.zoomableController.transform.getValues(zoom); zoom[Matrix.MSCALE_X] != 1f })
        // Image bounds width times the scale gives the displayed photo width, and times 2667/3000
        // gives the crop's displayed width, which must match the frame within a pixel: bounds 300
        // at scale 1.2 give 360, and 360 × 2667 / 3000 ≈ 320 for a 320 frame.
        assertEquals(frame.width.toFloat(), frame.mImageBounds.width() * zoom[Matrix.MSCALE_X] * 2667 / 3000, 1f)
        // The photo takes the page's room at the size's ratio.
        assertTrue(frame.height > 0)
        // 40/60 ≈ 0.667, allowed to differ by 0.01.
        assertEquals(40f / 60, frame.width.toFloat() / frame.height, 0.01f)
        // btn2 saves the crop and opens the result page.
        on<View>(R.id.btn2).performClick()
        assertTrue(waitUntil { current(main) is CropResultScene && "Crop result" in screen(main) })
        // The collected bytes decode into the saved picture, which keeps the size's 40:60 ratio.
        val picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        assertEquals(40f / 60, picture.width.toFloat() / picture.height, 0.01f)
    }

    @Test
    fun sizesAreFoundBySearchAndAPhotoMustBeChosen() {
        // Constant's selection outlives a test, so it is cleared to make the no-photo case hold.
        Constant.selectedCropImage = null
        open("mainto://app/album_crop")
        on<View>(R.id.btnCrop).performClick()
        assertTrue(waitUntil { toast() == "请选择一张图片" })
        // Choosing the first photo lets the crop go on.
        photo(albumRow("2025-02-15"), 0).performClick()
        on<View>(R.id.btnCrop).performClick()
        assertTrue(waitUntil { current(main) is SelectCropSizeScene && "一寸" in screen(main) })
        on<EditText>(R.id.etSearch).setText("护照")

        // Read without waiting, so the results are filtered as the text changes; that keyword
        // matches only 小二寸.
        assertEquals(listOf("小二寸"), texts(on(R.id.flSearchResult)))
    }
}
