/*
 * Robolectric tests that drive the Mine tab of the main screen and the screens it opens, against
 * the backend that the AppTest base exposes as server. Most tests first call signIn to store the
 * seeded user, then use mineTab to build a fresh MainActivity and show the tab, tap views by
 * resource id, and check toasts, the clipboard, started intents and what the backend recorded.
 * Robolectric only queues the intents an activity starts, so open() takes the next queued intent
 * and builds that activity itself. The network-check tests step the main looper with advance()
 * instead of idle(), because that screen's endless animations never let it settle.
 */
package com.dorrora.bbcloud.mine

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dorrora.bbcloud.ui.MainActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrora.bbcloud.common_sdk.ext.getMmkvBoolean
import com.dorrora.bbcloud.harness.AppTest
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_login.ui.LoginActivity
import com.dorrora.bbcloud.module_mine.ui.activity.MineFeedBackActivity
import com.dorrora.bbcloud.module_mine.ui.activity.MineSetActivity
import com.dorrora.bbcloud.module_mine.ui.activity.MineSwitchAccountsActivity
import com.dorrora.bbcloud.module_mine.ui.activity.NetworkDetectionActivity
import com.dorrora.bbcloud.module_mine.ui.fragment.MineFragment
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import standin.backend.Backend
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.module_shop.R as ShopR

/** Mine tab, its sheets and dialogs, feedback, settings and the network check. */
class MineTest : AppTest() {
    /**
     * A getter, so each use asks RuntimeEnvironment for the current test's application rather than
     * keeping one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // ---- the Mine tab
    @Test
    fun loggedOutEntriesAskToLogIn() {
        // Counts every delivery on the login event; observeForever receives without a lifecycle
        // owner.
        var asked = 0
        LiveEventBus.get("to_login_phone_number", Unit::class.java).observeForever { asked++ }
        val tab = mineTab()
        // Six views here plus grid positions 0 to 5 below, so the expected count is 6 + 6 = 12.
        val entries = listOf(ShopR.id.userAvatar, ShopR.id.userName, ShopR.id.AuthorizationCode,
            ShopR.id.newCloudPhones, ShopR.id.customerService, ShopR.id.purchase_record)
        // Taps views of the tab that mineTab built, so the logged-out state comes only from signIn
        // never being called in this test.
        entries.forEach { tab.findViewById<View>(it).performClick() }
        (0..5).forEach { clickGrid(tab, it) }
        idle()
        // Each of the 12 taps must post exactly one event.
        assertEquals(entries.size + 6, asked)
        // Only the login screen may open (the main screen opens it on that event); no entry itself.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach {
            assertEquals(LoginActivity::class.java.name, it.component?.className)
        }
    }

    @Test
    fun loggedInShowsUserAndCopiesId() {
        // The backend user object is returned, so its fields give the values the tab is expected
        // to show.
        val user = signIn()
        val tab = mineTab()
        assertEquals(user.nickname, tab.text(ShopR.id.userName))
        // The tab shows the user's displayId rather than id.
        assertEquals(user.displayId, tab.text(ShopR.id.userIdCopy))
        tab.findViewById<View>(ShopR.id.userIdCopy).performClick()
        // clipboard() reads the first item of the primary clip, so this checks what the tap
        // copied.
        assertEquals(user.displayId, clipboard())
        assertEquals(app.getString(SdkR.string.mine_id_copied_success), ShadowToast.getTextOfLatestToast())
    }

    // ---- the info sheet
    @Test
    fun infoSheetChangesAvatarAndNicknameOnTheBackend() {
        val user = signIn()
        var tab = mineTab()
        // Waits until the helper holds four head images, so the avatar taps below have a list to
        // pick from.
        waitUntil { getUserInfoHelper().getHeadImages()?.list?.size == 4 }
        tab.findViewById<View>(ShopR.id.userAvatar).performClick()
        var sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(ShopR.id.changeUserAvatar).performClick()
        // user is the backend's record, so a new headPic shows that the change reached the server.
        waitUntil { user.headPic.isNotEmpty() }
        val avatar = user.headPic
        // The chosen avatar must be one of the offered head images.
        assertTrue(getUserInfoHelper().getHeadImages()!!.list.contains(avatar))
        sheet.findViewById<View>(ShopR.id.changeUserNameIcon).performClick()
        sheet.findViewById<EditText>(ShopR.id.userNameEdit).setText("Night owl")
        // Saving the edited name must update both the backend record and the locally stored user
        // info, as the wait below requires.
        sheet.findViewById<View>(ShopR.id.saveUserNameEdit).performClick()
        waitUntil { user.nickname == "Night owl" && getUserInfoHelper().getUserInfo()?.nickname == "Night owl" }
        // Renaming must leave the avatar as it was.
        assertEquals(avatar, user.headPic)
        // another avatar: not the current one
        sheet.findViewById<View>(ShopR.id.changeUserAvatar).performClick()
        // A second change must pick a different image, and the stored info must follow the
        // backend.
        waitUntil { user.headPic != avatar && getUserInfoHelper().getUserInfo()?.headPic == user.headPic }
        sheet.findViewById<View>(ShopR.id.userInfoClose).performClick()

        // A fresh main screen rebuilds the tab from stored info, so the name is not just left over
        // from the open sheet.
        tab = mineTab()
        assertEquals("Night owl", tab.text(ShopR.id.userName))
        tab.findViewById<View>(ShopR.id.userAvatar).performClick()
        sheet = ShadowDialog.getLatestDialog()
        assertEquals("Night owl", sheet.findViewById<TextView>(ShopR.id.changeUserName).text.toString())
        assertEquals(user.headPic, getUserInfoHelper().getUserInfo()!!.headPic)
    }

    @Test
    fun avatarChangesToTheOnlyOtherImage() {
        // Exactly two images, with the user starting on the first, so the only other choice is
        // images[1]: avatar_1 must become avatar_2.
        val images = listOf("avatar_1", "avatar_2").map { server.url() + "/head/$it.png" }
        // Replaces the head-image endpoint's reply with this two-item list.
        server.route("user/getUserHeadImages") { images }
        // Set before signIn, so the user info it stores already carries images[0].
        server.backend.userByPhone(Backend.SEED_PHONE).headPic = images[0]
        val user = signIn()
        val tab = mineTab()
        waitUntil { getUserInfoHelper().getHeadImages()?.list?.size == 2 }
        tab.findViewById<View>(ShopR.id.userAvatar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ShopR.id.changeUserAvatar).performClick()
        waitUntil { user.headPic == images[1] && getUserInfoHelper().getUserInfo()?.headPic == images[1] }
    }

    @Test
    fun emptyNicknameIsNotSent() {
        val user = signIn()
        val before = user.nickname
        val tab = mineTab()
        tab.findViewById<View>(ShopR.id.userAvatar).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Opens the name editor through the name text and leaves the field empty before saving.
        sheet.findViewById<View>(ShopR.id.changeUserName).performClick()
        sheet.findViewById<View>(ShopR.id.saveUserNameEdit).performClick()
        idle(1000)
        assertEquals(app.getString(SdkR.string.mine_enter_nickname_tip), ShadowToast.getTextOfLatestToast())
        // The edit layout stays open after the refused save.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(ShopR.id.changeUserNameEditLayout).visibility)
        // An unchanged backend nickname shows that no request changed the name.
        assertEquals(before, user.nickname)
    }

    // ---- authorization code dialog and the entries
    @Test
    fun authorizationCodeDialogAndMineEntries() {
        val user = signIn()
        val tab = mineTab()
        tab.findViewById<View>(ShopR.id.AuthorizationCode).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shows the authorization code in the nowPhoneNum view; tapping that view
        // copies it.
        val code = dialog.findViewById<TextView>(ShopR.id.nowPhoneNum)
        assertEquals(user.authorizeCode, code.text.toString())
        code.performClick()
        assertEquals(user.authorizeCode, clipboard())
        assertEquals(app.getString(SdkR.string.mine_authorization_code_copied_success), ShadowToast.getTextOfLatestToast())

        // Grid positions 2, 4 and 5 open screens of this module; positions 0, 1 and 3 are checked
        // in the next test.
        assertOpens(MineSwitchAccountsActivity::class.java.name) { clickGrid(tab, 2) }
        assertOpens(NetworkDetectionActivity::class.java.name) { clickGrid(tab, 4) }
        assertOpens(MineSetActivity::class.java.name) { clickGrid(tab, 5) }
    }

    /** The entries that open other areas' screens (shop, integral). */
    @Test
    fun entriesOpenShopAndInviteScreens() {
        signIn()
        val tab = mineTab()
        // routeTarget turns an ARouter path into the activity class name, the form that
        // assertOpens compares.
        assertOpens(routeTarget("/shop/activity/phoneGroupManagement")) { clickGrid(tab, 0) }
        assertOpens(routeTarget("/integral/activity/invite")) { clickGrid(tab, 1) }
        assertOpens(routeTarget("/shop/activity/phoneAuthorizationManagement")) { clickGrid(tab, 3) }
        assertOpens(routeTarget("/shop/activity/shop")) { tab.findViewById<View>(ShopR.id.newCloudPhones).performClick() }
        assertOpens(routeTarget("/shop/activity/phoneShopOrder")) { tab.findViewById<View>(ShopR.id.purchase_record).performClick() }
    }

    // ---- customer service
    @Test
    fun customerServiceOpensFeedbackOrWeChat() {
        signIn()
        val tab = mineTab()
        // openFeedback chooses the customer option of the service sheet.
        assertOpens(MineFeedBackActivity::class.java.name) { openFeedback(tab) }
        idle(600)
        tab.findViewById<View>(ShopR.id.customerService).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // With the WeChat stub reported as not installed, the tap only shows a toast and leaves
        // the sheet open.
        sheet.findViewById<View>(ShopR.id.servicesTypeWx).performClick()
        assertEquals(app.getString(SdkR.string.app_not_installed_wx_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)
        // The finally block sets the stub back to not installed, so later tests see the same state
        // as this test's first half.
        UMShareAPI.setStubInstalled(SHARE_MEDIA.WEIXIN, true)
        try {
            sheet.findViewById<View>(ShopR.id.servicesTypeWx).performClick()
            val intent = shadowOf(app).nextStartedActivity
            // With WeChat installed, the tap starts an ACTION_VIEW intent for the web host and
            // closes the sheet.
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("work.weixin.qq.com", intent.data!!.host)
            assertFalse(sheet.isShowing)
        } finally {
            UMShareAPI.setStubInstalled(SHARE_MEDIA.WEIXIN, false)
        }
    }

    // ---- feedback
    @Test
    fun feedbackGoesToTheBackendInItsFields() {
        val user = signIn()
        // ::openFeedback serves as the tap that reaches the feedback screen.
        val screen = open<MineFeedBackActivity>(::openFeedback)
        screen.findViewById<EditText>(ShopR.id.feedbackName).setText("Ann")
        screen.findViewById<EditText>(ShopR.id.feedbackEmail).setText("ann@example.com")
        screen.findViewById<EditText>(ShopR.id.feedbackContent).setText("The phone list is slow")
        screen.findViewById<View>(ShopR.id.commitFeedback).performClick()
        waitUntil { screen.isFinishing }
        // single() fails unless the backend recorded exactly one feedback.
        val sent = server.backend.feedbacks.single()
        // The four fields are compared as one list, so a failure shows all of them at once.
        assertEquals(listOf(user.id, "Ann", "ann@example.com", "The phone list is slow"),
            listOf(sent.userId, sent.name, sent.email, sent.message))
        assertEquals(app.getString(SdkR.string.app_mine_setting_feedback_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackNeedsAMessageAndStaysOnFailure() {
        signIn()
        val screen = open<MineFeedBackActivity>(::openFeedback)
        screen.findViewById<View>(ShopR.id.commitFeedback).performClick()
        // An empty message is refused on the screen with a toast.
        assertEquals(app.getString(SdkR.string.app_mine_setting_input_feedback_content), ShadowToast.getTextOfLatestToast())
        // blank text passes the screen's check; the backend refuses it
        screen.findViewById<EditText>(ShopR.id.feedbackContent).setText("   ")
        idle(600)
        screen.findViewById<View>(ShopR.id.commitFeedback).performClick()
        // A literal rather than a string resource, since this text is the backend's refusal.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please enter your feedback" }
        // On refusal the screen stays open and nothing is stored.
        assertFalse(screen.isFinishing)
        assertTrue(server.backend.feedbacks.isEmpty())
    }

    // ---- settings
    @Test
    fun settingsCacheSwitchesVersionAndPages() {
        signIn()
        val screen = open<MineSetActivity> { clickGrid(it, 5) }
        // The cache size is the third child of the offlineCache row, which has no id of its own.
        val cacheSize = screen.findViewById<ViewGroup>(ShopR.id.offlineCache).getChildAt(2) as TextView
        assertTrue(cacheSize.text.isNotEmpty())
        assertEquals("1.0.0", screen.text(ShopR.id.appVersion))
        // Hidden for the default login type 11; the next test covers the other types.
        assertEquals(View.GONE, screen.findViewById<View>(ShopR.id.changePassword).visibility)

        screen.findViewById<View>(ShopR.id.offlineCache).performClick()
        // Clearing the cache waits for a confirming tap on the dialog's right button.
        confirm()
        assertEquals(app.getString(SdkR.string.app_mine_setting_clear_cache_success), ShadowToast.getTextOfLatestToast())

        val push = screen.findViewById<SwitchCompat>(ShopR.id.pushSwitch)
        assertTrue(push.isChecked)
        push.performClick()
        // Turning push off asks first, so the switch stays on until confirmed.
        assertTrue(push.isChecked)
        confirm()
        assertFalse(push.isChecked)
        // The default passed is the opposite of the expected value, so a missing key fails the
        // check.
        assertEquals(false, getMmkvBoolean("is_push_open", true))
        // Turning push back on needs no dialog and is stored at once.
        push.performClick()
        assertTrue(push.isChecked)
        assertEquals(true, getMmkvBoolean("is_push_open", false))
        val sound = screen.findViewById<SwitchCompat>(ShopR.id.deviceSoundSwitch)
        sound.performClick()
        // Tapping the sound switch shows a dialog; after its left button the switch must read
        // checked.
        ShadowDialog.getLatestDialog().findViewById<View>(ResR.id.leftTv).performClick()
        assertTrue(sound.isChecked)

        val web = routeTarget("/web/activity/main")
        val privacy = screen.findViewById<View>(ShopR.id.loginAgreement)
        assertOpens(web) { privacy.performClick() }
        val rows = privacy.parent as ViewGroup
        // The row after the privacy row has no id used here, so it is found as the privacy row's
        // next sibling.
        assertOpens(web) { rows.getChildAt(rows.indexOfChild(privacy) + 1).performClick() }
        assertOpens(web) { screen.findViewById<View>(ShopR.id.record).performClick() }
    }

    @Test
    fun changePasswordRowHiddenForEveryOfferedLoginType() {
        // Each pass calls signIn again, so the stored user has a new login type before settings
        // opens.
        for (type in listOf(10, 11, 20, 21)) {
            signIn(type)
            val screen = open<MineSetActivity> { clickGrid(it, 5) }
            assertEquals(View.GONE, screen.findViewById<View>(ShopR.id.changePassword).visibility)
        }
    }

    @Test
    fun updateCheckSaysLatestOrDownloadsTheNewerVersion() {
        signIn()
        val screen = open<MineSetActivity> { clickGrid(it, 5) }
        screen.findViewById<View>(ShopR.id.appUpdates).performClick()
        // With the backend's current release, the check reports that the app is up to date.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(SdkR.string.app_mine_check_app_version_tip) }

        server.backend.release.apply {
            // Makes the backend offer a newer version with update action 2 and a description that
            // the update dialog must show.
            version = "1.2.0"; updateAction = 2; description = "Faster phone list"
            downloadUrl = server.url() + "/app/download"
        }
        idle(600)
        screen.findViewById<View>(ShopR.id.appUpdates).performClick()
        waitUntil { screen.findViewById<TextView>(ResR.id.upContent)?.text?.toString() == "Faster phone list" }
        screen.findViewById<View>(ResR.id.btnUpApp).performClick()
        // peek waits without taking the intent, so nextStartedActivity can still read it below.
        waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = shadowOf(app).nextStartedActivity
        // The download is handed on as an APK to be installed.
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    // ---- network check
    @Test
    fun networkCheckShowsBothNodesAndRetests() {
        signIn()
        val screen = open<NetworkDetectionActivity> { clickGrid(it, 4) }
        // The screen must report Wi-Fi as the network type and show a non-empty IP.
        assertEquals(app.getString(SdkR.string.app_wifi), screen.text(ShopR.id.netType))
        assertTrue(screen.text(ShopR.id.netIp).isNotEmpty())
        runCheck(screen, ShopR.id.starNetDetection)
        for (id in listOf(ShopR.id.nodes1SuccessInfo, ShopR.id.nodes2SuccessInfo)) {
            val delay = screen.findViewById<TextView>(id)
            // a loopback round trip shows as 21-30 ms
            val ms = Regex("(\\d+) ?ms").matchEntire(delay.text)!!.groupValues[1].toInt()
            assertTrue(delay.text.toString(), ms in 21..30)
            // Green marks a node that answered.
            assertEquals(app.getColor(ResR.color.cas_green), delay.currentTextColor)
        }
        // A retest must run to the end again and leave the second node's result visible.
        runCheck(screen, ShopR.id.netDetectionRetest)
        assertEquals(View.VISIBLE, screen.findViewById<View>(ShopR.id.nodes2SuccessLy).visibility)
    }

    @Test
    fun networkCheckStopsItsAnimationWhenClosed() {
        signIn()
        clickGrid(mineTab(), 4)
        idle()
        // The controller is built here instead of through open(), so the test can drive pause,
        // stop and destroy.
        val screen = Robolectric.buildActivity(NetworkDetectionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        advance(600)
        screen.get().findViewById<View>(ShopR.id.starNetDetection).performClick()
        // 2.5 s into the check, the screen is closed while the check is still running.
        advance(2_500)
        screen.pause().stop().destroy()
        advance(3_000)
        // After 3 s more, neither animator may be running; !! requires that both were created.
        assertFalse(screen.get().upAnimator!!.isStarted || screen.get().downAnimator!!.isStarted)
    }

    @Test
    fun networkCheckShowsFailureWhenANodeDoesNotAnswer() {
        signIn()
        // The earlier value is saved so the finally block can put it back for other tests.
        val before = System.getProperty("bbcloud.ping.host")
        // an IPv6 literal that does not parse: no address, so no answer (and no lookup)
        System.setProperty("bbcloud.ping.host", "[no-node]")
        try {
            val screen = open<NetworkDetectionActivity> { clickGrid(it, 4) }
            runCheck(screen, ShopR.id.starNetDetection)
            val delay = screen.findViewById<TextView>(ShopR.id.nodes1SuccessInfo)
            // A node that gives no answer shows the failure text in red.
            assertEquals(app.getString(SdkR.string.app_net_test_fail), delay.text.toString())
            assertEquals(app.getColor(ResR.color.public_FF3D32), delay.currentTextColor)
        } finally {
            if (before == null) System.clearProperty("bbcloud.ping.host") else System.setProperty("bbcloud.ping.host", before)
        }
    }

    // ---- helpers
    /** Signs the seeded user in as the login screen does: a token from the backend, the user stored. */
    private fun signIn(loginType: Int = 11): Backend.User {
        // Always the seeded phone's user, so every test signs in as the same backend record.
        val user = server.backend.userByPhone(Backend.SEED_PHONE)
        user.loginType = loginType
        // The token is issued before userInfo(user) is read.
        server.backend.issueToken(user)
        // A round trip through Gson turns the backend's user object into the app's UserInfoBean
        // with the same field names.
        val json = Gson().toJson(server.backend.userInfo(user))
        getUserInfoHelper().saveUserInfo(Gson().fromJson(json, UserInfoBean::class.java))
        return user
    }

    /** The Mine tab, tapped on the main screen. */
    private fun mineTab(): View {
        // Each call builds a new MainActivity, so earlier tabs and sheets do not carry over.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // requireView throws if the tab's fragment has no view yet.
        return main.showTab(SdkR.string.app_tab_mine).requireView()
    }

    /** Taps through the Mine tab to a screen and starts the activity the app asked for. */
    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> open(tap: (View) -> Unit): A {
        // tap gets a freshly built tab and must start exactly the activity to be opened.
        tap(mineTab())
        idle()
        // Takes the intent off the queue; !! on component fails if nothing was started.
        val intent = shadowOf(app).nextStartedActivity
        // The cast is unchecked, so a wrong A fails only where the caller uses the result.
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun openFeedback(tab: View) {
        tab.findViewById<View>(ShopR.id.customerService).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ShopR.id.servicesTypeCustomer).performClick()
    }

    private fun routeTarget(path: String): String =
        ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination.name

    private fun assertOpens(activityClass: String, action: () -> Unit) {
        // Lets the tab settle before the tap, so the intent checked below is the one the tap
        // started.
        idle(600)
        action()
        idle()
        // ?. turns an empty queue into null, so the failure names the expected class.
        assertEquals(activityClass, shadowOf(app).nextStartedActivity?.component?.className)
    }

    private fun clickGrid(tab: View, position: Int) {
        idle(600)
        // findViewHolderForAdapterPosition gives null for an item that is not laid out, and !!
        // then throws.
        tab.findViewById<RecyclerView>(ShopR.id.orderRecyclerView)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun confirm() {
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // rightTv is the confirming button of the shared dialog layout; leftTv cancels.
        dialog.findViewById<View>(ResR.id.rightTv).performClick()
        idle()
    }

    /** Taps start (or retest) and lets the staged check run until the retest button shows. */
    private fun runCheck(screen: Activity, button: Int) {
        advance(600)
        screen.findViewById<View>(button).performClick()
        val retest = screen.findViewById<View>(ShopR.id.netDetectionRetest)
        // The retest button must be hidden before the check starts, or the loop below would end at
        // once.
        assertNotEquals(View.VISIBLE, retest.visibility)
        // A wall-clock limit of 30 s; check() throws with the message once it has passed.
        val end = System.currentTimeMillis() + 30_000
        while (retest.visibility != View.VISIBLE) {
            check(System.currentTimeMillis() < end) { "the check did not finish" }
            // Each round moves the main clock 200 ms and sleeps 10 ms of real time, so work on
            // other threads can finish.
            advance(200)
            Thread.sleep(10)
        }
    }

    /**
     * Lets ms of the main clock pass task by task: idle() never settles while the check screen's
     * endless animations keep a redraw pending.
     */
    private fun advance(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // For example, an uptime of 1000 and ms = 600 give end = 1600, so tasks due at 1200 and
        // 1500 run and one due at 1700 stays queued.
        val end = SystemClock.uptimeMillis() + ms
        // A zero nextScheduledTaskTime means nothing is queued, which stops the loop.
        while (looper.nextScheduledTaskTime.let { it > Duration.ZERO && it.toMillis() <= end }) looper.runOneTask()
    }

    private fun clipboard(): String =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Two overloads, since Activity and View each declare their own findViewById.
     */
    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
}
