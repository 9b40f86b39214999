/*
 * Starts the app from its launcher intent and checks the home screen's connection status and
 * free-time counter. It then gathers the visible texts of home's view tree and prints them. Last,
 * it renders the window into target/home.png for inspection.
 */
package tr.com.sytavex.grooz.vpnapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tr.com.sytavex.grooz.vpnapp.TestSupport.launchHome

/** Job 1, and the README's start command: launcher -> splash (anonymous session) -> home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launcherReachesHomeWithFreeTimeAndNoConnection() {
        val activity = launchHome().get()
        val root = activity.window.decorView

        assertEquals("No connection", root.findViewById<TextView>(R.id.connectionStatus).text.toString())
        // the remote default of 60 free minutes, granted on the first start
        assertEquals("01:00:00", root.findViewById<TextView>(R.id.remainTimeText).text.toString())

        val shown = mutableListOf<String>()
        // Walks the tree depth first and skips a view that is not VISIBLE, with all its children,
        // so hidden texts are not collected.
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) shown += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        println("Home screen shows: " + shown.joinToString(" | "))
        assertTrue(shown.isNotEmpty())

        // The NATIVE graphics mode is what makes draw produce real pixels here.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws
        // FileNotFoundException if target does not exist.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
