/*
 * Starts the app from its manifest launcher intent under Robolectric and checks the launch
 * screen's consent flow, the main screen's tabs and back handling, and which dialogs follow a
 * release and notice from the backend. Dialogs are found in ShadowDialog's record of shown dialogs
 * and driven by clicking their buttons. Robolectric does not start activities, so the next intent
 * is taken from the application shadow and the main screen is built by hand. Consent is stored in
 * userInfoHelper; tests that skip the dialogs set it before launching. The SDK checks read the
 * global state of the analytics and crash-reporting libraries.
 */
package com.dorrora.bbcloud.start

import android.app.Activity
import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_res.view.dialog.AgreementDialog
import com.dorrora.bbcloud.common_res.view.dialog.OnceMoreAgreementDialog
import com.dorrora.bbcloud.common_res.view.dialog.PlatNoticeDialog
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.harness.AppTest
import com.dorrora.bbcloud.module_integral.ui.fragment.IntegralFragment
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.module_mine.ui.fragment.MineFragment
import com.dorrora.bbcloud.module_shop.ui.fragment.HomeFragment
import com.dorrora.bbcloud.module_web.ui.activity.WebActivity
import com.dorrora.bbcloud.ui.MainActivity
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend

/** Launch screen, privacy consent, main screen and its tabs. */
class StartTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstStartShowsAgreementAndAcceptingOpensMainOnHome() {
        // Before consent the agreement dialog is up and neither SDK is started.
        val start = launch()
        val agreement = showing<AgreementDialog>()!!
        assertFalse(userInfoHelper.isAgreementAccepted())
        assertSdksInitialised(false)

        agreement.tap(ResR.id.btnSure)
        assertTrue(userInfoHelper.isAgreementAccepted())
        assertSdksInitialised(true)
        assertTrue(start.isFinishing)
        // Accepting finishes the launch screen and starts MainActivity, which opens on Home.
        assertTrue(shownTab(openedMain()) is HomeFragment)
    }

    @Test
    fun decliningTwiceFinishesWithoutConsent() {
        val start = launch()
        showing<AgreementDialog>()!!.tap(ResR.id.btnCancel)
        // The first refusal only replaces the dialog with a second one.
        assertFalse(start.isFinishing)
        showing<OnceMoreAgreementDialog>()!!.tap(ResR.id.btnCancel)
        assertTrue(start.isFinishing)
        assertFalse(userInfoHelper.isAgreementAccepted())
        assertSdksInitialised(false)
        // Nothing was started, so no main screen follows.
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun acceptingTheSecondDialogOpensMain() {
        val start = launch()
        showing<AgreementDialog>()!!.tap(ResR.id.btnCancel)
        showing<OnceMoreAgreementDialog>()!!.tap(ResR.id.btnSure)
        assertTrue(userInfoHelper.isAgreementAccepted())
        assertSdksInitialised(true)
        assertTrue(start.isFinishing)
        assertTrue(shownTab(openedMain()) is HomeFragment)
    }

    @Test
    fun laterStartWithConsentGoesStraightToMain() {
        // Marks the agreement accepted before launch, so no dialog appears.
        userInfoHelper.setAgreementState()
        val start = launch()
        assertNull(showing<AgreementDialog>())
        assertSdksInitialised(true)
        assertTrue(start.isFinishing)
        assertTrue(shownTab(openedMain()) is HomeFragment)
    }

    @Test
    fun tappingTabsShowsEachTab() {
        userInfoHelper.setAgreementState()
        launch()
        val main = openedMain()
        assertTrue(main.showTab(SdkR.string.app_tab_weal) is IntegralFragment)
        assertTrue(main.showTab(SdkR.string.app_tab_mine) is MineFragment)
        assertTrue(main.showTab(SdkR.string.app_tab_home) is HomeFragment)
    }

    @Test
    fun backOnceHintsAndTwiceWithinTwoSecondsExits() {
        userInfoHelper.setAgreementState()
        launch()
        val main = openedMain()
        main.onBackPressedDispatcher.onBackPressed()
        // The first press only shows the hint.
        assertEquals(app.getString(SdkR.string.app_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // A second press within two seconds calls System.exit, which assertExits turns into an
        // exception.
        assertExits { main.onBackPressedDispatcher.onBackPressed() }
        assertTrue(main.isFinishing)
    }

    @Test
    fun backAgainAfterTwoSecondsOnlyHintsAgain() {
        userInfoHelper.setAgreementState()
        launch()
        val main = openedMain()
        main.onBackPressedDispatcher.onBackPressed()
        Thread.sleep(2100)   // the screen times the presses by the wall clock
        // Clears the first hint, so the assertion below sees a new toast.
        ShadowToast.reset()
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(app.getString(SdkR.string.app_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    @Test
    fun resumingAgainBeforeTheEntryCheckOpensMainOnce() {
        userInfoHelper.setAgreementState()
        // Resuming a second time reaches the entry check again; only one MainActivity must be
        // started.
        starting().setup().pause().resume()
        // 600 ms lets the delayed entry check run.
        idle(600)
        openedMain()
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun olderReleaseWithATwoDigitPatchIsNotOfferedAsUpdate() {
        // A release numbered 0.9.10 with updateAction 2; the test expects no update dialog for it.
        server.backend.release.apply { version = "0.9.10"; updateAction = 2; description = "Old build" }
        // A notice gives a dialog to wait for, so the update dialog has had its chance to appear
        // before the check.
        server.backend.platNotice = Backend.Notice().apply { id = 1; title = "Notice"; content = "Tonight" }
        userInfoHelper.setAgreementState()
        launch()
        val main = openedMain()
        waitUntil { showing<PlatNoticeDialog>() != null }
        assertNull(main.findViewById<View>(ResR.id.upContent))
    }

    @Test
    fun agreementLinksOpenTheWebPage() {
        val start = launch()
        assertLinksOpenWebPage(showing<AgreementDialog>()!!)
        // Declining brings up the second dialog, whose links are checked next.
        showing<AgreementDialog>()!!.tap(ResR.id.btnCancel)
        assertLinksOpenWebPage(showing<OnceMoreAgreementDialog>()!!)
        assertFalse(start.isFinishing)
    }

    /** The privacy and terms links of the dialog's text open /web/activity/main with title and url. */
    private fun assertLinksOpenWebPage(dialog: Dialog) {
        val text = dialog.findViewById<TextView>(ResR.id.upContent)
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val pages = links.map { link ->
            link.onClick(text)
            // Each click must queue a start; the intent is taken off the queue, so the next link's
            // wait sees only its own.
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            shadowOf(app).nextStartedActivity
        }
        // distinct collapses the list to one entry only when every link targets WebActivity.
        assertEquals(listOf(WebActivity::class.java.name), pages.map { it.component!!.className }.distinct())
        assertEquals(
            listOf(SdkR.string.app_login_agreement_privacy, SdkR.string.app_login_terms_of_service).map { app.getString(it) },
            pages.map { it.getStringExtra("title") })
        assertEquals(listOf("https://app.example/privacy-policy.html", "https://app.example/terms-service.html"),
            pages.map { it.getStringExtra("url") })
    }

    /** Starts the app as a launcher tap does and lets the launch screen's delayed entry check run. */
    private fun launch(): Activity = starting().setup().get().also { idle(600) }

    /** The launcher activity of the manifest, built from the launcher intent but not yet created. */
    private fun starting(): ActivityController<out Activity> {
        // Uses the same launch intent the launcher would, so the test follows the manifest's
        // launcher entry instead of naming a class.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent)
    }

    /** The main screen the launch screen opened (through its route), brought up. */
    private fun openedMain(): MainActivity {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // Fails if the launch screen started anything other than MainActivity.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    private inline fun <reified T : Dialog> showing(): T? =
        ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

    private fun Dialog.tap(id: Int) {
        findViewById<TextView>(id).performClick()
        idle()
    }

    /**
     * single requires exactly one visible fragment; the other tabs stay attached but hidden.
     */
    private fun shownTab(main: MainActivity) = main.supportFragmentManager.fragments.single { !it.isHidden }

    /** Analytics (UMeng) and crash reporting (Bugly) for this run of the app. */
    private fun assertSdksInitialised(expected: Boolean) {
        assertEquals(expected, UMConfigure.getInitStatus())
        // Crash reporting counts as started when its stored context is this application.
        assertEquals(expected, CrashReport.getContext() === app)
    }

    /**
     * Thrown in place of exiting; being a SecurityException, it is the kind of exception checkExit
     * may throw.
     */
    private class ExitCalled : SecurityException()

    /** [action] ends the process (System.exit), which is stopped here so the test run goes on. */
    @Suppress("DEPRECATION")
    private fun assertExits(action: () -> Unit) {
        /**
         * Every other permission check passes, so only exit is intercepted.
         */
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw ExitCalled()
        })
        try {
            action()
            fail("the app did not exit")
        } catch (expected: ExitCalled) {
        } finally {
            // Removed even when the assertion fails, so later tests run without it.
            System.setSecurityManager(null)
        }
    }
}
