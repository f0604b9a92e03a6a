/*
 * Drives the cloud-phone screen end to end under Robolectric. Each test signs a backend account
 * into the app and opens a phone through Home or a pinned shortcut. It then waits until
 * CloudPhoneStandIn.last reports a running stream, works the control panel, and checks what
 * reached the SDK, the backend and the UI. The helpers chain in a fixed order: enter signs in,
 * pins a shortcut, starts the app from it and hands the resulting intent to connect. Every
 * activity built through launch is kept in screens. Waiting mixes idle, which advances the main
 * looper's clock, with waitUntil, which polls for answers coming from other threads.
 */
package com.dorrora.bbcloud.cloud

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dorrora.bbcloud.cloudapp.ui.CasCloudPhoneActivity
import com.dorrora.bbcloud.common_sdk.ext.lifecycle.KtxAppLifeObserver
import com.dorrora.bbcloud.common_sdk.screenrecorder.ScreenCaptureForegroundService
import com.dorrora.bbcloud.harness.AppTest
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.event.PhoneCloudEvent
import com.dorrora.bbcloud.ui.StartActivity
import com.google.gson.Gson
import com.huawei.cloudphone.api.CloudPhoneStandIn
import com.jeremyliao.liveeventbus.LiveEventBus
import launcher.PhoneCloudLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend
import standin.backend.CloudRoutes
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.shop.R as ShopR

/**
 * The cloud-phone screen against the backend stand-in and the SDK stand-in. The seed
 * account's phones: 0 (30 days), 1 (5 days), 2 (45 minutes), 3 (expired).
 */
class CloudPhoneTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each access. The index into phones used throughout is the position in the list
     * phonesOf returns.
     */
    private val seed get() = server.backend.userByPhone(Backend.SEED_PHONE)
    private val phones get() = server.backend.phonesOf(seed)
    /**
     * This is the SDK object the app created most recently, and the !! fails the test if none
     * exists. Switching or restarting creates a new one, so tests keep earlier ones in locals to
     * compare against.
     */
    private val sdk get() = CloudPhoneStandIn.last!!
    /**
     * Every controller built by launch, torn down in reverse order after the test.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        System.setProperty("bbcloud.ping.host", "127.0.0.1")
        // Clears the SDK object left by an earlier test, so that waits on CloudPhoneStandIn.last
        // only see this test's sessions.
        CloudPhoneStandIn.last = null
        // The app is in the foreground (the process lifecycle the runner doesn't drive).
        KtxAppLifeObserver.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
    }

    // ---- entering a phone from Home (MainActivity checks it, then opens the screen)
    @Test
    fun homeEntryChecksThePhoneAndConnectsWithTheSessionOfTheCheck() {
        // Saves a signed-in user and the agreement state before Home is created.
        signIn()
        getUserInfoHelper().setAgreementState()
        // MainActivity is loaded by name through reflection and cast so that launch can take it.
        @Suppress("UNCHECKED_CAST")
        val main = Class.forName("com.dorrora.bbcloud.ui.MainActivity") as Class<Activity>
        launch(main)
        idle()
        var refreshed = 0
        // Counts posts on the refresh event. The check of the expired phone is expected to post it
        // exactly once, and to start no activity.
        LiveEventBus.get("refresh_phone_cloud_list_invalid", Unit::class.java).observeForever { refreshed++ }
        LiveEventBus.get("INTO_CLOUD_APP", PhoneCloudEvent::class.java).post(event(phones[3]))
        waitUntil { refreshed == 1 }
        assertEquals("The cloud phone has expired", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        LiveEventBus.get("INTO_CLOUD_APP", PhoneCloudEvent::class.java).post(event(phones[0]))
        lateinit var intent: Intent
        // Polls until the check for phones[0] starts the cloud-phone activity, capturing that
        // intent for connect.
        waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val screen = connect(intent)
        // This is the session the backend opened for the check. Each of its fields must reach the
        // SDK unchanged, which shows the screen connects with the check's session instead of
        // opening another.
        val session = CloudRoutes.state(server).sessions[phones[0].id]!!
        assertEquals(session.sessionId, sdk.params()["session_id"])
        assertEquals(session.ticket, sdk.params()["ticket"])
        assertEquals(session.aesKey, sdk.params()["aes_key"])
        assertEquals(session.authTs, sdk.params()["auth_ts"])
        assertEquals(phones[0].cloudIp, sdk.params()["ip"])
        assertEquals(phones[0].phoneName, screen.mDatabind.ctrView.phoneCloudName.text.toString())
        // The SDK's render surface must sit in the screen's frame layout, and the loading view
        // must be gone once the stream runs.
        assertEquals(screen.mDatabind.frameLayout, sdk.surface()!!.parent)
        assertEquals(View.GONE, screen.mDatabind.loadingView.visibility)
    }

    // ---- the control panel
    @Test
    fun panelKeysVolumeAndResolutionReachTheStream() {
        val screen = enter(phones[0])
        val ctrl = screen.mDatabind.ctrView
        // openPanel runs before every click in case the previous tap hid the overlay. The SDK
        // records the key codes in click order.
        for (key in listOf(ctrl.ivItemReturn, ctrl.ivItemHome, ctrl.ivItemSwitch, ctrl.ivVolumeAdd, ctrl.ivVolumeSubtract)) {
            openPanel(screen)
            key.performClick()
        }
        assertEquals(listOf(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_APP_SWITCH,
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN), sdk.keys())

        // The bar shows the resolution in force; 2K needs a member level above 0: refused, nothing sent or kept
        openPanel(screen)
        // Seek positions map to resolutions, from 0 for 240p up to 4 for 2K. Without a kept choice
        // the bar starts at position 2, which is 720p.
        assertEquals(2 to string(SdkR.string.app_frame_720p), ctrl.frameSeek.progress to ctrl.tvFrameChose.text.toString())
        chooseResolution(ctrl.frameSeek, 0)
        assertEquals(string(SdkR.string.app_frame_240p), ctrl.tvFrameChose.text.toString())
        // At level 0, position 4 is refused: the bar snaps back to the previous position 0 and the
        // kept value stays "240".
        chooseResolution(ctrl.frameSeek, 4)
        assertEquals(string(SdkR.string.app_frame_2k_lock_tips), ShadowToast.getTextOfLatestToast())
        assertEquals("240" to 0, getUserInfoHelper().getResolution() to ctrl.frameSeek.progress)
        chooseResolution(ctrl.frameSeek, 3)
        // An accepted choice is both saved for the user and sent to the stream as stream_width;
        // for example, position 3 gives "1080".
        assertEquals("1080", getUserInfoHelper().getResolution())
        assertEquals("1080", sdk.mediaConfig()["stream_width"])
        assertEquals(string(SdkR.string.app_frame_1080p), ctrl.tvFrameChose.text.toString())

        // Re-saving the seed user at level 1 lifts the 2K lock on the screen that is already open.
        // Position 4 then gives "1440".
        signIn(level = 1)
        chooseResolution(ctrl.frameSeek, 4)
        assertEquals("1440", getUserInfoHelper().getResolution())
        assertEquals("1440", sdk.mediaConfig()["stream_width"])
    }

    @Test
    fun screenshotRestartRootAndInitializeGoThroughTheBackend() {
        val screen = enter(phones[0])
        val ctrl = screen.mDatabind.ctrView
        openPanel(screen)
        ctrl.ivItemScreenshot.performClick()
        // the toast comes 4 s after the backend's answer reaches the app
        waitUntil { idle(4000); ShadowToast.getTextOfLatestToast() == string(SdkR.string.app_screenshot_successful) }
        // The backend stores a screenshot URI on the phone, so a non-empty value shows the request
        // reached it.
        assertTrue(phones[0].screenshotUri.isNotEmpty())

        openPanel(screen)
        // Root toggles. The first tap offers to turn root on. Once the backend's answer sets
        // isRoot to 1 in the view model's list, the next tap offers to turn it off, which is
        // dismissed here.
        ctrl.ivItemRoot.performClick()
        assertEquals(string(SdkR.string.app_on_root), dialogText())
        confirm()
        waitUntil { screen.mViewModel.phoneList.first { it.id == phones[0].id }.isRoot == 1 }
        openPanel(screen)
        ctrl.ivItemRoot.performClick()
        assertEquals(string(SdkR.string.app_off_root), dialogText())
        ShadowDialog.getLatestDialog().dismiss()

        // Restart and reset each stop the stream and start a new session, and the status left on
        // the backend phone tells which action ran.
        restarts(screen) { ctrl.tvItemRestart.performClick() }
        assertEquals(2 /* restarting */, phones[0].status)
        phones[0].status = 1 // the restart is over
        restarts(screen) { ctrl.ivItemRest.performClick() }
        assertEquals(4 /* initializing */, phones[0].status)

        // restarting a phone that is still initializing: the backend's refusal shows
        openPanel(screen)
        ctrl.ivItemRestart.performClick()
        confirm()
        waitUntil { ShadowToast.getTextOfLatestToast() == "The cloud phone is busy" }
    }

    @Test
    fun theKeptResolutionAppliesAndExitClosesTheSession() {
        // Saved before the screen opens, so the first session already streams at 360.
        getUserInfoHelper().saveResolution("360")
        val screen = enter(phones[0])
        assertEquals("360", sdk.mediaConfig()["stream_width"])
        assertEquals(string(SdkR.string.app_frame_360p), screen.mDatabind.ctrView.tvFrameChose.text.toString())
        openPanel(screen)
        // Exit finishes the screen and releases the SDK, leaving it idle with no surface attached.
        screen.mDatabind.ctrView.cloudPhoneExitSetting.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(CloudPhoneStandIn.STATE_IDLE, sdk.getState())
        assertNull(sdk.surface())
    }

    // ---- switching phone
    @Test
    fun switchingListsOtherPhonesWithTimeLeftAndReconnectsAfterTheCheck() {
        val screen = enter(phones[0])
        openPanel(screen)
        // Tapping the phone name opens the switch list. It must hold exactly phones[1] and
        // phones[2]: not the current phone and not the expired one.
        screen.mDatabind.ctrView.phoneCloudName.performClick()
        assertEquals(View.VISIBLE, screen.mDatabind.ctrlHandoffPhoneLayout.visibility)
        val list = screen.mDatabind.ctrlPhoneList
        assertEquals(listOf(phones[1].phoneName, phones[2].phoneName), rows(list).map { it.text(ShopR.id.phoneName) })
        // Row 1 is phones[2], with only 45 minutes left, and it still shows a remaining-time text.
        assertTrue(rows(list)[1].text(ShopR.id.remainderTime).isNotEmpty())

        // Kept so the new SDK object can be told from the old one once the switch reconnects.
        val first = sdk
        rows(list)[0].performClick()
        waitUntil { CloudPhoneStandIn.last !== first && sdk.getState() == CloudPhoneStandIn.STATE_RUNNING }
        assertEquals(CloudRoutes.state(server).sessions[phones[1].id]!!.sessionId, sdk.params()["session_id"])
        assertEquals(phones[1].phoneName, screen.mDatabind.ctrView.phoneCloudName.text.toString())
        assertEquals(View.GONE, screen.mDatabind.ctrlHandoffPhoneLayout.visibility)

        // a phone that ran out meanwhile is refused by the check: the session stays
        val second = sdk
        openPanel(screen)
        screen.mDatabind.ctrView.phoneCloudName.performClick()
        // This is changed only on the backend, after the list was shown. The app still lists
        // phones[0], and only the check made on the tap finds it expired.
        phones[0].remainTime = 0
        rows(list).first { it.text(ShopR.id.phoneName) == phones[0].phoneName }.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "The cloud phone has expired" }
        // The refused switch leaves the second session running and creates no new SDK object.
        assertEquals(CloudPhoneStandIn.STATE_RUNNING, second.getState())
        assertTrue(second === CloudPhoneStandIn.last)
    }

    // ---- session-ending states
    @Test
    fun sessionEndingStatesShowTheirDialogAndCloseTheScreen() {
        // Each state code reported through the SDK is paired with the dialog text the screen must
        // show. Every round enters phones[0] anew, because the previous round finished its screen.
        for ((code, text) in listOf(3584 to SdkR.string.cas_phone_play_timeout_tip_message,
            8960 to SdkR.string.app_cas_others_connected_prompt, 1537 to SdkR.string.cas_phone_start_auth_fail_tip_message)) {
            val screen = enter(phones[0])
            sdk.report(code, "")
            idle()
            assertEquals(string(text), dialogText())
            // The dialog's single button closes the screen and stops the session.
            ShadowDialog.getLatestDialog().findViewById<View>(ResR.id.singleTv).performClick()
            assertTrue(screen.isFinishing)
            assertEquals(CloudPhoneStandIn.STATE_IDLE, sdk.getState())
        }
    }

    @Test
    fun backgroundTimeoutOffersAReconnect() {
        val screen = enter(phones[0])
        val first = sdk
        // After this code, confirming the dialog reconnects: a new SDK object reaches the running
        // state and the screen stays open.
        first.report(4096, "")
        idle()
        confirm()
        waitUntil { CloudPhoneStandIn.last !== first && sdk.getState() == CloudPhoneStandIn.STATE_RUNNING }
        assertFalse(screen.isFinishing)
    }

    // ---- flashlight, SOS, screen recording
    @Test
    fun flashlightAndSosUseTheTorchAfterThePermissionRequest() {
        // Gives the host camera "0" with a flash unit, so the torch can be switched and read back
        // through the camera shadow.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val camera = app.getSystemService(CameraManager::class.java)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(camera).addCamera("0", characteristics)
        val screen = enter(phones[0])
        val ctrl = screen.mDatabind.ctrView
        openPanel(screen)
        ctrl.ivItemFlash.performClick()
        assertEquals(string(SdkR.string.app_permission_flashlight), dialogText())
        confirm()
        // The dialog is the app's own explanation; the runtime request follows the confirm and is
        // answered here.
        answerPermissions(screen, true)
        assertTrue(shadowOf(camera).getTorchMode("0"))
        assertTrue(screen.isFlashOn)
        idle(600)
        ctrl.ivItemFlash.performClick()
        idle()
        assertFalse(shadowOf(camera).getTorchMode("0"))

        // without the camera permission, SOS asks for it after its dialog and then flashes
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA)
        idle(600)
        ctrl.ivItemSos.performClick()
        assertEquals(string(SdkR.string.app_permission_flashlight), dialogText())
        confirm()
        answerPermissions(screen, true)
        // Polls until a moment when the torch is on while SOS runs.
        waitUntil { shadowOf(camera).getTorchMode("0") && screen.isSosOn }
        idle(600)
        ctrl.ivItemSos.performClick()
        // Runs the timed steps due within a second before the torch is read.
        idle(1000)
        assertFalse(shadowOf(camera).getTorchMode("0"))
        assertFalse(screen.isSosOn)
    }

    @Test
    fun recordingAsksForPermissionsAndStartsTheCaptureService() {
        // The capture service is created by Robolectric and registered for bindService, so the
        // screen's bind receives this instance's binder.
        val service = Robolectric.setupService(ScreenCaptureForegroundService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ScreenCaptureForegroundService::class.java), service.onBind(null))
        val screen = enter(phones[0])
        openPanel(screen)
        screen.mDatabind.ctrView.ivItemScreenRecorder.performClick()
        val button = screen.findViewById<View>(com.dorrora.bbcloud.R.id.screenRecorderBtn)
        assertTrue(button.isShown)
        button.performClick()
        assertEquals(string(SdkR.string.app_permission_transcribe), dialogText())
        confirm()
        answerPermissions(screen, true) // microphone
        answerPermissions(screen, true) // foreground service for media projection
        // The consent activity is started for a result, and the test answers it with RESULT_OK and
        // an empty Intent.
        val consent = shadowOf(screen).nextStartedActivityForResult
        // The screen is already bound to the service before the consent answer arrives.
        assertTrue(shadowOf(app).boundServiceConnections.isNotEmpty())
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        idle()
        // this host grants no media projection: the service reports the failure
        assertEquals(string(SdkR.string.app_recording_error), ShadowToast.getTextOfLatestToast())
        assertFalse(button.isShown)
        // closing the screen without a recording still lets the service go
        screens.last().pause().stop().destroy()
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }

    // ---- pinned shortcut
    @Test
    fun pinnedShortcutOpensThePhoneForItsOwnUserOnly() {
        signIn()
        getUserInfoHelper().setAgreementState()
        // One pinned shortcut intent is reused for three launches: by the phone's owner, with no
        // user, and by another user.
        val shortcut = pin(phones[1])
        startFrom(shortcut)
        val screen = connect(shadowOf(app).nextStartedActivity)
        assertEquals(phones[1].phoneName, screen.mDatabind.ctrView.phoneCloudName.text.toString())
        assertEquals(CloudRoutes.state(server).sessions[phones[1].id]!!.sessionId, sdk.params()["session_id"])

        // With the user data cleared, the shortcut leads to Home with a prompt to sign in first.
        getUserInfoHelper().clearUserData()
        startFrom(shortcut)
        assertEquals(string(SdkR.string.app_after_logging_in_use_shortcut), ShadowToast.getTextOfLatestToast())
        assertEquals("com.dorrora.bbcloud.ui.MainActivity", shadowOf(app).nextStartedActivity.component!!.className)

        // A second account that does not own this phone: the shortcut is refused as not matching
        // and Home opens.
        signIn(server.backend.addUser("13900139000"))
        startFrom(shortcut)
        assertEquals(string(SdkR.string.app_phone_not_match_user), ShadowToast.getTextOfLatestToast())
        assertEquals("com.dorrora.bbcloud.ui.MainActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    // ---- helpers
    /** Screens started here end with the test (they would keep observing the app-wide events). */
    @After
    fun closeScreens() = screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Builds the activity, runs setup through resume, and records its controller for closeScreens.
     * A null intent is passed on as is.
     */
    private fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /**
     * The level is set on the backend user before its info is read, so the saved bean carries it.
     * A token is issued only when the user has none. The backend's user info is round-tripped
     * through Gson into the app's UserInfoBean.
     */
    private fun signIn(user: Backend.User = seed, level: Int = 0) {
        user.level = level
        if (user.accessToken == null) server.backend.issueToken(user)
        val gson = Gson()
        getUserInfoHelper().saveUserInfo(gson.fromJson(gson.toJson(server.backend.userInfo(user)), UserInfoBean::class.java))
    }

    /**
     * The PhoneCloudEvent for a phone, as posted on INTO_CLOUD_APP and as passed to openShortcut.
     */
    private fun event(phone: Backend.Phone) = PhoneCloudEvent(phone.id, phone.phoneName, phone.cloudIp, phone.cloudPort)

    /** The desktop shortcut the app pins for a phone (as on "phone_shortcut"). */
    private fun pin(phone: Backend.Phone): Intent {
        // openShortcut needs an activity. A bare AppCompatActivity serves, and it is closed with
        // the other screens after the test.
        val host = launch(AppCompatActivity::class.java)
        PhoneCloudLauncher.openShortcut(host, event(phone))
        // Finds the pinned shortcut whose label is the phone's name and returns its launch intent.
        return app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.first { it.shortLabel == phone.phoneName }.intent!!
    }

    /** Launches the app from a shortcut; StartActivity checks it 500 ms after resuming. */
    private fun startFrom(shortcut: Intent) {
        // A copy of the intent, so later launches from the same shortcut start from the unchanged
        // one.
        launch(StartActivity::class.java, Intent(shortcut))
        idle(500)
        // Peeks without consuming, leaving the started activity for the caller to take with
        // nextStartedActivity.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
    }

    /** Signed in, the phone's shortcut opens its screen, which starts the session. */
    private fun enter(phone: Backend.Phone): CasCloudPhoneActivity {
        // Always signs in the seed user at level 0, which undoes any level a previous step set.
        signIn()
        startFrom(pin(phone))
        return connect(shadowOf(app).nextStartedActivity)
    }

    private fun connect(intent: Intent): CasCloudPhoneActivity {
        // The shortcut or check must lead straight to the cloud-phone activity; any other target
        // fails here.
        assertEquals(CasCloudPhoneActivity::class.java.name, intent.component!!.className)
        val screen = launch(CasCloudPhoneActivity::class.java, intent)
        // Lets the screen's first 500 ms pass, then polls until the SDK runs and the view model
        // holds the phone list, which the switch and root steps read.
        idle(500)
        waitUntil { CloudPhoneStandIn.last?.getState() == CloudPhoneStandIn.STATE_RUNNING && screen.mViewModel.phoneList.isNotEmpty() }
        return screen
    }

    /** Confirms a panel action; the backend takes it and the stream restarts (a new session). */
    private fun restarts(screen: CasCloudPhoneActivity, action: () -> Unit) {
        // Held to show that the old session was stopped and replaced, not reused.
        val before = sdk
        openPanel(screen)
        action()
        confirm()
        waitUntil { CloudPhoneStandIn.last !== before && sdk.getState() == CloudPhoneStandIn.STATE_RUNNING }
        assertEquals(CloudPhoneStandIn.STATE_IDLE, before.getState())
    }

    /** Opens the control overlay through the floating button. */
    private fun openPanel(screen: CasCloudPhoneActivity) {
        // Advances the clock before and after the tap. The floating button is tapped only while
        // the overlay is hidden.
        idle(600)
        if (screen.mDatabind.ctrView.root.visibility != View.VISIBLE) {
            screen.findViewById<View>(com.dorrora.bbcloud.R.id.iv_ctrl).performClick()
        }
        idle(600)
    }

    private fun chooseResolution(bar: SeekBar, level: Int) {
        // Setting progress in code fires no stop-tracking event, so onStopTrackingTouch is called
        // by hand, as a drag's release would call it.
        bar.progress = level
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        idle()
    }

    /** The host's answer to the last runtime permission request. */
    private fun answerPermissions(activity: Activity, granted: Boolean) {
        idle()
        // Granting adds the requested permissions to the app before the result is delivered, so
        // checks made in the callback see them.
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // the host's answer ends the request, so the activity may ask again
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(activity, false)
        // One result per requested permission, either all granted or all denied.
        val result = IntArray(request.requestedPermissions.size) {
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, result)
        idle()
    }

    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView binds no rows until it is measured and laid out. The !! below fails if a
        // row falls outside these bounds.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun dialogText(): String {
        // Reads the content text of the most recent dialog. The dialogs here use the ResR ids
        // content, rightTv and singleTv.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        return dialog.findViewById<TextView>(ResR.id.content).text.toString()
    }

    private fun confirm() {
        // rightTv is the confirming button of the latest dialog, and idle runs what the click
        // posts.
        ShadowDialog.getLatestDialog().findViewById<View>(ResR.id.rightTv).performClick()
        idle()
    }

    /**
     * Resolved against the application's resources, so the text matches what the app shows.
     */
    private fun string(id: Int) = app.getString(id)
}
