/*
 * Exercises the phone-management screens end to end under Robolectric against the backend held by
 * server. Each test signs the seeded user in by writing the backend's user info straight into the
 * user-info helper. It then opens a screen through an ARouter route or through a cell of Home's
 * per-phone sheet, drives it with clicks, dialogs and text, and checks both the UI and the
 * backend's recorded state. follow() turns the last start request into a live activity and keeps
 * its controller in controller for later teardown, while homeTab() keeps MainActivity's controller
 * in homeHost for the @After hook. The upload tests swap in a ContentProvider for the media store
 * whose queries can be held on a latch, so taps can land while the lists are being rebuilt.
 */
package com.dorrora.bbcloud.manage

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.harness.AppTest
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.UpFileListBean
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneAuthorizeStatusType
import com.dorrora.bbcloud.module_shop.ui.activity.AuthorizationActivity
import com.dorrora.bbcloud.module_shop.ui.activity.ChangePhoneInfoActivity
import com.dorrora.bbcloud.module_shop.ui.activity.CloudPhoneUpFileActivity
import com.dorrora.bbcloud.module_shop.ui.activity.GroupManagementActivity
import com.dorrora.bbcloud.module_shop.ui.activity.NoticeActivity
import com.dorrora.bbcloud.module_shop.ui.activity.PhonePreviewActivity
import com.dorrora.bbcloud.module_shop.ui.fragment.HomeFragment
import com.dorrora.bbcloud.module_shop.viewmodel.HomeViewModel
import com.dorrora.bbcloud.module_login.data.enum_.PhoneLayoutType
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.dorrora.bbcloud.ui.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import standin.backend.Backend
import standin.backend.HomeRoutes
import standin.backend.ManageRoutes
import xyz.doikki.videoplayer.player.VideoView
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.shop.R as ShopR

/** Phone management screens: notices, authorization, groups, upload, preview, device info. */
class ManageTest : AppTest() {
    /**
     * Looked up on every use, so it is always the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Home listens on the app-wide event bus: a tab left open would act on the next test's events. */
    @After
    fun closeHome() {
        // Only tests that call homeTab set homeHost. runCatching covers a host that was already
        // destroyed.
        if (::homeHost.isInitialized) runCatching { homeHost.pause().stop().destroy() }
    }

    // ---- notices
    @Test
    fun homesBadgeOpensTheNoticesNewestFirstAndThenCountsThemRead() {
        val user = signIn()
        val home = homeTab()
        // The badge counts the backend's two unread notices.
        waitUntil { home.mDatabind.noticeNumber.text.toString() == "2" }
        home.mDatabind.notifyMessage.performClick()
        val list = follow<NoticeActivity>().findViewById<RecyclerView>(ShopR.id.noticeList)
        waitUntil { list.adapter?.itemCount == 4 } // header, two notices, footer
        // Positions 1 and 2 skip the header at 0; the newer notice comes first.
        assertEquals(listOf("Maintenance", "Welcome"), (1..2).map { list.row(it).text(ShopR.id.titleNotice) })
        assertEquals(listOf("2026-01-02 10:00", "2026-01-01 10:00"), (1..2).map { list.row(it).text(ShopR.id.timeNotice) })
        // Opening the list makes the backend record every notice as seen for this user id.
        assertEquals(server.backend.notices.size, server.backend.noticesSeen[user.id])
        // Pausing and resuming makes Home reload; with nothing unread the badge is hidden.
        homeHost.pause().resume() // back on Home
        waitUntil { home.mDatabind.noticeNumber.visibility == View.GONE }
    }

    // ---- authorization and its management
    @Test
    fun grantFromHomeShowsTheResultHomeRefusesThePhoneAndCancelRevokesIt() {
        signIn()
        val receiver = server.backend.addUser("13900000001")
        // The first phone, the one sheetCell opens the sheet for.
        val phone = phones()[0]
        val home = homeTab()
        // The sheet is opened only after Home has listed all four phones.
        waitUntil { home.phones().data.size == 4 }
        val screen = sheetCell<AuthorizationActivity>(home, 5) // transfer authority
        // The code is typed in lower case and the grant still succeeds. The success panel then
        // shows the code as the backend stores it.
        grant(screen, receiver.displayId, receiver.authorizeCode.lowercase(), days = 3)
        waitUntil { screen.findViewById<View>(ShopR.id.authorizationLayoutSuccess).visibility == View.VISIBLE }
        assertTrue(screen.text(ShopR.id.authorizeSuccessId).contains(receiver.displayId))
        assertTrue(screen.text(ShopR.id.authorizeSuccessCode).contains(receiver.authorizeCode))
        assertTrue(screen.text(ShopR.id.authorizeTimeRemain).contains("3"))
        // The grant's remaining time is kept in minutes: 3 days is 3 × 24 × 60 = 4320.
        assertEquals(3 * 24 * 60, ManageRoutes.state(server).grants.single().remainTime)
        homeHost.pause().resume() // back on Home the lent phone is refused
        waitUntil { home.phones().data[0].authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_OUT.code }
        // Position headerLayoutCount is the first phone's row. Tapping it now brings up a dialog
        // instead of opening the phone.
        home.mDatabind.listviewRecycler.row(home.phones().headerLayoutCount).performClick()
        idle(600)
        assertEquals(app.getString(SdkR.string.shop_Licensed_other_uses_prompt),
            ShadowDialog.getLatestDialog().findViewById<TextView>(ResR.id.content).text.toString())

        // The authorization screen is still open, so cancelling happens there and needs the
        // confirm dialog.
        screen.findViewById<View>(ShopR.id.phoneCancelAuthorize).performClick()
        confirm()
        // After revoking, the screen goes back to the empty form.
        waitUntil { screen.findViewById<View>(ShopR.id.authorizationLayout).visibility == View.VISIBLE }
        assertEquals(PhoneAuthorizeStatusType.MINE.code, phone.authorizeStatus)
        assertTrue(ManageRoutes.state(server).grants.isEmpty())
    }

    @Test
    fun grantNeedsIdAndCodeAndTheRightCode() {
        signIn()
        val receiver = server.backend.addUser("13900000002")
        val phone = phones()[0]
        val screen = route<AuthorizationActivity>("/shop/activity/phoneAuthorization", "phoneId" to phone.id)
        grant(screen, "", "", days = 1)
        // The missing-field toast appears at once with no request, so no wait is needed.
        assertEquals(app.getString(SdkR.string.shop_authorize_enter_id_desc), ShadowToast.getTextOfLatestToast())
        grant(screen, receiver.displayId, "WRONG", days = 1)
        // A wrong code is refused by the backend, so its message toast arrives asynchronously.
        waitUntil { ShadowToast.getTextOfLatestToast() == "The user ID or authorization code is wrong" }
        assertEquals(0, phone.authorizeStatus)
    }

    @Test
    fun managementListsGrantsAndRevokesOneAfterConfirm() {
        signIn()
        val receiver = server.backend.addUser("13900000003")
        // The second phone, so this grant does not overlap the first phone used elsewhere.
        val phone = phones()[1]
        val screen = route<AuthorizationActivity>("/shop/activity/phoneAuthorization", "phoneId" to phone.id)
        grant(screen, receiver.displayId, receiver.authorizeCode, days = 2)
        waitUntil { phone.authorizeStatus == 1 }
        // The right title icon opens the list of grants made by this user.
        screen.findViewById<View>(ResR.id.iv_rightIco).performClick()
        val list = follow<Activity>().findViewById<RecyclerView>(ShopR.id.authorizationListView)
        waitUntil { list.dataSize() == 1 }
        idle()
        assertEquals(phone.phoneName, list.row(0).text(ShopR.id.authPhoneName))
        // Each row shows when the grant was made, to the minute.
        assertTrue(Regex("Authorized on: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d").matches(list.row(0).text(ShopR.id.itemAuthorizationTime)))
        list.row(0).findViewById<View>(ShopR.id.shopAuthorizeDeauthorize).performClick()
        // The dialog's left button cancels, so the grant must survive it.
        ShadowDialog.getLatestDialog().findViewById<View>(ResR.id.leftTv).performClick()
        idle(600)
        assertEquals(1, phone.authorizeStatus)
        list.row(0).findViewById<View>(ShopR.id.shopAuthorizeDeauthorize).performClick()
        confirm()
        // Confirming revokes the grant on the backend and drops the row from the list.
        waitUntil { phone.authorizeStatus == 0 && list.dataSize() == 0 }
    }

    // ---- groups
    @Test
    fun groupsAreCreatedRenamedMovedToAndDeleted() {
        val user = signIn()
        val deleted = mutableListOf<Int>()
        // Collects the group ids the app posts after each group deletion.
        LiveEventBus.get("delete_phone_group_success", Int::class.javaObjectType).observeForever { deleted += it }
        val screen = route<GroupManagementActivity>("/shop/activity/phoneGroupManagement")
        val tree = screen.findViewById<RecyclerView>(ShopR.id.groupManagementList)
        waitUntil { tree.adapter?.itemCount == 5 } // the default group, opened, with its four phones
        idle()
        // The default group cannot be deleted, so its delete button is hidden but keeps its space.
        assertEquals(View.INVISIBLE, tree.row(0).findViewById<View>(ShopR.id.groupDelete).visibility)

        screen.findViewById<View>(ShopR.id.createNewGroup).performClick()
        editDialog("Games")
        // The new group adds one closed row after the five.
        waitUntil { tree.adapter?.itemCount == 6 }
        val games = server.backend.groupsOf(user).single { it.groupName == "Games" }

        idle(600)
        // Row 5 is the Games group added above.
        tree.row(5).findViewById<View>(ShopR.id.groupRenamed).performClick()
        editDialog("Work")
        waitUntil { games.groupName == "Work" }

        val phone = phones()[0]
        idle(600)
        // Row 1 is the first phone under the opened default group; tapping its group name opens
        // the group picker.
        tree.row(1).findViewById<View>(ShopR.id.groupGroupName).performClick()
        val choices = screen.findViewById<RecyclerView>(ShopR.id.phoneGroupList)
        idle()
        assertEquals(1, choices.adapter!!.itemCount) // every group but the phone's own
        choices.row(0).performClick()
        // Moving a phone updates both its group id and its group name on the backend.
        waitUntil { phone.groupId == games.id && phone.groupName == "Work" }
        // Home's own view model counts one phone in Work.
        assertEquals(1, home({ getGroupList(false) }, { phoneGroupMenuResult }).single { it.name == "Work" }.count) // Home's menu

        waitUntil { tree.adapter!!.itemCount == 5 } // the default group keeps three phones; Work is closed
        idle(600)
        // Rows 0 to 3 are the default group and its three remaining phones, so Work is row 4.
        assertEquals("Work", tree.row(4).text(ShopR.id.groupName))
        tree.row(4).findViewById<View>(ShopR.id.groupDelete).performClick()
        confirm()
        // Deleting Work posts exactly its id once.
        waitUntil { deleted == listOf(games.id) }
        assertEquals(1, server.backend.groupsOf(user).size)
        // The phone that was in Work goes back to the one remaining group.
        assertEquals(server.backend.groupsOf(user)[0].id, phone.groupId)
    }

    @Test
    fun noGroupIsCreatedPastTheLimit() {
        val user = signIn()
        // Eight groups on top of the default one make nine in all.
        repeat(8) { server.backend.addGroup(user, "Group $it") }
        val screen = route<GroupManagementActivity>("/shop/activity/phoneGroupManagement")
        // 13 rows are the default group opened with four phones (5 rows) plus eight closed groups.
        waitUntil { screen.findViewById<RecyclerView>(ShopR.id.groupManagementList).adapter?.itemCount == 13 }
        screen.findViewById<View>(ShopR.id.createNewGroup).performClick()
        assertEquals(app.getString(SdkR.string.app_create_group_upper_tip), ShadowToast.getTextOfLatestToast())
        // No dialog is showing, so the create form never opened.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    // ---- file upload
    @Test
    fun uploadListsThisDevicesFilesAndHandsTheSelectionToHome() {
        signIn()
        // Eleven images, one more than the ten the screen lets you select.
        val images = (1..11).map { file("DCIM/photo$it.jpg") }
        // These files are what the replaced media store reports for images, videos and downloads.
        mediaStore(images, listOf(file("Movies/clip.mp4")), listOf(file("Download/game.apk")))
        // Written to storage but not listed by the media store, so it can only appear in the
        // folder view.
        file("notes.txt")
        val sent = mutableListOf<UpFileListBean>()
        LiveEventBus.get("start_upload_file", UpFileListBean::class.java).observeForever { sent += it }
        val phone = phones()[0]
        val home = homeTab()
        waitUntil { home.phones().data.size == 4 }
        // Cell 2 of the sheet opens the upload screen.
        val screen = sheetCell<CloudPhoneUpFileActivity>(home, 2) // upload
        idle(600)
        // the screen asks for the storage permission first
        assertEquals(app.getString(SdkR.string.app_permission_up_file), ShadowDialog.getLatestDialog().findViewById<TextView>(ResR.id.content).text.toString())
        confirm()
        val asked = shadowOf(screen).lastRequestedPermission
        // The screen asks for the image and video read permissions together.
        assertEquals(listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // Robolectric does not call back by itself, so the result is delivered by hand.
        // IntArray(2) holds two zeros, which is PackageManager.PERMISSION_GRANTED for both.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2))

        val imageList = screen.findViewById<RecyclerView>(ShopR.id.imgRv)
        waitUntil { imageList.adapter?.itemCount == 11 }
        assertEquals(1, screen.findViewById<RecyclerView>(ShopR.id.videoRv).adapter!!.itemCount)
        assertEquals(1, screen.findViewById<RecyclerView>(ShopR.id.apkRv).adapter!!.itemCount)
        val folder = screen.findViewById<RecyclerView>(ShopR.id.fileList)
        waitUntil { folder.dataSize() > 0 }
        idle()
        // The folder view lists the top of external storage, including the file the media store
        // does not know.
        val names = (0 until folder.dataSize()).map { folder.row(it).text(ShopR.id.file_name) }
        assertTrue(names.toString(), names.containsAll(listOf("DCIM", "Download", "Movies", "notes.txt")))
        // Ten ticks reach the limit.
        for (i in 0 until 10) imageList.row(i).performClick()
        assertEquals("10", screen.text(ShopR.id.upLoadNumber))
        imageList.row(10).performClick()
        // The eleventh tap is refused with a toast and the count stays at 10.
        assertEquals(app.getString(SdkR.string.app_up_file_max_number_tip), ShadowToast.getTextOfLatestToast())
        imageList.row(0).performClick()
        // Unticking row 0 leaves rows 1 to 9 selected.
        assertEquals("9", screen.text(ShopR.id.upLoadNumber))

        screen.findViewById<View>(ResR.id.iv_rightIco).performClick()
        // The right title icon shows the upload rules.
        assertEquals(app.getString(SdkR.string.app_content_upload_file_rule_description), screen.text(ResR.id.tipMessage))

        idle(600)
        screen.findViewById<View>(ShopR.id.upLoadBtn).performClick()
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy() // the screen is gone before Home reads the selection
        idle()
        val bean = sent.single()
        assertEquals(phone.id, bean.phoneId)
        // The selection handed to Home is images 1 to 9, the ones still ticked.
        assertEquals(images.subList(1, 10).map { it.path }.toSet(), bean.fileList.map { it.path }.toSet())
        // Home's upload job stores them and registers them for the phone
        waitUntil(30_000) { idle(50); HomeRoutes.state(server).phoneFiles[phone.id]?.size == 9 }
    }

    @Test
    fun aFileTickedWhileTheListsAreRebuiltStaysTicked() {
        mediaStore(listOf(file("DCIM/photo.jpg")), listOf(file("Movies/clip.mp4")), listOf(file("Download/game.apk")))
        // With the permission already held, the screen shows no dialog and loads its lists at
        // once.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        val screen = route<CloudPhoneUpFileActivity>("/shop/activity/up_load")
        idle(600) // the permission is held: no dialog, the lists load
        val lists = listOf(ShopR.id.imgRv, ShopR.id.videoRv, ShopR.id.apkRv).map { screen.findViewById<RecyclerView>(it) }
        waitUntil { lists.all { it.dataSize() == 1 } }
        // row(0) scrolls each list and runs the looper, so every list has laid out its first row.
        lists.forEach { it.row(0) }
        // the rows as laid out now, without running the main looper (that would show the new lists)
        fun rows() = lists.map { l ->
            l.measure(View.MeasureSpec.makeMeasureSpec(l.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(l.height, View.MeasureSpec.EXACTLY))
            // The list is measured and laid out by hand at its current bounds, so position 0 can
            // be found without idling the looper.
            l.layout(l.left, l.top, l.right, l.bottom)
            // The !! fails the test when position 0 has no bound row.
            l.findViewHolderForAdapterPosition(0)!!.itemView
        }
        // the permission is reported again: each tab queries the media store anew while its row is tapped
        val gate = java.util.concurrent.CountDownLatch(1).also { mediaGate = it }
        queried.clear(); scanned.clear()
        // Posting the permission event makes each of the three lists query the media store again.
        LiveEventBus.get<Unit>("storagePermissionSuccess").post(Unit)
        // Waits up to about ten seconds for all three queries to have started and be held at the
        // gate.
        repeat(500) { if (queried.size < 3) Thread.sleep(20) }
        // These taps land on the old rows while all three queries are blocked.
        rows().forEach { it.performClick() }
        assertEquals("3", screen.text(ShopR.id.upLoadNumber))
        gate.countDown()
        // Waits until all three cursors are closed, meaning the scans finished before the new
        // lists were shown.
        repeat(500) { if (scanned.size < 3) Thread.sleep(20) } // scanned, the new lists not shown yet
        // A second tap on each old row unticks it, taking the count to 0. This shows the ticks
        // made during the query were kept through the rebuild.
        rows().forEach { it.performClick() }
        assertEquals("0", screen.text(ShopR.id.upLoadNumber))
        idle()
        lists.forEach { it.row(0).performClick() } // the new rows show no tick, so a tap ticks
        assertEquals("3", screen.text(ShopR.id.upLoadNumber))
        // Destroys the upload screen started through follow.
        controller.pause().stop().destroy()
    }

    // ---- preview
    @Test
    fun previewPlaysThePlansVideoInLandscapeAndBackLeaves() {
        val url = "file:///android_asset/preview_plus.mp4"
        // MediaInfo(1000, 0) gives the clip a 1000 ms duration and no preparation delay; without
        // it the player cannot prepare this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        // Bytes 4 to 8 of an MP4 file spell its ftyp box type, so the asset is a real MP4.
        app.assets.open("preview_plus.mp4").use { assertEquals("ftyp", String(it.readBytes().copyOfRange(4, 8))) }
        val screen = route<PhonePreviewActivity>("/shop/activity/phone_preview", "videoType" to 1)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
        // Searches the whole decor tree, since the player is nested inside the layout.
        val player = screen.window.decorView.findVideoView()!!
        // only the registered clip prepares; any other source ends in the error state
        waitUntil { player.currentPlayState in listOf(VideoView.STATE_PREPARED, VideoView.STATE_PLAYING) }
        screen.onBackPressed()
        // Back leaves the preview at once.
        assertTrue(screen.isFinishing)
    }

    // ---- device info
    @Test
    fun deviceInfoOffersTheBackendsModelsAndSavesTheChoice() {
        signIn()
        val phone = phones()[0]
        // The screen takes the phone in the app's own model, built from the backend phone by
        // asApp.
        val screen = route<ChangePhoneInfoActivity>("/shop/activity/change_phone_info", "currentPhone" to asApp(phone))
        val state = ManageRoutes.state(server)
        // A filled maker field means the device info has loaded.
        waitUntil { screen.text(ShopR.id.tvFactoryContent).isNotEmpty() }
        assertEquals(phone.phoneName, screen.text(ShopR.id.tvPhoneName))
        // The Wi-Fi name shown comes from the backend's list of names.
        assertTrue(state.wifi.contains(screen.text(ShopR.id.tvWifiNameContent)))
        screen.findViewById<View>(ShopR.id.tvFactoryContent).performClick()
        val choices = screen.findViewById<RecyclerView>(ShopR.id.factoryList)
        idle()
        // The maker picker lists the backend's products in the backend's order.
        assertEquals(state.products.map { it.brand }, (0 until choices.adapter!!.itemCount).map { choices.row(it).text(ShopR.id.name) })
        // Row 2 is the backend's third product, which carries Google and Pixel 7.
        choices.row(2).performClick()
        assertEquals("Google", screen.text(ShopR.id.tvFactoryContent))
        assertEquals("Pixel 7", screen.text(ShopR.id.tvNameContent))
        val imei = screen.text(ShopR.id.tvImeiContent)
        idle(600)
        screen.findViewById<View>(ShopR.id.ivImeiRefresh).performClick()
        // Refreshing gives a new IMEI at once.
        assertTrue(screen.text(ShopR.id.tvImeiContent) != imei)
        idle(600)
        screen.findViewById<View>(ShopR.id.ivImsiRefresh).performClick()

        idle(600)
        screen.findViewById<View>(ShopR.id.save).performClick()
        waitUntil { screen.isFinishing }
        // The backend keeps the saved properties by phone id.
        val saved = state.properties[phone.id]!!
        assertEquals(listOf("Google", "Pixel 7", screen.text(ShopR.id.tvImeiContent), screen.text(ShopR.id.tvWifiMacContent)),
            listOf(saved["brand"], saved["productName"], saved["imei"], saved["wifiBssid"]))
        // The SIM stays in the phone's country (SG): operator and IMSI carry Singapore's MCC.
        assertEquals("525", saved["simOperatorNum"]!!.take(3))
        // The IMSI begins with the operator number, so both name the same network.
        assertTrue(saved["imsi"]!!.startsWith(saved["simOperatorNum"]!!))
    }

    @Test
    fun deviceInfoOfALentPhoneIsRefused() {
        signIn()
        // The status is set straight on the backend's phone before asApp copies it, so both the
        // screen and the backend see it.
        val phone = phones()[0].apply { authorizeStatus = 1 }
        val screen = route<ChangePhoneInfoActivity>("/shop/activity/change_phone_info", "currentPhone" to asApp(phone))
        waitUntil { screen.text(ShopR.id.tvFactoryContent).isNotEmpty() }
        screen.findViewById<View>(ShopR.id.save).performClick()
        // The backend refuses the save and the app shows its message.
        waitUntil { ShadowToast.getTextOfLatestToast() == "The cloud phone is authorized to another user" }
        assertFalse(screen.isFinishing)
        // The screen stays open and nothing is saved.
        assertTrue(ManageRoutes.state(server).properties.isEmpty())
    }

    // ---- helpers
    /** Signs the seeded user in as the login screen does: a token from the backend, the user stored. */
    private fun signIn(): Backend.User {
        val user = server.backend.userByPhone(Backend.SEED_PHONE)
        // Issues the token that the app's later calls must present.
        server.backend.issueToken(user)
        val json = Gson().toJson(server.backend.userInfo(user))
        // The JSON round trip turns the backend's user info into the app's UserInfoBean, so no
        // login screen is needed.
        getUserInfoHelper().saveUserInfo(Gson().fromJson(json, UserInfoBean::class.java))
        return user
    }

    /**
     * These are the backend's own phone records: tests read their fields after the app acts and
     * sometimes set them directly.
     */
    private fun phones() = server.backend.phonesOf(server.backend.userByPhone(Backend.SEED_PHONE))

    /** What Home's view model gets from the backend for a call. */
    private fun <T> home(call: HomeViewModel.() -> Unit, result: HomeViewModel.() -> MutableLiveData<ResultState<T>>): T {
        // A fresh view model, so its live data holds only this call's result.
        val vm = HomeViewModel().apply(call)
        // Only Success ends the wait; an Error state never satisfies it.
        waitUntil { vm.result().value is ResultState.Success }
        return (vm.result().value as ResultState.Success<T>).data
    }

    /**
     * Set only by homeTab; closeHome checks isInitialized before using it.
     */
    private lateinit var homeHost: ActivityController<MainActivity>

    /** The Home tab (list style) on the main screen. */
    private fun homeTab(): HomeFragment {
        // List style must be stored before Main is built, or Home would not use the list adapter
        // that phones() casts to.
        getUserInfoHelper().setPhoneLayoutType(PhoneLayoutType.LIST.code)
        homeHost = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return homeHost.get().showTab(SdkR.string.app_tab_home) as HomeFragment
    }

    /** Opens the first phone's operation sheet on Home, taps a cell and starts the screen it asks for. */
    private fun <A : Activity> sheetCell(home: HomeFragment, cell: Int): A {
        // Position headerLayoutCount skips the adapter's headers and lands on the first phone.
        home.phones().getViewByPosition(home.phones().headerLayoutCount, ShopR.id.phone_more)!!.performClick()
        idle(600)
        // Cells are counted from 0 in the sheet's grid: 2 opens upload, 5 opens the transfer of
        // authority.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(ShopR.id.gridview).row(cell).performClick()
        return follow()
    }

    /**
     * The cast assumes Home's list adapter holds PhoneCloudResponse items.
     */
    @Suppress("UNCHECKED_CAST")
    private fun HomeFragment.phones() = mDatabind.listviewRecycler.adapter as BaseQuickAdapter<PhoneCloudResponse, *>

    /** The phone as the app's list holds it. */
    private fun asApp(phone: Backend.Phone): PhoneCloudResponse =
        Gson().fromJson(Gson().toJson(phone), PhoneCloudResponse::class.java)

    /** Opens a route as the app does (navigation, from the screen on top) and starts the activity it asked for. */
    private fun <A : Activity> route(path: String, vararg extras: Pair<String, Any?>): A {
        // Puts a screen on top for navigation to start from.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Each pair becomes an extra on the started intent.
        navigation(path, *extras)
        return follow()
    }

    /** Starts the activity the app asked for last. */
    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> follow(): A {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null } // ARouter's interceptors run on a pool
        // The peek above ensures the queue is not empty here; nextStartedActivity removes the
        // intent.
        val intent = shadowOf(app).nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Replaces any previous controller, so controller always refers to the latest screen
        // follow started.
        controller = Robolectric.buildActivity(type, intent).setup()
        return (controller.get() as A).also { idle() }
    }

    /**
     * The upload tests destroy the current screen through it.
     */
    private lateinit var controller: ActivityController<Activity>

    private fun grant(screen: Activity, id: String, code: String, days: Int) {
        // Fills the whole form on each call; empty strings test the missing-field check.
        idle(600)
        screen.findViewById<EditText>(ShopR.id.autInputId).setText(id)
        screen.findViewById<EditText>(ShopR.id.autInputCode).setText(code)
        // The day picker's value becomes the grant length in days.
        screen.findViewById<android.widget.NumberPicker>(ShopR.id.dayStepper).value = days
        screen.findViewById<View>(ShopR.id.authorizeImmediateAuthorization).performClick()
    }

    private fun confirm() {
        idle()
        // The right button is the confirm action of the app's dialogs, as opposed to leftTv, which
        // cancels.
        ShadowDialog.getLatestDialog().findViewById<View>(ResR.id.rightTv).performClick()
        idle()
    }

    private fun editDialog(text: String) {
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Fills the latest dialog's single input, then confirms with its right button.
        dialog.findViewById<EditText>(ResR.id.editInput).setText(text)
        dialog.findViewById<View>(ResR.id.rightTvEt).performClick()
        idle()
    }

    /** A file under this device's external storage. */
    private fun file(path: String): File =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(path) }

    /** The media store queries the app has started, and those whose cursor it has closed; a set gate holds the queries. */
    private val queried = java.util.Collections.synchronizedSet(mutableSetOf<Uri>())
    /**
     * Filled by each cursor's close(), so it tells when a list has finished reading its scan.
     */
    private val scanned = java.util.Collections.synchronizedSet(mutableSetOf<Uri>())
    /**
     * Volatile because provider queries read it on other threads while the test thread sets it.
     */
    @Volatile private var mediaGate: java.util.concurrent.CountDownLatch? = null

    /** The media store lists these images, videos and files. */
    private fun mediaStore(images: List<File>, videos: List<File>, files: List<File>) {
        val provider = object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
                // Recorded before the gate, so the test can see that a query has started while it
                // is still blocked.
                queried += uri
                // With no gate the query runs straight on; with one it waits at most ten seconds.
                mediaGate?.await(10, java.util.concurrent.TimeUnit.SECONDS)
                // Each query returns files by its URI: images, videos, or the files list for any
                // other URI.
                val listed = when (uri) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI -> images
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI -> videos
                    else -> files
                }
                // Closing the cursor also records its URI as scanned.
                return object : MatrixCursor(projection) { override fun close() { super.close(); scanned += uri } }.apply {
                    // The DATA column gets the file's full path and every other column its name;
                    // the projection must not be null.
                    listed.forEach { f -> addRow(projection!!.map { if (it == MediaStore.MediaColumns.DATA) f.path else f.name }) }
                }
            }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        }
        // Under the media store authority, the app's ContentResolver queries reach this provider.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider)
    }

    /**
     * Returns 0 when the adapter is missing or not a BaseQuickAdapter.
     */
    private fun RecyclerView.dataSize(): Int = (adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    private fun RecyclerView.row(position: Int): View {
        // Scrolling and then idling makes the row at that position get bound and laid out before
        // it is looked up.
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * A depth-first search that returns the first VideoView found, or null when there is none.
     */
    private fun View.findVideoView(): VideoView? = when (this) {
        is VideoView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findVideoView() }
        else -> null
    }
}
