/*
 * Drives the shop module's screens end to end under Robolectric against the backend's live state.
 * Every test signs the seed user in, opens a screen by ARouter path and then starts whatever
 * activity the app asked for, because the shadow only queues start intents. It then taps views and
 * polls until the backend or a screen changes. Screens started this way are kept so teardown can
 * pause, stop and destroy them newest first. Payment and share stubs are static, so they are reset
 * after every test. Since the intent queue is shared, open drains it before navigating, and follow
 * must come right after the action that starts an activity.
 */
package com.dorrora.bbcloud.shop

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrora.bbcloud.common_res.helper.PingUtils
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.common_sdk.view.ScaleTransitionPagerTitleView
import com.dorrora.bbcloud.harness.AppTest
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.ui.activity.FreeTrialActivity
import com.dorrora.bbcloud.module_shop.ui.activity.PayActivity
import com.dorrora.bbcloud.module_shop.ui.activity.RenewalActivity
import com.dorrora.bbcloud.module_shop.ui.activity.ShopActivity
import com.dorrora.bbcloud.module_shop.ui.activity.ShopRecordActivity
import com.dorrora.bbcloud.module_shop.viewmodel.HomeViewModel
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend
import standin.backend.ShopRoutes
import com.dorrora.bbcloud.common_res.R as ResR

/**
 * Shop, free trial, pay, renewal and order records against the backend stand-in. Payment apps
 * answer unpaid unless a test says otherwise; the seed account's phones are 1-4 (Standard, SG).
 */
class ShopTest : AppTest() {
    /**
     * Controllers of every activity brought up through follow, in creation order, so reset can
     * tear them down in reverse.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These are getters, so each read asks the backend again instead of keeping a snapshot taken
     * before the test changed anything.
     */
    private val seed get() = server.backend.userByPhone(Backend.SEED_PHONE)
    private val phones get() = server.backend.phonesOf(seed)
    /**
     * Only the order values are kept, so tests check status and pay type in insertion order, not
     * by order id.
     */
    private val orders get() = ShopRoutes.state(server).orders.values

    @Before
    fun device() {
        // Gives the device a fixed Android ID before each test, so any code reading it sees the
        // same value on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5b1f0c2a9e7d4e61")
    }

    @After
    fun reset() {
        // Newest screen first; runCatching keeps one teardown that throws from stopping the rest.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // These stubs keep their answers across tests, so any paid or installed setting from a
        // test is put back to the unpaid, not installed default here.
        PayTask.setStubResultStatus("6001")
        WXAPIFactory.setStubPaid(false)
        UMShareAPI.resetStub()
    }

    private fun signIn(user: Backend.User = seed) {
        // The backend issues a token for the user first, then the same user's profile is saved as
        // the app's signed-in user.
        server.backend.issueToken(user)
        val gson = Gson()
        // The backend's user record goes through JSON to become the app's UserInfoBean, since the
        // two are separate types with matching fields.
        getUserInfoHelper().saveUserInfo(gson.fromJson(gson.toJson(server.backend.userInfo(user)), UserInfoBean::class.java))
    }

    /** The phones the Home tab lists (its view model's call). */
    private fun homePhones(): List<String> {
        // A fresh view model, not the Home screen's, so the list reflects the server at the moment
        // of the call.
        val home = HomeViewModel()
        home.getPhoneCloudList(0)
        // The request completes asynchronously; this polls until the state is Success before the
        // cast below.
        waitFor { home.phoneClouds.value is ResultState.Success }
        return (home.phoneClouds.value as ResultState.Success).data.map { it.phoneName }
    }

    /**
     * Lets 50 ms of pending work run before each check of the condition.
     */
    private fun waitFor(done: () -> Boolean) = waitUntil { idle(50); done() }

    private fun open(path: String, vararg extras: Pair<String, Any?>): Activity {
        // Discards every intent already queued, so follow picks up the one this navigation starts
        // and not a leftover from an earlier tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Extras go into a Bundle, so each value must be a type bundleOf accepts or it throws
        // IllegalArgumentException.
        ARouter.getInstance().build(path).with(bundleOf(*extras)).navigation(app)
        return follow()
    }

    /** Starts the screen the app asked for last. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(): Activity {
        // Takes and removes the next queued start intent; the !! throws if the last action started
        // nothing.
        val intent = shadowOf(app).nextStartedActivity!!
        // The class named by the intent's component is instantiated directly, so the intent must
        // be explicit.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs create, start and resume and makes the window visible; the main looper is
        // then idled so first loads begin.
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get().also { idle() }
    }

    private fun View.tap() {
        performClick()
        // The 600 ms wait lets work posted after the click run before the test asserts.
        idle(600)
    }

    /**
     * Depth first with the view before its children, so all() returns views in layout order.
     */
    private fun View.tree(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()

    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    private fun MagicIndicator.titles() = all<ScaleTransitionPagerTitleView>().map { it.text.toString() }

    /**
     * Matches the exact title text; first throws NoSuchElementException if no tab has it.
     */
    private fun MagicIndicator.tab(name: String) = all<ScaleTransitionPagerTitleView>().first { it.text == name }

    /**
     * Only laid-out rows have a view holder, so a row off screen makes the !! throw.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    private fun RecyclerView.text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Waits for the three plans the backend serves before anything is tapped.
     */
    private fun openShop(): ShopActivity =
        (open("/shop/activity/shop") as ShopActivity).also { s -> waitFor { s.mDatabind.priceList.adapter?.itemCount == 3 } }

    /** The pay screen for the shop's plan [row] (Standard, Singapore). */
    private fun payFor(shop: ShopActivity, row: Int): PayActivity {
        // Selecting the row picks the plan; the buy button then starts PayActivity, which follow
        // brings up.
        shop.mDatabind.priceList.row(row).tap()
        shop.mDatabind.renewalLayout.tap()
        return follow() as PayActivity
    }

    private fun <T : Any> events(key: String, type: Class<T>, action: () -> Unit): List<T> {
        val seen = mutableListOf<T>()
        // The observer is registered only around the action and removed in finally, so a failing
        // action does not leave it collecting later tests' events.
        val observer = Observer<T> { seen += it }
        LiveEventBus.get(key, type).observeForever(observer)
        try {
            action()
        } finally {
            LiveEventBus.get(key, type).removeObserver(observer)
        }
        // Events posted after the action returned are not collected.
        return seen
    }

    @Test
    fun shopShowsTabsPlansAndSpecsAndOrdersAZeroPricePlanAtOnce() {
        // With a free trial available, the zero-price plan is ordered straight from the shop
        // without a pay screen.
        seed.canFreeTry = 1
        signIn()
        val shop = openShop()
        val b = shop.mDatabind
        assertEquals(listOf("Standard", "Plus", "Pro"), b.classifyIndicator.titles())
        assertEquals(listOf("Singapore", "Japan", "Korea"), b.countryIndicator.titles())
        assertEquals(listOf("10", "Android", "4", "Core"), listOf(b.osNameValue, b.osNameLabel, b.coreNumValue, b.coreNumLabel).map { it.text.toString() })
        assertEquals("Price per day $0.33", b.priceList.text(1, R.id.dayPrice))
        assertEquals("First 30 days for $4.90, then $8.90 every 30 days", b.priceList.text(2, R.id.desc))
        // The first country's badge is the latency the ping stored (read as the tab is built).
        b.countryIndicator.tab("Singapore").performClick()
        assertEquals("${PingUtils.getPhoneLatency()}ms", (b.countryIndicator.all<BadgePagerTitleView>()[0].badgeView as TextView).text)
        idle()

        b.fitGame.tap()
        // The fit-game tap opens its dialog asynchronously, so the test waits for it to show.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val games = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.shopGame).adapter as BaseQuickAdapter<*, *>
        assertEquals(2, games.data.size)
        ShadowDialog.getLatestDialog().dismiss()
        b.phonePreview.tap()
        // Reading the intent also removes it, so the preview's start cannot be mistaken for a
        // later one.
        assertEquals(0, shadowOf(app).nextStartedActivity.getIntExtra("videoType", -1))

        b.countryIndicator.tab("Korea").tap()
        // Korea's plan is sold out, so the button text changes and the button is disabled.
        assertEquals("Sold out", b.purchaseText.text.toString())
        assertFalse(b.renewalLayout.isEnabled)
        b.countryIndicator.tab("Singapore").tap()
        assertEquals("Buy", b.purchaseText.text.toString())

        // Ordering finishes the shop and posts one refresh event for the phone list.
        val refreshed = events("refresh_phone_cloud_list", Unit::class.java) {
            b.renewalLayout.tap()
            waitFor { shop.isFinishing }
        }
        assertEquals(1, refreshed.size)
        // Both the server record and the saved profile lose the trial flag.
        assertEquals(0, seed.canFreeTry)
        assertEquals(0, getUserInfoHelper().getUserInfo()!!.canFreeTry)
        assertEquals(listOf("Cloud phone 1", "Cloud phone 2", "Cloud phone 3", "Cloud phone 4", "Cloud phone 5"), homePhones())
        // 1440 minutes: the zero-price plan adds one day to the new phone.
        assertEquals(1440, phones.last().remainTime)
    }

    @Test
    fun pricedPlanOpensPayAndBuyingForOthersTakesARememberedUserId() {
        signIn()
        val shop = openShop()
        val pay = payFor(shop, 1)
        val info = pay.payInfo!!
        // Row 1 is priced 9.9; action and giftUserId both stay 0 for a purchase for oneself.
        assertEquals(listOf(9.9, 0.0, 0.0), listOf(info.price, info.action.toDouble(), info.giftUserId.toDouble()))
        assertEquals("$9.9", shop.mDatabind.priceText.text.toString())

        // The friend's id is set to 71 to match the digits that survive the typing below.
        val friend = server.backend.addUser("13900000001").apply { id = 71 }
        shop.mDatabind.purchaseOthers.tap()
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(ResR.id.editInput)
        // Typed as a keyboard does: the field keeps digits only.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("7a1".toCharArray()).forEach { field.dispatchKeyEvent(it) }
        assertEquals("71", field.text.toString())
        // Confirming opens a second PayActivity that carries the typed id, and the id is
        // remembered in the user helper.
        dialog.findViewById<View>(ResR.id.rightTvEt).tap()
        val gift = follow() as PayActivity
        assertEquals(71, gift.payInfo!!.giftUserId)
        assertEquals("71", getUserInfoHelper().getGiftUserId())
        // Opening the dialog again prefills the remembered id.
        shop.mDatabind.purchaseOthers.tap()
        assertEquals("71", ShadowDialog.getLatestDialog().findViewById<EditText>(ResR.id.editInput).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        UMShareAPI.setStubInstalled(SHARE_MEDIA.ALIPAY, true)
        PayTask.setStubResultStatus("9000")
        gift.mDatabind.toPay.tap()
        waitFor { gift.isFinishing }
        // The paid order adds a phone to the friend's account, not to the seed's.
        assertEquals(1, server.backend.phonesOf(friend).size)
    }

    @Test
    fun freeTrialOrdersTheFreePlanOnce() {
        seed.canFreeTry = 1
        signIn()
        val trial = open("/shop/activity/freeTrial") as FreeTrialActivity
        // Three games must load before the trial button can be pressed.
        waitFor { trial.mDatabind.gameList.adapter!!.itemCount == 3 }
        assertEquals(listOf("Standard", "Plus"), trial.mDatabind.classifyIndicator.titles())
        assertEquals("Trial time: 2 hours", trial.mDatabind.probationTime.text.toString())
        assertEquals("Use now", trial.mDatabind.goFreeTrialText.text.toString())
        trial.mDatabind.goFreeTrial.tap()
        waitFor { trial.isFinishing }
        assertEquals(listOf(0, 0), listOf(seed.canFreeTry, getUserInfoHelper().getUserInfo()!!.canFreeTry))
        assertEquals("Cloud phone 5", homePhones().last())
        // A 2 hour trial is 2 × 60 = 120 minutes of remaining time.
        assertEquals(120, phones.last().remainTime)

        // The trial is gone: the server refuses it again.
        val again = open("/shop/activity/freeTrial") as FreeTrialActivity
        waitFor { again.mDatabind.gameList.adapter!!.itemCount == 3 }
        again.mDatabind.goFreeTrial.tap()
        waitFor { toast() == "The free trial has been used" }
        assertFalse(again.isFinishing)
        // Still 5 phones: the refused trial created none.
        assertEquals(5, phones.size)
    }

    @Test
    fun alipayNeedsTheAppAndTheDefaultUnpaidAnswerCancelsTheOrder() {
        signIn()
        val pay = payFor(openShop(), 1)
        pay.mDatabind.toPay.tap()
        // Without Alipay installed the app stops before creating any order on the server.
        assertEquals("Alipay is not installed", toast())
        assertTrue(orders.isEmpty())

        UMShareAPI.setStubInstalled(SHARE_MEDIA.ALIPAY, true)
        pay.mDatabind.toPay.tap()
        // With Alipay installed and the default unpaid answer, the one order is created and then
        // marked CANCELLED.
        waitFor { orders.singleOrNull()?.status == "CANCELLED" }
        assertEquals("Payment cancelled", toast())
        // Alipay orders carry payType 11; the WeChat order later carries 12.
        assertEquals(11, orders.single().payType)
        assertFalse(pay.isFinishing)
        // The seed keeps its 4 phones.
        assertEquals(4, phones.size)
    }

    @Test
    fun aPaidAlipayAnswerCompletesTheTradeAndClosesTheShop() {
        signIn()
        val shop = openShop()
        val pay = payFor(shop, 1)
        UMShareAPI.setStubInstalled(SHARE_MEDIA.ALIPAY, true)
        PayTask.setStubResultStatus("9000")
        pay.mDatabind.toPay.tap()
        // A paid answer finishes both the pay screen and the shop behind it.
        waitFor { pay.isFinishing && shop.isFinishing }
        assertEquals("PAID", orders.single().status)
        assertEquals("Cloud phone 5", homePhones().last())
        // 30 days × 1440 minutes = 43200 minutes.
        assertEquals(30 * 1440, phones.last().remainTime)
    }

    @Test
    fun subscriptionNeedsTheAgreementAndWeChatPaysOnlyWhenItSaysPaid() {
        signIn()
        val shop = openShop()
        // Row 2 is the subscription plan, so the buy button reads Subscribe.
        shop.mDatabind.priceList.row(2).tap()
        assertEquals("Subscribe", shop.mDatabind.purchaseText.text.toString())
        val pay = payFor(shop, 2)
        val b = pay.mDatabind
        assertEquals(View.VISIBLE, b.layAgreement.visibility)
        UMShareAPI.setStubInstalled(SHARE_MEDIA.WEIXIN, true)
        b.wxPay.tap()
        b.toPay.tap()
        assertTrue("no order without the agreement", orders.isEmpty())

        // The last clickable span of the agreement text is the renewal terms link; clicking it
        // queues a web page intent.
        val link = (b.agreementTv.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.last()
        link.onClick(b.agreementTv)
        assertEquals("https://shop.example/automatic-renewal.html", shadowOf(app).nextStartedActivity.getStringExtra("url"))
        // Ticking the box sets the view model flag that ordering checks.
        b.payAgreement.tap()
        assertTrue(pay.mViewModel.isAgreement.get())

        // Default answer: cancelled in WeChat, so the trade is refused and the order dropped.
        b.toPay.tap()
        // WeChat payment starts another activity; it must be brought up with follow for the
        // payment answer to reach the app.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        follow()
        waitFor { orders.single().status == "CANCELLED" }
        assertEquals("The payment was not completed", toast())
        assertFalse(pay.isFinishing)

        WXAPIFactory.setStubPaid(true)
        b.toPay.tap()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        follow()
        waitFor { pay.isFinishing && shop.isFinishing }
        // The cancelled order stays on the server; the second attempt creates a new order.
        assertEquals(listOf("CANCELLED", "PAID"), orders.map { it.status })
        assertEquals(12, orders.last().payType)
        assertEquals(5, phones.size)
    }

    @Test
    fun renewalRenewsAtOnceWhenFreeAndThroughPayWhenPriced() {
        signIn()
        // Phones are listed in order, so index 1 is Cloud phone 2, with 5 days left.
        val phone = phones[1]
        val renewal = open("/shop/activity/renewal", "phoneId" to phone.id) as RenewalActivity
        val b = renewal.mDatabind
        waitFor { b.rvPrice.adapter!!.itemCount == 3 && b.tvPhoneName.text.isNotEmpty() }
        assertEquals(listOf("Cloud phone 2", "Default group", "Standard"), b.magicCombination.titles())
        assertEquals(listOf("5d,0h,0m", "Singapore", "$0.0"), listOf(b.tvRemainTime, b.tvCountry, b.tvPrice).map { it.text.toString() })
        // The selected plan costs $0.0, so renewal adds a day at once: 5 + 1 = 6 days, or 8640
        // minutes.
        b.renewalLayout.tap()
        waitFor { renewal.isFinishing }
        assertEquals(6 * 1440, phone.remainTime)

        val again = open("/shop/activity/renewal", "phoneId" to phone.id) as RenewalActivity
        waitFor { again.mDatabind.rvPrice.adapter!!.itemCount == 3 }
        // Row 1 is priced, so the button opens PayActivity with action 1 and this phone's id.
        again.mDatabind.rvPrice.row(1).tap()
        again.mDatabind.renewalLayout.tap()
        val pay = follow() as PayActivity
        assertEquals(listOf(1, phone.id), listOf(pay.payInfo!!.action, pay.payInfo!!.phoneId))
        UMShareAPI.setStubInstalled(SHARE_MEDIA.ALIPAY, true)
        PayTask.setStubResultStatus("9000")
        pay.mDatabind.toPay.tap()
        waitFor { pay.isFinishing && again.isFinishing }
        // 6 + 30 = 36 days.
        assertEquals(36 * 1440, phone.remainTime)
    }

    @Test
    fun anotherPhoneFromTheTitleStartsAtItsFirstPlan() {
        signIn()
        // A second phone of classify 2, so the renewal screen has a phone of another class to
        // switch to.
        val plus = server.backend.addPhone(seed, server.backend.groupsOf(seed)[0], "Plus phone", 3000)
        plus.classifyId = 2
        val renewal = open("/shop/activity/renewal", "phoneId" to phones[0].id) as RenewalActivity
        val b = renewal.mDatabind
        waitFor { b.rvPrice.adapter!!.itemCount == 3 }
        // A non-first plan is picked first, so the switch can be seen resetting to the other
        // phone's first plan.
        b.rvPrice.row(2).tap()
        renewal.findViewById<View>(ResR.id.iv_rightIco).tap()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.phoneList)
        val others = (list.adapter as BaseQuickAdapter<PhoneCloudResponse, *>).data
        // The list leaves out the phone being renewed.
        assertEquals(listOf("Cloud phone 2", "Cloud phone 3", "Cloud phone 4", "Plus phone"), others.map { it.phoneName })
        list.row(3).tap()
        waitFor { b.tvPhoneName.text.toString() == "Plus phone" }
        // The Plus class has a single plan, priced $19.9, which the screen shows.
        assertEquals(listOf("1", "$19.9", "Plus"), listOf(b.rvPrice.adapter!!.itemCount.toString(), b.tvPrice.text.toString(), b.tvClassifyName.text.toString()))
    }

    @Test
    fun orderRecordsListEachPurchaseAndCopyTheOrderNumber() {
        seed.canFreeTry = 1
        signIn()
        // With canFreeTry at 1 this orders the free plan at once, giving the first record.
        openShop().mDatabind.renewalLayout.tap()
        waitFor { phones.size == 5 }
        val records = open("/shop/activity/phoneShopOrder") as ShopRecordActivity
        val list = records.mDatabind.rvShopRecord
        waitFor { (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 1 }
        assertEquals("1-day trial", list.text(0, R.id.srSetMeal))

        val renewal = open("/shop/activity/renewal", "phoneId" to phones[0].id) as RenewalActivity
        waitFor { renewal.mDatabind.rvPrice.adapter!!.itemCount == 3 }
        renewal.mDatabind.renewalLayout.tap()
        waitFor { renewal.isFinishing }
        // Pausing and resuming the records screen makes it load its list again.
        screens.first { it.get() === records }.pause().resume()
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        // records[0] is the newest record, so it matches the list's first row.
        val newest = ShopRoutes.state(server).records[0]
        assertEquals("1 extra day", list.text(0, R.id.srSetMeal))
        // Tapping the order number copies it to the clipboard.
        list.row(0).findViewById<View>(R.id.srOrderNumber).tap()
        val clip = (records.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(newest.orderId, clip.getItemAt(0).text.toString())
        assertEquals("Order number copied", toast())
    }
}
