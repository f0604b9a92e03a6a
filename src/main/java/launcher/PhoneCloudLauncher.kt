package launcher

import android.app.Activity
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.dorrora.bbcloud.cloudapp.common.CasConnectInfo
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.module_login.data.bean.ConnectPhoneBean
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.module_shop.data.event.PhoneCloudEvent
import com.dorrora.bbcloud.ui.StartActivity
import java.util.UUID

/**
 * Opens the remote screen of a cloud phone (route "/app/activity/CasCloudPhone") once the server's
 * phone check has passed, and pins a desktop shortcut that starts the app on one phone.
 */
object PhoneCloudLauncher {

    /** Images of version 2 and up: the session of the server's check goes with the connection. */
    fun openCloudPhoneV2(activity: Activity, event: PhoneCloudEvent?, bean: ConnectPhoneBean) {
        event ?: return
        val info = connectInfo(event).apply {
            sessionId = bean.sessionId
            ticket = bean.ticket
            aesKey = bean.aesKey
            authTs = bean.authTs
        }
        open(event, info)
    }

    /**
     * Older images take no session of their own: the client connects with placeholder session
     * values once the server's check has passed.
     */
    fun openCloudPhone(activity: Activity, event: PhoneCloudEvent?) {
        event ?: return
        val info = connectInfo(event).apply {
            sessionId = UUID.randomUUID().toString().replace("-", "")
            ticket = "ticket_xxxxxx"
            aesKey = "11111111111111111111111111111111"
            authTs = "987654321"
        }
        open(event, info)
    }

    fun launchWithInfo(activity: Activity, event: PhoneCloudEvent, bean: ConnectPhoneBean) =
        openCloudPhoneV2(activity, event, bean)

    fun launch(activity: Activity, event: PhoneCloudEvent) = openCloudPhone(activity, event)

    /** Pins a shortcut whose extras StartActivity.checkPhoneShortcut reads. */
    fun openShortcut(activity: Activity, event: PhoneCloudEvent) {
        val intent = Intent(activity, StartActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("userId", userInfoHelper.getUserId2())
            putExtra("phoneId", event.phoneId)
            putExtra("phoneName", event.phoneName)
            putExtra("cloudIp", event.cloudIp)
            putExtra("cloudPort", event.cloudPort)
        }
        val shortcut = ShortcutInfoCompat.Builder(activity, "cloud_phone_${event.phoneId}")
            .setShortLabel(event.phoneName)
            .setIcon(IconCompat.createWithResource(activity, com.dorrora.bbcloud.common_res.R.drawable.ic_phone_shortcut))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null)
    }

    private fun connectInfo(event: PhoneCloudEvent) = CasConnectInfo().apply {
        connectIp = event.cloudIp
        connectPort = event.cloudPort.toString()
        userId = userInfoHelper.getUserId2().toString()
    }

    private fun open(event: PhoneCloudEvent, info: CasConnectInfo) {
        navigation(
            "/app/activity/CasCloudPhone",
            "CasConnectorInfo_Key" to info,
            "cloud_phone_id" to event.phoneId,
            "cloud_phone_name" to event.phoneName
        )
    }
}
