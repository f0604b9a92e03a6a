/*
 * Drives the web screen under Robolectric. Each activity test opens the "/web/activity/main" route
 * with extras, as the app's links do, then builds a WebActivity from the intent that route started
 * and checks the screen it shows. The checks cover the title, the URL the web view loaded, how
 * back presses walk the page history, and how a notice message in the "message" extra is shown as
 * text. The last test reaches the web fragment through ARouter instead and attaches it to a fresh
 * host activity.
 */
package com.dorrora.bbcloud.web

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.dorrora.bbcloud.common_res.data.NoticeMessageBean
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.harness.AppTest
import com.dorrora.bbcloud.module_web.ui.activity.WebActivity
import com.dorrora.bbcloud.module_web.ui.fragment.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR

class WebScreenTest : AppTest() {

    /** A running screen the links are tapped on (navigation starts from the top activity). */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Opens the web route as the app's links do and brings up the screen it starts. */
    private fun open(vararg extras: Pair<String, Any?>): WebActivity {
        val host = host()
        navigation("/web/activity/main", *extras)
        // The route is started from the host activity, so the host's shadow records the intent
        // that WebActivity is then built from.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun privacyLinkLoadsPageWithTitleAndBackWalksHistoryThenCloses() {
        val title = toResString(SdkR.string.app_login_agreement_privacy)
        val url = "https://app.example/privacy-policy.html"
        val web = open("title" to title, "url" to url)

        assertEquals(title, web.findViewById<TextView>(ResR.id.tv_title_middle).text.toString())
        val page = shadowOf(web.mDatabind.webView)
        assertEquals(url, page.lastLoadedUrl)
        assertEquals(View.VISIBLE, web.mDatabind.webView.visibility)

        // Two history entries let the first back press have a page to return to. The shadow's
        // goBack drops one entry, so by the second press no history is left.
        page.pushEntryToHistory(url)
        page.pushEntryToHistory("https://app.example/privacy-policy.html#contact")
        web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(1, page.goBackInvocations)
        assertFalse(web.isFinishing)

        // With one entry left there is no page to go back to, so this press closes the screen
        // instead of calling goBack again.
        web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(web.isFinishing)
    }

    @Test
    fun titleBackIconClosesWhenPageHasNoHistory() {
        // No history is pushed here, so the title bar's back icon has nothing to walk back
        // through.
        val web = open("title" to toResString(SdkR.string.app_login_terms_of_service),
            "url" to "https://app.example/terms-service.html")
        web.findViewById<View>(ResR.id.iv_left_icon).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun noticeMessageShowsHtmlContentAsTextInsteadOfUrl() {
        val notice = NoticeMessageBean("<p>维护通知：<b>今晚</b>停机</p>")
        val web = open("title" to "公告", "message" to GsonUtils.toJson(notice))

        // The HTML tags are stripped from the shown text. The trim absorbs the line breaks that a
        // paragraph tag can leave after the text.
        assertEquals("维护通知：今晚停机", web.mDatabind.subtitleView.text.toString().trim())
        // When a message is given, no URL is loaded and the web view stays hidden.
        assertNull(shadowOf(web.mDatabind.webView).lastLoadedUrl)
        assertEquals(View.GONE, web.mDatabind.webView.visibility)
    }

    @Test
    fun webFragmentRouteLoadsItsUrl() {
        val url = "https://app.example/terms-service.html"
        val fragment = ARouter.getInstance().build("/web/fragment/web")
            .withString("url", url).navigation() as Fragment
        // commitNow attaches the fragment synchronously, so its binding and web view exist before
        // the assertion reads them.
        host().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()

        assertEquals(url, shadowOf((fragment as WebFragment).mDatabind.webView).lastLoadedUrl)
    }
}
