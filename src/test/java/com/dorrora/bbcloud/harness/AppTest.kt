package com.dorrora.bbcloud.harness

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrora.bbcloud.ui.MainActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.tencent.bugly.crashreport.CrashReport
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * Base of the app's tests: the app starts as the manifest says (its Application), the backend
 * stand-in runs on loopback, and every base URL of the app (and the crash reporter's) points at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer().start()
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url())
        CrashReport.setServerUrl(server.url() + "/bugly")
    }

    @After
    fun stopBackend() {
        RetrofitUrlManager.getInstance().removeGlobalDomain()
        server.stop()
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Runs what is due on the main looper, then lets [ms] of its clock pass. */
    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }

    /** Taps the main screen's tab titled [title] and returns the tab then shown. */
    fun MainActivity.showTab(title: Int): Fragment {
        val tabs = mutableListOf<CommonPagerTitleView>()
        fun collect(view: View) {
            if (view is CommonPagerTitleView) tabs += view
            else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(mDatabind.magicIndicator)
        tabs.single { it.findViewById<TextView>(com.dorrora.bbcloud.R.id.tabName).text == getString(title) }.performClick()
        idle()
        return supportFragmentManager.fragments.single { !it.isHidden }
    }
}
