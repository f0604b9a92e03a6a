/*
 * Tests the welfare tab and the invite, exchange and record screens against the backend's coin
 * routes, whose state in IntegralRoutes holds each account's coins, exchange minutes, member level
 * and a clock. Tests log in by saving backend-issued user info, open the tab through MainActivity
 * or other screens by ARouter path, and then wait until the shown text matches before asserting on
 * both the UI and the backend state. Every controller opened goes into screens, so all of them are
 * torn down newest first after the test. reshow pauses and resumes the newest screen to make it
 * request its data again. Some tests call apiService directly to create backend records.
 */
package com.dorrora.bbcloud.integral

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dorrora.bbcloud.ui.MainActivity
import com.dorrora.bbcloud.common_sdk.R as SdkR
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrora.bbcloud.harness.AppTest
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.data.service.apiService
import com.dorrora.bbcloud.module_integral.ui.fragment.IntegralFragment
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend
import standin.backend.IntegralRoutes
import java.time.Clock
import java.time.Duration

class IntegralTest : AppTest() {
    /**
     * Every activity controller opened in the test, in opening order. reshow and the exchange
     * tests act on the last one.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = IntegralRoutes.state(server)
    private val seed get() = server.backend.userByPhone(Backend.SEED_PHONE)

    /** The exchange page pings the address the code names for its latency badge: this machine instead. */
    @Before
    fun pingHere() {
        System.setProperty("bbcloud.ping.host", "127.0.0.1")
    }

    @After
    fun closeScreens() {
        // Reversed so screens opened later close before the ones under them. runCatching keeps one
        // failed teardown from stopping the rest.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Signs the user in as the login answer does: the backend's user info, stored by the app. */
    private fun loginAs(user: Backend.User) {
        server.backend.issueToken(user)
        // The backend's user object is converted to the app's UserInfoBean through JSON. The token
        // is issued first so the saved info carries a valid one.
        val info = Gson().fromJson(Gson().toJson(server.backend.userInfo(user)), UserInfoBean::class.java)
        userInfoHelper.saveUserInfo(info)
    }

    /** The welfare tab, tapped on the main screen. */
    private fun openWelfareTab(): IntegralFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        idle()
        return main.showTab(SdkR.string.app_tab_weal) as IntegralFragment
    }

    /** The tab shown again (e.g. back from another screen): it reloads what it shows. */
    private fun reshow() {
        // Works only for screens that load their data on resume, which the tab and the exchange
        // page do in these tests.
        screens.last().pause().resume()
        idle()
    }

    /**
     * ARouter starts the route's activity from the application context. Robolectric only records
     * the intent, so the recorded class is built here with that intent, which gives the screen its
     * extras.
     */
    private fun open(path: String): Activity {
        ARouter.getInstance().build(path).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get().also { idle() }
    }

    private fun View.tap() {
        // performClick calls the listener even on a disabled view, so without this check a tap on
        // a disabled button could still act and the test would pass for the wrong reason.
        assertTrue("tapped view is enabled", isEnabled)
        performClick()
        idle(600)
    }

    /**
     * Needs the row to be laid out, so callers wait for the item count and idle first.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    private fun RecyclerView.text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * null when no dialog has been shown or the newest one has no rewardNumber. That lets waits
     * poll it safely.
     */
    private fun rewardShown(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.rewardNumber)?.text?.toString()

    private fun coins(tab: IntegralFragment) = tab.mDatabind.currency.text.toString()

    @Test
    fun welfareTabShowsLoginStateThenTheAccount() {
        val tab = openWelfareTab()
        assertEquals(View.VISIBLE, tab.mDatabind.emptyLayout.visibility)
        assertEquals(View.GONE, tab.mDatabind.singLayout.visibility)

        // Set before login, so the first load after reshow shows these values.
        state.account(seed).coin = 120
        state.account(seed).exchangeMinutes = 60
        loginAs(seed)
        reshow()
        // Three game tasks come from the backend, so waiting for them means the task lists have
        // loaded.
        waitUntil { coins(tab) == "120" && tab.mDatabind.gameTaskList.adapter!!.itemCount == 3 }
        idle()
        assertEquals(View.GONE, tab.mDatabind.emptyLayout.visibility)
        assertEquals("60 min", tab.mDatabind.currencyMinutes.text.toString())
        val week = tab.mDatabind.singList
        assertEquals(7, week.adapter!!.itemCount)
        assertEquals("+10", week.text(0, R.id.singRewardNumber))
        assertEquals("≥7 days", week.text(6, R.id.singDays))
        val ads = tab.mDatabind.adTaskList
        // The fixed order of the ad tasks: row 0 watch an ad, row 1 invite code, row 2 invite a
        // friend, row 3 check in, row 4 buy. Later tests tap these rows by index.
        assertEquals(listOf("Watch an ad", "Enter an invite code", "Invite a friend", "Check in 3 days in total",
            "Buy any package"), (0 until 5).map { ads.text(it, R.id.adTaskTitle) })
        assertEquals("Play Star Puzzle", tab.mDatabind.gameTaskList.text(0, R.id.gameTaskTitle))
        assertEquals("Install", tab.mDatabind.gameTaskList.text(0, R.id.toInstall))
    }

    @Test
    fun signInShowsTheRewardAndIsRefusedTheSecondTime() {
        loginAs(seed)
        val tab = openWelfareTab()
        reshow()
        // The button is enabled only after the account loads, so both conditions are awaited.
        waitUntil { tab.mDatabind.toCheckIn.isEnabled && coins(tab) == "0" }
        tab.mDatabind.toCheckIn.tap()
        waitUntil { rewardShown() == "+10" && coins(tab) == "10" }
        assertFalse(tab.mDatabind.toCheckIn.isEnabled)
        assertEquals("Checked in today", tab.mDatabind.toCheckIn.text.toString())
        assertEquals("Checked in", tab.mDatabind.singList.text(0, R.id.singDays))

        // The "check in" task row asks for another sign-in: the backend refuses it.
        tab.mDatabind.adTaskList.row(3).findViewById<View>(R.id.adTaskBtn).tap()
        waitUntil { ShadowToast.getTextOfLatestToast() == "You have already checked in today" }
        // The refused second check-in leaves the balance at the first reward of 10.
        assertEquals(10, state.account(seed).coin)
    }

    @Test
    fun adTasksActByTypeClaimAndCountDown() {
        // A new user, because only another account may enter the seed user's code.
        val friend = server.backend.addUser("13900000001")
        loginAs(friend)
        val tab = openWelfareTab()
        reshow()
        val ads = tab.mDatabind.adTaskList
        waitUntil { ads.adapter?.itemCount == 5 }
        idle()
        // Enter invite code: the friend types the seed user's code.
        ads.row(1).findViewById<View>(R.id.adTaskBtn).tap()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.dorrora.bbcloud.common_res.R.id.editInput).setText(seed.inviteCode)
        dialog.findViewById<View>(com.dorrora.bbcloud.common_res.R.id.rightTvEt).tap()
        // Entering the code gives the friend 20 and turns the row into its done state.
        waitUntil { rewardShown() == "+20" && coins(tab) == "20" }
        waitUntil { ads.text(1, R.id.adTaskBtn) == "Done for today" }

        // The seed user now has a friend: "Invite a friend" is ready to claim.
        loginAs(seed)
        // reshow after loginAs so the tab reloads as the seed user.
        reshow()
        waitUntil { ads.text(2, R.id.adTaskBtn) == "Claim" }
        ads.row(2).findViewById<View>(R.id.adTaskBtn).tap()
        // 80 is the 50 claimed here plus 30 already on the seed account from the friend's entered
        // code, the same +30 the records test lists.
        waitUntil { rewardShown() == "+50" && coins(tab) == "80" }
        waitUntil { ads.text(2, R.id.adTaskBtn) == "Done for today" }

        // Watch an ad: the stand-in reports it watched, the reward is claimed, the row cools down.
        ads.row(0).findViewById<View>(R.id.adTaskBtn).tap()
        waitUntil { rewardShown() == "+10" && coins(tab) == "90" }
        // The row shows a countdown under two minutes in mm:ss form and is disabled while it runs.
        waitUntil { ads.text(0, R.id.adTaskBtn).matches(Regex("0[01]:\\d\\d")) }
        assertFalse(ads.row(0).findViewById<View>(R.id.adTaskBtn).isEnabled)
        val before = ads.text(0, R.id.adTaskBtn)
        idle(5_000)
        // Both strings share the 0m:ss form, so a string comparison orders them like the times
        // they show.
        assertTrue(ads.text(0, R.id.adTaskBtn) < before)
        // The backend clock is moved 61 s ahead so the backend treats the cooldown as over. The 60
        // s of looper time lets the row's own countdown finish, after which it shows Go.
        state.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofSeconds(61))
        idle(60_000)
        waitUntil { ads.text(0, R.id.adTaskBtn) == "Go" }
    }

    @Test
    fun gameTaskInstallsOpensAndIsClaimed() {
        loginAs(seed)
        val tab = openWelfareTab()
        reshow()
        val games = tab.mDatabind.gameTaskList
        waitUntil { games.adapter?.itemCount == 3 }
        idle()
        // Before installation, the row's button opens the store page for the game's package.
        games.row(0).findViewById<View>(R.id.toInstall).tap()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("market://details?id=com.example.starpuzzle", install.dataString)

        // Registering the package makes it installed for the app, so after reshow the row offers
        // Open.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.starpuzzle"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.starpuzzle" }
        })
        reshow()
        waitUntil { games.text(0, R.id.toInstall) == "Open" }
        // Opening the game moves the row to Claim, and claiming pays 50 and shows the next stage's
        // wait.
        games.row(0).findViewById<View>(R.id.toInstall).tap()
        waitUntil { games.text(0, R.id.toInstall) == "Claim" }
        games.row(0).findViewById<View>(R.id.toInstall).tap()
        waitUntil { rewardShown() == "+50" && coins(tab) == "50" }
        waitUntil { games.text(0, R.id.toInstall).startsWith("Next stage in") }
    }

    @Test
    fun gameTaskDownloadAsksToInstallAndGivesTheRowBack() {
        loginAs(seed)
        val tab = openWelfareTab()
        reshow()
        val games = tab.mDatabind.gameTaskList
        waitUntil { games.adapter?.itemCount == 3 }
        idle()
        // Row 1 downloads its APK and then starts an install intent with the APK MIME type. The
        // row goes back to Install.
        games.row(1).findViewById<View>(R.id.toInstall).tap()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
        waitUntil { games.text(1, R.id.toInstall) == "Install" }
        // A download the server fails gives the row back too.
        server.route("coin/apk/wordquest.apk") { error("unavailable") }
        games.row(1).findViewById<View>(R.id.toInstall).tap()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please check that the app was installed" }
        assertEquals("Install", games.text(1, R.id.toInstall))
    }

    @Test
    fun mainScreenStoresTheMemberLevel() {
        loginAs(seed)
        // Changed after the user info was saved, so the stored level changes only when the main
        // screen fetches and stores the account.
        state.account(seed).memberLevel = 1
        Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }
        waitUntil { userInfoHelper.getUserInfo()!!.level == 1 }
    }

    @Test
    fun exchangeBuysPhoneTimeOnlyWithEnoughCoins() {
        loginAs(seed)
        state.account(seed).coin = 20
        val hub = open("/integral/activity/inviteExchange")
        val page = hub.findViewById<View>(R.id.exchangeViewPager)
        // The page is ready once it shows the 20 coins and its three time packages.
        waitUntil {
            page.findViewById<TextView>(R.id.exchangeHaveTimeBeibi).text.toString() == "20" &&
                page.findViewById<RecyclerView>(R.id.exchangePackage).adapter?.itemCount == 3
        }
        page.findViewById<View>(R.id.exchangePhone).tap()
        val phones = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.phoneList)
        idle()
        assertEquals(3, phones.adapter!!.itemCount) // the phone without time left is not offered
        // Row 2 of the picker is Cloud phone 3, which has 45 minutes left, as the lookup below
        // shows.
        phones.row(2).performClick()
        idle(600)
        val phone = server.backend.phonesOf(seed).first { it.phoneName == "Cloud phone 3" }
        page.findViewById<View>(R.id.exPhoneTimeCheckout).tap()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Not enough coins" }
        // The refused exchange leaves the phone's time untouched.
        assertEquals(45, phone.remainTime)

        state.account(seed).coin = 100
        // Resumed so the page rereads the new balance of 100 before the second try.
        screens.last().pause().resume()
        waitUntil { page.findViewById<TextView>(R.id.exchangeHaveTimeBeibi).text.toString() == "100" }
        page.findViewById<View>(R.id.exPhoneTimeCheckout).tap()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Redeemed successfully" }
        // The package adds 120 minutes (45 + 120 = 165) and costs 30 coins (100 − 30 = 70).
        assertEquals(45 + 120, phone.remainTime)
        assertEquals(70, state.account(seed).coin)
    }

    @Test
    fun exchangeBuysANewPhoneInAnEffectiveCountry() {
        loginAs(seed)
        state.account(seed).coin = 400
        val hub = open("/integral/activity/inviteExchange")
        // Page 1 of the hub is the new phone exchange, where the price of 500 is more than the 400
        // held.
        hub.findViewById<ViewPager>(R.id.exchangeViewPager).currentItem = 1
        idle()
        val checkout = hub.findViewById<TextView>(R.id.exPhoneCheckout)
        waitUntil { hub.findViewById<TextView>(R.id.phoneHaveBeibi).text.toString() == "400" }
        assertEquals("500", hub.findViewById<TextView>(R.id.phoneConsumeBeibi).text.toString())
        hub.findViewById<View>(R.id.magic_country).withText("Japan")!!.performClick()
        idle()
        // Picking Japan disables checkout. Picking Singapore enables it again, but the balance is
        // still too small.
        assertFalse(checkout.isEnabled) // sold out there
        hub.findViewById<View>(R.id.magic_country).withText("Singapore")!!.performClick()
        idle(600)
        val count = server.backend.phonesOf(seed).size
        checkout.tap()
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast())

        // Counts refresh_phone_cloud_list posts, so the test can prove the purchase asks the Home
        // list to reload exactly once.
        var homeRefreshes = 0
        val home = Observer<Any> { homeRefreshes++ }
        LiveEventBus.get<Any>("refresh_phone_cloud_list").observeForever(home)
        state.account(seed).coin = 600
        screens.last().pause().resume()
        waitUntil { hub.findViewById<TextView>(R.id.phoneHaveBeibi).text.toString() == "600" }
        checkout.tap()
        waitUntil { server.backend.phonesOf(seed).size == count + 1 && homeRefreshes == 1 }
        LiveEventBus.get<Any>("refresh_phone_cloud_list").removeObserver(home)
        // 600 − 500 leaves 100 coins, and the new phone gets 3 days, which is 4320 minutes.
        assertEquals(100, state.account(seed).coin)
        assertEquals(3 * 1440, server.backend.phonesOf(seed).last().remainTime)
    }

    @Test
    fun aClassifyWithoutCountriesCannotBeExchanged() {
        // Replaces coin/products with two classifies: Standard, which has Singapore, and Lite,
        // which has no countries. Each has a 500-coin, three-day cost.
        val singapore = mapOf("id" to 1, "name" to "Singapore", "code" to "SG", "sort" to 1, "status" to 1)
        fun cost(id: Int, classifyId: Int) = mapOf("id" to id, "classifyId" to classifyId, "countryId" to 0,
            "title" to "3 days", "price" to 500, "originalPrice" to 500, "usageTime" to 3 * 1440)
        server.route("coin/products") {
            mapOf("selectClassifyId" to 0, "selectCountryId" to 0, "remainTime" to 0, "phoneName" to "",
                "groupName" to "", "listProductCapability" to emptyList<Any>(),
                "listProductClassify" to listOf(
                    mapOf("id" to 1, "name" to "Standard", "info" to "", "countryList" to listOf(singapore)),
                    mapOf("id" to 3, "name" to "Lite", "info" to "", "countryList" to emptyList<Any>())),
                "listProductCost" to listOf(cost(11, 1), cost(31, 3)))
        }
        loginAs(seed)
        state.account(seed).coin = 600
        val hub = open("/integral/activity/inviteExchange")
        hub.findViewById<ViewPager>(R.id.exchangeViewPager).currentItem = 1
        idle()
        val checkout = hub.findViewById<TextView>(R.id.exPhoneCheckout)
        // With Standard selected by default and 600 coins, checkout starts enabled.
        waitUntil { hub.findViewById<TextView>(R.id.phoneHaveBeibi).text.toString() == "600" && checkout.isEnabled }
        hub.findViewById<View>(R.id.magic_combination).withText("Lite")!!.performClick()
        idle()
        assertFalse(checkout.isEnabled) // no country to buy in
        // The country tabs shown still name the first classify's Singapore: a tap does nothing.
        hub.findViewById<View>(R.id.magic_country).withText("Singapore")!!.performClick()
        idle(600)
        assertFalse(checkout.isEnabled)
    }

    @Test
    fun recordsListWhatTheBackendHolds() {
        // A separate friend submits the seed user's code through the API, which credits the seed
        // user's invite reward.
        val friend = server.backend.addUser("13900000002")
        loginAs(friend)
        val json = "application/json".toMediaType()
        runBlocking {
            apiService.submitInviteCode(userInfoHelper.getUserToken(),
                """{"inviteCode":"${seed.inviteCode}"}""".toRequestBody(json))
        }
        loginAs(seed)
        // 100 extra coins so the exchange below can be paid.
        state.account(seed).coin += 100
        val phone = server.backend.phonesOf(seed).first()
        // A check-in and a time exchange with cost id 1 give the records one reward and one
        // exchange.
        runBlocking {
            apiService.toSignIn(userInfoHelper.getUserToken())
            apiService.exchangePhoneTime(userInfoHelper.getUserToken(),
                """{"phoneId":${phone.id},"productCostId":1}""".toRequestBody(json))
        }

        val rewards = open("/integral/activity/rewardRecord").findViewById<RecyclerView>(R.id.rvRewardRecord)
        // Two rewards: check-in (+10) first, then the invite (+30).
        waitUntil { rewards.adapter?.itemCount == 2 }
        idle()
        assertEquals("Daily check-in", rewards.text(0, R.id.rewardTitle))
        assertEquals("+10", rewards.text(0, R.id.rewardNumber))
        assertEquals("+30", rewards.text(1, R.id.rewardNumber))

        val exchanges = open("/integral/activity/exchangeRecord").findViewById<RecyclerView>(R.id.rvExchangeRecord)
        waitUntil { exchanges.adapter?.itemCount == 1 }
        idle()
        // The exchange is recorded as its cost of 30.
        assertEquals("-30", exchanges.text(0, R.id.rewardNumber))

        val invites = open("/integral/activity/inviteRecord")
        // The invite record has two pages: page 0 lists invite rewards and page 1 lists invited
        // users. Page 1's list exists only after the pager moves to it.
        val pager = invites.findViewById<ViewPager>(R.id.inviteViewPager)
        waitUntil { invites.findViewById<RecyclerView>(R.id.rvInviteRecord)?.adapter?.itemCount == 1 }
        idle()
        val inviteRewards = invites.findViewById<RecyclerView>(R.id.rvInviteRecord)
        assertEquals("Friend signed up: ${friend.nickname}", inviteRewards.text(0, R.id.rewardTitle))
        pager.currentItem = 1
        waitUntil { invites.findViewById<RecyclerView>(R.id.rvUserRecord)?.adapter?.itemCount == 1 }
        idle()
        assertEquals(friend.nickname, invites.findViewById<RecyclerView>(R.id.rvUserRecord).text(0, R.id.rewardTitle))
    }

    @Test
    fun inviteScreenCopiesTheCodeListsRewardsAndShares() {
        loginAs(seed)
        val invite = open("/integral/activity/invite")
        assertEquals(seed.inviteCode, invite.findViewById<TextView>(R.id.inviteCode).text.toString())
        // Copying puts the code on the system clipboard and shows a toast.
        invite.findViewById<View>(R.id.inviteCodeCopy).tap()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(seed.inviteCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Invite code copied", ShadowToast.getTextOfLatestToast())

        val streak = invite.findViewById<RecyclerView>(R.id.rewardContinuousList)
        // The continuous-invite rewards cover 7 days, and the last day pays +80.
        waitUntil { streak.adapter?.itemCount == 7 }
        idle()
        assertEquals("7 days", streak.text(6, R.id.continuousRewardsTitle))
        assertEquals("+80", streak.text(6, R.id.continuousRewards))

        // goInvite shows the share text, which must contain the user's own code.
        invite.findViewById<View>(R.id.goInvite).tap()
        val content = invite.findViewById<TextView>(R.id.inviteShareContent).text.toString()
        assertTrue(content.contains(seed.inviteCode))
        invite.findViewById<View>(R.id.inviteShareFaceBook).tap()
        // The UMeng share board stand-in answers at once (nothing to share to here).
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("share cancel") })
    }

    @Test
    fun wrongInviteCodesAreRefused() {
        loginAs(seed)
        val json = "application/json".toMediaType()
        // A user submitting their own code gets the refusal prompt, and no coins are added.
        val own = runBlocking {
            apiService.submitInviteCode(userInfoHelper.getUserToken(),
                """{"inviteCode":"${seed.inviteCode}"}""".toRequestBody(json))
        }
        assertEquals("This invite code is not valid", own.prompt)
        assertEquals(0, state.account(seed).coin)
    }
}
