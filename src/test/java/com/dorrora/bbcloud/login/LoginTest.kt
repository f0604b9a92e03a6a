/*
 * Drives the login module end to end under Robolectric. Each test opens screens through ARouter
 * routes, types into fields and taps views, waits for the backend round trips, then checks four
 * things: what the user-info helper stored, what was posted on LiveEventBus keys, which screen the
 * app asked for next, and which toasts appeared. open asks the router for a route and startNext
 * turns the recorded start request into a live activity; askForCode and smsLogin build on these to
 * reach a signed-in state. Every started controller goes into screens, so the @After step can tear
 * them down newest first and reset the share API's settings before the next test.
 */
package com.dorrora.bbcloud.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.lifecycle.Observer
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.harness.AppTest
import com.dorrora.bbcloud.module_login.R
import com.dorrora.bbcloud.module_shop.R as MineR
import com.dorrora.bbcloud.module_login.data.service.getApiService
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.ui.MainActivity
import com.dorrora.bbcloud.ui.MainViewModel
import com.dorrora.bbcloud.module_login.ui.LoginActivity
import com.dorrora.bbcloud.module_shop.ui.activity.FreeTrialActivity
import com.dorrora.bbcloud.module_shop.ui.activity.ShopActivity
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend

class LoginTest : AppTest() {
    /**
     * Controllers of the screens this test started, in start order. closeScreens walks the list
     * backwards, so screens opened later are destroyed before the ones beneath them.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()
    /**
     * A getter rather than a stored value, so each use calls getUserInfoHelper() again instead of
     * holding one instance for the whole test.
     */
    private val helper get() = getUserInfoHelper()

    @After
    fun closeScreens() {
        // runCatching lets teardown go on when a screen was already destroyed by the test itself,
        // as leavingTheLoginScreenStopsTheCodeCountdown does.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Clears what setStubInstalled and setStubUser set, so the next test starts with no share
        // platform installed and no profile.
        UMShareAPI.resetStub()
    }

    /** Opens a route the way the app does and starts the screen it asked for. */
    private fun open(path: String): Activity {
        // With the application as context the router only records a start request in the shadow
        // application; startNext then consumes it, and the !! fails the test if the route started
        // nothing.
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication())
        return startNext()!!
    }

    /** Starts the screen the app asked for last, or null when it asked for none. */
    private fun startNext(): Activity? {
        // nextStartedActivity removes the intent from the shadow's queue, so each call takes the
        // next pending start request.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives the activity through create, start, postCreate, resume and visible; the
        // controller is kept so closeScreens can destroy it.
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    private fun Activity.type(id: Int, text: String) {
        // Setting the text fires the field's text watchers, and the idle() that follows runs
        // whatever they posted before the next step reads the screen.
        findViewById<EditText>(id).setText(text)
        idle()
    }

    private fun Activity.tap(id: Int) {
        val view = findViewById<View>(id)
        // performClick would invoke the listener even on a disabled view, so this check stops a
        // test from tapping something a user could not. The message names the view, for example
        // "view verifyGetCode is enabled".
        assertTrue("view ${resources.getResourceEntryName(id)} is enabled", view.isEnabled)
        view.performClick()
        idle()
    }

    /** Runs [action] while recording what is posted on the event [key]. */
    private fun <T : Any> events(key: String, type: Class<T>, action: () -> Unit): List<T> {
        val seen = mutableListOf<T>()
        // Collects every value posted while action runs, in posting order, and returns them as the
        // list.
        val observer = Observer<T> { seen += it }
        LiveEventBus.get(key, type).observeForever(observer)
        try {
            action()
        } finally {
            // Removed in finally so a failing action does not leave an observer attached to the
            // app-wide bus for later tests.
            LiveEventBus.get(key, type).removeObserver(observer)
        }
        return seen
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Number typed, agreement ticked, code asked for: returns the code the backend "sent". */
    private fun askForCode(login: Activity, number: String): String {
        login.type(R.id.phoneNum, number)
        login.tap(R.id.agreement)
        login.tap(R.id.verifyGetCode)
        // The button turns disabled once the countdown starts, so this waits for the code request
        // to be answered before reading the code.
        waitUntil { !login.findViewById<View>(R.id.verifyGetCode).isEnabled }
        idle()
        // smsCodes is keyed by phone number; the !! fails the test when the backend sent no code
        // for it.
        return server.backend.smsCodes[number]!!
    }

    private fun smsLogin(number: String): Activity {
        val login = open("/login/activity/main")
        login.type(R.id.verify, askForCode(login, number))
        login.tap(R.id.phoneNumLogin)
        // Matching the backend's current token, not just isLogin(), matters on a second call: a
        // previous account is already logged in, so only the token shows that this number's login
        // finished.
        waitUntil { helper.isLogin() && helper.getUserInfo()?.accessToken == server.backend.userByPhone(number)?.accessToken }
        return login
    }

    @Test
    fun smsLoginStoresTheUserAndAnnouncesItsPhoneCount() {
        // lateinit because the screen is assigned inside the events lambda but read again after
        // it.
        lateinit var login: Activity
        val announced = events("login_success", Int::class.java) {
            login = open("/login/activity/main")
            val code = askForCode(login, Backend.SEED_PHONE)
            // Right after the request the button shows the 60-second countdown.
            assertEquals("Resend in 60s", login.text(R.id.verifyGetCode))
            login.type(R.id.verify, code)
            login.tap(R.id.phoneNumLogin)
            waitUntil { helper.isLogin() }
        }
        val user = server.backend.userByPhone(Backend.SEED_PHONE)
        assertEquals(user.id, helper.getUserId())
        assertEquals(user.displayId, helper.getUserInfo()!!.displayId)
        // Exactly one login_success post, carrying 4, the seeded user's phone count. Home's list
        // in ManageTest also waits for four phones for this user.
        assertEquals(listOf(4), announced)
        // The signed token the app now sends is the one the backend accepts.
        val phone = server.backend.phonesOf(user).first()
        // Calls the API directly with the token the helper stored; isSuccess shows the backend
        // accepts that token.
        runBlocking { assertTrue(getApiService().checkPhoneEnabled(helper.getUserToken(), phone.id).isSuccess) }

        // 62 000 ms covers the 60-second countdown with a two-second margin.
        idle(62_000)
        assertEquals("Resend code", login.text(R.id.verifyGetCode))
        assertTrue(login.findViewById<View>(R.id.verifyGetCode).isEnabled)
    }

    @Test
    fun leavingTheLoginScreenStopsTheCodeCountdown() {
        val login = open("/login/activity/main") as LoginActivity
        askForCode(login, Backend.SEED_PHONE)
        // The view model is taken before the screen is destroyed so its label can still be read
        // afterwards.
        val model = login.mViewModel
        // screens.last() is the login controller, because open added it most recently.
        screens.last().pause().stop().destroy()
        val label = model.upCheckMessage.value
        idle(5_000)
        // An unchanged label after five seconds shows the countdown stopped ticking once the
        // screen was gone.
        assertEquals(label, model.upCheckMessage.value)
    }

    @Test
    fun oneClickLoginUnavailableFallsBackToThePhoneNumberScreen() {
        // A bare activity, only as the host that toLogin needs.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().also { screens += it }.get()
        val oneKey = mutableListOf<String>()
        // The events calls are nested, so one run records both the fallback post and any one-click
        // token post.
        val fallback = events("to_login_phone_number", Unit::class.java) {
            oneKey += events("one_key_verify_token", String::class.java) {
                UmHelper.getInstance().umInit()
                UmHelper.getInstance().toLogin(screen)
                idle()
            }
        }
        // One-click login is unavailable here. The app posts one fallback to the phone-number
        // screen and no token.
        assertFalse(UmHelper.getInstance().isUmAvailable())
        assertEquals(1, fallback.size)
        assertTrue(oneKey.isEmpty())
    }

    /** The main screen as the launch screen opens it. */
    private fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get().also { idle() }

    /** The class of the next screen the app asked for that the test has not taken yet, or null. */
    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun loginFromMainOpensHomeFreeTrialOrShop() {
        // Main is started first so it sits under the login screen, which is what routes the result
        // back to Main for the seeded user.
        startMain()
        val login = smsLogin(Backend.SEED_PHONE)
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, nextScreen())

        // A number with no seeded account; the backend creates it at login, and the app offers the
        // free trial.
        smsLogin("13900000001")
        assertEquals(FreeTrialActivity::class.java.name, nextScreen())

        // The account is created ahead with canFreeTry set to 0, so the same login leads to the
        // shop instead.
        server.backend.addUser("13900000002").canFreeTry = 0
        smsLogin("13900000002")
        assertEquals(ShopActivity::class.java.name, nextScreen())
    }

    @Test
    fun rejectedTokenClearsTheUserAndOpensLoginOnce() {
        smsLogin(Backend.SEED_PHONE)
        val user = server.backend.userByPhone(Backend.SEED_PHONE)
        server.backend.issueToken(user) // signed in on another device
        // A second screen that must be closed when the token is rejected.
        val other = open("/mine/activity/set")
        lateinit var main: MainActivity
        val invalid = events("token_invalid", String::class.java) {
            main = startMain()
            // The calls Main makes with the replaced token fail, and the app clears the stored
            // user.
            waitUntil { !helper.isLogin() }
            // A later call is answered 10002 again; the main screen does not act a second time.
            val home = MainViewModel()
            home.checkPhoneEnabled(server.backend.phonesOf(user).first().id)
            waitUntil { home.connectPhoneResult.value is ResultState.Error }
            assertEquals(10002, (home.connectPhoneResult.value as ResultState.Error).error.errCode)
            idle(1_000)
        }
        assertTrue(invalid.size > 1)
        assertFalse(helper.isLogin())
        assertTrue(other.isFinishing)
        // Main stays open while the other screen is finished.
        assertFalse(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextScreen())
        assertNull(nextScreen())
        assertTrue(ShadowToast.showedToast(main.getString(SdkR.string.app_account_abnormal)))
    }

    @Test
    fun wrongCodeIsRefused() {
        val login = open("/login/activity/main")
        val code = askForCode(login, "13912345678")
        // Always types a code different from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        login.type(R.id.verify, if (code == "000000") "111111" else "000000")
        login.tap(R.id.phoneNumLogin)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong verification code" }
        assertFalse(helper.isLogin())
    }

    @Test
    fun invalidNumberGetsNoCode() {
        val login = open("/login/activity/main")
        // A number the app rejects before any request, so the toast is checked at once and no code
        // is recorded.
        login.type(R.id.phoneNum, "2391234567")
        login.tap(R.id.agreement)
        login.tap(R.id.verifyGetCode)
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast())
        assertTrue(server.backend.smsCodes.isEmpty())
    }

    @Test
    fun untickedAgreementSendsNothing() {
        // WeChat is made installed with a profile, so the unticked agreement is the only thing
        // stopping a login.
        UMShareAPI.setStubInstalled(SHARE_MEDIA.WEIXIN, true)
        UMShareAPI.setStubUser(SHARE_MEDIA.WEIXIN, mapOf("uid" to "wx-1"))
        val login = open("/login/activity/main")
        login.type(R.id.phoneNum, Backend.SEED_PHONE)
        login.tap(R.id.verifyGetCode)
        login.tap(R.id.weixin)
        idle(1_000)
        assertTrue(server.backend.smsCodes.isEmpty())
        assertFalse(helper.isLogin())
        // The app does not even show a toast for the unticked agreement.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun weChatNotInstalledShowsItsToast() {
        val login = open("/login/activity/main")
        // With no installed setting since teardown, WeChat counts as not installed once the
        // agreement is ticked.
        login.tap(R.id.agreement)
        login.tap(R.id.weixin)
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast())
        assertFalse(helper.isLogin())
    }

    @Test
    fun qqUserLogsInThroughThreePartLogin() {
        UMShareAPI.setStubInstalled(SHARE_MEDIA.QQ, true)
        // The profile the share API hands back for QQ; the nickname asserted below comes from its
        // name entry.
        val profile = mapOf("uid" to "qq-42", "name" to "Penguin", "gender" to "m", "iconurl" to "http://x/p.png")
        UMShareAPI.setStubUser(SHARE_MEDIA.QQ, profile)
        val login = open("/login/activity/main")
        login.tap(R.id.agreement)
        login.tap(R.id.qq)
        waitUntil { helper.isLogin() }
        val user = helper.getUserInfo()!!
        assertEquals("Penguin", user.nickname)
        // The stored user carries the login type and free-trial flag the backend returned for this
        // login.
        assertEquals(21, user.loginType)
        assertEquals(1, user.canFreeTry)
    }

    private fun userId(phone: String) = server.backend.userByPhone(phone).id

    @Test
    fun switchingAccountsSignsInThePickedOneAndAnnouncesItsPhoneCount() {
        // Two logins leave two accounts in the history, with the second one signed in.
        smsLogin(Backend.SEED_PHONE)
        smsLogin("13900000001")
        val announced = events("login_success", Int::class.java) {
            val switch = open("/mine/activity/switchAccounts")
            val list = switch.findViewById<RecyclerView>(MineR.id.mineUserHistoryRv)
            // Row 1 of the history list is the seeded account, as the user id check below
            // confirms.
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            idle()
            // Picking an account closes the switch screen.
            assertTrue(switch.isFinishing)
        }
        // Switching announces the picked account's phone count just as a fresh login does.
        assertEquals(listOf(4), announced)
        assertEquals(userId(Backend.SEED_PHONE), helper.getUserId())
        val phone = server.backend.phonesOf(server.backend.userByPhone(Backend.SEED_PHONE)).first()
        runBlocking { assertTrue(getApiService().checkPhoneEnabled(helper.getUserToken(), phone.id).isSuccess) }
    }

    @Test
    fun logoutFromSettingsForgetsOnlyThatAccount() {
        smsLogin(Backend.SEED_PHONE)
        smsLogin("13900000001")
        val settings = open("/mine/activity/set")
        // The exit button opens a confirm dialog; its right button performs the logout.
        settings.tap(MineR.id.exitLogin)
        ShadowDialog.getLatestDialog().findViewById<View>(com.dorrora.bbcloud.common_res.R.id.rightTv).performClick()
        idle()
        assertFalse(helper.isLogin())
        // Only the signed-out account leaves the history; the seeded one stays.
        assertEquals(listOf(userId(Backend.SEED_PHONE)), helper.getUserHistory()!!.userList.map { it.userId })
        assertTrue(settings.isFinishing)
    }

    @Test
    fun storedAccountsComeBackAsCopies() {
        smsLogin(Backend.SEED_PHONE)
        smsLogin("13900000001")
        smsLogin(Backend.SEED_PHONE)
        val history = helper.getUserHistory()!!.userList
        // Signing the seeded user in again moves that account to the end of the history instead of
        // adding a duplicate.
        assertEquals(listOf(userId("13900000001"), userId(Backend.SEED_PHONE)), history.map { it.userId })
        // Changing the returned list and user object must leave what the helper stored untouched.
        history.clear()
        helper.getUserInfo()!!.nickname = "changed"
        assertEquals(2, helper.getUserHistory()!!.userList.size)
        // The stored nickname is still the seeded user's, so getUserInfo hands out a copy.
        assertEquals("User8000", helper.getUserInfo()!!.nickname)
    }
}
