/*
 * Starts MainActivity under Robolectric against a locally started backend, lets it settle, then
 * reports what the first screen shows. The backend's URL is written into the app's server_url
 * preference before the activity is built. After the looper has been idled, the decor view is
 * walked for visible texts, both from classic TextViews and from Compose semantics nodes. It is
 * then drawn into a PNG file, whose path can be set with -Dstart.screenshot.
 */
package com.quasavik.androidapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import stubs.StubBackend

/**
 * The README's start command (not a test): launches MainActivity as the launcher would, or with the deep
 * link given in -Dstart.deeplink, waits for the first screen, prints its texts and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class StartApp {
    @Test
    fun start() {
        // The app talks to the stand-in backend (stubs/): the server_url pref points at it.
        val backendUrl = StubBackend().start()
        // commit() rather than apply(), so the preference is written before MainActivity starts
        // and reads it.
        app.prefs.SessionManager(RuntimeEnvironment.getApplication()).prefs.edit().putString("server_url", backendUrl).commit()
        println("== Stand-in backend: $backendUrl")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // A blank property counts as absent, and the launcher intent is kept.
        System.getProperty("start.deeplink")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Twenty steps of 250 ms advance the main looper by up to five seconds of posted work,
        // giving the first screen time to load.
        repeat(20) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS) }
        val root = controller.get().window.decorView
        println("== Texts on the first screen:")
        texts(root).forEach { println(it) }
        // coerceAtLeast(1) keeps createBitmap from throwing when the view was never laid out and
        // has zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "maven/app/target/start/screen.png")).absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screenshot: $file")
    }

    /**
     * Collects texts depth first; a view that is not visible drops its whole subtree, and a
     * Compose host is read through its semantics tree instead of its child views.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Takes a node's Text entries and its editable text, drops blank strings, then appends its
     * children's texts in order; unmerged nodes keep nested texts from being combined.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).filter { it.isNotBlank() } +
            node.children.flatMap { texts(it) }
}
