package com.dorrora.bbcloud.harness

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import java.io.File
import java.util.Properties
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (`mvn test -Dtest=StartHarness`): starts the app as a launcher tap does (the
 * package manager's launch intent, the manifest's Application), accepts nothing, runs the main
 * looper, writes the screen (top activity and its dialogs) to <build folder>/start.png and prints
 * the texts it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartHarness : AppTest() {

    @Test
    fun start() {
        if (System.getProperty("bbcloud.ping.host") == null) System.setProperty("bbcloud.ping.host", "127.0.0.1")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        idle(1000)
        val top = ActivityUtils.getTopActivity()
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
        // The build folder: where the packaged resources of this run lie (test_config.properties).
        val config = Properties().apply { load(ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties")) }
        val out = File(File(config.getProperty("android_resource_apk")).parentFile, "start.png")
        out.outputStream().use { screen(top, dialogs).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${top.javaClass.simpleName} -> $out")
        texts(top.window.decorView).forEach { println("  $it") }
        dialogs.forEach { dialog ->
            println("dialog: ${dialog.javaClass.simpleName}")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
    }

    /** The activity's window, dimmed under each dialog window drawn centred on top. */
    private fun screen(activity: Activity, dialogs: List<Dialog>): Bitmap {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialogs.forEach { dialog ->
            val view = dialog.window!!.decorView
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
