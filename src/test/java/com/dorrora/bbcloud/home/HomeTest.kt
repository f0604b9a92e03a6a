/*
 * Drives the main screen's Home tab under Robolectric against the in-process backend reached
 * through server.backend and HomeRoutes, and checks the phone list, the signed-out and empty
 * intro, the per-phone operation sheet, groups, the monitor popup, expiry prompts, uploads and
 * screenshot loading. Each test first edits backend records, then signs in by saving
 * backend-issued user info, then starts MainActivity and switches to the Home tab, then waits on
 * the main looper until the list holds its phones before it taps anything. Events the fragment
 * posts on LiveEventBus are captured by events(), and screens it routes to are checked by
 * assertOpens against ARouter's route table. host keeps the one open activity so that closeHome
 * can tear it down, either after each test or in the middle of a test before a fresh startHome.
 * The tall screen set by @Config lets every row lay out, so rows can be found by position.
 */
package com.dorrora.bbcloud.home

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.ui.MainActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.harness.AppTest
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.data.enum_.PhoneLayoutType
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.ui.adapter.HomeThreeCloudPhonesAdapter
import com.dorrora.bbcloud.module_shop.ui.fragment.HomeFragment
import com.dorrora.bbcloud.shop.R
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend
import standin.backend.HomeRoutes
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR

/**
 * The Home tab against the backend stand-in. The seed account's phones: 1 (30 days), 2 (5 days),
 * 3 (45 minutes) and 4 (expired), all in its default group.
 */
@Config(qualifiers = "w360dp-h1400dp")
class HomeTest : AppTest() {
    /**
     * The controller from the latest startHome, or null before the first one. startHome replaces
     * it without closing the old one, so tests call closeHome before they start the tab again.
     */
    private var host: ActivityController<MainActivity>? = null
    private val helper get() = getUserInfoHelper()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so it is read again on each use. It holds the seed user's phone records in the
     * backend, indexed so that phones[0] is "Cloud phone 1" through phones[3] as "Cloud phone 4".
     * Tests change these fields directly, and the app sees the change only on its next request.
     */
    private val phones get() = server.backend.phonesOf(server.backend.userByPhone(Backend.SEED_PHONE))

    @After
    fun closeHome() {
        // runCatching because a test that already called closeHome leaves a destroyed controller
        // here, and tearing it down again must not hide the test's own result.
        host?.let { runCatching { it.pause().stop().destroy() } }
    }

    /** The state a login leaves: the user's info with a token the backend issued. */
    private fun signIn(user: Backend.User = server.backend.userByPhone(Backend.SEED_PHONE)) {
        // The token is issued first so that the user info saved below carries a token the backend
        // accepts. The Gson round trip turns the backend's user object into the app's UserInfoBean
        // through their shared JSON shape.
        server.backend.issueToken(user)
        val gson = Gson()
        helper.saveUserInfo(gson.fromJson(gson.toJson(server.backend.userInfo(user)), UserInfoBean::class.java))
    }

    /** The Home tab: the main screen's first tab. */
    private fun startHome(style: PhoneLayoutType = PhoneLayoutType.LIST): HomeFragment {
        // Saved before the activity is built, so the fragment finds the chosen style when it first
        // creates its views.
        helper.setPhoneLayoutType(style.code)
        // setup() runs create, start and resume. idle() then drains the work those steps posted
        // before the tab is switched.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        host = controller
        idle()
        return controller.get().showTab(SdkR.string.app_tab_home) as HomeFragment
    }

    /** Lets the main looper's clock run until [done] holds. */
    private fun waitFor(done: () -> Boolean) = waitUntil { idle(50); done() }

    /**
     * The loaded phones are read from the list-style recycler's adapter in every test, including
     * tests started in a grid style, and those tests wait on this adapter's data.
     */
    @Suppress("UNCHECKED_CAST")
    private fun HomeFragment.list() = mDatabind.listviewRecycler.adapter as BaseQuickAdapter<PhoneCloudResponse, *>

    /**
     * The default of 4 is the seed account's phone count. The fragment is returned so a test can
     * chain loaded() after startHome().
     */
    private fun HomeFragment.loaded(count: Int = 4) = also { waitFor { list().data.size == count } }

    /** A view of the list row at [position]. */
    private fun HomeFragment.row(position: Int, id: Int): View =
        list().getViewByPosition(position + list().headerLayoutCount, id)!!

    /**
     * Adapter positions count header views, so a data index is shifted by headerLayoutCount. The
     * 600 ms of looper time lets the dialogs, toasts or events that the click posts appear before
     * the test checks them.
     */
    private fun HomeFragment.tapRow(position: Int) {
        mDatabind.listviewRecycler.findViewHolderForLayoutPosition(position + list().headerLayoutCount)!!.itemView.performClick()
        idle(600)
    }

    /** The phone's operation sheet, opened from its row. */
    private fun HomeFragment.sheet(position: Int): Dialog {
        // phone_more is the row's button that opens the sheet. The sheet is then the newest dialog
        // Robolectric has recorded.
        row(position, R.id.phone_more).performClick()
        idle(600)
        return ShadowDialog.getLatestDialog()
    }

    /** Taps the operation cell [index] of an open sheet. */
    private fun Dialog.cell(index: Int, id: Int? = null) {
        // The sheet's cells are found by adapter position. The indices used here are 0 renewal, 1
        // restart, 2 upload, 3 one-click new device, 4 initialize, 5 authorization, 6 root, 7
        // change device info, 8 network mode and 9 preset apps. When id is given, the inner view
        // with that id is tapped instead of the whole cell, because the root cell acts through its
        // rootSwitchLy view.
        val grid = findViewById<RecyclerView>(R.id.gridview)
        val item = grid.findViewHolderForAdapterPosition(index)!!.itemView
        (if (id == null) item else item.findViewById(id)).performClick()
        idle(600)
    }

    /** Confirms the message dialog on top. */
    private fun confirm() {
        // rightTv is the confirm side of the shared message dialog. It must be the newest dialog,
        // so this is called right after the action that raised it.
        ShadowDialog.getLatestDialog().findViewById<View>(ResR.id.rightTv).performClick()
        idle(600)
    }

    /**
     * Reads the visible texts of the newest dialog's whole window unless another dialog is passed
     * in.
     */
    private fun latestText(dialog: Dialog = ShadowDialog.getLatestDialog()) = texts(dialog.window!!.decorView)

    /**
     * Walks the tree depth-first and keeps only TextViews for which isShown holds, so text inside
     * a GONE or INVISIBLE parent is skipped. Because the order is tree order, callers check with
     * contains rather than by index.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * observeForever records posts without any lifecycle owner. The observer is removed in
     * finally, so it cannot keep recording into later tests even when action throws. Only posts
     * delivered while action runs are returned, which is why the actions passed in end with idle()
     * or a wait.
     */
    private fun <T : Any> events(key: String, type: Class<T>, action: () -> Unit): List<T> {
        val seen = mutableListOf<T>()
        val observer = Observer<T> { seen += it }
        LiveEventBus.get(key, type).observeForever(observer)
        try {
            action()
        } finally {
            LiveEventBus.get(key, type).removeObserver(observer)
        }
        return seen
    }

    /**
     * Runs [action] and asserts it opened the route [path]: the screen when the route is registered
     * (its extras are returned), else the router's report of a route it cannot serve.
     */
    private fun assertOpens(path: String, action: () -> Unit): Bundle? {
        // openLog makes ARouter log a path it cannot route. The log is cleared and the queue of
        // started activities is drained, so that both checks below see only what action caused.
        ARouter.openLog()
        ShadowLog.clear()
        while (shadowOf(app).nextStartedActivity != null) Unit
        action()
        idle(600)
        val postcard = ARouter.getInstance().build(path)
        // completion throws when no route is registered for the path. In that case the router's
        // log must name the path in brackets. Otherwise the started activity must be the route's
        // destination, and its extras are returned so that callers can check them with ?.let.
        if (runCatching { LogisticsCenter.completion(postcard) }.isSuccess) {
            val started = shadowOf(app).nextStartedActivity
            assertEquals(postcard.destination.name, started?.component?.className)
            return started!!.extras
        }
        assertTrue("route $path asked for", ShadowLog.getLogs().any { "[$path]" in it.msg })
        return null
    }

    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    /** Taps the middle of [view] on the screen, as a finger does. */
    private fun tap(view: View) {
        // getLocationInWindow gives the top-left corner, and half the size is added to reach the
        // centre. For example, a 100x40 view at (10, 20) is pressed at (60, 40). Down and up go
        // through the root view, so the view's touch handling runs and not only its click
        // listener, which is what the group tab needs.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        idle()
    }

    /** A small portrait screenshot on disk, as the phone list's screenshotUri names it. */
    private fun screenshot(): String = java.io.File.createTempFile("shot", ".png").also {
        // A 4-wide, 8-tall RGB PNG written to a temp file. The path is stored as screenshotUri so
        // the app loads a real bitmap from disk.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
    }.path

    /**
     * Casts any recycler's adapter, so the grid and single-phone recyclers are read the same way
     * as the list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.phones() = adapter as BaseQuickAdapter<PhoneCloudResponse, *>

    @Test
    fun homeListsThePhonesWithTheirPlanGroupAndTime() {
        signIn()
        val home = startHome().loaded()
        // Rows 0 and 1 are phone 1 (30 days left) and phone 2 (5 days left), in the backend's
        // order.
        val shown = texts(home.mDatabind.listviewRecycler)
        assertTrue(shown.containsAll(listOf("Cloud phone 1", "Cloud phone 4", "Standard", "Default group")))
        // Under 7 days the time is red and Renew shows; 30 days left shows neither.
        assertEquals(View.VISIBLE, home.row(1, R.id.renewal).visibility)
        assertEquals(View.GONE, home.row(0, R.id.renewal).visibility)
        assertEquals(app.getColor(ResR.color.colorPrimaryDark), (home.row(1, R.id.time_remaining) as TextView).currentTextColor)

    }

    @Test
    fun pullToRefreshReloadsTheList() {
        signIn()
        val home = startHome(PhoneLayoutType.ONE_GRIDVIEW).loaded()
        // The change is made after the first load, so the new name can only reach the list through
        // the pull-to-refresh reload below.
        phones[0].phoneName = "Renamed elsewhere"
        home.mDatabind.oneRefresh.autoRefresh()
        waitFor { home.list().data[0].phoneName == "Renamed elsewhere" }
    }

    @Test
    fun signedOutTheIntroShowsAndItsButtonAsksForALogin() {
        // No signIn, so no user info is stored and the tab takes its signed-out branch.
        val home = startHome()
        val intro = home.mDatabind.homeEmpty
        assertEquals(View.VISIBLE, intro.root.visibility)
        assertEquals(string(SdkR.string.app_free_experience_cloud_phones), intro.emptyExperienceBtn.text.toString())
        // The button does not navigate. It posts one to_login_phone_number event, and the count
        // proves it posts exactly once.
        val asked = events("to_login_phone_number", Unit::class.java) { intro.emptyExperienceBtn.performClick(); idle() }
        assertEquals(1, asked.size)
    }

    @Test
    fun withoutPhonesTheIntroOffersTheFreeTrialUntilItIsUsedThenTheShop() {
        // A fresh user with no phones, who can still take the free trial.
        val newcomer = server.backend.addUser("13900000001")
        signIn(newcomer)
        var home = startHome()
        val intro = home.mDatabind.homeEmpty
        waitFor { intro.root.visibility == View.VISIBLE }
        // The intro's text includes the backend's user count, so the wait ends only after that
        // count has loaded.
        waitFor { intro.emptyTextView.text.contains(server.backend.users.size.toString()) }
        assertOpens("/shop/activity/freeTrial") { intro.emptyExperienceBtn.performClick() }

        closeHome()
        // With the trial used, signing in again saves user info read from the backend after the
        // change, and the button turns into the shop button.
        newcomer.canFreeTry = 0
        signIn(newcomer)
        home = startHome()
        waitFor { home.mDatabind.homeEmpty.root.visibility == View.VISIBLE }
        assertEquals(string(SdkR.string.shop_empty_view_text11), home.mDatabind.homeEmpty.emptyExperienceBtn.text.toString())
        assertOpens("/shop/activity/shop") { home.mDatabind.homeEmpty.emptyExperienceBtn.performClick() }
    }

    @Test
    fun theStyleSheetSwitchesTheListStyleAndTheChoiceIsKept() {
        signIn()
        val home = startHome(PhoneLayoutType.ONE_GRIDVIEW)
        waitFor { home.list().data.size == 4 }
        assertEquals(View.VISIBLE, home.mDatabind.oneRefresh.visibility)
        // styleCloudPhone opens the style sheet. Its nine option selects THREE_GRIDVIEW, which is
        // checked in three places: the stored choice, which refresh layout is visible, and the
        // grid's adapter type.
        home.mDatabind.styleCloudPhone.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.nine).performClick()
        idle(300)
        assertFalse(sheet.isShowing)
        assertEquals(PhoneLayoutType.THREE_GRIDVIEW.code, helper.getPhoneLayoutType())
        assertEquals(View.VISIBLE, home.mDatabind.gridRefresh.visibility)
        assertEquals(View.GONE, home.mDatabind.oneRefresh.visibility)
        assertTrue(home.mDatabind.gridRecycler.adapter is HomeThreeCloudPhonesAdapter)
    }

    @Test
    fun aUsablePhoneIsEnteredAndBusyLentOrExpiredOnesAreRefused() {
        // Phone 2 is lent out and phone 3 is restarting, while phone 4 is expired in the seed
        // data. Only phone 1 stays usable.
        phones[1].authorizeStatus = 1
        phones[2].status = HomeRoutes.RESTARTING
        signIn()
        val home = startHome().loaded()
        val entered = events("INTO_CLOUD_APP", com.dorrora.bbcloud.module_shop.data.event.PhoneCloudEvent::class.java) {
            home.tapRow(0)
            home.tapRow(1)
            assertTrue(latestText().contains(string(SdkR.string.shop_Licensed_other_uses_prompt)))
            // Dismissed so the next latestText() reads the expired-phone dialog and not this one.
            ShadowDialog.getLatestDialog().dismiss()
            home.tapRow(2)
            assertEquals(string(SdkR.string.app_phone_error_prompt, string(SdkR.string.app_phone_restarting)), ShadowToast.getTextOfLatestToast())
            home.tapRow(3)
            assertTrue(latestText().contains(string(SdkR.string.app_phone_expired_prompt)))
        }
        // Three of the four taps are refused, so exactly one INTO_CLOUD_APP event is posted, and
        // it is for phone 1.
        assertEquals(listOf(phones[0].id), entered.map { it.phoneId })
    }

    @Test
    fun theSheetRenamesAndRestartsThroughTheBackend() {
        signIn()
        val home = startHome().loaded()
        // Renaming happens inside the sheet: tapping the name shows the phoneRename field, and
        // btnOk sends the new name. The sheet's label changes once the backend answers.
        val sheet = home.sheet(0)
        sheet.findViewById<View>(R.id.phone_name).performClick()
        sheet.findViewById<EditText>(R.id.phoneRename).setText("Work phone")
        sheet.findViewById<View>(R.id.btnOk).performClick()
        waitFor { sheet.findViewById<TextView>(R.id.phone_name).text.toString() == "Work phone" }
        assertEquals("Work phone", phones[0].phoneName)
        // The list row keeps the old name until the list is reloaded.
        home.mDatabind.listviewRefresh.autoRefresh()
        waitFor { home.list().data[0].phoneName == "Work phone" }

        // Cell 1 restarts the phone after confirmation, and the reloaded row shows RESTARTING.
        sheet.cell(1)
        confirm()
        waitFor { home.list().data[0].status == HomeRoutes.RESTARTING }
        assertEquals(HomeRoutes.RESTARTING, phones[0].status)
    }

    @Test
    fun theSheetSwitchesRootNetworkModeInitializesAndSwitchesDevice() {
        signIn()
        val home = startHome().loaded()
        // Each operation reopens the sheet, because confirming an operation closes the sheet.
        home.sheet(0).cell(6, R.id.rootSwitchLy)
        assertTrue(latestText().contains(string(SdkR.string.app_on_root)))
        confirm()
        waitFor { phones[0].rootStatus == 1 }

        // The network mode dialog offers standardNet, which networkType 1 records after
        // confirmation.
        home.sheet(0).cell(8)
        ShadowDialog.getLatestDialog().findViewById<View>(ResR.id.standardNet).performClick()
        idle()
        confirm()
        waitFor { phones[0].networkType == 1 }
        // The new mode takes effect with a restart.
        waitFor { phones[0].status == HomeRoutes.RESTARTING }

        // Initialize is tried on phone 2 and a new device on phone 3, so each change is checked on
        // a different record.
        home.sheet(1).cell(4)
        confirm()
        waitFor { phones[1].status == HomeRoutes.INITIALIZING }
        home.sheet(2).cell(3)
        confirm()
        waitFor { phones[2].status == HomeRoutes.REPLACING }
    }

    @Test
    fun theSheetLeadsToRenewalUploadAuthorityAndANewDevice() {
        signIn()
        val home = startHome().loaded()
        // Each cell's data is an (icon, text, text) triple, and cells 7 and 8 are checked by their
        // icon resource.
        val grid = home.sheet(0).findViewById<RecyclerView>(R.id.gridview)
        // The one-click new device and network mode cells show their own icons.
        @Suppress("UNCHECKED_CAST")
        val cells = (grid.adapter as BaseQuickAdapter<Triple<Int, String, String>, *>).data
        assertEquals(ResR.drawable.bottom_change_phone_info_icon, cells[7].first)
        assertEquals(ResR.drawable.bottom_vpn_icon, cells[8].first)
        // Dismissed so each assertOpens below starts from a freshly opened sheet.
        ShadowDialog.getLatestDialog().dismiss()

        // The renewal and upload screens receive the phone's id as the int extra phoneId.
        // Authorization and device info are only checked for the route.
        assertOpens("/shop/activity/renewal") { home.sheet(0).cell(0) }?.let { assertEquals(phones[0].id, it.getInt("phoneId")) }
        assertOpens("/shop/activity/up_load") { home.sheet(0).cell(2) }?.let { assertEquals(phones[0].id, it.getInt("phoneId")) }
        assertOpens("/shop/activity/phoneAuthorization") { home.sheet(0).cell(5) }
        assertOpens("/shop/activity/change_phone_info") { home.sheet(0).cell(7) }
    }

    @Test
    fun groupsAreListedPickedCreatedUpToTheLimitAndManaged() {
        signIn()
        val home = startHome().loaded()
        val activity = host!!.get()
        // The group tab reacts to a real touch, so tap() is used. The menu list is found in the
        // activity's window once its adapter has items, and each call opens the menu again.
        fun menu(): RecyclerView {
            tap(home.mDatabind.tabGroup)
            waitFor { (activity.findViewById<RecyclerView>(R.id.phoneGroupMenuList)?.adapter?.itemCount ?: 0) > 0 }
            idle()
            return activity.findViewById(R.id.phoneGroupMenuList)
        }
        val opened = menu()
        assertTrue(texts(opened).containsAll(listOf("All", "Default group")))

        (opened.parent as View).findViewById<View>(R.id.create_new_group).performClick()
        idle()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<EditText>(ResR.id.editInput).setText("Games")
        edit.findViewById<View>(ResR.id.rightTvEt).performClick()
        waitFor { server.backend.groupsOf(server.backend.userByPhone(Backend.SEED_PHONE)).any { it.groupName == "Games" } }
        idle(600)

        val groups = menu()
        // Three entries: All, Default group and the new Games group, in that order, so position 2
        // picks Games.
        assertEquals(3, groups.adapter!!.itemCount)
        groups.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle(600)
        // The chosen group's name must also be laid out (width > 0), not just set as text.
        waitFor { home.mDatabind.searchText.text.toString() == "Games" && home.mDatabind.searchText.width > 0 }
        // Games holds no phones, so the list empties. The intro stays hidden because the user
        // still owns phones in other groups.
        waitFor { home.list().data.isEmpty() }
        assertEquals(View.GONE, home.mDatabind.homeEmpty.root.visibility)

        val user = server.backend.userByPhone(Backend.SEED_PHONE)
        // Seven more groups give the account nine in all, and the create button then only shows
        // the upper-limit toast.
        repeat(7) { server.backend.addGroup(user, "Group $it") }
        idle(600)
        val popup = menu().parent as View
        popup.findViewById<View>(R.id.create_new_group).performClick()
        idle()
        assertEquals(string(SdkR.string.app_create_group_upper_tip), ShadowToast.getTextOfLatestToast())
        assertOpens("/shop/activity/phoneGroupManagement") { popup.findViewById<View>(R.id.group_management).performClick() }
    }

    @Test
    fun theMonitorCountsAllExpiringAndIdlePhonesAndTheBadgeCountsUnreadNotices() {
        // Phone 1 is set to status 0, which the monitor counts as idle.
        phones[0].status = 0
        signIn()
        val home = startHome().loaded()
        // The badge appears once the unread notices have loaded and shows their number.
        waitFor { home.mDatabind.noticeNumber.visibility == View.VISIBLE }
        assertEquals(server.backend.notices.size.toString(), home.mDatabind.noticeNumber.text.toString())

        home.mDatabind.tabMonitor.performClick()
        waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow.contentView
        // All is 4. Expiring is 3, counting phone 2 (5 days), phone 3 (45 minutes) and phone 4
        // (expired), which leaves out phone 1 (30 days). Idle is 1, which is phone 1.
        assertEquals("4", popup.findViewById<TextView>(R.id.all).text.toString())
        assertEquals("3", popup.findViewById<TextView>(R.id.exp).text.toString())
        assertEquals("1", popup.findViewById<TextView>(R.id.ldle).text.toString())
        shadowOf(app).latestPopupWindow.dismiss()

        assertOpens("/shop/activity/notice") { home.mDatabind.notifyMessage.performClick() }
    }

    @Test
    fun underAnHourTheExpiryDialogIsAskedForOnceAndLeadsToRenewal() {
        // An expired phone (0 minutes) would be the shortest and ask for nothing.
        phones[3].remainTime = 10 * 24 * 60
        signIn()
        // With phone 4 given 10 days, phone 3 (45 minutes) is the only phone left under an hour,
        // so exactly one event names it.
        val asked = events("phone_expire_dialog", PhoneCloudResponse::class.java) { startHome().loaded() }
        assertEquals(listOf(phones[2].id), asked.map { it.id })
        // MainActivity answers with phone_expire_dialog_show; the dialog's renew button renews that phone.
        LiveEventBus.get("phone_expire_dialog_show", PhoneCloudResponse::class.java).post(asked[0])
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(latestText(dialog).any { "Cloud phone 3" in it })
        // btnUp is the dialog's renew button, and renewal receives phone 3's id.
        assertOpens("/shop/activity/renewal") { dialog.findViewById<View>(ResR.id.btnUp).performClick() }
            ?.let { assertEquals(phones[2].id, it.getInt("phoneId")) }

        // Shown a moment ago: the next load does not ask again.
        closeHome()
        assertTrue(events("phone_expire_dialog", PhoneCloudResponse::class.java) { startHome().loaded() }.isEmpty())
    }

    @Test
    fun oneToThreeDaysLeftAsksForTheBannerUntilItWasShown() {
        // Every phone gets 10 days and then phone 2 gets 2, so exactly one phone falls in the
        // one-to-three-day range.
        phones.forEach { it.remainTime = 10 * 24 * 60 }
        phones[1].remainTime = 2 * 24 * 60
        signIn()
        val asked = events("phone_expire_banner", PhoneCloudResponse::class.java) { startHome().loaded() }
        assertEquals(listOf(phones[1].id), asked.map { it.id })
        closeHome()
        // A show time of now marks the banner as just shown, so the next load posts nothing.
        helper.setPhoneExpireBannerShowTime(System.currentTimeMillis())
        assertTrue(events("phone_expire_banner", PhoneCloudResponse::class.java) { startHome().loaded() }.isEmpty())
    }

    @Test
    fun presetAppsAreListedAndInstalledOnThePhone() {
        signIn()
        val home = startHome().loaded()
        // Cell 9 opens the preset apps sheet. Its list loads after the sheet opens, so the test
        // waits for it.
        home.sheet(0).cell(9)
        waitFor { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.presetsAppList) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.presetsAppList)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertTrue(texts(list).containsAll(listOf("Star Puzzle", "Word Quest")))
        // Installs the second preset (adapter position 1), and the backend then lists exactly that
        // app as installed on phone 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cloudApp).performClick()
        val state = HomeRoutes.state(server)
        waitFor { ShadowToast.getTextOfLatestToast() == string(SdkR.string.app_app_install_success) }
        assertEquals(listOf(state.presetApps[1].id), state.installed[phones[0].id])
    }

    @Test
    fun chosenFilesUploadToTheStorageAndAreRegisteredForThePhone() {
        signIn()
        val home = startHome().loaded()
        val user = server.backend.userByPhone(Backend.SEED_PHONE)
        // One real file and one path that does not exist, so a single job ends with one success
        // and one failure.
        val file = java.io.File.createTempFile("notes", ".txt").apply { writeText("hello cloud phone") }
        val missing = java.io.File(file.parentFile, "gone.txt")
        // Posting start_upload_file with the phone's id and files is what starts the uploads.
        LiveEventBus.get("start_upload_file", com.dorrora.bbcloud.module_shop.data.bean.UpFileListBean::class.java)
            .post(com.dorrora.bbcloud.module_shop.data.bean.UpFileListBean(phones[0].id, arrayListOf(file, missing)))
        val state = HomeRoutes.state(server)
        // The backend stores an upload under the key userId/phoneId/fileName and registers that
        // key for the phone.
        val path = "${user.id}/${phones[0].id}/${file.name}"
        waitFor { state.phoneFiles[phones[0].id]?.contains(path) == true }
        assertEquals("hello cloud phone", String(state.storage[path]!!))
        // The job popup: one done, one failed.
        val jobs = host!!.get().findViewById<RecyclerView>(R.id.upLoadInfoList)
        waitFor { texts(jobs).contains(string(SdkR.string.app_upload_error)) }
        assertTrue(texts(jobs).contains(string(SdkR.string.app_upload_success)))
    }

    @Test
    fun aShortcutIsAskedForTheSinglePhoneStyle() {
        signIn()
        val home = startHome(PhoneLayoutType.ONE_GRIDVIEW)
        waitFor { home.list().data.size == 4 }
        @Suppress("UNCHECKED_CAST")
        val one = home.mDatabind.oneRecycler.adapter as BaseQuickAdapter<PhoneCloudResponse, *>
        waitFor { one.getViewByPosition(0, R.id.createShortcut) != null }
        val asked = events("phone_shortcut", com.dorrora.bbcloud.module_shop.data.event.PhoneCloudEvent::class.java) {
            one.getViewByPosition(0, R.id.createShortcut)!!.performClick()
            idle()
        }
        // The event names phone 1, and the toast names it as "Cloud phone 1".
        assertEquals(listOf(phones[0].id), asked.map { it.phoneId })
        assertEquals(string(SdkR.string.app_shortcut_created_successfully, "Cloud phone 1"), ShadowToast.getTextOfLatestToast())
    }
    @Test
    fun aRestartingPhoneThatIsShutDownLosesItsRestartingPrompt() {
        phones[0].status = HomeRoutes.RESTARTING
        signIn()
        val home = startHome(PhoneLayoutType.TWO_GRIDVIEW).loaded()
        val grid = home.mDatabind.gridRecycler
        // In this grid, positions 1 to 4 hold the four phones, one past the data index, so
        // position 1 is phone 1.
        fun prompt() = grid.phones().getViewByPosition(1, R.id.errorMassage)!!
        waitFor { prompt().visibility == View.VISIBLE }
        phones[0].status = 3 // shut down
        home.mDatabind.gridRefresh.autoRefresh()
        waitFor { grid.phones().data[0].status == 3 }
        // The extra idle lets the cell rebind after the data changes, before the prompt is
        // checked.
        idle()
        assertEquals(View.GONE, prompt().visibility)
    }

    @Test
    fun aScreenshotThatFailsReplacesTheOldOneWithTheBlackBackground() {
        phones[0].screenshotUri = screenshot()
        signIn()
        val home = startHome(PhoneLayoutType.ONE_GRIDVIEW).loaded()
        fun image() = home.mDatabind.oneRecycler.phones().getViewByPosition(0, R.id.image) as ImageView
        // The first load shows the real PNG as a BitmapDrawable.
        waitFor { image().drawable is BitmapDrawable }
        phones[0].screenshotUri = "/screenshot/missing.png"
        home.mDatabind.oneRefresh.autoRefresh()
        // Waits until the reload has the new path, then waits until the cell has dropped the old
        // bitmap.
        waitFor { home.list().data[0].screenshotUri == phones[0].screenshotUri }
        waitFor { image().drawable !is BitmapDrawable }
    }

    @Test
    fun aCellReboundBeforeItsScreenshotArrivesDoesNotShowIt() {
        phones.forEach { it.status = 3 } // shut down: no screenshots
        signIn()
        val grid = startHome(PhoneLayoutType.TWO_GRIDVIEW).loaded().mDatabind.gridRecycler
        val cells = grid.phones()
        // notifyDataSetChanged alone waits for a layout pass. Measuring at the current size and
        // laying out binds the cells at once, so each status change is bound before the next one.
        fun rebind() {
            cells.notifyDataSetChanged()
            grid.measure(View.MeasureSpec.makeMeasureSpec(grid.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(grid.height, View.MeasureSpec.EXACTLY))
            grid.layout(grid.left, grid.top, grid.right, grid.bottom)
        }
        // The phone runs and its screenshot is asked for; it shuts down before the screenshot comes.
        cells.data[0].status = HomeRoutes.RUNNING
        cells.data[0].screenshotUri = screenshot()
        rebind()
        // The phone is shut down again before the asynchronous load can finish.
        cells.data[0].status = 3
        rebind()
        // Real sleeps give the background image load time to finish, and idle() runs whatever it
        // posts. Then none of the four cells may show a bitmap.
        repeat(40) { Thread.sleep(50); idle() }
        assertTrue((1..4).none { (cells.getViewByPosition(it, R.id.imageTwo) as ImageView).drawable is BitmapDrawable })
    }

    @Test
    fun theIntroCarouselKeepsItsPaceWhenTheHomeDataIsRequestedAgain() {
        val home = startHome()
        val intro = home.mDatabind.homeEmpty
        // The intro carousel starts on tabGame.
        assertEquals(home.mViewModel.tabGame.tabTitle, intro.tabTitle.text.toString())
        // Two re-requests of the home data. After 6 s the carousel must have reached tabMoney, so
        // the re-requests have not held it on its first tab.
        repeat(2) { LiveEventBus.get("refresh_phone_cloud_list_invalid", Unit::class.java).post(Unit); idle() }
        idle(6000)
        assertEquals(home.mViewModel.tabMoney.tabTitle, intro.tabTitle.text.toString())
    }
}
